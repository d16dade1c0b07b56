/*
 * Shows product rows from ZaiShouProductBean.DataBean.PSMListBean items: attribute, type, name,
 * period, open day and closing date. A rate column reads 浮动收益 for 一级市场 and 二级市场 products and shows
 * the expected rate otherwise. A spacer view appears under the last row only.
 */
package com.bm.lpgj.adapter.product;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.product.ZaiShouProductBean;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;

import java.util.List;

public class ZaiShouProductAdapter extends CommonBaseAdapter {
    /**
     * Holds the list given to the constructor so convert can tell which position is the last one.
     */
    private List list;

    public ZaiShouProductAdapter(Context context, List list) {
        super(context, list, R.layout.item_zai_shou_product);
        this.list = list;
    }

    @Override
    public void convert(CommonViewHolder viewHolder, int position, Object item) {
        TextView tv_bigType = (TextView) viewHolder.getView(R.id.tv01);
        TextView tv_type = (TextView) viewHolder.getView(R.id.tv21);
        TextView tv_1 = (TextView) viewHolder.getView(R.id.tv_item_zai_shou_product_1);
        TextView tv_2 = (TextView) viewHolder.getView(R.id.tv_item_zai_shou_product_2);
        TextView tv_3 = (TextView) viewHolder.getView(R.id.tv_item_zai_shou_product_3);
        TextView tv_4 = (TextView) viewHolder.getView(R.id.tv_item_zai_shou_product_4);
        TextView tv_5 = (TextView) viewHolder.getView(R.id.tv_item_zai_shou_product_5);
        View view_space = viewHolder.getView(R.id.view_item_zai_shou_product_space);

        // Both branches set visibility because views are recycled. With 5 items, only position 4
        // shows the spacer.
        if (position == list.size() - 1) {
            view_space.setVisibility(View.VISIBLE);
        } else {
            view_space.setVisibility(View.GONE);
        }

        ZaiShouProductBean.DataBean.PSMListBean entity = (ZaiShouProductBean.DataBean.PSMListBean) item;

        tv_bigType.setText(entity.getProductAttribute());
        tv_type.setText(entity.getProductType());
        tv_1.setText(entity.getProductName());
        tv_2.setText(entity.getProductPeriodShow());
        tv_4.setText(entity.getPurchaseOpenDay());
        tv_5.setText(entity.getClosingDate());

        // The test uses the same attribute shown in tv_bigType. Because equals is called on the
        // literal, a null attribute takes the else branch.
        if ("一级市场".equals(entity.getProductAttribute()) || "二级市场".equals(entity.getProductAttribute())) {
            tv_3.setText("浮动收益");
        } else {
            tv_3.setText(entity.getExpectedRate());
        }
    }
}
