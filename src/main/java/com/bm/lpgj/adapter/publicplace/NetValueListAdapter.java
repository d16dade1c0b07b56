/*
 * Shows net value history rows: convert writes the date, unit value, accumulated value and rate of
 * a NetValueBean.FundsHistoryNavsList item, then colours the rate text according to its sign.
 */
package com.bm.lpgj.adapter.publicplace;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.publicplace.NetValueBean;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;

import java.util.List;

/**
 * 净值列表adapter
 */
public class NetValueListAdapter extends CommonBaseAdapter {

	private List list;

	public NetValueListAdapter(Context context, List mData) {
		super(context, mData, R.layout.item_netvalue_list);
		this.list = mData;
	}

	@Override
	public void convert(final CommonViewHolder viewHolder, final int position,
			Object item) {
		final TextView tv_dataTime = (TextView) viewHolder.getView(R.id.tv_01); // 时间
		final TextView tv_unitNav = (TextView) viewHolder.getView(R.id.tv_02); // 单位净值
		final TextView tv_cumulativeNav = (TextView) viewHolder.getView(R.id.tv_03); // 累计净值
		final TextView tv_nav = (TextView) viewHolder.getView(R.id.tv_04); // 增长率

		NetValueBean.FundsHistoryNavsList fundsHistoryNavsList = (NetValueBean.FundsHistoryNavsList) item;
		tv_dataTime.setText(fundsHistoryNavsList.getDateTime());
		tv_unitNav.setText(fundsHistoryNavsList.getUnitNav());
		tv_cumulativeNav.setText(fundsHistoryNavsList.getAccumulativeNAV());
		// nav must be non-null, because indexOf is called on it below.
		String nav = fundsHistoryNavsList.getNav();
		tv_nav.setText(nav);
		// Any minus sign makes the text green, only the exact string 0.00% makes it black, and
		// everything else is red: -1.20% is green, 0.00% is black, while 1.20%, 0.0% and 0 are all
		// red.
		if(nav.indexOf("-")!=-1){
			tv_nav.setTextColor(Color.parseColor("#00FF00"));
		}else if("0.00%".equals(nav)){
			tv_nav.setTextColor(Color.parseColor("#000000"));
		}else{			
			tv_nav.setTextColor(Color.parseColor("#FF0000"));
		}
	}

}
