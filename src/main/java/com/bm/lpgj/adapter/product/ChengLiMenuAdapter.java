/*
 * Shows product type rows from ChengLiBean.DataBean.ListPSBean items, each with its type name and
 * product total.
 */
package com.bm.lpgj.adapter.product;

import android.content.Context;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.product.ChengLiBean;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;

import java.util.List;

public class ChengLiMenuAdapter extends CommonBaseAdapter {

    public ChengLiMenuAdapter(Context context, List list) {
        super(context, list, R.layout.item_product_chengli_menu);
    }

    @Override
    public void convert(CommonViewHolder viewHolder, int position, Object item) {
        TextView tv_name = (TextView) viewHolder.getView(R.id.tv_item_product_chengli_menu_name);
        TextView tv_num = (TextView) viewHolder.getView(R.id.tv_item_product_chengli_menu_num);

        // Each list element must be a ListPSBean, or this cast throws.
        ChengLiBean.DataBean.ListPSBean entity = (ChengLiBean.DataBean.ListPSBean) item;

        tv_name.setText(entity.getProductTypeName());
        tv_num.setText(entity.getProductTotal());

    }
}
