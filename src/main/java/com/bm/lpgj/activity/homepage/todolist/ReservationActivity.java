/*
 * Shows the website appointment reminders as a paged list with pull-down refresh and pull-up
 * load-more, fetching pages of ten from the appointments endpoint. initViews sets up the pull
 * view, the list and a hidden footer that can show how many rows are loaded. initData then
 * attaches the adapter and the search button and fires the first request. Every load goes through
 * getList, which reads the shared pageNO and isShowLoading fields, so callers set those first. A
 * page with data replaces or extends the list; an empty page either shows the empty hint (page
 * one) or rolls pageNO back.
 */
package com.bm.lpgj.activity.homepage.todolist;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.adapter.homepage.ReservationAdapter;
import com.bm.lpgj.bean.homepage.ReservationBean;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.pullview.PullToRefreshView;
import com.quarevex.util.DisplayUtils;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约类提醒
 */

public class ReservationActivity extends BaseActivityLuPu implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener {

    private PullToRefreshView mPullToRefreshView;
    private ListView lvList;
    private LinearLayout llEmptyHint;
    private CommonBaseAdapter adapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, so the adapter
     * keeps seeing the same instance.
     */
    private List<ReservationBean.DataBean.ListAppointsBean> list = new ArrayList<>();
    /**
     * Whether the next request shows a loading indicator; pull gestures turn it off for one
     * request and onFinished sets it back to true.
     */
    private boolean isShowLoading = true;

    private LinearLayout llListFooter;
    private TextView tvListSize;

    /**
     * One-based page sent as PageIndex; it moves forward before a load-more request and moves back
     * when that page fails or comes back empty.
     */
    private int pageNO = 1;
    private int pageSize = 10;

    @Override
    public void initViews() {

        setContentLayout(R.layout.ac_reservation_reminder);
        setTitleBarTitle("网站预约");
        ivCommonTitleBarRight.setVisibility(View.VISIBLE);
        ivCommonTitleBarRight.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.dip2px(mContext, 20), DisplayUtils.dip2px(mContext, 20)));
        ivCommonTitleBarRight.setImageResource(R.mipmap.search);

        // initPull must run before initBottom, because initBottom adds a footer to lvList, which
        // initPull looks up.
        initPull();
        initBottom();
    }

    @Override
    public void initData() {

        // Relies on lvList and llListFooter, which are only assigned in initViews, so that must
        // already have run.
        setAdapter();
        addListener();
        getList();
    }

    private void refresh() {
        pageNO = 1;
        getList();
    }

    private void setAdapter() {

        // The adapter's callback reloads from page one and keeps the current loading indicator
        // setting.
        adapter = new ReservationAdapter(mContext, list, () -> refresh());
        lvList.setAdapter(adapter);
    }

    private void addListener() {

        ivCommonTitleBarRight.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ReservationSearchActivity.class);
            startActivity(intent);
        });
    }

    private void initPull() {

        mPullToRefreshView = findViewById(R.id.pullToRefreshView_common);
        lvList = findViewById(R.id.lv_common_list);
        llEmptyHint = findViewById(R.id.ll_common_empty_hint);

        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterLoadListener(this);

        mPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mPullToRefreshView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));

        mPullToRefreshView.getHeaderView().setHintLoosenRefresh("松开刷新");
        mPullToRefreshView.getHeaderView().setHintPullDownRefresh("下拉刷新");
        mPullToRefreshView.getHeaderView().setHintRefresh("正在刷新");
        mPullToRefreshView.getFooterView().setHintLoadMore("加载更多");
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {

        pageNO = 1;
        isShowLoading = false;
        getList();
    }

    @Override
    public void onFooterLoad(PullToRefreshView view) {

        // Example: with pages 1 and 2 shown, pageNO becomes 3; if page 3 is empty or the request
        // fails, it is set back to 2.
        pageNO++;
        isShowLoading = false;
        getList();
    }

    private void initBottom() {

        View llBottom = LayoutInflater.from(mContext).inflate(R.layout.l_list_footer, null);
        llListFooter = llBottom.findViewById(R.id.ll_list_footer);
        tvListSize = llBottom.findViewById(R.id.tv_list_size);

        LinearLayout ll = new LinearLayout(mContext);
        ll.addView(llBottom, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        lvList.addFooterView(ll);
    }

    public void getList() {


        // The count footer is hidden at the start of every request; only an empty load-more result
        // shows it again.
        llListFooter.setVisibility(View.GONE);
        networkRequest.setURL(RequestUrl.GetAppointmentss);
        networkRequest.putParams("PageIndex", String.valueOf(pageNO));
        networkRequest.putParams("PageSize", String.valueOf(pageSize));
        networkRequest.request(2, "预约类提醒", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            // Set only when the server reports success, so onFinished can tell a failed request
            // apart and undo the page advance.
            private boolean loaded;

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                ReservationBean bean = gson.fromJson(s, ReservationBean.class);
                if ("true".equals(bean.getState())) {
                    loaded = true;
                    List<ReservationBean.DataBean.ListAppointsBean> listAppoints = bean.getData().get(0).getListAppoints();
                    if (listAppoints.size() > 0) {

                        // On page one the old rows are dropped and load-more is enabled again,
                        // since an earlier empty first page may have turned it off.
                        if (1 == pageNO) {
                            list.clear();
                            mPullToRefreshView.setLoadMoreEnable(true);
                        }
                        list.addAll(listAppoints);
                        adapter.notifyDataSetChanged();
                        llEmptyHint.setVisibility(View.GONE);
                    } else {

                        // An empty first page means there is no data at all: clear the list, show
                        // the empty hint and turn off load-more.
                        if (1 == pageNO) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            llEmptyHint.setVisibility(View.VISIBLE);
                            mPullToRefreshView.setLoadMoreEnable(false);
                        } else {

                            // Past the end of the data, a shared setting decides between a toast
                            // and showing the loaded row count (for example 20 after two full
                            // pages) while scrolling to the last row.
                            if (SharedUtil.getIsBottomShowListSize()) {
                                tvListSize.setText(list.size() + "");
                                llListFooter.setVisibility(View.VISIBLE);
                                lvList.setSelection(lvList.getCount() - 1);
                            } else {
                                showToast("暂无更多数据");
                            }
                            // Undoes the advance from onFooterLoad so the next pull-up asks for
                            // this page again; loaded is true here, so onFinished does not undo it
                            // a second time.
                            --pageNO;
                        }
                    }
                } else {
                    showToast(bean.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                mPullToRefreshView.onHeaderRefreshFinish();
                mPullToRefreshView.onFooterLoadFinish();
                isShowLoading = true;
                // Handles request errors and a non-true state: the page advance is reverted, but
                // pageNO never drops below one.
                if (!loaded && pageNO > 1) {
                    --pageNO;
                }
            }
        });
    }
}
