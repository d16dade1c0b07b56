/*
 * Binds each KeyValueBean to a key-value row and toggles a group divider and an optional trailing
 * icon.
 */
package com.bm.lpgj.adapter.client;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.KeyValueBean;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;

import java.util.List;

/**
 * 客户详情里的“名称-值”列表。isShowDivider 的行上方画分隔线（新的一组），
 * iconRes 不为 0 的行在行尾显示图标。
 */
public class ClientDetailsKeyValueAdapter extends CommonBaseAdapter<KeyValueBean> {

    public ClientDetailsKeyValueAdapter(Context context, List<KeyValueBean> list) {
        super(context, list, R.layout.item_client_details_key_value);
    }

    @Override
    public void convert(CommonViewHolder holder, int position, KeyValueBean bean) {
        // All four views are looked up by id through the holder, so the row layout must contain
        // each of them.
        View vDivider = holder.getView(R.id.v_item_client_details_key_value_divider);
        TextView tvKey = (TextView) holder.getView(R.id.tv_item_client_details_key_value_key);
        TextView tvValue = (TextView) holder.getView(R.id.tv_item_client_details_key_value_value);
        ImageView ivIcon = (ImageView) holder.getView(R.id.iv_item_client_details_key_value_icon);

        // 第一行上方不画分隔线
        vDivider.setVisibility(bean.isShowDivider() && position > 0 ? View.VISIBLE : View.GONE);
        // Key and value are shown as given, with no formatting.
        tvKey.setText(bean.getKey());
        tvValue.setText(bean.getValue());
        // An icon resource of 0 means no icon. The view is hidden explicitly in that case, so its
        // visibility never depends on what the row showed before.
        if (0 != bean.getIconRes()) {
            ivIcon.setImageResource(bean.getIconRes());
            ivIcon.setVisibility(View.VISIBLE);
        } else {
            ivIcon.setVisibility(View.GONE);
        }
    }
}
