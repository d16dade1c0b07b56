/*
 * Shows fund subscription rows: convert fills seven text views from a SaleundBean.ProductList
 * item, then picks one of two row layouts from the item's daily-open value. When the fund opens
 * daily, the open day and open day type rows are hidden and tv08 gets a new label.
 */
package com.bm.lpgj.adapter.publicplace;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.publicplace.SaleundBean;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;

import java.util.List;

/**
 * 基金认购adapter
 */
public class SaleFundAdapter extends CommonBaseAdapter {

	private List list;

	public SaleFundAdapter(Context context, List mData) {
		super(context, mData, R.layout.item_sale_fund);
		this.list = mData;
	}

	/**
	 * The item is cast without a check, so any item passed in must be a SaleundBean.ProductList; a
	 * null item fails on the first getter.
	 */
	@Override
	public void convert(final CommonViewHolder viewHolder, final int position,
			Object item) {
		final TextView tv_fundName = (TextView) viewHolder.getView(R.id.tv_title);
		final TextView tv_fundTypeName = (TextView) viewHolder.getView(R.id.tv01);
		final TextView tv_bigSell = (TextView) viewHolder.getView(R.id.tv02);
		final TextView tv_openDay = (TextView) viewHolder.getView(R.id.tv03);
		final TextView tv_openDayType = (TextView) viewHolder.getView(R.id.tv04);
		final TextView tv_fundCode = (TextView) viewHolder.getView(R.id.tv05);
		final TextView tv_fundStatusName = (TextView) viewHolder.getView(R.id.tv06);
		final TextView tv_dailyOpen = (TextView)viewHolder.getView(R.id.tv07);
		final TextView tv_dailyOpen_Name = (TextView)viewHolder.getView(R.id.tv08);
		// These are the containers of the open day type and open day lines; below, only their
		// visibility changes, and their text views are still written before the branch.
		final LinearLayout lay_tv04 = (LinearLayout)viewHolder.getView(R.id.lay_openday_type);
		final LinearLayout lay_tv03 = (LinearLayout)viewHolder.getView(R.id.lay_is_openday);
		

		SaleundBean.ProductList productList = (SaleundBean.ProductList) item;
		tv_fundName.setText(productList.getFundName());
		tv_fundTypeName.setText(productList.getFundTypeName());
		tv_bigSell.setText(productList.getBigSell());
		// tv03 gets the open day.
		tv_openDay.setText(productList.getOpenDay());
		tv_openDayType.setText(productList.getOpenDayType());
		tv_fundCode.setText(productList.getFundCode());
		tv_fundStatusName.setText(productList.getFundStatusName());
		
		// 每日开放时隐藏开放日类型与开放日两行
		if("是".equals(productList.getDailyOpen())){
			// Reached only when getDailyOpen is exactly "是"; null or any other text takes the else
			// branch. Both rows are hidden and tv08 is relabelled, and tv07 receives the
			// daily-open value.
			lay_tv04.setVisibility(View.GONE);
			lay_tv03.setVisibility(View.GONE);
			tv_dailyOpen_Name.setText("是否每日开放");
			tv_dailyOpen.setText(productList.getDailyOpen());
		}else{
			// Both rows are made visible here, so a view whose rows were hidden by an earlier call
			// shows them for a fund that is not open daily; tv08 reads 开放日, and tv07 still shows
			// whatever getDailyOpen returns.
			lay_tv04.setVisibility(View.VISIBLE);
			lay_tv03.setVisibility(View.VISIBLE);
			tv_dailyOpen_Name.setText("开放日");
			tv_dailyOpen.setText(productList.getDailyOpen());
		}
	}

}
