/*
 * Shows open day rows: the constructor hands CommonBaseAdapter the data list and the item_openday
 * layout, and convert copies eight values of an OpenDayBean.OpenDay item into tv_01 through tv_08:
 * the day, its type, the buy and redeem start and end times, the application date and the
 * processing status.
 */
package com.bm.lpgj.adapter.publicplace;

import android.content.Context;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.publicplace.OpenDayBean;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;

import java.util.List;

/**
 * 开放日adapter
 */
public class OpenDayAdapter extends CommonBaseAdapter {

	private List list;

	public OpenDayAdapter(Context context, List mData) {
		super(context, mData, R.layout.item_openday);
		this.list = mData;
	}

	/**
	 * The item is cast without a check, so any item passed in must be an OpenDayBean.OpenDay;
	 * values are written unformatted, so the times appear exactly as the bean returns them.
	 */
	@Override
	public void convert(final CommonViewHolder viewHolder, final int position,
			Object item) {
		final TextView tv_openDay = (TextView) viewHolder.getView(R.id.tv_01); // 开放日
		final TextView tv_openDayType = (TextView) viewHolder.getView(R.id.tv_02); //开放日类型
		final TextView tv_buyStartTime = (TextView) viewHolder.getView(R.id.tv_03); // 购买开始时间
		final TextView tv_buyEndTime = (TextView) viewHolder.getView(R.id.tv_04); // 购买结束时间
		final TextView tv_redeemStartTime = (TextView) viewHolder.getView(R.id.tv_05); // 赎回开始时间
		final TextView tv_redeemEndTime = (TextView) viewHolder.getView(R.id.tv_06); // 赎回结束时间
		final TextView tv_loadDate = (TextView) viewHolder.getView(R.id.tv_07); // 申请时间
		final TextView tv_processStatus = (TextView) viewHolder.getView(R.id.tv_08); // 处理状态

		OpenDayBean.OpenDay openDay = (OpenDayBean.OpenDay) item;
		tv_openDay.setText(openDay.getOpenDay());
		tv_openDayType.setText(openDay.getOpenDayType());
		tv_buyStartTime.setText(openDay.getBuyStartTime());
		tv_buyEndTime.setText(openDay.getBuyEndTime());
		tv_redeemStartTime.setText(openDay.getRedeemStartTime());
		tv_redeemEndTime.setText(openDay.getRedeemEndTime());
		tv_loadDate.setText(openDay.getLoadDate());
		tv_processStatus.setText(openDay.getProcessStatus());
	}

}
