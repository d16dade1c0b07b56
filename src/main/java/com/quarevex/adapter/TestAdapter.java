/*
 * List adapter bound to R.layout.test; convert ignores the item and position and writes the same
 * fixed text into tv_test_content for every row.
 */
package com.quarevex.adapter;

import android.content.Context;
import android.widget.TextView;

import com.quarevex.R;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;

import java.util.List;

public class TestAdapter extends CommonBaseAdapter  {
    public TestAdapter(Context context, List list) {
        super(context, list, R.layout.test);
    }

    @Override
    public void convert(CommonViewHolder holder, int position, Object item) {
        TextView tvTestContent= holder.getView(R.id.tv_test_content);

        tvTestContent.setText("测试");
    }

}
