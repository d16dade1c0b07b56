/*
 * Renders one history contract per row, copying the contract's number, product, customer, shares,
 * amounts and status into text views. Tapping the row opens the contract detail screen.
 */
package com.bm.lpgj.adapter.deal;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.trade.historycontract.ContractDetailActivity;
import com.bm.lpgj.bean.deal.HistoryContractBean;
import com.bm.lpgj.util.IntentUtil;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;

import java.util.List;

/**
 * Typed on HistoryModelsBean, so convert receives each item without a cast.
 */
public class HistoryContractAdapter extends CommonBaseAdapter<HistoryContractBean.DataBean.HistoryModelsBean> {

    public HistoryContractAdapter(Context context, List<HistoryContractBean.DataBean.HistoryModelsBean> data) {
        super(context, data, R.layout.item_for_contract);
    }

    @Override
    public void convert(CommonViewHolder holder, int position, HistoryContractBean.DataBean.HistoryModelsBean historyModelsBean) {

        setText(holder, R.id.tv_contract_number, historyModelsBean.getContractNo());
        //set 产品名称
        setText(holder, R.id.tv0, historyModelsBean.getProductName());
        //set 客户姓名
        setText(holder, R.id.tv1, historyModelsBean.getCustomerName());
        //购入份额
        setText(holder, R.id.tv2, historyModelsBean.getInitialShare());
        //赎回申请金额
        setText(holder, R.id.tv3, historyModelsBean.getRequireRedeemAmount());
        //赎回份额
        setText(holder, R.id.tv4, historyModelsBean.getRedeemshare());
        //合同状态
        setText(holder, R.id.tv5, historyModelsBean.getContractStatus());
        //购入金额
        setText(holder, R.id.tv6, historyModelsBean.getInitalAmount());
        //剩余份额
        setText(holder, R.id.tv8, historyModelsBean.getSurvivingshare());
        //剩余金额
        setText(holder, R.id.tv14, historyModelsBean.getSurvivingamount());

        // The item is fetched again with getItem(position) when tapped rather than taken from the
        // bound bean. Both ids go through String.valueOf, so if a getter returns null the extra
        // becomes the text "null".
        holder.getView(R.id.ll_root).setOnClickListener(view -> {
            mContext.startActivity(new Intent(mContext, ContractDetailActivity.class)
                    .putExtra(IntentUtil.IntentKey.BookingId, String.valueOf(getItem(position).getBookingId()))
                    .putExtra(IntentUtil.IntentKey.ContractNo, String.valueOf(getItem(position).getContractNo()))
            );
        });
    }

    /**
     * Casts the looked-up view to TextView, so each id passed in must belong to a TextView in
     * item_for_contract.
     */
    private void setText(CommonViewHolder holder, int viewId, String result) {
        ((TextView) holder.getView(viewId)).setText(result);
    }
}
