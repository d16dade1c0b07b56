/*
 * Wraps one scrollable child between a header hidden above it and a footer below it, and shows
 * either one by scrolling this layout rather than the child. onInterceptTouchEvent takes over a
 * gesture once startPull sees a vertical move past the touch slop with the content at the matching
 * edge. dragTo then scrolls by half the finger distance. On lift, finishPull either starts a
 * refresh or load or scrolls back. mIsRefreshing and mIsLoading block new pulls until the caller
 * reports back through onHeaderRefreshFinish or onFooterLoadFinish.
 */
package com.quarevex.pullview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quarevex.util.DisplayUtils;

/**
 * Description:下拉刷新、上拉加载更多的布局。
 * 在布局文件中包住一个可滚动的子View（ListView、ScrollView等）：内容在顶部时下拉显示头部，
 * 松开后回调 OnHeaderRefreshListener；内容在底部时上拉显示底部，松开后回调 OnFooterLoadListener。
 * 数据返回后调用 onHeaderRefreshFinish / onFooterLoadFinish 收起头部、底部
 */
public class PullToRefreshView extends LinearLayout {

    /**
     * 拖动距离和手指移动距离的比例
     */
    private static final float DRAG_RATIO = 0.5f;

    /**
     * PULL_NONE while the direction is undecided or no pull is allowed; it is reset on every down
     * and after every lift.
     */
    private static final int PULL_NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    private HeaderView mHeaderView;
    private FooterView mFooterView;
    private int mHeaderHeight;
    private int mFooterHeight;

    /**
     * 被包住的内容View
     */
    private View mContentView;

    /**
     * Minimum move before a pull counts, so taps and small jitters still reach the child.
     */
    private int mTouchSlop;
    /**
     * Y of the down event. Drag distances are measured from it, including the slop already
     * crossed.
     */
    private float mDownY;

    /**
     * 当前手势是下拉、上拉还是还没确定
     */
    private int mPullState = PULL_NONE;

    private boolean mPullRefreshEnable = true;
    private boolean mLoadMoreEnable = true;
    /**
     * Each flag stays true from the start of a refresh or load until the matching finish call, and
     * startPull refuses any pull while either is set.
     */
    private boolean mIsRefreshing = false;
    private boolean mIsLoading = false;

    private OnHeaderRefreshListener mOnHeaderRefreshListener;
    private OnFooterLoadListener mOnFooterLoadListener;

    public PullToRefreshView(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // The slop comes from ViewConfiguration and both bar heights go through
        // DisplayUtils.dip2px.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = DisplayUtils.dip2px(context, 60);
        mFooterHeight = DisplayUtils.dip2px(context, 50);
        mHeaderView = new HeaderView(context);
        mFooterView = new FooterView(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The one child from the layout file is the content. The header sits above it, pushed out
        // of sight by a negative margin, and the footer sits below it; scrolling this view shows
        // either one.
        mContentView = getChildAt(0);
        LayoutParams headerParams = new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight);
        headerParams.topMargin = -mHeaderHeight;
        addView(mHeaderView, 0, headerParams);
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, mFooterHeight));
        mFooterView.setVisibility(mLoadMoreEnable ? VISIBLE : GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                // The down is never intercepted, so the child still receives it and each gesture
                // starts undecided.
                mPullState = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPullState == PULL_NONE) {
                    // While startPull keeps returning PULL_NONE, the next move checks again, so a
                    // pull can begin later in the same gesture.
                    mPullState = startPull(ev.getY() - mDownY);
                }
                if (mPullState != PULL_NONE) {
                    // This event does not reach onTouchEvent, so it moves the header or footer here.
                    dragTo(ev.getY());
                    return true;
                }
                // While undecided, the move goes on to the child, which keeps scrolling normally.
                return false;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the down event; keep the gesture so a pull on an
                // empty area still works.
                mDownY = ev.getY();
                mPullState = PULL_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPullState == PULL_NONE) {
                    mPullState = startPull(ev.getY() - mDownY);
                }
                // Moves arrive here after interception, or for a whole gesture when no child took
                // the down. In that case the pull may begin on any move, and dragTo does nothing
                // until it does.
                dragTo(ev.getY());
                return true;
            case MotionEvent.ACTION_UP:
                dragTo(ev.getY());
                // A lift with no pull decided only resets mPullState in finishPull.
                finishPull();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture only puts the header or footer back.
                if (mPullState != PULL_NONE) {
                    scrollTo(0, 0);
                    mHeaderView.setState(HeaderView.STATE_PULL);
                    mPullState = PULL_NONE;
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * 根据移动距离判断是否开始下拉或上拉
     */
    private int startPull(float deltaY) {
        // No pull starts while a refresh or load runs, or before onFinishInflate has found the
        // content child.
        if (mIsRefreshing || mIsLoading || mContentView == null) {
            return PULL_NONE;
        }
        // A downward move can only open the header and an upward move only the footer. Each needs
        // its own enable flag and content edge.
        if (deltaY > mTouchSlop && mPullRefreshEnable && isContentAtTop()) {
            return PULL_DOWN;
        }
        if (deltaY < -mTouchSlop && mLoadMoreEnable && isContentAtBottom()) {
            return PULL_UP;
        }
        return PULL_NONE;
    }

    /**
     * 按手指位置移动头部或底部（拖动距离是手指移动距离的一半）
     */
    private void dragTo(float y) {
        if (mPullState == PULL_DOWN) {
            // For example, with a 180px header, a 300px drag scrolls 150px and keeps the pull
            // hint, and a 400px drag scrolls 200px and shows the release hint. Drags past 1080px
            // stop at 540px, three header heights. Moving back above the down point clamps to 0.
            int distance = (int) Math.max(0, (y - mDownY) * DRAG_RATIO);
            distance = Math.min(distance, mHeaderHeight * 3);
            scrollTo(0, -distance);
            mHeaderView.setState(distance >= mHeaderHeight ? HeaderView.STATE_LOOSEN : HeaderView.STATE_PULL);
        } else if (mPullState == PULL_UP) {
            // The footer uses the same half rate and triple-height cap, with a positive scroll to
            // raise it from below. It has no release hint.
            int distance = (int) Math.max(0, (mDownY - y) * DRAG_RATIO);
            distance = Math.min(distance, mFooterHeight * 3);
            scrollTo(0, distance);
        }
    }

    /**
     * 手指抬起：拉够距离就开始刷新或加载，否则收回
     */
    private void finishPull() {
        int scrollY = getScrollY();
        if (mPullState == PULL_DOWN) {
            // The header shows through a negative scroll, so -scrollY is how far it is pulled out.
            // Reaching the full header height starts a refresh.
            if (-scrollY >= mHeaderHeight) {
                headerRefreshing();
            } else {
                scrollTo(0, 0);
                mHeaderView.setState(HeaderView.STATE_PULL);
            }
        } else if (mPullState == PULL_UP) {
            if (scrollY >= mFooterHeight) {
                footerLoading();
            } else {
                scrollTo(0, 0);
            }
        }
        mPullState = PULL_NONE;
    }

    /**
     * 内容是否已滚动到顶部
     */
    private boolean isContentAtTop() {
        if (mContentView instanceof AdapterView) {
            AdapterView<?> adapterView = (AdapterView<?>) mContentView;
            // An empty list counts as being at both edges, so it can be pulled either way.
            if (adapterView.getChildCount() == 0) {
                return true;
            }
            // The first row must be item 0 and must not be scrolled above the top padding.
            return adapterView.getFirstVisiblePosition() == 0
                    && adapterView.getChildAt(0).getTop() >= adapterView.getPaddingTop();
        }
        // For other views, canScrollVertically(-1) is false once nothing is left to scroll upward.
        return !mContentView.canScrollVertically(-1);
    }

    /**
     * 内容是否已滚动到底部
     */
    private boolean isContentAtBottom() {
        if (mContentView instanceof AdapterView) {
            AdapterView<?> adapterView = (AdapterView<?>) mContentView;
            int childCount = adapterView.getChildCount();
            if (childCount == 0) {
                return true;
            }
            // Mirrors the top check: the last item is on screen and its bottom sits within the
            // bottom padding.
            return adapterView.getLastVisiblePosition() == adapterView.getCount() - 1
                    && adapterView.getChildAt(childCount - 1).getBottom()
                    <= adapterView.getHeight() - adapterView.getPaddingBottom();
        }
        return !mContentView.canScrollVertically(1);
    }

    /**
     * 显示头部的刷新状态并回调刷新（也可以直接调用，开始一次刷新）
     */
    public void headerRefreshing() {
        mIsRefreshing = true;
        // The flag and header state are set before the listener runs, so a listener that calls
        // onHeaderRefreshFinish at once still collapses the header.
        mHeaderView.setState(HeaderView.STATE_REFRESHING);
        scrollTo(0, -mHeaderHeight);
        // With no listener set, the header stays in the refreshing state until
        // onHeaderRefreshFinish is called.
        if (mOnHeaderRefreshListener != null) {
            mOnHeaderRefreshListener.onHeaderRefresh(this);
        }
    }

    /**
     * 显示底部的加载状态并回调加载更多
     */
    private void footerLoading() {
        // Same order as headerRefreshing, so a footer load that finishes inside the callback still
        // collapses the footer.
        mIsLoading = true;
        mFooterView.setState(FooterView.STATE_LOADING);
        scrollTo(0, mFooterHeight);
        if (mOnFooterLoadListener != null) {
            mOnFooterLoadListener.onFooterLoad(this);
        }
    }

    /**
     * 刷新结束，收起头部
     */
    public void onHeaderRefreshFinish() {
        // Scrolls back only if a refresh was running, but always resets the header text.
        if (mIsRefreshing) {
            mIsRefreshing = false;
            scrollTo(0, 0);
        }
        mHeaderView.setState(HeaderView.STATE_PULL);
    }

    /**
     * 加载更多结束，收起底部
     */
    public void onFooterLoadFinish() {
        // Same guard for the footer: only a running load is scrolled back.
        if (mIsLoading) {
            mIsLoading = false;
            scrollTo(0, 0);
        }
        mFooterView.setState(FooterView.STATE_NORMAL);
    }

    /**
     * 是否可以下拉刷新
     */
    public void setPullRefreshEnable(boolean enable) {
        // Turning it off stops new pulls only; a refresh already running lasts until
        // onHeaderRefreshFinish.
        mPullRefreshEnable = enable;
    }

    /**
     * 是否可以上拉加载更多（关闭时隐藏底部）
     */
    public void setLoadMoreEnable(boolean enable) {
        mLoadMoreEnable = enable;
        // GONE also removes the footer from layout, so it takes no space under the content.
        mFooterView.setVisibility(enable ? VISIBLE : GONE);
    }

    public HeaderView getHeaderView() {
        return mHeaderView;
    }

    public FooterView getFooterView() {
        return mFooterView;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        mOnHeaderRefreshListener = listener;
    }

    public void setOnFooterLoadListener(OnFooterLoadListener listener) {
        mOnFooterLoadListener = listener;
    }

    /**
     * 下拉刷新的回调
     */
    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    /**
     * 上拉加载更多的回调
     */
    public interface OnFooterLoadListener {
        void onFooterLoad(PullToRefreshView view);
    }

    /**
     * 头部与底部共用：进度圈 + 提示文字
     */
    static class HintBar extends LinearLayout {

        /**
         * Shared by header and footer. The progress circle starts hidden and is shown only through
         * the subclasses' setState.
         */
        final ProgressBar progressBar;
        final TextView tvHint;

        HintBar(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            progressBar = new ProgressBar(context);
            progressBar.setIndeterminate(true);
            progressBar.setVisibility(GONE);
            int size = DisplayUtils.dip2px(context, 24);
            LayoutParams progressParams = new LayoutParams(size, size);
            progressParams.rightMargin = DisplayUtils.dip2px(context, 8);
            addView(progressBar, progressParams);
            tvHint = new TextView(context);
            tvHint.setTextColor(0xFF666666);
            // setTextSize(float) takes scaled pixels, so the hint follows the user's font size
            // setting.
            tvHint.setTextSize(14);
            addView(tvHint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 头部：进度圈 + 提示文字
     */
    public static class HeaderView extends HintBar {

        static final int STATE_PULL = 0;
        static final int STATE_LOOSEN = 1;
        static final int STATE_REFRESHING = 2;

        private String hintPullDownRefresh = "下拉刷新";
        private String hintLoosenRefresh = "松开刷新";
        private String hintRefresh = "正在刷新";
        private int state = STATE_PULL;

        HeaderView(Context context) {
            super(context);
            setState(STATE_PULL);
        }

        void setState(int state) {
            // The state is kept so the hint setters below can redraw the current text.
            this.state = state;
            switch (state) {
                case STATE_LOOSEN:
                    progressBar.setVisibility(GONE);
                    tvHint.setText(hintLoosenRefresh);
                    break;
                case STATE_REFRESHING:
                    progressBar.setVisibility(VISIBLE);
                    tvHint.setText(hintRefresh);
                    break;
                // STATE_PULL and any value not listed show the pull hint with the progress circle
                // hidden.
                default:
                    progressBar.setVisibility(GONE);
                    tvHint.setText(hintPullDownRefresh);
                    break;
            }
        }

        /**
         * 刷新时的进度圈图片
         */
        public void setHeaderProgressBarDrawable(Drawable drawable) {
            progressBar.setIndeterminateDrawable(drawable);
        }

        /**
         * 下拉时的提示
         */
        public void setHintPullDownRefresh(String hint) {
            hintPullDownRefresh = hint;
            // Reapplies the current state, so the new text appears at once if this hint is the one
            // showing.
            setState(state);
        }

        /**
         * 下拉够距离、松开就会刷新时的提示
         */
        public void setHintLoosenRefresh(String hint) {
            hintLoosenRefresh = hint;
            setState(state);
        }

        /**
         * 刷新中的提示
         */
        public void setHintRefresh(String hint) {
            hintRefresh = hint;
            setState(state);
        }
    }

    /**
     * 底部：进度圈 + 提示文字
     */
    public static class FooterView extends HintBar {

        static final int STATE_NORMAL = 0;
        static final int STATE_LOADING = 1;

        FooterView(Context context) {
            super(context);
            // The footer text changes only through setHintLoadMore; setState toggles only the
            // progress circle.
            tvHint.setText("加载更多");
        }

        void setState(int state) {
            progressBar.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        }

        /**
         * 加载时的进度圈图片
         */
        public void setFooterProgressBarDrawable(Drawable drawable) {
            progressBar.setIndeterminateDrawable(drawable);
        }

        /**
         * 底部的提示
         */
        public void setHintLoadMore(String hint) {
            tvHint.setText(hint);
        }
    }
}
