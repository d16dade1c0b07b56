/*
 * Sample fragment that inflates R.layout.test and, in initView, sets fixed text on its
 * tv_test_content view.
 */
package com.quarevex.fragment;

import android.widget.TextView;

import com.quarevex.R;

/**
 * Description:测试Fragment页面
 */
public class TestFragment extends BaseFragment {

    @Override
    public void setLayout() {
        setLayoutView(R.layout.test);
    }

    @Override
    public void initView() {
        // getView works here because BaseFragment returns its cached view, which is inflated
        // before initView runs.
        TextView tvTestContent = getView().findViewById(R.id.tv_test_content);
        tvTestContent.setText("测试Fragment页面");
    }

    @Override
    public void initData() {
        
    }
}
