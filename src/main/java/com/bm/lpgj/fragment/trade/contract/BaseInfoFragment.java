/*
 * Loads one historical contract's detail for the booking id in the hosting activity's intent and
 * shows it as three full-height key/value lists: basic contract data, share figures and the
 * customer's income account. initView finds the three lists, so it must run before initData, which
 * creates one adapter per list and then issues a single request. On a "true" state, the first data
 * element's detail is split into its basic, share and account parts. Each builder turns its part
 * into an ordered label/value list and hands it to its own adapter through refreshData. Any other
 * state only shows the server message in a toast.
 */
package com.bm.lpgj.fragment.trade.contract;

import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.KeyValueBean;
import com.bm.lpgj.bean.deal.HistoryContractBaseInfoBean;
import com.bm.lpgj.fragment.BaseFragmentLuPu;
import com.bm.lpgj.util.DecimalFormatUtils;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;
import com.quarevex.util.network.NetworkRequestUtil;
import com.quarevex.view.ListViewFullHeight;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易-历史合同-基本信息，份额信息，客户收益账户信息
 */
public class BaseInfoFragment extends BaseFragmentLuPu {

	//常用变量
	private List<KeyValueBean> list = new ArrayList<>();
	/**
	 * All three adapters start over the same empty field list. Each section's rows are supplied
	 * later by refreshData with a freshly built list.
	 */
	private CommonBaseAdapter<KeyValueBean> baseInfoAdapter, shareInfoAdapter, benefitAccountInfoAdapter;

	//公共
	private ListViewFullHeight lv_bae_info,lv_share_info,lv_benefit_account_info;


	@Override
	public void setLayout() {
		setLayoutView(R.layout.fm_contract_base_info);
	}

	@Override
	public void initView() {
		//公共
		lv_bae_info =  (ListViewFullHeight) getView().findViewById(R.id.lv_bae_info);
		lv_share_info =  (ListViewFullHeight) getView().findViewById(R.id.lv_share_info);
		lv_benefit_account_info =  (ListViewFullHeight) getView().findViewById(R.id.lv_benefit_account_info);
	}

	@Override
	public void initData() {
		// Each adapter binds a row's key to tv_key and its value to tv_value in the same item
		// layout. The three adapters differ only in the list view they are attached to.
		baseInfoAdapter = new CommonBaseAdapter<KeyValueBean>(mContext, list, R.layout.item_for_pub_detail_list) {
			@Override
			public void convert(CommonViewHolder holder, int position, KeyValueBean item) {
				TextView tvKey = (TextView) holder.getView(R.id.tv_key);
				TextView tvValue = (TextView) holder.getView(R.id.tv_value);

				tvKey.setText(item.getKey());
				tvValue.setText(item.getValue());
			}

		};
		lv_bae_info.setAdapter(baseInfoAdapter);

		shareInfoAdapter = new CommonBaseAdapter<KeyValueBean>(mContext, list, R.layout.item_for_pub_detail_list) {
			@Override
			public void convert(CommonViewHolder holder, int position, KeyValueBean item) {
				TextView tvKey = (TextView) holder.getView(R.id.tv_key);
				TextView tvValue = (TextView) holder.getView(R.id.tv_value);

				tvKey.setText(item.getKey());
				tvValue.setText(item.getValue());
			}

		};
		lv_share_info.setAdapter(shareInfoAdapter);

		benefitAccountInfoAdapter = new CommonBaseAdapter<KeyValueBean>(mContext, list, R.layout.item_for_pub_detail_list) {
			@Override
			public void convert(CommonViewHolder holder, int position, KeyValueBean item) {
				TextView tvKey = (TextView) holder.getView(R.id.tv_key);
				TextView tvValue = (TextView) holder.getView(R.id.tv_value);

				tvKey.setText(item.getKey());
				tvValue.setText(item.getValue());
			}

		};
		lv_benefit_account_info.setAdapter(benefitAccountInfoAdapter);

		// Called last so that every adapter exists before the callback's builders call refreshData
		// on it.
		request();

	}

	/**
	 * 获取基本信息、客户收益账户信息、份额信息等
	 */
	private void request() {
		/**
		 Input：BookingId
		 Output: Json
		 */
		networkRequest.setURL(RequestUrl.HistoryContractDetail +
				"?BookingId="+ getActivity().getIntent().getStringExtra(IntentUtil.IntentKey.BookingId));
		// BookingId travels in the URL query string here rather than through putParams. The
		// loading dialog is always shown because this screen has no pull-to-refresh.
		networkRequest.request(1, "交易-获取历史合同详情", null, true, new NetworkRequestUtil.OnCallback() {


			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);

				HistoryContractBaseInfoBean response = gson.fromJson(result, HistoryContractBaseInfoBean.class);
				if ("true".equals(response.getState())) {
					// All three sections are read from the first element of data.
					getBaseInfoData(response.getData().get(0).getDetail().getBasic());
					getShareInfoData(response.getData().get(0).getDetail().getShare());
					getBenefitAccountInfoData(response.getData().get(0).getDetail().getAccountInfo());
				} else {
					showToast(response.getMsg());
				}
			}


		});
	}

	/**
	 * 基本信息
	 */
	private void getBaseInfoData(HistoryContractBaseInfoBean.DataBean.DetailBean.BasicBean basic) {
		// This local list shadows the field. Row order here is the display order, and basic values
		// are shown exactly as received, with no formatting.
		List<KeyValueBean> list = new ArrayList<>();
		list.add(new KeyValueBean("合同号", basic.getContractNo()));
		list.add(new KeyValueBean("产品名称", basic.getProductName()));
		list.add(new KeyValueBean("合同状态", basic.getContractStatus()));
		list.add(new KeyValueBean("产品期限", basic.getProductPeriod()));
		list.add(new KeyValueBean("受益类型", basic.getBenefitType()));
		list.add(new KeyValueBean("客户名称", basic.getAccountName()));
		list.add(new KeyValueBean("证件类型", basic.getIDType()));
		list.add(new KeyValueBean("证件号码", basic.getIDNumber()));
		list.add(new KeyValueBean("认购金额(万元)", basic.getAmount()));
		list.add(new KeyValueBean("币种", basic.getCurrencyType()));
		list.add(new KeyValueBean("认购费用(万元)", basic.getBookingFee()));
		baseInfoAdapter.refreshData(list);

	}

	/**
	 * 份额信息
	 */
	private void getShareInfoData(HistoryContractBaseInfoBean.DataBean.DetailBean.ShareBean share) {

		List<KeyValueBean> list = new ArrayList<>();
		// Unlike the basic section, every share count and amount is passed through formatMoney
		// before display.
		list.add(new KeyValueBean("初始份额", DecimalFormatUtils.formatMoney(share.getInitialshare())));
		list.add(new KeyValueBean("初始金额(万元)", DecimalFormatUtils.formatMoney(share.getInitalAmount())));
		list.add(new KeyValueBean("赎回份额(份)", DecimalFormatUtils.formatMoney(share.getRedeemshare())));
		list.add(new KeyValueBean("赎回金额(万元)", DecimalFormatUtils.formatMoney(share.getRedeemAmount())));
		list.add(new KeyValueBean("存续份额(份)", DecimalFormatUtils.formatMoney(share.getSurvivingshare())));
		list.add(new KeyValueBean("存续金额(万元)", DecimalFormatUtils.formatMoney(share.getSurvivingAmount())));

		shareInfoAdapter.refreshData(list);

	}

	/**
	 * 客户收益账户信息
	 */
	private void getBenefitAccountInfoData(HistoryContractBaseInfoBean.DataBean.DetailBean.AccountInfoBean accountInfo) {
		// Four rows in display order: beneficiary name, account, bank and branch.
		List<KeyValueBean> list = new ArrayList<>();
		list.add(new KeyValueBean("受益人名称", accountInfo.getBeneficiary()));
		list.add(new KeyValueBean("账户", accountInfo.getBeneficiaryIdNo()));
		list.add(new KeyValueBean("开户银行", accountInfo.getBank()));
		list.add(new KeyValueBean("分行/支行", accountInfo.getSubBank()));
		benefitAccountInfoAdapter.refreshData(list);
	}

}
