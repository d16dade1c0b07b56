/*
 * Fills each item_my_menu_child row from a MyMenuBean, showing its picture resource, its name and
 * its content; MyMenuGroupAdapter places these rows in nested lists by taking an adapter from each
 * group bean.
 */
package com.bm.lpgj.adapter.my;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.MyMenuBean;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;

import java.util.List;

public class MyMenuChildAdapter extends CommonBaseAdapter {

    public MyMenuChildAdapter(Context context, List list) {
        super(context, list, R.layout.item_my_menu_child);
    }

    @Override
    public void convert(CommonViewHolder viewHolder, int position, Object item) {
        ImageView iv_pic = (ImageView) viewHolder.getView(R.id.iv_item_my_menu_child_pic);
        TextView tv_name = (TextView) viewHolder.getView(R.id.tv_item_my_menu_child_name);
        TextView tv_content = (TextView) viewHolder.getView(R.id.tv_item_my_menu_child_content);

        // Every element of the list must be a MyMenuBean, or this cast throws ClassCastException
        // when the row is bound.
        MyMenuBean entity = (MyMenuBean) item;

        iv_pic.setImageResource(entity.getPicResourceId());
        tv_name.setText(entity.getName());
        tv_content.setText(entity.getContent());
    }
}
