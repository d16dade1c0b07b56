/*
 * Shows customer totals for the logged-in user, fetched from CustomerTotal with the stored user id
 * as FAId. Tapping a tile opens ZhengShiClientListActivity filtered by that tile. initView wires
 * the views, initData runs the first fetch, and setUserVisibleHint fetches again each time the
 * fragment becomes visible after the views are wired. Each tile sets at most one of AccountType or
 * AccountGrade, and the whole-list tile sends both empty.
 */
package com.bm.lpgj.fragment.client;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.client.ZhengShiClientListActivity;
import com.bm.lpgj.bean.client.ZhengShiClientTongJiBean;
import com.bm.lpgj.fragment.BaseFragmentLuPu;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.util.network.NetworkRequestUtil;
import com.quarevex.view.CircleImageView;

/******
 * 正式客户统计
 */
public class ZhengShiClientTongJiFragment extends BaseFragmentLuPu implements View.OnClickListener {

	// 控件--------------------------------
	private LinearLayout llClientList;// 客户列表
	private TextView tvClientCount;// 客户数量

	private LinearLayout llGeren;// 个人
	private TextView tvGeren;
	private LinearLayout llJigou;// 机构
	private TextView tvJigou;
	private LinearLayout llCunxu;// 存续
	private TextView tvCunxu;
	private LinearLayout llShuimian;// 睡眠
	private TextView tvShuimian;
	private LinearLayout llHomepageXinXiPiLu;// 信息披露
	private TextView tvHeiZuan;
	private TextView tvHeiJin;
	private TextView tvBaiJin;
	private TextView tvPuTong;
	private CircleImageView ivUserIcon;// 用户头像
	private LinearLayout llHeiZuan;
	private LinearLayout llHeiJin;
	private LinearLayout llBaiJin;
	private LinearLayout llPuTong;

	/**
	 * Fields rather than locals, but onClick resets both at the start, so a filter from an earlier
	 * tap never carries into the next one.
	 */
	String AccountType = "";// 账户类型 （个人客户，机构客户等）
	String AccountGrade = "";// 账号评级

	/**
	 * 初始化控件
	 */
	private void assignViews() {
		// Apart from being looked up here, this view serves only as the marker setUserVisibleHint
		// checks to tell whether the views are wired.
		ivUserIcon = (CircleImageView) getView().findViewById(R.id.iv_zheng_shi_client_new_user_icon);
		tvClientCount = (TextView) getView().findViewById(R.id.tv_zheng_shi_client_new_clientCount);
		llClientList = (LinearLayout) getView().findViewById(R.id.ll_zheng_shi_client_new_clientList);

		llGeren = (LinearLayout) getView().findViewById(R.id.ll_zheng_shi_client_new_geren);
		tvGeren = (TextView) getView().findViewById(R.id.tv_zheng_shi_client_new_geren);
		llJigou = (LinearLayout) getView().findViewById(R.id.ll_zheng_shi_client_new_jigou);
		tvJigou = (TextView) getView().findViewById(R.id.tv_zheng_shi_client_new_jigou);
		llCunxu = (LinearLayout) getView().findViewById(R.id.ll_zheng_shi_client_new_cunxu);
		tvCunxu = (TextView) getView().findViewById(R.id.tv_zheng_shi_client_new_cunxu);
		llShuimian = (LinearLayout) getView().findViewById(R.id.ll_zheng_shi_client_new_shuimian);
		tvShuimian = (TextView) getView().findViewById(R.id.tv_zheng_shi_client_new_shuimian);
		llHomepageXinXiPiLu = (LinearLayout) getView().findViewById(R.id.ll_homepage_XinXiPiLu);

		tvHeiZuan = (TextView) getView().findViewById(R.id.tv_zheng_shi_client_new_heiZuan);
		tvHeiJin = (TextView) getView().findViewById(R.id.tv_zheng_shi_client_new_heiJin);
		tvBaiJin = (TextView) getView().findViewById(R.id.tv_zheng_shi_client_new_baiJin);
		tvPuTong = (TextView) getView().findViewById(R.id.tv_zheng_shi_client_new_puTong);

		llHeiZuan = (LinearLayout) getView().findViewById(R.id.ll_zheng_shi_client_new_heiZuan);
		llHeiJin = (LinearLayout) getView().findViewById(R.id.ll_zheng_shi_client_new_heiJin);
		llBaiJin = (LinearLayout) getView().findViewById(R.id.ll_zheng_shi_client_new_baiJin);
		llPuTong = (LinearLayout) getView().findViewById(R.id.ll_zheng_shi_client_new_puTong);

		llClientList.setOnClickListener(this);
		llGeren.setOnClickListener(this);
		llJigou.setOnClickListener(this);
		llCunxu.setOnClickListener(this);
		llShuimian.setOnClickListener(this);
		llHeiZuan.setOnClickListener(this);
		llHeiJin.setOnClickListener(this);
		llBaiJin.setOnClickListener(this);
		llPuTong.setOnClickListener(this);
	}

	/**
	 * 列表点击事件
	 */
	@Override
	public void onClick(View v) {
		AccountType = "";// 账户类型 （个人客户，机构客户等）
		AccountGrade = "";// 账号评级

		// For example, tapping the heiJin tile leaves AccountType empty and sets AccountGrade to
		// its grade string. The llClientList tile matches no case and leaves both filters empty.
		switch (v.getId()) {
		case R.id.ll_zheng_shi_client_new_geren: // 个人
			AccountType = "个人客户";
			break;
		case R.id.ll_zheng_shi_client_new_jigou: // 机构
			AccountType = "机构客户";
			break;
		case R.id.ll_zheng_shi_client_new_cunxu: // 存续
			AccountType = "存续客户";
			break;
		case R.id.ll_zheng_shi_client_new_shuimian: // 睡眠
			AccountType = "睡眠客户";
			break;
		case R.id.ll_zheng_shi_client_new_heiZuan:// 黑钻
			AccountGrade = "私享黑钻客户";
			break;
		case R.id.ll_zheng_shi_client_new_heiJin: // 黑金
			AccountGrade = "私享黑金客户";
			break;
		case R.id.ll_zheng_shi_client_new_baiJin:// 白金
			AccountGrade = "尊享白金客户";
			break;
		case R.id.ll_zheng_shi_client_new_puTong: // 普通
			AccountGrade = "正式客户";
			break;
		}
		// Both keys are always put, even when empty, so the list activity always receives both
		// extras.
		Bundle bn = new Bundle();
		bn.putString(IntentUtil.IntentKey.AccountType, AccountType);
		bn.putString(IntentUtil.IntentKey.AccountGrade, AccountGrade);
		startActivity(ZhengShiClientListActivity.class, bn);
	}

	// 父类的方法--------------------------

	@Override
	public void setLayout() {
		setLayoutView(R.layout.fg_zheng_shi_client_tong_ji);// 设置布局layout
	}

	@Override
	public void initView() {
		assignViews();
	}

	@Override
	public void initData() {
		getData();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// A non-null ivUserIcon means assignViews has run and the text views exist. Before that
		// point, initData makes the first fetch.
		if (isVisibleToUser && ivUserIcon != null) {
			getData();
		}
	}

	/**
	 * 正式客户统计
	 */
	public void getData() {
		// The user id is sent as a query string on the URL itself rather than through putParams.
		networkRequest.setURL(RequestUrl.CustomerTotal + "?FAId=" + SharedUtil.getUserId());
		// Passes true to show the loading dialog on every fetch, including fetches triggered by
		// visibility changes.
		networkRequest.request(2, "正式客户统计", null, true, new NetworkRequestUtil.OnCallback() {

			@Override
			public void onSuccess(String strResult) {
				super.onSuccess(strResult);
				ZhengShiClientTongJiBean bean = gson.fromJson(strResult, ZhengShiClientTongJiBean.class);
				// Only the string "true" counts as success. Any other state shows the server's
				// message and leaves the previous counts on screen.
				if ("true".equals(bean.getState())) {
					tvClientCount.setText(bean.getData().getTotalAccountNum());
					tvGeren.setText(bean.getData().getPersonalAccountNum());
					tvJigou.setText(bean.getData().getOrganizationAccountNum());
					tvCunxu.setText(bean.getData().getSubsistingAccountNum());
					tvShuimian.setText(bean.getData().getSleepAccountNum());
					tvHeiZuan.setText(bean.getData().getBlackDiamondNum());
					tvHeiJin.setText(bean.getData().getBlackGoldNum());
					tvBaiJin.setText(bean.getData().getPlatinumAccountNum());
					tvPuTong.setText(bean.getData().getOrdinaryCustomerNum());
				} else {
					showToast(bean.getMsg());
				}
			}
		});
	}
}
