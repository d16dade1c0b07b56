/*
 * Shows paged trade reminders in three tabs and reloads the list whenever the tab changes or the
 * user pulls. Each tab sets the status filter and resets to page one. Pulling down also reloads
 * page one, and pulling up asks for the next page. Every load goes through getList, which posts
 * the filter, page index and page size. Its callback replaces or appends rows, or reports that
 * there are no more pages. Its finish step rolls back a page number that did not load, closes both
 * pull indicators and turns the loading dialog back on.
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
import com.bm.lpgj.adapter.homepage.TradingReminderAdapter;
import com.bm.lpgj.bean.homepage.TradeReminderBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.google.android.material.tabs.TabLayout;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.pullview.PullToRefreshView;
import com.quarevex.util.DisplayUtils;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：交易类提醒
 */
public class TradingReminderActivity extends BaseActivityLuPu implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener {
    private TabLayout tb;
    private ListView lvList;
    private LinearLayout llEmptyHint;
    private PullToRefreshView mPullToRefreshView;
    private LinearLayout llListFooter;
    private TextView tvListSize;

    /**
     * Status filter sent with each request; the tab listener sets it to one of three values by tab
     * position 0, 1 or 2.
     */
    private String BookingStates = "NoMakeup";
    private List<TradeReminderBean.DataBean.ListNoMakeBean> list = new ArrayList<>();
    private CommonBaseAdapter<TradeReminderBean.DataBean.ListNoMakeBean> adapter;
    /**
     * Pull gestures set this false before a request and onFinished sets it true again, so only
     * tab-driven loads show the loading dialog.
     */
    private boolean isShowLoading = true;
    /**
     * One-based page index; page one replaces the list and later pages append to it.
     */
    private int pageNO = 1;
    private int pageSize = 10;

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_trading_reminder);
        setTitleBarTitle("交易类提醒");
        ivCommonTitleBarRight.setVisibility(View.VISIBLE);
        // Shrinks the title bar's right icon to a 20dp square before it gets the search image.
        ivCommonTitleBarRight.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.dip2px(mContext, 20), DisplayUtils.dip2px(mContext, 20)));
        ivCommonTitleBarRight.setImageResource(R.mipmap.search);
        tb = (TabLayout) findViewById(R.id.tb);
        initPull();
        // Views are looked up in initPull, so the list must exist before initBottom attaches its
        // footer.
        initBottom();
    }

    @Override
    public void initData() {
        setAdapter();
        addListener();
        // The intent's index picks the starting tab and defaults to the first tab.
        TabLayout.Tab tabAt = tb.getTabAt(getIntent().getIntExtra(IntentUtil.IntentKey.index, 0));
        // Selecting a tab that is already selected does not call onTabSelected, so that case loads
        // the list directly.
        if (tabAt.isSelected()) getList(); else tabAt.select();
    }

    private void setAdapter() {
        // The adapter shares the same list object, so changing list and calling
        // notifyDataSetChanged is enough to refresh the view.
        adapter = new TradingReminderAdapter(mContext, list);
        lvList.setAdapter((TradingReminderAdapter) adapter);
    }

    private void addListener() {
        tb.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    BookingStates = "NoMakeup";
                } else if (tab.getPosition() == 1) {
                    BookingStates = "NoPayment";
                } else if (tab.getPosition() == 2) {
                    BookingStates = "NoImage";
                }
                // A new filter always starts from the first page.
                pageNO = 1;
                getList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The search icon opens the search screen for the same kind of reminders.
        ivCommonTitleBarRight.setOnClickListener(
                v -> startActivity(new Intent(mContext, TradingReminderSearchActivity.class)));
    }

    private void initPull() {
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.pullToRefreshView_common);
        lvList = (ListView) findViewById(R.id.lv_common_list);
        llEmptyHint = (LinearLayout) findViewById(R.id.ll_common_empty_hint);
        //设置上拉下拉的监听
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterLoadListener(this);
        //设置自定义下拉圈圈和上拉圈圈
        mPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mPullToRefreshView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        //设置文字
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
        // Increments before the request; if nothing new comes back, the callback or onFinished
        // steps it back.
        pageNO++;
        isShowLoading = false;
        getList();
    }

    private void initBottom() {
        // The footer is attached once, stays hidden, and only becomes visible after a load-more
        // returns nothing.
        View root = LayoutInflater.from(mContext).inflate(R.layout.l_list_footer, null);
        llListFooter = (LinearLayout) root.findViewById(R.id.ll_list_footer);
        tvListSize = (TextView) root.findViewById(R.id.tv_list_size);
        LinearLayout llRoot = new LinearLayout(mContext);
        llRoot.addView(root, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        lvList.addFooterView(llRoot);
    }

    public void getList() {
        // Hides the row-count footer at the start of every load, so it appears only when the end
        // of the data is reached.
        llListFooter.setVisibility(View.GONE);
        networkRequest.setURL(RequestUrl.GetTransactionBusiness);
        networkRequest.putParams("BookingStates", BookingStates);
        networkRequest.putParams("PageIndex", String.valueOf(pageNO));
        networkRequest.putParams("PageSize", String.valueOf(pageSize));
        networkRequest.request(2, "交易类提醒", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            // True only when the server reports success; onFinished uses it to undo the page
            // increment after a failed request.
            private boolean loaded;

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                TradeReminderBean bean = gson.fromJson(t, TradeReminderBean.class);
                if ("true".equals(bean.getState())) {
                    loaded = true;
                    // Rows are always read from the first data entry's list, whatever tab is
                    // active.
                    List<TradeReminderBean.DataBean.ListNoMakeBean> listNoMake = bean.getData().get(0).getListNoMake();
                    if (listNoMake.size() > 0) {
                        // A non-empty first page clears the old rows and turns load-more back on
                        // after an earlier empty result.
                        if (1 == pageNO) {
                            list.clear();
                            mPullToRefreshView.setLoadMoreEnable(true);
                        }
                        list.addAll(listNoMake);
                        adapter.notifyDataSetChanged();
                        llEmptyHint.setVisibility(View.GONE);
                    } else if (1 == pageNO) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                        llEmptyHint.setVisibility(View.VISIBLE);
                        mPullToRefreshView.setLoadMoreEnable(false);
                    } else {
                        // An empty later page means the data has run out; the setting decides
                        // between showing the row-count footer and a toast.
                        if (SharedUtil.getIsBottomShowListSize()) {
                            tvListSize.setText(list.size() + "");
                            llListFooter.setVisibility(View.VISIBLE);
                            // Scrolls to the last position so the newly shown footer is visible.
                            lvList.setSelection(lvList.getCount() - 1);
                        } else {
                            showToast("暂无更多数据");
                        }
                        // Steps back to the last page that had data, so the next pull-up asks for
                        // the same page again. Because loaded is already true here, onFinished
                        // does not step back a second time.
                        pageNO--;
                    }
                } else {
                    showToast(bean.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Undoes the footer's increment when the request did not succeed. For example,
                // after pulling up from page 2 to 3, a failure brings pageNO back to 2, while a
                // failure on page 1 leaves it at 1.
                if (!loaded && pageNO > 1) {
                    pageNO--;
                }
                // Either gesture could have started the request, so both indicators are closed.
                mPullToRefreshView.onHeaderRefreshFinish();
                mPullToRefreshView.onFooterLoadFinish();
                isShowLoading = true;
            }
        });
    }
}
