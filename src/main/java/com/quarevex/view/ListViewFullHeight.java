package com.quarevex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Description:显示全部行的ListView（嵌套在ScrollView等可滚动的布局中使用）
 */
public class ListViewFullHeight extends ListView {

    public ListViewFullHeight(Context context) {
        super(context);
    }

    public ListViewFullHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewFullHeight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest AT_MOST height makes the list measure every row, so it is as tall as its content.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
