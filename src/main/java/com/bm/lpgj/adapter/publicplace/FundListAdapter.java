/*
 * Shows fund application rows: the constructor hands CommonBaseAdapter the data list and the
 * item_fund_list layout, and convert copies seven text values of a FundListBean.ProductList item
 * into the row's views. No value is formatted or checked here, so each getter's result appears
 * exactly as returned.
 */
package com.bm.lpgj.adapter.publicplace;

import android.content.Context;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.publicplace.FundListBean;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;

import java.util.List;

/**
 * 申请列表adapter
 */
public class FundListAdapter extends CommonBaseAdapter {

	private List list;

	public FundListAdapter(Context context, List mData) {
		super(context, mData, R.layout.item_fund_list);
		this.list = mData;
	}

	/**
	 * The item is cast without a check, so any item passed in must be a FundListBean.ProductList;
	 * a null item passes the cast but then fails on the first getter call.
	 */
	@Override
	public void convert(final CommonViewHolder viewHolder, final int position,
			Object item) {
							
		final TextView tv_name = (TextView) viewHolder.getView(R.id.tv_title); // 基金名称
		final TextView tv_fundTypeName = (TextView) viewHolder.getView(R.id.tv01); // 基金类型
		final TextView tv_fundStatusName = (TextView) viewHolder.getView(R.id.tv02); // 基金状态
		final TextView tv_currencyType = (TextView) viewHolder.getView(R.id.tv03); // 货币类型
		final TextView tv_fundCode = (TextView) viewHolder.getView(R.id.tv04); // 产品代码
		final TextView tv_isSet = (TextView) viewHolder.getView(R.id.tv05); // 止盈设定
		final TextView tv_status = (TextView) viewHolder.getView(R.id.tv06); // 申请状态


		FundListBean.ProductList productList = (FundListBean.ProductList) item;
		tv_name.setText(productList.getFundName());
		tv_fundTypeName.setText(productList.getFundTypeName());
		tv_fundStatusName.setText(productList.getFundStatusName());
		tv_currencyType.setText(productList.getCurrencyType());
		tv_fundCode.setText(productList.getFundCode());
		tv_isSet.setText(productList.getIsSet());
		tv_status.setText(productList.getProcessStatus());
		
	}

}
