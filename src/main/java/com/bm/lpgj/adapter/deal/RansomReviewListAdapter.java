/*
 * Renders redemptions awaiting review and lets the reviewer approve or reject each one from a
 * HintDialog turned into an input form. Approving sends an empty description, while rejecting
 * requires a typed reason. Both decisions go to RedeemApprove through cancel, and a successful
 * reply triggers the RefreshListener so the owner can reload. A row tap opens RansomDetailActivity
 * with the redeem id.
 */
package com.bm.lpgj.adapter.deal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.trade.ransom.RansomDetailActivity;
import com.bm.lpgj.bean.BaseBean;
import com.bm.lpgj.bean.RansomReviewListBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.network.NetworkRequestUtilLuPu;
import com.bm.lpgj.util.network.RequestUrl;
import com.bm.lpgj.view.HintDialog;
import com.google.gson.Gson;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;
import com.quarevex.util.MessageUtil;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.List;

public class RansomReviewListAdapter extends CommonBaseAdapter<RansomReviewListBean.DataBean.ModelsBean> {

    /**
     * Typed as RansomListAdapter.RefreshListener; may be null, which cancel checks before calling.
     */
    private RansomListAdapter.RefreshListener refreshListener;

    public RansomReviewListAdapter(Context context, List<RansomReviewListBean.DataBean.ModelsBean> data, RansomListAdapter.RefreshListener refreshListener) {
        super(context, data, R.layout.item_for_ransom_review);
        this.refreshListener = refreshListener;
    }

    @Override
    public void convert(CommonViewHolder holder, int position, RansomReviewListBean.DataBean.ModelsBean modelsBean) {

        setText(holder, R.id.tv_ransom_code, modelsBean.getRedeemNo());
        //set 产品名称
        setText(holder, R.id.tv0, modelsBean.getProductName());
        //合同号
        setText(holder, R.id.tv1, modelsBean.getContractNo());
        //客户姓名
        setText(holder, R.id.tv2, modelsBean.getAccountName());
        //核对状态
        setText(holder, R.id.tv3, modelsBean.getImageStatus());
        //赎回份额
        setText(holder, R.id.tv4, modelsBean.getRedeemshare());

        setText(holder, R.id.tv5, modelsBean.getInstitution());

        setText(holder, R.id.tv6, modelsBean.getRedeemStatus());

        setText(holder, R.id.tv7, modelsBean.getRedeemOpenDay());
        //币种
        setText(holder, R.id.tv8, modelsBean.getCurrencyType());

        setText(holder, R.id.tv9, modelsBean.getRedeemType());
        //FA
        setText(holder, R.id.tv10, modelsBean.getFAName());


        holder.getView(R.id.tv_review).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast needs an Activity context, the same as in RansomListAdapter.
                HintDialog hintDialog = new HintDialog(((Activity) mContext));
                hintDialog.tvTitle.setText("赎回审核");
                // Hides the plain message and shows the edit box, turning the confirmation dialog
                // into a form for the reject reason. The cancel button becomes reject and the
                // confirm button becomes approve.
                hintDialog.tvContent.setVisibility(View.GONE);
                hintDialog.llEdit.setVisibility(View.VISIBLE);
                hintDialog.tvCancel.setText("拒绝");
                hintDialog.tvCancel.setTextColor(Color.parseColor("#2684A1"));
                hintDialog.tvConfirm.setText("同意");
                hintDialog.setOnCallback(new HintDialog.OnCallback() {
                    @Override
                    public void onCancel() {
                        super.onCancel();
                        //拒绝
                        String msg = hintDialog.etEdit.getText().toString().trim();
                        // An empty or whitespace-only reason blocks rejection: the edit box's hint
                        // is shown as a toast, and the same dialog is shown again so a reason can
                        // be typed.
                        if (TextUtils.isEmpty(msg)) {
                            MessageUtil.showToast(mContext, hintDialog.etEdit.getHint());
                            hintDialog.show();
                            return;
                        }
                        // Rejection sends the trimmed reason with IsApprove "false".
                        cancel(modelsBean.getRedeemId(), msg, "false");
                    }

                    @Override
                    public void onConfirm() {
                        // Approval needs no reason, so an empty description is sent with IsApprove
                        // "true".
                        super.onConfirm();
                        //同意
                        cancel(modelsBean.getRedeemId(), "", "true");
                    }
                });
                hintDialog.show();
            }
        });


        holder.getView(R.id.ll_root).setOnClickListener(view -> {
            mContext.startActivity(new Intent(mContext, RansomDetailActivity.class)
                    .putExtra(IntentUtil.IntentKey.RedeemtId, getItem(position).getRedeemId())
            );
        });
    }

    private void setText(CommonViewHolder holder, int viewId, String result) {
        ((TextView) holder.getView(viewId)).setText(result);
    }

    /**
     * Posts either decision: description and approveState become the Description and IsApprove
     * parameters. For example, a reject with the reason "docs" sends IsApprove "false" and
     * Description "docs".
     */
    private void cancel(String RedeemId, String description, String approveState) {
        NetworkRequestUtilLuPu requestUtil = new NetworkRequestUtilLuPu(mContext);
        requestUtil.setURL(RequestUrl.RedeemApprove);
        requestUtil.putParams("RedeemId", RedeemId);
        requestUtil.putParams("Description", description);
        requestUtil.putParams("IsApprove", approveState);
        requestUtil.request(2, "交易-赎回单审核", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                // As in RansomListAdapter, only the exact state text "true" counts as success;
                // otherwise the server message is shown as a toast.
                if ("true".equals(baseBean.getState())) {
                    if (refreshListener != null) refreshListener.onRefresh();
                } else {
                    MessageUtil.showToast(mContext, baseBean.getMsg());
                }
            }
        });
    }

    /**
     * A distinct type from RansomListAdapter.RefreshListener, so implementing this one does not
     * satisfy the constructor's parameter.
     */
    public interface RefreshListener {
        void onRefresh();
    }

}
