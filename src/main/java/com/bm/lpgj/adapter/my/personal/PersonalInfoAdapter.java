/*
 * Shows key and value pairs, one KeyValueBean per item_personal_info row, with the key in one text
 * view and the value in the other.
 */
package com.bm.lpgj.adapter.my.personal;

import android.content.Context;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.KeyValueBean;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;

import java.util.List;

public class PersonalInfoAdapter extends CommonBaseAdapter {

    public PersonalInfoAdapter(Context context, List list) {
        super(context, list, R.layout.item_personal_info);
    }

    @Override
    public void convert(CommonViewHolder viewHolder, int position, Object item) {
        TextView tv_key = (TextView) viewHolder.getView(R.id.tv_item_personal_info_key);
        TextView tv_value = (TextView) viewHolder.getView(R.id.tv_item_personal_info_value);

        // Each list element must be a KeyValueBean, or this cast throws.
        KeyValueBean entity = (KeyValueBean) item;

        tv_key.setText(entity.getKey());
        tv_value.setText(entity.getValue());

    }
}
