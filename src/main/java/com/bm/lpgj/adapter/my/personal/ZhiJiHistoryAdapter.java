/*
 * Lists entries as a timeline: each row shows a date range, a position and an organization from a
 * ZhiJiSistoryBean.DataBean. The line above a row is hidden only on the first row.
 */
package com.bm.lpgj.adapter.my.personal;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.user.ZhiJiSistoryBean;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;

import java.util.List;

public class ZhiJiHistoryAdapter extends CommonBaseAdapter {

    public ZhiJiHistoryAdapter(Context context, List list) {
        super(context, list, R.layout.item_zhiji_history);
    }

    @Override
    public void convert(CommonViewHolder viewHolder, int position, Object item) {
        View view_top_line = viewHolder.getView(R.id.view_item_zhiji_history_top_line);
        TextView tv_date = (TextView) viewHolder.getView(R.id.tv_item_zhiji_history_date);
        TextView tv_zhicheng = (TextView) viewHolder.getView(R.id.tv_item_zhiji_history_zhicheng);
        TextView tv_team = (TextView) viewHolder.getView(R.id.tv_item_zhiji_history_team);

        // Visibility is set in both branches because row views are recycled; a view first bound at
        // position 0 would otherwise keep its line hidden when reused further down.
        if (position ==0) {
            view_top_line.setVisibility(View.GONE);
        } else {
            view_top_line.setVisibility(View.VISIBLE);
        }

        ZhiJiSistoryBean.DataBean entity = (ZhiJiSistoryBean.DataBean) item;

        // Begin and end times are joined by "~", so begin A and end B show as "A~B".
        tv_date.setText(entity.getBeginTime()+"~"+entity.getEndTime());
        tv_zhicheng.setText(entity.getPostion());
        tv_team.setText(entity.getOrganization());
    }
}
