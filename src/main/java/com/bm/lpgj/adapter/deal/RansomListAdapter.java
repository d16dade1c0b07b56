/*
 * Renders redemption orders and shows the edit and revoke actions only when the item's flags allow
 * them. Edit opens EditRansomActivity and a row tap opens RansomDetailActivity, both with the
 * redeem id. Revoke first asks for confirmation in a HintDialog, then sends a revoke request. On a
 * successful reply the RefreshListener is told so its owner can reload the list; this adapter does
 * not change its own data.
 */
package com.bm.lpgj.adapter.deal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.trade.ransom.EditRansomActivity;
import com.bm.lpgj.activity.trade.ransom.RansomDetailActivity;
import com.bm.lpgj.bean.BaseBean;
import com.bm.lpgj.bean.RansomListBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.NetworkRequestUtilLuPu;
import com.bm.lpgj.util.network.RequestUrl;
import com.bm.lpgj.view.HintDialog;
import com.google.gson.Gson;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;
import com.quarevex.util.MessageUtil;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.List;

public class RansomListAdapter extends CommonBaseAdapter<RansomListBean.DataBean.ListNoMakeBean> {

    /**
     * May be null; cancel checks it before calling.
     */
    private RefreshListener refreshListener;

    public interface RefreshListener {
        void onRefresh();
    }

    public RansomListAdapter(Context context, List<RansomListBean.DataBean.ListNoMakeBean> data, RefreshListener refreshListener) {
        super(context, data, R.layout.item_for_ransom);
        this.refreshListener = refreshListener;
    }

    @Override
    public void convert(CommonViewHolder holder, int position, RansomListBean.DataBean.ListNoMakeBean listBean) {


        setText(holder, R.id.tv_ransom_code, listBean.getRedeemCode());
        //产品名称
        setText(holder, R.id.tv0, listBean.getProductName());
        //客户姓名
        setText(holder, R.id.tv1, listBean.getAccountName());
        //赎回份额
        setText(holder, R.id.tv3, listBean.getRedeemShare());
        //状态
        setText(holder, R.id.tv4, listBean.getStatus());
        //赎回开放日
        setText(holder, R.id.tv5, listBean.getRedeemOpenDay());

        //编辑
        if (listBean.isIsEdit())
            holder.getView(R.id.ll_edit).setVisibility(View.VISIBLE);
        else
            holder.getView(R.id.ll_edit).setVisibility(View.GONE);
        //撤销
        if (listBean.isIsDel())
            holder.getView(R.id.ll_remove).setVisibility(View.VISIBLE);
        else
            holder.getView(R.id.ll_remove).setVisibility(View.GONE);

        // With both flags false, the divider and the parent view of ll_remove are hidden too; if
        // either flag is true they are shown. For example, isEdit false and isDel true shows the
        // bar with only the revoke action.
        if (!listBean.isIsEdit() && !listBean.isIsDel()) {
            holder.getView(R.id.line).setVisibility(View.GONE);
            ((View) holder.getView(R.id.ll_remove).getParent()).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.line).setVisibility(View.VISIBLE);
            ((View) holder.getView(R.id.ll_remove).getParent()).setVisibility(View.VISIBLE);
        }

        holder.getView(R.id.ll_edit).setOnClickListener(view -> {
            // Uses the bean captured at bind time, while the row tap below re-reads
            // getItem(position) when tapped.
            mContext.startActivity(new Intent(mContext, EditRansomActivity.class)
                    .putExtra(IntentUtil.IntentKey.RedeemtId, listBean.getRedeemId())
            );
        });

        holder.getView(R.id.ll_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast needs the adapter to have been built with an Activity context; any
                // other Context throws ClassCastException here.
                HintDialog dialog = new HintDialog(((Activity) mContext));
                dialog.tvTitle.setText("撤销赎回单");
                dialog.setOnCallback(new HintDialog.OnCallback() {
                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }

                    @Override
                    public void onConfirm() {
                        super.onConfirm();
                        // Only confirming revokes; the cancel branch just runs the default
                        // callback.
                        cancel(listBean.getRedeemId());
                    }
                });
                dialog.show();
            }
        });

        holder.getView(R.id.ll_root).setOnClickListener(view -> {
            mContext.startActivity(new Intent(mContext, RansomDetailActivity.class)
                    .putExtra(IntentUtil.IntentKey.RedeemtId, getItem(position).getRedeemId())
            );
        });
    }

    private void cancel(String RedeemId) {
        NetworkRequestUtilLuPu requestUtil = new NetworkRequestUtilLuPu(mContext);
        // The id and the user id from SharedUtil are appended to the query string as they are,
        // e.g. RedeemId R1 and user U9 give RedeemRevoke + "?RedeemId=R1&FAId=U9".
        requestUtil.setURL(RequestUrl.RedeemRevoke + "?RedeemId=" + RedeemId + "&FAId=" + SharedUtil.getUserId());
        requestUtil.request(2, "交易-撤销赎回单", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                // Success means the state text is exactly "true". Any other state, including null,
                // shows the server's message as a toast and leaves the list unchanged.
                if ("true".equals(baseBean.getState())) {
                    if (refreshListener != null) refreshListener.onRefresh();
                } else {
                    MessageUtil.showToast(mContext, baseBean.getMsg());
                }
            }
        });
    }

    private void setText(CommonViewHolder holder, int viewId, String result) {
        ((TextView) holder.getView(viewId)).setText(result);
    }
}
