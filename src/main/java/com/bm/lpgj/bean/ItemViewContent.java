/*
 * Pairs a tab's label TextView with its indicator View, set once in the constructor and exposed
 * read-only through two getters.
 */
package com.bm.lpgj.bean;

import android.view.View;
import android.widget.TextView;

/**
 * 选项卡的一项：标题文字和它下面的指示线。
 */
public class ItemViewContent {
    private TextView tv;
    private View view;

    public ItemViewContent(TextView tv, View view) {
        this.tv = tv;
        this.view = view;
    }

    public TextView getTv() {
        return tv;
    }

    public View getView() {
        return view;
    }
}
