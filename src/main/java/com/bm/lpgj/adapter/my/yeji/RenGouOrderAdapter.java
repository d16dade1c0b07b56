/*
 * Shows order rows from RenGouOrderBean.DataBean.ModelsBean items, each with its booking number,
 * sub-product name, account name, scale, standard scale and attribution month, plus a one-based
 * row number.
 */
package com.bm.lpgj.adapter.my.yeji;

import android.content.Context;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.RenGouOrderBean;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;

import java.util.List;

public class RenGouOrderAdapter extends CommonBaseAdapter {

    public RenGouOrderAdapter(Context context, List list) {
        super(context, list, R.layout.item_ren_gou_order);
    }

    @Override
    public void convert(CommonViewHolder viewHolder, int position, Object item) {
        TextView tv_orderNo = (TextView) viewHolder.getView(R.id.tv_item_ren_gou_order_orderNo);
        TextView tv_productName = (TextView) viewHolder.getView(R.id.tv_item_ren_gou_order_productName);
        TextView tv_clientName = (TextView) viewHolder.getView(R.id.tv_item_ren_gou_order_clientName);
        TextView tv_guimo = (TextView) viewHolder.getView(R.id.tv_item_ren_gou_order_guiMo);
        TextView tv_biaozhunGuimo = (TextView) viewHolder.getView(R.id.tv_item_ren_gou_order_biaoZhunGuiMo);
        TextView tv_month = (TextView) viewHolder.getView(R.id.tv_item_ren_gou_order_month);
        TextView tv_num = (TextView) viewHolder.getView(R.id.tv_num);

        // Each list element must be this nested bean type, or the cast throws.
        RenGouOrderBean.DataBean.ModelsBean entity = (RenGouOrderBean.DataBean.ModelsBean) item;

        tv_orderNo.setText(entity.getBookingNo());
        tv_productName.setText(entity.getSubProductName());
        tv_clientName.setText(entity.getAccountName());
        tv_guimo.setText(entity.getScale());
        tv_biaozhunGuimo.setText(entity.getStandardScale());
        tv_month.setText(entity.getAttributionMonth());
        // The number comes from the adapter position, not from the bean, so position 0 shows "1"
        // and position 9 shows "10". It follows the current list order.
        tv_num.setText(String.valueOf(position + 1));

    }
}
