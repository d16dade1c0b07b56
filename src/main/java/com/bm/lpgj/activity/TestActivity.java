/*
 * Minimal page that sets a layout and a title and loads nothing. Its private request() sets a URL,
 * sends the request, parses a BaseBean and shows the server message when the state is not "true".
 */
package com.bm.lpgj.activity;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.BaseBean;
import com.quarevex.util.network.NetworkRequestUtil;

/**
 * 测试页面
 */

public class TestActivity extends BaseActivityLuPu {


    @Override
    public void initViews() {
        setContentLayout(R.layout.test_page);

        setTitleBarTitle("测试页面");

    }

    @Override
    public void initData() {

    }

    private void request() {
        //请求网址
        networkRequest.setURL("链接");
        networkRequest.request(2, "测试", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                BaseBean baseBean = gson.fromJson(response, BaseBean.class);
                if (!"true".equals(baseBean.getState())) {
                    showToast(baseBean.getMsg());
                }
            }

        });
    }

}
