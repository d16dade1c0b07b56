/*
 * Shows one customer per item_for_customer_birthday row. The name, birthday and state are set as
 * given, and six more values are turned into text with String.valueOf: the booking count,
 * subscription productions and scale, kept productions, and the two keep-scale values. Tapping a
 * row opens ClientDetailsNewActivity with that item's customer id under the AccountId key.
 */
package com.bm.lpgj.adapter.homepage;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.client.ClientDetailsNewActivity;
import com.bm.lpgj.bean.homepage.CustomerBirthdayBean;
import com.bm.lpgj.util.IntentUtil;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;

import java.util.List;

public class CustomerBirthdayAdapter extends CommonBaseAdapter<CustomerBirthdayBean.DataBean.ListBean> {

    public CustomerBirthdayAdapter(Context context, List<CustomerBirthdayBean.DataBean.ListBean> data) {
        super(context, data, R.layout.item_for_customer_birthday);
    }

    @Override
    public void convert(CommonViewHolder holder, final int position, final CustomerBirthdayBean.DataBean.ListBean bean) {
        setText(holder, R.id.tv_value1, bean.getCustomerName());
        setText(holder, R.id.tv_value2, bean.getBirthday());
        setText(holder, R.id.tv_value3, bean.getCustomerState());
        // These getters pass through String.valueOf so their values become text before reaching
        // the TextView, whatever their type.
        setText(holder, R.id.tv_value4, String.valueOf(bean.getBookingCount()));
        setText(holder, R.id.tv_value5, String.valueOf(bean.getSubscriptionProductions()));
        setText(holder, R.id.tv_value6, String.valueOf(bean.getSubscriptionScale()));
        setText(holder, R.id.tv_value7, String.valueOf(bean.getKeepProductions()));
        setText(holder, R.id.tv_value8, String.valueOf(bean.getKeepScaleRMB()));
        setText(holder, R.id.tv_value9, String.valueOf(bean.getKeepScaleUsa()));
        // The customer id is read through getItem(position) when the tap happens, not from the
        // bean captured at bind time, and it is passed as a string.
        holder.getView(R.id.ll_root).setOnClickListener(view -> {
            mContext.startActivity(new Intent(mContext, ClientDetailsNewActivity.class).putExtra(IntentUtil.IntentKey.AccountId,
                    String.valueOf(((CustomerBirthdayBean.DataBean.ListBean) getItem(position)).getCustomerId())));
        });
    }

    /**
     * Every id passed here must refer to a TextView in the row layout, or the cast fails.
     */
    private void setText(CommonViewHolder holder, int resId, String content) {
        ((TextView) holder.getView(resId)).setText(content);
    }

}
