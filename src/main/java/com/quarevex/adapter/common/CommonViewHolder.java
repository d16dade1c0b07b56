/*
 * Caches child views of one inflated item layout so that repeated lookups by id skip findViewById.
 * It serves as a RecyclerView holder or, through get and the view tag, as a reusable holder for
 * list adapters that recycle convertView.
 */
package com.quarevex.adapter.common;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Description:通用的ViewHolder
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews = null;
    private View mConvertView = null;

    public CommonViewHolder(View itemView) {
        super(itemView);
        mViews = new SparseArray<>();
        mConvertView = itemView;
    }
    public CommonViewHolder(Context context, ViewGroup parent, int layoutId,
                            int position) {
        super(LayoutInflater.from(context).inflate(layoutId, parent, false));
        mViews = new SparseArray<>();
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent,
                false);
        mConvertView.setTag(this);
    }

    /**
     * A null convertView builds a new holder, which tags its view with itself; any other
     * convertView is expected to carry such a holder as its tag.
     */
    public static CommonViewHolder get(Context context, View convertView,
                                       ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new CommonViewHolder(context, parent, layoutId, position);
        } else {
            return (CommonViewHolder) convertView.getTag();
        }
    }

    /**
     * 通过viewId获取控件
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // The first lookup per id searches mConvertView and caches the result; a null result is
        // stored too but counts as a miss, so it is searched again next time.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * 获取当前View
     */
    public View getConvertView() {
        return mConvertView;
    }


}
