/*
 * Shows the test_page layout and writes a fixed label into its text view once the view exists; it
 * requests no data.
 */
package com.bm.lpgj.fragment;

import android.widget.TextView;

import com.bm.lpgj.R;

/****
 * 测试Fragment页面
 */
public class TestFragment extends BaseFragmentLuPu {

	// 父类的方法--------------------------

	@Override
	public void setLayout() {
		setLayoutView(R.layout.test_page);//设置布局layout
	}

	@Override
	public void initView() {
		((TextView) getView().findViewById(R.id.tv_test_content)).setText("测试Fragment页面");
	}

	@Override
	public void initData() {
	}

}
