/*
 * Binds visit-list entries into item_for_visit rows showing the product, the customer, the getFA
 * value and the state. Tapping a row opens ClientDetailsNewActivity for that row's customer id,
 * passed as a string under AccountId.
 */
package com.bm.lpgj.adapter.homepage;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.client.ClientDetailsNewActivity;
import com.bm.lpgj.bean.homepage.VisitBean;
import com.bm.lpgj.util.IntentUtil;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;

import java.util.List;

public class VisitAdapter extends CommonBaseAdapter<VisitBean.DataBean.NewCarvelistBean> {

    public VisitAdapter(Context context, List<VisitBean.DataBean.NewCarvelistBean> data) {
        super(context, data, R.layout.item_for_visit);
    }

    @Override
    public void convert(CommonViewHolder holder, final int position, final VisitBean.DataBean.NewCarvelistBean bean) {
        setText(holder, R.id.tv_value1, bean.getProductName());
        setText(holder, R.id.tv_value2, bean.getCustomerName());
        setText(holder, R.id.tv_value3, bean.getFA());
        setText(holder, R.id.tv_value4, bean.getStates());
        // The customer id is looked up through getItem(position) at tap time rather than taken
        // from the bean bound to the row.
        holder.getView(R.id.ll_root).setOnClickListener(view -> {
            mContext.startActivity(new Intent(mContext, ClientDetailsNewActivity.class).putExtra(IntentUtil.IntentKey.AccountId,
                    String.valueOf(((VisitBean.DataBean.NewCarvelistBean) getItem(position)).getCustomerId())));
        });
    }

    /**
     * Every id passed here must refer to a TextView in the row layout, or the cast fails.
     */
    private void setText(CommonViewHolder holder, int resId, String content) {
        ((TextView) holder.getView(resId)).setText(content);
    }

}
