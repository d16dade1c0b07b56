/*
 * Lists call-processing entries and lets the user handle one of them. convert fills four text
 * fields per row and wires tv_value5 to open a HintDialog set up as a text-entry prompt.
 * Confirming with a non-empty description calls deal, which posts the entry's ID and the
 * description to the ExcuteCallIn endpoint. When the reply's state is "true", the RefreshListener
 * given at construction is told to reload; otherwise the server's message is shown as a toast.
 */
package com.bm.lpgj.adapter.homepage;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.BaseBean;
import com.bm.lpgj.bean.homepage.CallProcessingBean;
import com.bm.lpgj.util.network.NetworkRequestUtilLuPu;
import com.bm.lpgj.util.network.RequestUrl;
import com.bm.lpgj.view.HintDialog;
import com.google.gson.Gson;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;
import com.quarevex.util.MessageUtil;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.List;

public class CallProcessingAdapter extends CommonBaseAdapter<CallProcessingBean.DataBean.ListCallProcessBean> {

    /**
     * Supplied by the owner and may be null, in which case a successful request triggers no
     * reload.
     */
    private RefreshListener refreshListener;

    public CallProcessingAdapter(Context context, List<CallProcessingBean.DataBean.ListCallProcessBean> data, RefreshListener listener) {
        super(context, data, R.layout.item_for_call_processing);
        this.refreshListener = listener;
    }

    @Override
    public void convert(CommonViewHolder holder, final int position, final CallProcessingBean.DataBean.ListCallProcessBean bean) {
        setText(holder, R.id.tv_value1, bean.getCustomerName());
        setText(holder, R.id.tv_value2, bean.getDemand());
        setText(holder, R.id.tv_value3, bean.getStates());
        setText(holder, R.id.tv_value4, bean.getCustomerServicer());
        // A new dialog is built on every tap, and its title, hidden content and visible edit box
        // are set before it is shown. The cast to Activity means the adapter must be created with
        // an Activity context, or the tap throws.
        holder.getView(R.id.tv_value5).setOnClickListener(view -> {
            HintDialog dialog = new HintDialog((Activity) mContext);
            dialog.tvTitle.setText("FA处理");
            dialog.tvContent.setVisibility(View.GONE);
            dialog.etEdit.setHint("描述...");
            dialog.llEdit.setVisibility(View.VISIBLE);
            dialog.setOnCallback(new HintDialog.OnCallback() {
                @Override
                public void onCancel() {
                    super.onCancel();
                }

                @Override
                public void onConfirm() {
                    super.onConfirm();
                    String annotation = dialog.etEdit.getText().toString().trim();
                    // An empty or whitespace-only description is rejected: a toast asks for input,
                    // the dialog is shown again, and no request is sent.
                    if (TextUtils.isEmpty(annotation)) {
                        MessageUtil.showToast(mContext, "请输入描述");
                        dialog.show();
                        return;
                    }

                    deal(String.valueOf(bean.getID()), annotation);
                }
            });
            dialog.show();
        });
    }

    private void setText(CommonViewHolder holder, int resId, String content) {
        ((TextView) holder.getView(resId)).setText(content);
    }

    /* 处理 */
    final void deal(String ID, String Annotation) {
        // A fresh request is built for each call. Comparing "true" first means a null state in the
        // reply counts as failure and falls through to the toast.
        NetworkRequestUtilLuPu netRequest = new NetworkRequestUtilLuPu(mContext);
        netRequest.setURL(RequestUrl.ExcuteCallIn);
        netRequest.putParams("CallId", ID);
        netRequest.putParams("Annotation", Annotation);
        netRequest.request(2, "首页-待办事项-网站预约类提醒-处理", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String jsonStr) {
                super.onSuccess(jsonStr);
                BaseBean bean = new Gson().fromJson(jsonStr, BaseBean.class);
                if ("true".equals(bean.getState())) {
                    if (refreshListener != null)
                        refreshListener.onRefresh();
                } else
                    MessageUtil.showToast(mContext, bean.getMsg());
            }
        });
    }

    /**
     * Called after the server accepts a handling request, so the owner can reload the list.
     */
    public interface RefreshListener {
        void onRefresh();
    }

}
