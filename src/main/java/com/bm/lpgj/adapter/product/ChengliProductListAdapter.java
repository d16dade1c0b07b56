/*
 * Shows product rows from ChegnLiListBean.DataBean.ProductListBean items with name, big type and
 * creation time. Two checks decide, from a big type string and a type string, whether a net value
 * or a sub-product net value applies.
 */
package com.bm.lpgj.adapter.product;

import android.content.Context;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.product.ChegnLiListBean;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;

import java.util.List;

public class ChengliProductListAdapter extends CommonBaseAdapter {

    public ChengliProductListAdapter(Context context, List list) {
        super(context, list, R.layout.item_cheng_li_product_list);
    }

    @Override
    public void convert(CommonViewHolder viewHolder, int position, Object item) {
        TextView tv_1 = (TextView) viewHolder.getView(R.id.tv_item_cheng_li_product_list_1);
        TextView tv_2 = (TextView) viewHolder.getView(R.id.tv_item_cheng_li_product_list_2);
        TextView tv_3 = (TextView) viewHolder.getView(R.id.tv_item_cheng_li_product_list_3);

        ChegnLiListBean.DataBean.ProductListBean entity = (ChegnLiListBean.DataBean.ProductListBean) item;

        tv_1.setText(entity.getProductName());
        tv_2.setText(entity.getProductBigType());
        tv_3.setText(entity.getCreateTime());
    }

    /**
     * 是否显示净值
     */
    public boolean isShowJingZhi(String bigType, String type) {

        // Each check calls equals on the literal, so a null bigType or type returns false rather
        // than throwing. Only 二级市场 with type 母产品 and 净值型现金管理类 return true; any other big type,
        // including unknown ones, ends in false.
        if ("现金管理类".equals(bigType)) {
            return false;
        }

        if ("固收&类固收".equals(bigType)) {
            return false;
        }

        // Here the type decides: 母产品 returns true, and any other type, such as 子产品, returns false.
        if ("二级市场".equals(bigType)) {
            if ("母产品".equals(type)) {
                return true;
            } else {
                return false;
            }

        }

        if ("一级市场".equals(bigType)) {
            return false;
        }

        if ("净值型现金管理类".equals(bigType)) {
            return true;
        }

        return false;
    }

    /**
     * True only for 二级市场 with type 子产品, the 二级市场 case for which isShowJingZhi returns false.
     */
    public boolean isShowZileiJingZhi(String bigType, String type) {
        if ("二级市场".equals(bigType) && "子产品".equals(type)) {
            return true;
        }
        return false;
    }
}
