/*
 * Binds product allocation entries into item_for_product_distribution rows. Each row shows the
 * period, booking number, product, creation and expected dates, allocation type and time, customer
 * and subscription amount. Tapping a row opens SubscriptionDetailActivity with the item's booking
 * id as a string under the literal "BookingId" extra, the same key TradingReminderAdapter uses for
 * that screen.
 */
package com.bm.lpgj.adapter.homepage;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.trade.subscription.detail.SubscriptionDetailActivity;
import com.bm.lpgj.bean.homepage.ProductDistributionBean;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;

import java.util.List;

public class ProductDistributionAdapter extends CommonBaseAdapter<ProductDistributionBean.DataBean.ListBean> {

    public ProductDistributionAdapter(Context context, List<ProductDistributionBean.DataBean.ListBean> data) {
        super(context, data, R.layout.item_for_product_distribution);
    }

    @Override
    public void convert(CommonViewHolder holder, final int position, final ProductDistributionBean.DataBean.ListBean bean) {
        setText(holder, R.id.tv_term, bean.getProductPeriodShow());
        setText(holder, R.id.tv_order_number, bean.getBookingNo());
        setText(holder, R.id.tv_value1, bean.getProductName());
        setText(holder, R.id.tv_value2, bean.getCreateTime());
        setText(holder, R.id.tv_value3, bean.getExpectedDate());
        setText(holder, R.id.tv_value4, bean.getAllocationType());
        setText(holder, R.id.tv_value5, bean.getAllocationTime());
        setText(holder, R.id.tv_value6, bean.getCustomerName());
        setText(holder, R.id.tv_value7, bean.getSubscriptionAmount());
        holder.getView(R.id.ll_root).setOnClickListener(view -> {
            // The key is a plain string literal rather than an IntentUtil constant, so it has to
            // match what SubscriptionDetailActivity reads. Renaming it here alone would break the
            // hand-off.
            mContext.startActivity(new Intent(mContext, SubscriptionDetailActivity.class).putExtra("BookingId", String.valueOf(((ProductDistributionBean.DataBean.ListBean) getItem(position)).getBookingId())));
        });
    }

    /**
     * Every id passed here must refer to a TextView in the row layout, or the cast fails.
     */
    private void setText(CommonViewHolder holder, int resId, String content) {
        ((TextView) holder.getView(resId)).setText(content);
    }

}
