/*
 * Lays out views supplied by a BaseAdapter left to right, wrapping to a new line when the next one
 * would overflow the width, with the height following the content. notifyDataSetChanged discards
 * all child views and asks the adapter for fresh ones, wiring each to report its position and item
 * to the click listener. onMeasure and onLayout walk the children with the same wrapping test and
 * the same spacings, and both skip GONE children.
 */
package com.quarevex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quarevex.util.DisplayUtils;

/**
 * Description:标签流式布局。标签按内容宽度从左到右排列，放不下时换行，高度随内容。
 * 数据改变后调用 notifyDataSetChanged 重新生成标签
 */
public class TagFlowGridView extends ViewGroup {

    /**
     * 标签之间的横向、纵向间距
     */
    private int horizontalSpacing;
    private int verticalSpacing;

    private BaseAdapter adapter = null;

    private TagItemClickListener itemClickListener = null;

    /**
     * 标签点击的回调
     */
    public interface TagItemClickListener {

        /**
         * @param position 标签位置
         * @param data     该位置的数据 adapter.getItem(position)
         */
        void itemClick(int position, Object data);
    }

    public TagFlowGridView(Context context) {
        this(context, null);
    }

    public TagFlowGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        horizontalSpacing = DisplayUtils.dip2px(context, 6);
        verticalSpacing = DisplayUtils.dip2px(context, 6);
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        notifyDataSetChanged();
    }

    public void setItemClickListener(TagItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 按adapter的当前数据重新生成全部标签
     */
    public void notifyDataSetChanged() {
        // Every call rebuilds from scratch with a null convertView, so no views are recycled, and
        // a null adapter leaves the view empty.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copied into a final local so each listener keeps its own index.
            final int position = i;
            View child = adapter.getView(i, null, this);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after the tags were made
                    // still gets the click.
                    if (itemClickListener != null) {
                        itemClickListener.itemClick(position, adapter.getItem(position));
                    }
                }
            });
            addView(child);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit the line limit is effectively endless, so all tags go on one line;
        // the shift keeps later sums from overflowing int.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE >> 2
                : widthSize - getPaddingLeft() - getPaddingRight();

        // Each tag is as wide as its content (at most one line), whatever its own layout width.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(maxLineWidth, 0), MeasureSpec.AT_MOST);
        // An unspecified height lets each tag take its natural height.
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(childWidthSpec, childHeightSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A tag wraps only if the line already has one, so a tag wider than the limit gets its
            // own line with no empty line before it; e.g. limit 300, spacing 12, line at 200 and a
            // 100 px tag: 200 + 12 + 100 = 312 > 300, so it wraps.
            if (lineWidth > 0 && lineWidth + horizontalSpacing + w > maxLineWidth) {
                totalHeight += lineHeight + verticalSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? horizontalSpacing : 0) + w;
            lineHeight = Math.max(lineHeight, h);
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // The last line's height is added after the loop, since inside it heights are only added
        // on a wrap.
        totalHeight += lineHeight;

        // EXACTLY keeps the given width; otherwise the widest line plus padding is used, capped by
        // the limit under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Relative to this view's own left edge, as child positions are.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The same wrap test as onMeasure in coordinates: x already includes the spacing after
            // the previous tag.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + horizontalSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
