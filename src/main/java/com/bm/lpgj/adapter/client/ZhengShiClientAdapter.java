/*
 * Binds one formal-client row from the same bean type used for prospective clients, showing ten
 * fields where ZhunClientAdapter shows six. Grade and the four subscription and holding totals
 * appear only here, and trade status is left out.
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
 * 正式客户列表（行与准客户同一个 bean）。点击行由列表所在页面处理（打开客户详情）。
 */
public class ZhengShiClientAdapter extends CommonBaseAdapter<ZhunClientBean.DataBean.CustomerPageDatasBean> {

    public ZhengShiClientAdapter(Context context, List<ZhunClientBean.DataBean.CustomerPageDatasBean> list) {
        // Uses its own row layout even though the bean type matches the prospective-client list.
        super(context, list, R.layout.item_client_zheng_shi);
    }

    /**
     * All ten fields are written on each call, so nothing from the view's earlier binding remains.
     * Counts and sizes are shown as the bean's strings.
     */
    @Override
    public void convert(CommonViewHolder holder, int position, ZhunClientBean.DataBean.CustomerPageDatasBean bean) {
        //客户名称
        setText(holder, R.id.tv_item_client_zheng_shi_name, bean.getAccountName());
        //客户代码
        setText(holder, R.id.tv_item_client_zheng_shi_code, bean.getCustomerCode());
        //客户等级
        setText(holder, R.id.tv_item_client_zheng_shi_grade, bean.getAccountGrade());
        //客户类型
        setText(holder, R.id.tv_item_client_zheng_shi_type, bean.getCustomerType());
        //客户状态
        setText(holder, R.id.tv_item_client_zheng_shi_status, bean.getAccountStatus());
        //风险等级
        setText(holder, R.id.tv_item_client_zheng_shi_risk_level, bean.getRiskLevel());
        //累计认购产品数
        setText(holder, R.id.tv_item_client_zheng_shi_total_production, bean.getTotalProduction());
        //累计认购规模
        setText(holder, R.id.tv_item_client_zheng_shi_total_payment, bean.getTotalPaymentSize());
        //存续产品数
        setText(holder, R.id.tv_item_client_zheng_shi_continue_production, bean.getContinueProduction());
        //存续规模
        setText(holder, R.id.tv_item_client_zheng_shi_continue_size, bean.getContinueProductionSize());
    }

    /**
     * Because of the cast, each id must name a TextView in the item layout.
     */
    private void setText(CommonViewHolder holder, int viewId, String content) {
        ((TextView) holder.getView(viewId)).setText(content);
    }
}
