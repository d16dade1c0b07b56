/*
 * Shows transaction confirmation rows: the constructor hands CommonBaseAdapter the data list and
 * the item_transaction_detail layout, and convert copies twelve values of a
 * TransactionDetailBean.PublicBookingDetailList item into the row. Nine go to tv01 through tv09
 * unchanged, the fund and customer names fill two title views, and the customer code goes to the
 * third title view behind a label.
 */
package com.bm.lpgj.adapter.publicplace;

import android.content.Context;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.publicplace.TransactionDetailBean;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;

import java.util.List;

/**
 * 交易详情adapter
 */
public class TransactionDetailAdapter extends CommonBaseAdapter {

	private List list;

	public TransactionDetailAdapter(Context context, List mData) {
		super(context, mData, R.layout.item_transaction_detail);
		this.list = mData;
	}

	/**
	 * The unchecked cast means any item passed in must be a PublicBookingDetailList; another type
	 * throws ClassCastException, and a null item fails on the first getter call.
	 */
	@Override
	public void convert(final CommonViewHolder viewHolder, final int position,
			Object item) {
		final TextView tv_fundCode = (TextView) viewHolder.getView(R.id.tv01); // 基金代码
		final TextView tv_transactionAccountId = (TextView) viewHolder.getView(R.id.tv02); //交易账号
		final TextView tv_businessCodeAckCN = (TextView) viewHolder.getView(R.id.tv03); // 业务中文名
		final TextView tv_cofirmedVol = (TextView) viewHolder.getView(R.id.tv04); // 确认份额
		final TextView tv_net = (TextView) viewHolder.getView(R.id.tv05); // 净值
		final TextView tv_taAccountId = (TextView) viewHolder.getView(R.id.tv06); // TA账号
		final TextView tv_transactionCFMDate = (TextView) viewHolder.getView(R.id.tv07); // 确认日期
		final TextView tv_cofirmedAmount = (TextView) viewHolder.getView(R.id.tv08); // 确认金额
		final TextView tv_charge = (TextView) viewHolder.getView(R.id.tv09); // 手续费
		final TextView tv_fundName = (TextView)viewHolder.getView(R.id.tv_title);  //基金名字	
		final TextView tv_accountName = (TextView)viewHolder.getView(R.id.tv_title1); // 客户姓名
		final TextView tv_accountCode = (TextView)viewHolder.getView(R.id.tv_title2);  //客户代码

		TransactionDetailBean.PublicBookingDetailList publicBookingDetailList = (TransactionDetailBean.PublicBookingDetailList) item;
		tv_fundCode.setText(publicBookingDetailList.getFundCode());
		tv_transactionAccountId.setText(publicBookingDetailList.getTransactionAccountId());
		tv_businessCodeAckCN.setText(publicBookingDetailList.getBusinessCodeAckCN());
		tv_cofirmedVol.setText(publicBookingDetailList.getCofirmedVol());
		// Volumes, net value, amounts and charge are written without rounding or formatting here,
		// so any number format comes from the bean.
		tv_net.setText(publicBookingDetailList.getNet());
		tv_taAccountId.setText(publicBookingDetailList.getTAAccountId());
		tv_transactionCFMDate.setText(publicBookingDetailList.getTransactionCFMDate());
		tv_cofirmedAmount.setText(publicBookingDetailList.getCofirmedAmount());
		tv_charge.setText(publicBookingDetailList.getCharge());
		tv_accountName.setText(publicBookingDetailList.getAccountName());
		tv_fundName.setText(publicBookingDetailList.getFundName());
		// A code C shows as 客户代码：C, and a null code as 客户代码：null, because the label is joined by
		// string concatenation.
		tv_accountCode.setText("客户代码："+publicBookingDetailList.getAccountCode());
	}
}
