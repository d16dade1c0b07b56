/*
 * Renders menu groups, each as a title above a nested ListViewFullHeight whose adapter comes from
 * the group bean itself. A tap on a nested row is reduced to that child's name and passed to the
 * optional OnCallback set through setOnCallback.
 */
package com.bm.lpgj.adapter.my;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.MyMenuBean;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;
import com.quarevex.view.ListViewFullHeight;

import java.util.List;

public class MyMenuGroupAdapter extends CommonBaseAdapter {

    public MyMenuGroupAdapter(Context context, List list) {
        super(context, list, R.layout.item_my_menu_group);
    }

    @Override
    public void convert(CommonViewHolder viewHolder, int position, Object item) {
        TextView tv_name = (TextView) viewHolder.getView(R.id.tv_item_my_menu_group_name);
        ListViewFullHeight lv_ = (ListViewFullHeight) viewHolder.getView(R.id.lv_item_my_menu_group_list);

        MyMenuBean entity = (MyMenuBean) item;

        tv_name.setText(entity.getName());
        lv_.setAdapter(entity.getChildAdapter());
        // A new listener is attached on each bind, replacing the one left on a recycled view, so a
        // tap always reports a child of the group now shown.
        lv_.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The callback is read when the tap happens, not when the row is bound, so one set
                // after drawing still receives taps; with none set, taps do nothing.
                if (onCallback != null) {
                    // parent is the nested list, so this item comes from the group's child adapter
                    // and must also be a MyMenuBean.
                    MyMenuBean entity = (MyMenuBean) parent.getItemAtPosition(position);
                    onCallback.onItemClick(entity.getName());
                }
            }
        });
    }

    /**
     * The empty default lets a subclass override only what it needs.
     */
    public abstract static class OnCallback {
        public void onItemClick(String name) {
        }
    }

    OnCallback onCallback;

    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }
}
