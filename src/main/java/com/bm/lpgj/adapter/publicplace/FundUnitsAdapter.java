/*
 * Shows fund holding rows: the constructor hands CommonBaseAdapter the data list and the
 * item_fund_units layout, and convert fills nine text views from one
 * FundUnitsBean.PublicAccountFundVolModel item. Eight values are written as returned; only the
 * account code is shown behind a label.
 */
package com.bm.lpgj.adapter.publicplace;

import android.content.Context;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.publicplace.FundUnitsBean;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;

import java.util.List;

/**
 * 基金份额adapter
 */
public class FundUnitsAdapter extends CommonBaseAdapter {

	private List list;

	public FundUnitsAdapter(Context context, List mData) {
		super(context, mData, R.layout.item_fund_units);
		this.list = mData;
	}

	/**
	 * Any item passed in must be a PublicAccountFundVolModel, because item is cast without a
	 * check; another type throws ClassCastException.
	 */
	@Override
	public void convert(final CommonViewHolder viewHolder, final int position,
			Object item) {
		final TextView tv_fundCode = (TextView) viewHolder.getView(R.id.tv01); // 基金代码
		final TextView tv_frozenVol = (TextView) viewHolder.getView(R.id.tv02); // 冻结份额
		final TextView tv_todayCfmVol = (TextView) viewHolder.getView(R.id.tv03); // 今日确认份额
		final TextView tv_totalVol = (TextView) viewHolder.getView(R.id.tv04); // 总份额
		final TextView tv_redeemingVol = (TextView) viewHolder.getView(R.id.tv05); // 赎回中份额
		final TextView tv_updateTime = (TextView) viewHolder.getView(R.id.tv06); // 更新时间
		final TextView fundName = (TextView) viewHolder.getView(R.id.tv_title); // 基金名称
		final TextView tv_name = (TextView) viewHolder.getView(R.id.tv_title1); // 投资者姓名
		final TextView accountCode = (TextView) viewHolder.getView(R.id.tv_title2); // 客户代码

		FundUnitsBean.PublicAccountFundVolModel publicAccountFundVolModel = (FundUnitsBean.PublicAccountFundVolModel) item;
		tv_fundCode.setText(publicAccountFundVolModel.getFundCode());
		tv_frozenVol.setText(publicAccountFundVolModel.getFrozenVol());
		tv_todayCfmVol.setText(publicAccountFundVolModel.getTodayCfmVol());
		tv_totalVol.setText(publicAccountFundVolModel.getTotalVol());
		tv_redeemingVol.setText(publicAccountFundVolModel.getRedeemingVol());
		tv_updateTime.setText(publicAccountFundVolModel.getUpdateTime());
		tv_name.setText(publicAccountFundVolModel.getInvestorName());
		fundName.setText(publicAccountFundVolModel.getFundName());
		// The label is part of the text, so code A001 shows as 客户代码：A001, and a null code shows as
		// 客户代码：null because of string concatenation.
		accountCode.setText("客户代码："+publicAccountFundVolModel.getAccountCode());

	}
}
