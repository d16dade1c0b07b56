/*
 * Shows trade reminder entries in item_for_trade_reminder rows. Each row holds the order code,
 * customer, product, benefit type, term, open date, booking amount and date, and the supplement,
 * order and amount states. Tapping a row opens SubscriptionDetailActivity with the item's booking
 * id, as a string, under the literal "BookingId" key.
 */
package com.bm.lpgj.adapter.homepage;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.trade.subscription.detail.SubscriptionDetailActivity;
import com.bm.lpgj.bean.homepage.TradeReminderBean;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;

import java.util.List;

public class TradingReminderAdapter extends CommonBaseAdapter<TradeReminderBean.DataBean.ListNoMakeBean> {

    public TradingReminderAdapter(Context context, List<TradeReminderBean.DataBean.ListNoMakeBean> data) {
        super(context, data, R.layout.item_for_trade_reminder);
    }

    @Override
    public void convert(CommonViewHolder holder, final int position, final TradeReminderBean.DataBean.ListNoMakeBean bean) {
        setText(holder, R.id.tv_order_number, bean.getOrderCode());
        setText(holder, R.id.tv_customer_name, bean.getCustomerName());
        setText(holder, R.id.tv_product_name, bean.getProductionName());
        setText(holder, R.id.tv_benefit_type, bean.getBenefitType());
        setText(holder, R.id.tv_the_term, bean.getTerm());
        setText(holder, R.id.tv_open_date, bean.getOpenDate());
        setText(holder, R.id.tv_appointment_amount, bean.getBookingAmount());
        setText(holder, R.id.tv_appointment_time, bean.getBookingDate());
        setText(holder, R.id.tv_supplemental_status, bean.getSupplementState());
        setText(holder, R.id.tv_document_status, bean.getOrderState());
        setText(holder, R.id.tv_amount_status, bean.getAmountState());
        // The booking id comes from getItem(position) when the tap happens. The key must stay in
        // step with what SubscriptionDetailActivity reads and with ProductDistributionAdapter,
        // which uses the same literal.
        holder.getView(R.id.ll_root).setOnClickListener(view -> {
            mContext.startActivity(new Intent(mContext, SubscriptionDetailActivity.class).putExtra("BookingId", String.valueOf(((TradeReminderBean.DataBean.ListNoMakeBean) getItem(position)).getBookingId())));
        });
    }

    /**
     * Every id passed here must refer to a TextView in item_for_trade_reminder, or the cast fails.
     */
    private void setText(CommonViewHolder holder, int resId, String content) {
        ((TextView) holder.getView(resId)).setText(content);
    }

}
