/*
 * Shows a screen titled for creating a new reservation form; initViews sets its layout and title,
 * and initData leaves it without data or listeners.
 */
package com.bm.lpgj.activity.client;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.quarevex.util.network.NetworkRequestUtil;

public class EditRenGouActivity extends BaseActivityLuPu {

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_edit_rengou);
        setTitleBarTitle("新建预约单");
    }

    @Override
    public void initData() {
    }

    /**
     * Sends a request through the shared networkRequest, and its success callback only passes the
     * JSON on to the base handler.
     */
    private void request() {
        networkRequest.setURL("链接");//接口地址
        networkRequest.request(2, "测试", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
            }
        });
    }
}
