/*
 * Lists reservation reminders and lets each pending one be handled. convert fills eight fields and
 * hides the parent of tv_deal when the state is "是". Otherwise it shows that parent and gives it a
 * click handler that opens a confirmation HintDialog. Confirming calls deal with the record id,
 * which posts it to the ExcuteWebAppoint endpoint. A "true" state in the reply triggers the
 * RefreshListener given at construction, and any other reply shows the server's message.
 */
package com.bm.lpgj.adapter.homepage;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.BaseBean;
import com.bm.lpgj.bean.homepage.ReservationBean;
import com.bm.lpgj.util.network.NetworkRequestUtilLuPu;
import com.bm.lpgj.util.network.RequestUrl;
import com.bm.lpgj.view.HintDialog;
import com.google.gson.Gson;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;
import com.quarevex.util.MessageUtil;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.List;

public class ReservationAdapter extends CommonBaseAdapter<ReservationBean.DataBean.ListAppointsBean> {

    /**
     * Supplied by the owner and may be null, in which case a successful request triggers no
     * reload.
     */
    private RefreshListener refreshListener;

    public ReservationAdapter(Context context, List<ReservationBean.DataBean.ListAppointsBean> data, RefreshListener listener) {
        super(context, data, R.layout.item_for_reservation_reminder);
        this.refreshListener = listener;
    }

    @Override
    public void convert(CommonViewHolder holder, final int position, final ReservationBean.DataBean.ListAppointsBean bean) {
        setText(holder, R.id.tv_value1, bean.getCustomerName());
        setText(holder, R.id.tv_value2, bean.getCardType());
        setText(holder, R.id.tv_value3, bean.getCardID());
        setText(holder, R.id.tv_value4, bean.getPhoneNumber());
        setText(holder, R.id.tv_value5, bean.getCity());
        setText(holder, R.id.tv_value6, bean.getPreference());
        setText(holder, R.id.tv_value7, bean.getAppointmentTime());
        setText(holder, R.id.tv_value8, bean.getStates());
        // Only an exact match with "是" hides the handling area; any other state text shows it.
        // Both branches set visibility, so the row's state depends only on the current entry even
        // if its view was used for another entry before.
        if (bean.getStates().equals("是"))
            ((View) holder.getView(R.id.tv_deal).getParent()).setVisibility(View.GONE);
        else
            ((View) holder.getView(R.id.tv_deal).getParent()).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_deal).setOnClickListener(view -> {
            // Unlike the call-processing dialog, this one is shown without changing its title,
            // content or edit box. The cast still needs an Activity context.
            HintDialog dialog = new HintDialog((Activity) mContext);
            dialog.setOnCallback(new HintDialog.OnCallback() {
                @Override
                public void onCancel() {
                    super.onCancel();
                }

                @Override
                public void onConfirm() {
                    super.onConfirm();
                    // The getter's name is spelled as the bean defines it, and the value reaches
                    // the server as the RecordId parameter.
                    deal(bean.getReocrdId());
                }
            });
            dialog.show();
        });
    }

    /* 处理 */
    final void deal(String RecordId) {
        // A fresh request is built for each call. Comparing "true" first means a null state in the
        // reply falls through to the toast.
        NetworkRequestUtilLuPu netRequest = new NetworkRequestUtilLuPu(mContext);
        netRequest.setURL(RequestUrl.ExcuteWebAppoint);
        netRequest.putParams("RecordId", RecordId);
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

    private void setText(CommonViewHolder holder, int resId, String content) {
        ((TextView) holder.getView(resId)).setText(content);
    }

    /**
     * Called after the server accepts a handling request, so the owner can reload the reminder
     * list.
     */
    public interface RefreshListener {
        void onRefresh();
    }

}
