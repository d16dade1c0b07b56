/*
 * Raw-typed adapter that fills item_homepage_xinxipilue rows with the title and date string of
 * each home-page information entry, with no click handling.
 */
package com.bm.lpgj.adapter.homepage;

import android.content.Context;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.homepage.HomePageBean;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;

import java.util.List;

/**
 * 首页-信息披露
 */

public class XinXiPiLuAdapter extends CommonBaseAdapter {
    public XinXiPiLuAdapter(Context context, List data) {
        super(context, data, R.layout.item_homepage_xinxipilue);
    }

    @Override
    public void convert(CommonViewHolder holder, int position, Object object) {
        TextView title = (TextView) holder.getView(R.id.tv_item_homepage_xinxipilu_title);
        TextView date = (TextView) holder.getView(R.id.tv_item_homepage_xinxipilu_date);

        // Because the list is untyped, each element is cast here. Any element that is not an
        // InfomationsBean throws a ClassCastException when its row is bound.
        HomePageBean.DataBean.InfomationsBean infomationsBean = (HomePageBean.DataBean.InfomationsBean) object;

        title.setText(infomationsBean.getInfoTitle());
        date.setText(infomationsBean.getDateStr());
    }
}
