/*
 * A cancelable dialog showing the dialog_loading layout, whose hint text can be changed while it
 * is visible.
 */
package com.quarevex.util.network;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.quarevex.R;

/**
 * 网络请求时的提示框
 *
 */
public class LoadingDialog extends Dialog {

	private TextView tv_hint = null;

	public LoadingDialog(Context context) {
		super(context);
		// Cancelable, so the back key can dismiss it during a request.
		setCancelable(true);
	}

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
		setCancelable(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_loading);
		tv_hint = (TextView) findViewById(R.id.tv_dialog_loading_hint);

	}

	/**
	 * 设置提示语
	 */
	public void setLoadingHint(String hint) {
		// tv_hint is assigned in onCreate, which runs on first show, so call this only after
		// show().
		tv_hint.setText(hint);
	}

	/**
	 * 设置提示语
	 */
	public void setLoadingHint(int resId) {
		tv_hint.setText(resId);
	}
}
