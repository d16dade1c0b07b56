/*
 * Fills an item_for_questionnaire row per entry with the customer code and name and the
 * questionnaire number. Six further fields go through String.valueOf: level, status, entry method,
 * validity period, test time and expiry date. No click handler is set, so the rows are display
 * only.
 */
package com.bm.lpgj.adapter.homepage;

import android.content.Context;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.homepage.QuestionnaireBean;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;

import java.util.List;

public class QuestionnaireAdapter extends CommonBaseAdapter<QuestionnaireBean.DataBean.QuestionnaireList> {

    public QuestionnaireAdapter(Context context, List<QuestionnaireBean.DataBean.QuestionnaireList> data) {
        super(context, data, R.layout.item_for_questionnaire);
    }

    @Override
    public void convert(CommonViewHolder holder, int position, QuestionnaireBean.DataBean.QuestionnaireList bean) {
        setText(holder, R.id.tv_value1, bean.getCustomerCode());
        setText(holder, R.id.tv_value2, bean.getCustomerName());
        setText(holder, R.id.tv_value3, bean.getQuestionNo());
        // String.valueOf turns each of these six values into text, whatever its type, before it
        // reaches the TextView.
        setText(holder, R.id.tv_value4, String.valueOf(bean.getLevel()));
        setText(holder, R.id.tv_value5, String.valueOf(bean.getQuestionStatus()));
        setText(holder, R.id.tv_value6, String.valueOf(bean.getEntryMethod()));
        setText(holder, R.id.tv_value7, String.valueOf(bean.getValidityPeriod()));
        setText(holder, R.id.tv_value8, String.valueOf(bean.getTestTime()));
        setText(holder, R.id.tv_value9, String.valueOf(bean.getExpiryDate()));
    }

    /**
     * Every id passed here must refer to a TextView in the row layout, or the cast fails.
     */
    private void setText(CommonViewHolder holder, int resId, String content) {
        ((TextView) holder.getView(resId)).setText(content);
    }

}
