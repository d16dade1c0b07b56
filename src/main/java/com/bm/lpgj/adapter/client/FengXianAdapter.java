/*
 * Fills one questionnaire row with seven text fields taken straight from the bean; it adds no
 * click handling of its own.
 */
package com.bm.lpgj.adapter.client;

import android.content.Context;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.client.FengXianBean;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;

import java.util.List;

/**
 * 客户风险问卷列表。点击行由 FengXianActivity 处理（打开问卷页面）。
 */
public class FengXianAdapter extends CommonBaseAdapter<FengXianBean.DataBean.PaymentsBean> {

    public FengXianAdapter(Context context, List<FengXianBean.DataBean.PaymentsBean> list) {
        super(context, list, R.layout.item_client_feng_xian);
    }

    /**
     * Sets all seven fields on each call, so nothing from an earlier binding of the same view
     * remains.
     */
    @Override
    public void convert(CommonViewHolder holder, int position, FengXianBean.DataBean.PaymentsBean bean) {
        //问卷编号
        setText(holder, R.id.tv_item_client_feng_xian_num, bean.getAccountQuestionnaireNum());
        //问卷状态
        setText(holder, R.id.tv_item_client_feng_xian_status, bean.getStatus());
        //总分
        setText(holder, R.id.tv_item_client_feng_xian_score, bean.getTotalScole());
        //风险承受能力
        setText(holder, R.id.tv_item_client_feng_xian_risk_tolerance, bean.getRiskTolerance());
        //失效状态
        setText(holder, R.id.tv_item_client_feng_xian_failure_status, bean.getFailureStatus());
        //创建方式
        setText(holder, R.id.tv_item_client_feng_xian_create_type, bean.getCreateType());
        //创建时间
        setText(holder, R.id.tv_item_client_feng_xian_create_time, bean.getCreateTime());
    }

    /**
     * Casts the looked-up view to TextView, so each id passed in must name a TextView in the row
     * layout. The string is shown unchanged.
     */
    private void setText(CommonViewHolder holder, int viewId, String content) {
        ((TextView) holder.getView(viewId)).setText(content);
    }
}
