/*
 * Shows one past trade per row: the account name, product, contract number, share, confirmation
 * date, type and amount.
 */
package com.bm.lpgj.adapter.deal;

import android.content.Context;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.deal.HistoryTradeBean;
import com.bm.lpgj.util.DecimalFormatUtils;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;

import java.util.List;

public class HistoryTradeAdapter extends CommonBaseAdapter<HistoryTradeBean.DataBean.ListBean> {

    public HistoryTradeAdapter(Context context, List<HistoryTradeBean.DataBean.ListBean> data) {
        super(context, data, R.layout.item_for_history_trade);
    }

    /**
     * Binds listBean field by field. Only the share goes through DecimalFormatUtils.formatMoney;
     * the amount, date and names are shown exactly as the bean returns them.
     */
    @Override
    public void convert(CommonViewHolder holder, int position, HistoryTradeBean.DataBean.ListBean listBean) {

        setText(holder, R.id.tv_customer_name, listBean.getAccountName());
        //产品名称
        setText(holder, R.id.tv0, listBean.getProductName());
        //合同号
        setText(holder, R.id.tv1, listBean.getContractNo());
        //交易份额
        setText(holder, R.id.tv2, DecimalFormatUtils.formatMoney(listBean.getShare()));
        //确认日期
        setText(holder, R.id.tv3, listBean.getTransactionCfmDate());
        //交易类型
        setText(holder, R.id.tv4, listBean.getTransactionType());
        //交易金额
        setText(holder, R.id.tv5, listBean.getAmount());
    }

    /**
     * Each id passed here must name a TextView, since the view is cast before setText.
     */
    private void setText(CommonViewHolder holder, int viewId, String result) {
        ((TextView) holder.getView(viewId)).setText(result);
    }
}
