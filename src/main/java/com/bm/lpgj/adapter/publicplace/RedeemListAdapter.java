/*
 * Shows redemption rows: convert copies the values of a RedeemListBean.PublicRedeemList item into
 * the item_redeem_list views, puts a label before the redemption time, and shows the open day row
 * only when the item has an open day.
 */
package com.bm.lpgj.adapter.publicplace;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.publicplace.RedeemListBean;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;

import java.util.List;

/**
 * 赎回列表adapter
 */
public class RedeemListAdapter extends CommonBaseAdapter {

	private List list;

	public RedeemListAdapter(Context context, List mData) {
		super(context, mData, R.layout.item_redeem_list);
		this.list = mData;
	}

	/**
	 * The item is cast without a check, so any item passed in must be a PublicRedeemList; a null
	 * item fails on the first getter call.
	 */
	@Override
	public void convert(final CommonViewHolder viewHolder, final int position,
			Object item) {
		final TextView tv_fundReDeemId = (TextView) viewHolder.getView(R.id.tv01); // 赎回ID
		final TextView tv_redeemShare = (TextView) viewHolder.getView(R.id.tv02); // 赎回份额
		final TextView tv_cfmSign = (TextView) viewHolder.getView(R.id.tv03); // 到期标志
		final TextView tv_openDay = (TextView) viewHolder.getView(R.id.tv04); // 开放日
		final TextView tv_accountName = (TextView) viewHolder.getView(R.id.tv05); // 客户姓名
		final TextView tv_fundCodeT2 = (TextView) viewHolder.getView(R.id.tv06); // 产品代码
		final TextView tv_redeemStatus = (TextView) viewHolder.getView(R.id.tv07); // 状态
		final TextView tv_fundName = (TextView) viewHolder.getView(R.id.tv_title1); // 基金名字
		final TextView tv_time = (TextView) viewHolder.getView(R.id.tv_title2); // 赎回时间
		final LinearLayout ll_open_day = (LinearLayout) viewHolder
				.getView(R.id.ll_openday); // 开放日

		RedeemListBean.PublicRedeemList publicRedeemList = (RedeemListBean.PublicRedeemList) item;
		tv_fundReDeemId.setText(publicRedeemList.getFundReDeemId());
		tv_redeemShare.setText(publicRedeemList.getRedeemShare());
		tv_cfmSign.setText(publicRedeemList.getCfmSign());
		tv_accountName.setText(publicRedeemList.getAccountName());
		tv_fundCodeT2.setText(publicRedeemList.getFundCodeT2());
		tv_redeemStatus.setText(publicRedeemList.getRedeemStatus());
		tv_fundName.setText(publicRedeemList.getFundName());
		// With time T the view reads 赎回时间：T; string concatenation turns a null time into
		// 赎回时间：null.
		tv_time.setText("赎回时间："+publicRedeemList.getRedeemTime());
		// TextUtils.isEmpty is true for null and for an empty string, so either one hides the
		// whole open day row; tv04 is not written in that case and keeps whatever text it had.
		if (TextUtils.isEmpty(publicRedeemList.getOpenDay())) {
			ll_open_day.setVisibility(View.GONE);
		} else {
			// VISIBLE is set explicitly, so a row that an earlier call hid on this view appears
			// again.
			ll_open_day.setVisibility(View.VISIBLE);
			tv_openDay.setText(publicRedeemList.getOpenDay());
		}

	}

}
