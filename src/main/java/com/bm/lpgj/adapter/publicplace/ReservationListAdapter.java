/*
 * Shows reservation rows: the constructor hands CommonBaseAdapter the data list and the
 * item_reservation_list layout, and convert writes ten values of a
 * ReservationListBean.PublicBookingList item into the row. Only the booking time gets a label
 * before it.
 */
package com.bm.lpgj.adapter.publicplace;

import android.content.Context;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.publicplace.ReservationListBean;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;

import java.util.List;

/**
 * 预约列表adapter
 */
public class ReservationListAdapter extends CommonBaseAdapter {

	private List list;

	public ReservationListAdapter(Context context, List mData) {
		super(context, mData, R.layout.item_reservation_list);
		this.list = mData;
	}

	/**
	 * The cast is unchecked, so any item passed in must be a PublicBookingList; a null item passes
	 * the cast and then fails on the first getter.
	 */
	@Override
	public void convert(final CommonViewHolder viewHolder, final int position,
			Object item) {
		final TextView tv_fundBookingId = (TextView) viewHolder.getView(R.id.tv01); // 基金预约ID
		final TextView tv_fundCodeT2 = (TextView) viewHolder.getView(R.id.tv02); // 产品代码
		final TextView tv_bookingStatusName = (TextView) viewHolder.getView(R.id.tv03); // 状态
		final TextView tv_cfmSign = (TextView) viewHolder.getView(R.id.tv04); // 到期标志（是/否）
		final TextView tv_accountName = (TextView) viewHolder.getView(R.id.tv05); // 客户姓名
		final TextView tv_amount = (TextView) viewHolder.getView(R.id.tv06); // 预约金额/预约份额
		final TextView tv_capitalStatus = (TextView) viewHolder.getView(R.id.tv07); // 资金状态
		final TextView tv_expenseDiscount = (TextView) viewHolder.getView(R.id.tv08); // 折扣
		final TextView tv_fundName = (TextView) viewHolder.getView(R.id.tv_title1); //基金名称
		final TextView tv_time = (TextView) viewHolder.getView(R.id.tv_title2); // 预约时间

		ReservationListBean.PublicBookingList publicBookingList = (ReservationListBean.PublicBookingList) item;
		tv_fundBookingId.setText(publicBookingList.getFundBookingId());
		tv_fundCodeT2.setText(publicBookingList.getFundCodeT2());
		tv_bookingStatusName.setText(publicBookingList.getBookingStatus());
		tv_cfmSign.setText(publicBookingList.getCfmSign());
		tv_accountName.setText(publicBookingList.getAccountName());
		// A single view serves for both amount and share, showing the one string getAmount
		// returns; no unit or format is added here.
		tv_amount.setText(publicBookingList.getAmount());
		tv_capitalStatus.setText(publicBookingList.getCapitalStatus());
		tv_expenseDiscount.setText(publicBookingList.getExpenseDiscount());
		tv_fundName.setText(publicBookingList.getFundName());
		// With time T the view reads 预约时间：T, and a null time gives 预约时间：null through string
		// concatenation.
		tv_time.setText("预约时间："+publicBookingList.getBookingTime());		
	
	}

}
