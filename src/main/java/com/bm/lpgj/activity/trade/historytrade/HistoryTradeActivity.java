/*
 * Lists history trades page by page from the GetHistoryTran endpoint, using the same
 * pull-to-refresh paging as the contract list. Pull-down resets pageNO to 1 and pull-up advances
 * it. getList's callback then replaces or appends rows, shows the empty hint, and undoes the
 * advance when a later page is empty or the request fails. The adapter wraps the list field, which
 * is only cleared and refilled. The title-bar search icon opens SearchHistoryTradeActivity.
 */
package com.bm.lpgj.activity.trade.historytrade;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.adapter.deal.HistoryTradeAdapter;
import com.bm.lpgj.bean.deal.HistoryTradeBean;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.pullview.PullToRefreshView;
import com.quarevex.util.DisplayUtils;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史交易列表
 */

public class HistoryTradeActivity extends BaseActivityLuPu implements PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterLoadListener {
    private PullToRefreshView mPullToRefreshView;
    private ListView lvList;
    private LinearLayout llEmptyHint;
    /**
     * Same object the adapter holds; callbacks mutate it and then call notifyDataSetChanged.
     */
    private List<HistoryTradeBean.DataBean.ListBean> list = new ArrayList<>();
    private CommonBaseAdapter<HistoryTradeBean.DataBean.ListBean> adapter;
    /**
     * False while a pull gesture's own spinner shows progress; onFinished restores true so later
     * loads show the request's indicator.
     */
    private boolean isShowLoading = true;
    /**
     * 1-based page index sent as PageIndex; it keeps a value above 1 only after that page returned
     * rows.
     */
    private int pageNO = 1;
    private int pageSize = 10;
    private LinearLayout llListFooter;
    private TextView tvListSize;

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_common_pull_refresh_listview);
        setTitleBarTitle("历史交易");

        // Shows the right title-bar icon as a 20dp search button.
        ivCommonTitleBarRight.setVisibility(View.VISIBLE);
        ivCommonTitleBarRight.setLayoutParams(new LinearLayout.LayoutParams(
                DisplayUtils.dip2px(mContext, 20), DisplayUtils.dip2px(mContext, 20)));
        ivCommonTitleBarRight.setImageResource(R.mipmap.search);

        initPull();
        initBottom();
    }

    @Override
    public void initData() {
        setAdapter();
        addListener();

        getList();
    }

    private void setAdapter() {
        adapter = new HistoryTradeAdapter(mContext, list);
        lvList.setAdapter(adapter);
    }

    private void addListener() {
        ivCommonTitleBarRight.setOnClickListener(view -> startActivity(SearchHistoryTradeActivity.class));
    }

    private void initPull() {
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.pullToRefreshView_common);
        lvList = (ListView) findViewById(R.id.lv_common_list);
        llEmptyHint = (LinearLayout) findViewById(R.id.ll_common_empty_hint);

        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterLoadListener(this);

        mPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(getResources().
                getDrawable(R.drawable.progress_circular));
        mPullToRefreshView.getFooterView().setFooterProgressBarDrawable(getResources().
                getDrawable(R.drawable.progress_circular));

        mPullToRefreshView.getHeaderView().setHintLoosenRefresh("松开刷新");
        mPullToRefreshView.getHeaderView().setHintPullDownRefresh("下拉刷新");
        mPullToRefreshView.getHeaderView().setHintRefresh("正在刷新");
        mPullToRefreshView.getFooterView().setHintLoadMore("加载更多");
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Reloading restarts at page 1, so the callback clears existing rows before adding the new
        // ones.
        pageNO = 1;
        isShowLoading = false;
        getList();
    }

    @Override
    public void onFooterLoad(PullToRefreshView view) {
        // Advanced before the request; the callback or onFinished steps it back if this page is
        // empty or the request does not succeed.
        pageNO += 1;
        isShowLoading = false;
        getList();
    }

    /**
     * 初始化底部view
     */
    private void initBottom() {
        View footer;
        // The footer sits inside an extra LinearLayout that the ListView keeps, so llListFooter
        // can later be hidden or shown without touching the list's footer views.
        footer = LayoutInflater.from(mContext).inflate(R.layout.l_list_footer, null);
        llListFooter = footer.findViewById(R.id.ll_list_footer);
        tvListSize = footer.findViewById(R.id.tv_list_size);
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.addView(footer, 0, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lvList.addFooterView(linearLayout);
    }

    public void getList() {
        // Each request starts with the count footer hidden; only an empty later page can show it
        // again.
        llListFooter.setVisibility(View.GONE);

        networkRequest.setURL(RequestUrl.GetHistoryTran);
        networkRequest.putParams("PageIndex", String.valueOf(pageNO));
        networkRequest.putParams("PageSize", String.valueOf(pageSize));
        // The callback is created fresh for each call, so its loaded flag reflects only this
        // request.
        networkRequest.request(2, "交易-历史交易", null, isShowLoading,
                new NetworkRequestUtil.OnCallback() {
                    // True once the state is "true", even if no rows came back; onFinished relies
                    // on it to tell failure from an empty page.
                    private boolean loaded;

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        HistoryTradeBean resultBean = gson.fromJson(result, HistoryTradeBean.class);
                        if ("true".equals(resultBean.getState())) {
                            loaded = true;
                            // Only the first Data element's List is used.
                            List<HistoryTradeBean.DataBean.ListBean> listTemp = resultBean.getData()
                                    .get(0).getList();

                            if (listTemp.size() > 0) {
                                // Page 1 with rows swaps out old content and turns load-more back
                                // on after an earlier empty result disabled it.
                                if (1 == pageNO) {
                                    list.clear();
                                    mPullToRefreshView.setLoadMoreEnable(true);
                                }
                                list.addAll(listTemp);
                                adapter.notifyDataSetChanged();
                                llEmptyHint.setVisibility(View.GONE);
                            } else {
                                // No rows on page 1 means nothing to show: clear the list, show
                                // the empty hint and disable load-more.
                                if (1 == pageNO) {
                                    list.clear();
                                    adapter.notifyDataSetChanged();
                                    llEmptyHint.setVisibility(View.VISIBLE);
                                    mPullToRefreshView.setLoadMoreEnable(false);
                                } else {
                                    // No rows on a later page marks the end: show the loaded row
                                    // count in the footer if the setting is on, otherwise toast.
                                    if (SharedUtil.getIsBottomShowListSize()) {
                                        tvListSize.setText(list.size() + "");
                                        llListFooter.setVisibility(View.VISIBLE);
                                        // list.size() - 1 is the last data row, since the footer
                                        // comes after the list rows.
                                        lvList.setSelection(list.size() - 1);
                                    } else {
                                        showToast("暂无更多数据");
                                    }
                                    // Example: pull-up after two full pages requests page 3, gets
                                    // nothing, and pageNO returns to 2; loaded is true, so
                                    // onFinished does not decrement again.
                                    pageNO -= 1;
                                }
                            }
                        } else {
                            showToast(resultBean.getMsg());
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Both spinners are stopped, since either gesture may have started this
                        // request.
                        mPullToRefreshView.onHeaderRefreshFinish();
                        mPullToRefreshView.onFooterLoadFinish();
                        // A failed request or a non-"true" state rolls back the advance; page 1 is
                        // never decremented, so pageNO stays at least 1.
                        if (!loaded && pageNO > 1) {
                            pageNO -= 1;
                        }
                        isShowLoading = true;
                    }
                });
    }
}
