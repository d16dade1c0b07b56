/*
 * Binds one contract row with ten text fields from the bean. Amounts and shares are not formatted
 * or computed here, so the remaining values come from the bean, not from purchase minus
 * redemption.
 */
package com.bm.lpgj.adapter.client;

import android.content.Context;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.client.HeTongBean;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;

import java.util.List;

/**
 * 客户合同列表，金额和份额按接口返回的原样显示。
 */
public class HeTongAdapter extends CommonBaseAdapter<HeTongBean.DataBean.ModelsBean> {

    public HeTongAdapter(Context context, List<HeTongBean.DataBean.ModelsBean> list) {
        // Each row uses the item_client_he_tong layout through the base adapter.
        super(context, list, R.layout.item_client_he_tong);
    }

    /**
     * All ten fields are written on each call, so nothing from an earlier binding of the view
     * survives.
     */
    @Override
    public void convert(CommonViewHolder holder, int position, HeTongBean.DataBean.ModelsBean bean) {
        //合同编号
        setText(holder, R.id.tv_item_client_he_tong_contract_no, bean.getContractNo());
        //产品名称
        setText(holder, R.id.tv_item_client_he_tong_product_name, bean.getProductName());
        //产品期数
        setText(holder, R.id.tv_item_client_he_tong_product_period, bean.getProductPeriod());
        //打款日期
        setText(holder, R.id.tv_item_client_he_tong_placement_date, bean.getPlacementDate());
        //购入金额
        setText(holder, R.id.tv_item_client_he_tong_inital_amount, bean.getInitalAmount());
        //购入份额
        setText(holder, R.id.tv_item_client_he_tong_initial_share, bean.getInitialshare());
        //赎回申请金额
        setText(holder, R.id.tv_item_client_he_tong_redeem_amount, bean.getRequireRedeemAmount());
        //赎回份额
        setText(holder, R.id.tv_item_client_he_tong_redeem_share, bean.getRedeemshare());
        //剩余份额
        setText(holder, R.id.tv_item_client_he_tong_surviving_share, bean.getSurvivingshare());
        //剩余金额
        setText(holder, R.id.tv_item_client_he_tong_surviving_amount, bean.getSurvivingAmount());
    }

    /**
     * The cast requires every id to name a TextView in the contract item layout.
     */
    private void setText(CommonViewHolder holder, int viewId, String content) {
        ((TextView) holder.getView(viewId)).setText(content);
    }
}
