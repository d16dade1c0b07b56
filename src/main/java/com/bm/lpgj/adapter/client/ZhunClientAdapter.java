/*
 * Binds one prospective-client row with six fields from the shared client bean, including trade
 * status, which the formal-client list does not show.
 */
package com.bm.lpgj.adapter.client;

import android.content.Context;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.client.ZhunClientBean;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;

import java.util.List;

/**
 * 准客户列表。点击行由列表所在页面处理（打开客户详情）。
 */
public class ZhunClientAdapter extends CommonBaseAdapter<ZhunClientBean.DataBean.CustomerPageDatasBean> {

    public ZhunClientAdapter(Context context, List<ZhunClientBean.DataBean.CustomerPageDatasBean> list) {
        super(context, list, R.layout.item_client_zhun);
    }

    /**
     * All six fields are overwritten on each call, so a reused row shows none of its earlier
     * client's values.
     */
    @Override
    public void convert(CommonViewHolder holder, int position, ZhunClientBean.DataBean.CustomerPageDatasBean bean) {
        //客户名称
        setText(holder, R.id.tv_item_client_zhun_name, bean.getAccountName());
        //客户代码
        setText(holder, R.id.tv_item_client_zhun_code, bean.getCustomerCode());
        //客户类型
        setText(holder, R.id.tv_item_client_zhun_type, bean.getCustomerType());
        //客户状态
        setText(holder, R.id.tv_item_client_zhun_status, bean.getAccountStatus());
        //交易状态
        setText(holder, R.id.tv_item_client_zhun_trade_status, bean.getTradeStatus());
        //风险等级
        setText(holder, R.id.tv_item_client_zhun_risk_level, bean.getRiskLevel());
    }

    /**
     * Because of the cast, each id must name a TextView in the item layout; strings are set
     * unchanged.
     */
    private void setText(CommonViewHolder holder, int viewId, String content) {
        ((TextView) holder.getView(viewId)).setText(content);
    }
}
