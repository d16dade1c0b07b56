/*
 * Binds each conflict-list entry into an item_for_business row, filling four text views with the
 * customer's name, code, type and approval status. Tapping the row opens ClientDetailsNewActivity
 * with the item's customer id, passed as a string under the AccountId key.
 */
package com.bm.lpgj.adapter.homepage;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.client.ClientDetailsNewActivity;
import com.bm.lpgj.bean.homepage.BusinessBean;
import com.bm.lpgj.util.IntentUtil;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;

import java.util.List;

public class BusinessAdapter extends CommonBaseAdapter<BusinessBean.DataBean.ListConflictBean> {

    public BusinessAdapter(Context context, List<BusinessBean.DataBean.ListConflictBean> data) {
        super(context, data, R.layout.item_for_business);
    }

    @Override
    public void convert(CommonViewHolder holder, final int position, final BusinessBean.DataBean.ListConflictBean bean) {
        setText(holder, R.id.tv_value1, bean.getCustomerName());
        setText(holder, R.id.tv_value2, bean.getCustomerCode());
        setText(holder, R.id.tv_value3, bean.getCustomerType());
        setText(holder, R.id.tv_value4, bean.getApproveStatus());
        // The listener looks the item up again through getItem(position) rather than using bean,
        // so the id comes from whatever the adapter holds at that position when the tap happens.
        holder.getView(R.id.ll_root).setOnClickListener(view -> {
            mContext.startActivity(new Intent(mContext, ClientDetailsNewActivity.class).putExtra(IntentUtil.IntentKey.AccountId,
                    String.valueOf(((BusinessBean.DataBean.ListConflictBean) getItem(position)).getCustomerId())));
        });
    }

    /**
     * Casts the looked-up view to TextView, so every id passed in must name a TextView in the row
     * layout or binding fails.
     */
    private void setText(CommonViewHolder holder, int resId, String content) {
        ((TextView) holder.getView(resId)).setText(content);
    }

}
