/*
 * Renders each information entry as a title and a date in an item_for_information row. Tapping the
 * row opens InformationDetailActivity with the entry's info id, turned into a string, under the
 * InfoId key.
 */
package com.bm.lpgj.adapter.homepage;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.homepage.InformationDetailActivity;
import com.bm.lpgj.bean.homepage.InformationBean;
import com.bm.lpgj.util.IntentUtil;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;

import java.util.List;

public class InformationAdapter extends CommonBaseAdapter<InformationBean.DataBean.ListInfosBean> {

    public InformationAdapter(Context context, List<InformationBean.DataBean.ListInfosBean> data) {
        super(context, data, R.layout.item_for_information);
    }

    @Override
    public void convert(CommonViewHolder holder, final int position, final InformationBean.DataBean.ListInfosBean bean) {
        setText(holder, R.id.tv_key, bean.getInforTitle());
        setText(holder, R.id.tv_value, bean.getInfoDate());
        // The id is read from getItem(position) when the tap occurs, not from the bean captured
        // when the row was bound.
        holder.getView(R.id.ll_root).setOnClickListener(view -> {
            mContext.startActivity(new Intent(mContext, InformationDetailActivity.class).putExtra(IntentUtil.IntentKey.InfoId,
                    String.valueOf(((InformationBean.DataBean.ListInfosBean) getItem(position)).getInforId())));
        });
    }

    /**
     * Every id passed here must refer to a TextView in item_for_information, or the cast fails.
     */
    private void setText(CommonViewHolder holder, int resId, String content) {
        ((TextView) holder.getView(resId)).setText(content);
    }

}
