/*
 * A RadioGroup that places its children in rows, starting a new row whenever the next child plus
 * its margins would not fit within the width minus padding. onMeasure runs that wrapping to find
 * the widest row and the sum of row heights; onLayout repeats the same test to position each
 * child. Children's layout params are cast to MarginLayoutParams, which RadioGroup's own layout
 * params extend.
 */
package com.bm.lpgj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

/**
 * 自动换行的RadioGroup
 */
public class FlowRadioGroup extends RadioGroup {
    private static final String TAG = "RadioGroupEx";

    public FlowRadioGroup(Context context) {
        super(context);
    }

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int lineHeight = 0;// 行高
        int maxWidth = 0;
        int maxHeight = 0;

        int lineWidth = 0;
        // measure children
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            MarginLayoutParams layoutParams = (MarginLayoutParams) child
                    .getLayoutParams();
            int childWidth = child.getMeasuredWidth() + layoutParams.leftMargin
                    + layoutParams.rightMargin;
            // Padding is counted on both sides: at width 300 with 10px padding, two 100px children
            // fit (220 is within 300), but a third gives 320 and starts a new row.
            if (lineWidth + childWidth + getPaddingLeft() + getPaddingRight() > widthSize) {
                // Closes the current row before the child starts the next one; if the very first
                // child is too wide, a zero-height empty row is closed.
                maxWidth = Math.max(lineWidth, maxWidth);
                maxHeight += lineHeight;
                lineWidth = childWidth;
                lineHeight = child.getMeasuredHeight() + layoutParams.topMargin
                        + layoutParams.bottomMargin;
                Log.v(TAG, "maxHeight:" + maxHeight + "---maxWidth:" + maxWidth);
            } else {
                lineWidth = lineWidth + childWidth;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight()
                        + layoutParams.topMargin + layoutParams.bottomMargin);
            }
            // The loop closes the final row here; with no children both totals stay 0 and the
            // measured size is padding only.
            if (i == count - 1) {
                maxHeight += lineHeight;
                maxWidth = Math.max(lineWidth, maxWidth);
            }
        }
        // An EXACTLY spec is used as given; otherwise the size is the content plus padding.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : maxWidth + getPaddingLeft() + getPaddingRight(),
                heightMode == MeasureSpec.EXACTLY ? heightSize : maxHeight + getPaddingTop()
                        + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        // Unlike onMeasure, the running row width starts at the left padding, so the wrap test
        // below adds only the right padding.
        int lineWidth = getPaddingLeft();// 行宽
        int lineHeight = 0;// 行高

        int top = getPaddingTop();
        int left = getPaddingLeft();

        // 遍历子View
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            MarginLayoutParams layoutParams = (MarginLayoutParams) child
                    .getLayoutParams();
            // Uses the same wrap rule as onMeasure, compared against the actual width r - l.
            if(layoutParams.leftMargin + lineWidth + child.getMeasuredWidth() +
                    layoutParams.rightMargin + getPaddingRight() > r - l) {
                lineWidth = getPaddingLeft();
                // Moves down by the height of the row just finished; the new row's height starts
                // from this child.
                top += lineHeight;
                lineHeight = getChildAt(i).getMeasuredHeight()
                        + layoutParams.topMargin + layoutParams.bottomMargin;
            } else {
                lineHeight = Math.max(lineHeight,
                        child.getMeasuredHeight() + layoutParams.topMargin
                                + layoutParams.bottomMargin);
            }
            // The child's x is the running row width plus its own left margin; the width then
            // grows by the child's full width including both margins.
            left = lineWidth + layoutParams.leftMargin;
            child.layout(left, layoutParams.topMargin + top,
                    left + child.getMeasuredWidth(),
                    layoutParams.topMargin + top + child.getMeasuredHeight());
            lineWidth += layoutParams.leftMargin + child.getMeasuredWidth()
                    + layoutParams.rightMargin;
        }
    }
}
