/*
 * Renders one subscription order per row by first looking up its thirteen text views, then filling
 * them in the same groups from the bean's getters. Tapping the row opens
 * SubscriptionDetailActivity with the booking id.
 */
package com.bm.lpgj.adapter.deal;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.trade.subscription.detail.SubscriptionDetailActivity;
import com.bm.lpgj.bean.deal.SubscriptionListBean;
import com.bm.lpgj.util.IntentUtil;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;

import java.util.List;

public class SubscriptionAdapter extends CommonBaseAdapter<SubscriptionListBean.DataBean.ListAppSinglesBean> {

    public SubscriptionAdapter(Context context, List<SubscriptionListBean.DataBean.ListAppSinglesBean> data) {
        super(context, data, R.layout.item_for_subscription);
    }

    /**
     * Typed on ListAppSinglesBean, so the item arrives without a cast.
     */
    @Override
    public void convert(CommonViewHolder holder, int position, SubscriptionListBean.DataBean.ListAppSinglesBean listAppSinglesBean) {
        // The lookups come first and the setText calls below follow the same grouping, so a new
        // field needs both a lookup here and a setText in the matching group.
        TextView tvOrderNumber = holder.getView(R.id.tv_order_number);//订单号
        TextView tvProductName = holder.getView(R.id.tv_product_name);//产品名称
        TextView tvCustomerName = holder.getView(R.id.tv_customer_name);//客户名称
        TextView tvOpenDate = holder.getView(R.id.tv_open_date);//认购开放日

        TextView tvArriveAmount = holder.getView(R.id.tv_arrive_amount);//到账金额
        TextView tvSupplementStatus = holder.getView(R.id.tv_supplement_status);//补充投资状态
        TextView tvFundStatus = holder.getView(R.id.tv_fund_status);//款项状态
        TextView tvOrderStatus = holder.getView(R.id.tv_order_status);//订单状态

        TextView tvAppointmentAmount = holder.getView(R.id.tv_appointment_amount);//预约金额
        TextView tvCurrency = holder.getView(R.id.tv_currency);//币种
        TextView tvDocumentStatus = holder.getView(R.id.tv_document_status);//文件状态
        TextView tvOrderTime = holder.getView(R.id.tv_order_time);//下单时间

        TextView tvDoubleRecordStatus = holder.getView(R.id.tv_doublerecord_status);//双录状态

        tvOrderNumber.setText(listAppSinglesBean.getBookingNo());
        tvProductName.setText(listAppSinglesBean.getProductName());
        tvCustomerName.setText(listAppSinglesBean.getCustomerName());
        tvOpenDate.setText(listAppSinglesBean.getOpenDate());

        // The getter names do not all match the views: the arrival amount comes from
        // getArriveAcount and the document status from getDocmentsState, and those names must be
        // used as they stand.
        tvArriveAmount.setText(listAppSinglesBean.getArriveAcount());
        tvSupplementStatus.setText(listAppSinglesBean.getSupplementState());
        tvFundStatus.setText(listAppSinglesBean.getMoneyState());
        tvOrderStatus.setText(listAppSinglesBean.getOrderState());

        tvAppointmentAmount.setText(listAppSinglesBean.getAppointAmount());
        tvCurrency.setText(listAppSinglesBean.getCurrency());
        tvDocumentStatus.setText(listAppSinglesBean.getDocmentsState());
        tvOrderTime.setText(listAppSinglesBean.getBookingTime());

        tvDoubleRecordStatus.setText(listAppSinglesBean.getDoubleRecordStatus());

        // Unlike HistoryContractAdapter, the booking id is passed as the getter returns it,
        // without String.valueOf, and comes from the bound bean rather than getItem(position).
        holder.getView(R.id.ll_root).setOnClickListener(view -> {
            mContext.startActivity(new Intent(mContext, SubscriptionDetailActivity.class).putExtra(IntentUtil.IntentKey.BookingId, listAppSinglesBean.getBookingId()));
        });
    }
}
