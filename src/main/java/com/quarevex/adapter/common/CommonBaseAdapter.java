/*
 * A list screen supplies only a row layout and a convert method. getView gets a holder from
 * CommonViewHolder.get for that layout, passes it to convert with the row's item, and returns the
 * holder's view.
 */
package com.quarevex.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Description:通用的ListView/GridView适配器，每一行使用同一个布局，配合CommonViewHolder使用
 */
public abstract class CommonBaseAdapter<T> extends BaseAdapter {

    /**
     * 上下文
     */
    protected Context mContext = null;

    /**
     * 数据，和调用者持有的是同一个列表
     */
    private List<T> mList = null;

    /**
     * 每一行的布局
     */
    private int layoutId;

    public CommonBaseAdapter(Context context, List<T> list, int layoutId) {
        this.mContext = context;
        this.mList = list;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list shows as empty instead of failing, so the adapter can be built before data
        // arrives.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder = CommonViewHolder.get(mContext, convertView, parent, layoutId, position);
        convert(holder, position, getItem(position));
        return holder.getConvertView();
    }

    /**
     * 绑定一行的数据
     */
    public abstract void convert(CommonViewHolder holder, int position, T item);

    /**
     * 换成新的数据并刷新
     */
    public void refreshData(List<T> list) {
        // Only the reference is swapped. After changing a list in place, the caller must call
        // notifyDataSetChanged itself.
        this.mList = list;
        notifyDataSetChanged();
    }
}
