/*
 * Base fragment that gives each subclass a networkRequest helper bound to the host activity. It
 * also supplies empty setLayout, initView and initData hooks, so a subclass overrides only the
 * ones it needs.
 */
package com.bm.lpgj.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.lpgj.util.network.NetworkRequestUtilLuPu;
import com.quarevex.fragment.BaseFragment;

public class BaseFragmentLuPu extends BaseFragment {

	// 成员变量------------------------------

	public NetworkRequestUtilLuPu networkRequest = null;

	// 父类的方法------------------------------

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Assigned before the superclass builds the view, so the helper already exists for
		// anything the superclass runs during view creation. Each view re-creation replaces it
		// with a new instance.
		networkRequest = new NetworkRequestUtilLuPu(getActivity());
		View returnView = super.onCreateView(inflater, container, savedInstanceState);
		return returnView;
	}

	@Override
	public void setLayout() {
	}

	@Override
	public void initView() {
	}

	@Override
	public void initData() {
	}
}
