/*
 * Shows the message detail screen: initViews sets its layout and title bar text, and initData
 * loads nothing, so the screen shows only what the layout itself holds.
 */
package com.bm.lpgj.activity.homepage.message;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.bean.BaseBean;
import com.quarevex.util.network.NetworkRequestUtil;

public class MessageDetailActivity extends BaseActivityLuPu {


    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_message_detail);
        setTitleBarTitle("消息详情");
    }

    /**
     * Left empty, so opening this screen sends no request and fills in no data for any message.
     */
    @Override
    public void initData() {
    }


    private void request() {
        networkRequest.setURL("链接");
        networkRequest.request(2, "测试", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                BaseBean bean = gson.fromJson(result, BaseBean.class);
                if (!"true".equals(bean.getState())) {
                    showToast(bean.getMsg());
                }
            }
        });
    }
}
