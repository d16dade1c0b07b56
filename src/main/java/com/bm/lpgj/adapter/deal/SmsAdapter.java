/*
 * Lists SMS send-frequency settings per customer and product, and opens EditSmsActivity from each
 * row's edit button.
 */
package com.bm.lpgj.adapter.deal;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.trade.sms.EditSmsActivity;
import com.bm.lpgj.bean.deal.SmsBean;
import com.bm.lpgj.util.IntentUtil;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;

import java.util.List;

public class SmsAdapter extends CommonBaseAdapter<SmsBean.DataBean.FrequencyBean> {


    public SmsAdapter(Context context, List<SmsBean.DataBean.FrequencyBean> data) {
        super(context, data, R.layout.item_for_sms);
    }

    @Override
    public void convert(CommonViewHolder holder, int position, SmsBean.DataBean.FrequencyBean frequencyBean) {

        // Every field is copied as the bean returns it, with no formatting.
        setText(holder, R.id.tv_customer_name, frequencyBean.getAccountName());
//产品名称
        setText(holder, R.id.tv0, frequencyBean.getProductName());
//发送频率
        setText(holder, R.id.tv1, frequencyBean.getSMSFrequency());
//操作时间
        setText(holder, R.id.tv2, frequencyBean.getOperatingTime());

        // Passes the product and account names, the current frequency, and the record id under the
        // SMSFrequencyId key. All are taken from the bean bound to this row rather than re-read by
        // position.
        holder.getView(R.id.ll_edit).setOnClickListener(view -> {
            mContext.startActivity(new Intent(mContext, EditSmsActivity.class)
                    .putExtra(IntentUtil.IntentKey.ProductName, frequencyBean.getProductName())
                    .putExtra(IntentUtil.IntentKey.AccountName, frequencyBean.getAccountName())
                    .putExtra(IntentUtil.IntentKey.SMSFrequencyId, frequencyBean.getRecordId())
                    .putExtra(IntentUtil.IntentKey.Frequency, frequencyBean.getSMSFrequency())
            );
        });

    }

    /**
     * The view is cast to TextView, so every id given must name a TextView in item_for_sms.
     */
    private void setText(CommonViewHolder holder, int viewId, String result) {
        ((TextView) holder.getView(viewId)).setText(result);
    }
}
