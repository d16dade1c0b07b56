/*
 * Shows the signed-in user's redeem orders as a paged list. Pull-up appends the next page, and
 * pull-down, a search result or a filter choice restarts from page one. Every reload goes through
 * getList, which sends the current page, page size, filter and search fields and merges the reply
 * into the list the adapter shows. pageNO, isShowLoading and the filter and search strings are
 * shared between the pull callbacks, the dialogs and the request callback. initData also fetches
 * the redeem-status and TA-status replies into static fields.
 */
package com.bm.lpgj.activity.publicplace;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.adapter.publicplace.RedeemListAdapter;
import com.bm.lpgj.bean.publicplace.BookingStatusBean;
import com.bm.lpgj.bean.publicplace.RedeemListBean;
import com.bm.lpgj.bean.publicplace.TAConfirmBean;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.bm.lpgj.view.FiltrateDialog;
import com.quarevex.pullview.PullToRefreshView;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 赎回单
 */
public class RedeemListActivity extends BaseActivityLuPu implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener {

    /**
     * Passed to each request as its loading flag. The pull callbacks clear it and onFinished sets
     * it back to true, so only pull-started requests go out without it.
     */
    private boolean isShowLoading = true;
    /**
     * 1-based index sent as PageIndex. After a load-more that brings no rows, getList's callbacks
     * step it back to the last page merged into list.
     */
    public int pageNO = 1;
    private int pageSize = 10;

    private PullToRefreshView mPullToRefreshView;
    private LinearLayout llEmptyHint;
    private LinearLayout llListFooter;
    private TextView tvListSize;
    private ListView lvList;
    private RedeemListAdapter adapter;
    /**
     * Owned here and handed to the adapter. getList clears it on page 1, appends to it on later
     * pages, then notifies the adapter.
     */
    private List<RedeemListBean.PublicRedeemList> list = new ArrayList<>();
    private FiltrateDialog filtrateDialog;//筛选条件
    /**
     * An empty string means no filter. It is set from the dialog, where the choice 不限 becomes
     * empty.
     */
    private String RedeemStatus = "";//赎回状态
    private String TAConfirm = "";//TA状态

    LinearLayout ll_back;
    TextView tv_title;
    LinearLayout ll_product_search;
    LinearLayout ll_product_filtrate;
    /**
     * Search fields taken from the search screen's result; empty until a search is made.
     */
    String keyWords = "";
    String StartTime = "";
    String EndTime = "";
    /**
     * Chooses which request field carries keyWords in getList: 0 FundName, 1 FundCode, 2
     * AccountName. Any other value sends no keyword.
     */
    int type = 2;

    /**
     * Static, so the parsed reply outlives this instance and can be read through the class; null
     * until its request succeeds.
     */
    public static BookingStatusBean bean; //赎回状态
    public static TAConfirmBean taConfirmBean;//ta确认状态

    /**
     * Binds the shared layout's pull view, list and empty hint, and registers this activity for
     * both pull directions. It must run before getList touches these views.
     */
    private void initPull() {
        mPullToRefreshView = findViewById(R.id.pullToRefreshView_common);
        lvList = findViewById(R.id.lv_common_list);
        llEmptyHint = findViewById(R.id.ll_common_empty_hint);
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterLoadListener(this);

        //设置下拉刷新
        mPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        //设置上拉加载
        mPullToRefreshView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));

        mPullToRefreshView.getHeaderView().setHintLoosenRefresh("松开刷新");//下拉放开可以刷新时
        mPullToRefreshView.getHeaderView().setHintPullDownRefresh("下拉刷新");//下拉中
        mPullToRefreshView.getHeaderView().setHintRefresh("正在刷新");//刷新中
        mPullToRefreshView.getFooterView().setHintLoadMore("加载更多");//加载更多时
    }

    /**
     * Pull-down restarts from page 1. getList clears the list only when the page-1 reply has
     * arrived, so old rows stay visible until then.
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        pageNO = 1;
        isShowLoading = false;
        getList();
    }

    /**
     * Pull-up asks for the next page. If that page is empty or its reply lacks a true state,
     * getList's callbacks undo this increment.
     */
    @Override
    public void onFooterLoad(PullToRefreshView view) {
        pageNO++;
        isShowLoading = false;
        getList();
    }

    /**
     * Wraps the size footer in a plain LinearLayout attached once to the list. getList only
     * toggles the inner view's visibility.
     */
    private void initBottom() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.l_list_footer, null);
        llListFooter = view.findViewById(R.id.ll_list_footer);
        tvListSize = view.findViewById(R.id.tv_list_size);
        LinearLayout footer = new LinearLayout(mContext);
        footer.addView(view, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lvList.addFooterView(footer);
    }

    /**
     * setContentLayout must come before initPull and initBottom look up views, and initBottom
     * needs the lvList that initPull finds.
     */
    @Override
    public void initViews() {
        super.initViews();
        setContentLayout(R.layout.ac_sale_fund);
        setTitleBarGone();
        initPull();
        initBottom();

        ll_back = findViewById(R.id.ll_back);
        tv_title = findViewById(R.id.tv_title);
        ll_product_search = findViewById(R.id.ll_product_search);
        ll_product_filtrate = findViewById(R.id.ll_product_filtrate);

        tv_title.setText("赎回单");

        ll_back.setOnClickListener(this);
        ll_product_search.setOnClickListener(this);
        ll_product_filtrate.setOnClickListener(this);

        // The adapter gets the same list instance, so getList updates rows by changing list and
        // calling notifyDataSetChanged.
        adapter = new RedeemListAdapter(mContext, list);
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener((adapterView, view, i, l) -> {

        });
        getList();
    }

    @Override
    public void initData() {
        super.initData();
        getList();
        getPublicBookingStatus();
        getTAConfirm();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finishActivity();
                break;
            case R.id.ll_product_search:
                Intent intent = new Intent(this, QuerySearchActivity.class);
                intent.putExtra("state", 3);
                // Request code 2 is matched in onActivityResult, which reloads with the returned
                // search fields.
                startActivityForResult(intent, 2);
                break;

            case R.id.ll_product_filtrate://筛选
                // Built once and reused with its callback. Each result resets to page 1 and
                // reloads.
                if (filtrateDialog == null) {
                    filtrateDialog = new FiltrateDialog(mContext, 9);
                    filtrateDialog.setOnCallback(new FiltrateDialog.OnCallback() {
                        @Override
                        public void onResult(Map<String, String> map) {
                            super.onResult(map);
                            // The label 不限 is sent as an empty RedeemStatus, meaning no filter;
                            // any other label is sent as chosen.
                            RedeemStatus = map.get("赎回状态").equals("不限") ? "" : map.get("赎回状态");
                            TAConfirm = map.get("TA状态").equals("不限") ? "" : map.get("TA状态");
                            pageNO = 1;
                            getList();
                        }
                    });
                }
                filtrateDialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data leaves the current search fields and list unchanged.
        if (data == null)
            return;
        switch (requestCode) {
            case 2:
                keyWords = data.getStringExtra("keyWords");
                StartTime = data.getStringExtra("StartTime");
                EndTime = data.getStringExtra("EndTime");
                // A missing type falls back to 2, the AccountName search.
                type = data.getIntExtra("type", 2);
                pageNO = 1;
                getList();
                break;
        }

    }

    public void getList() {
        // Hidden at the start of every request; only a load-more that returns no rows shows it
        // again.
        llListFooter.setVisibility(View.GONE);
        networkRequest.setURL(RequestUrl.PublicFundsProduct_PublicRedeemList);
        networkRequest.putParams("FAId", SharedUtil.getUserId());
        networkRequest.putParams("PageIndex", String.valueOf(pageNO));
        networkRequest.putParams("PageSize", String.valueOf(pageSize));
        networkRequest.putParams("RedeemStatus", RedeemStatus);
        networkRequest.putParams("TAConfirm", TAConfirm);
        networkRequest.putParams("BookingStartTime", StartTime);
        networkRequest.putParams("BookingEndTime", EndTime);
        if (0 == type) {
            networkRequest.putParams("FundName", keyWords);
        } else if (1 == type) {
            networkRequest.putParams("FundCode", keyWords);
        } else if (2 == type) {
            networkRequest.putParams("AccountName", keyWords);
        }
        networkRequest.request(2, "获取赎回单", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            // Set only when the reply's state is the string true. onFinished reads it to decide
            // whether to step the page back.
            private boolean loaded;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                RedeemListBean bean = gson.fromJson(result, RedeemListBean.class);
                if ("true".equals(bean.getState())) {
                    loaded = true;
                    // Uses the first element of data. A non-empty page 1 replaces the list and
                    // re-enables load-more, while later pages append. Example: pages 1 and 2 with
                    // 10 rows each leave 20 rows.
                    if (bean.getData().get(0).getPublicRedeemList().size() > 0) {
                        // The title shows the value from getTotalPageCount in full-width
                        // parentheses.
                        tv_title.setText("赎回单（" + bean.getData().get(0).getTotalPageCount() + "）");
                        if (1 == pageNO) {
                            list.clear();
                            mPullToRefreshView.setLoadMoreEnable(true);
                        }
                        list.addAll(bean.getData().get(0).getPublicRedeemList());
                        adapter.notifyDataSetChanged();
                        llEmptyHint.setVisibility(View.GONE);
                    } else {
                        // An empty page 1 clears the list, shows the empty hint and turns off
                        // load-more until a page-1 reply has rows again.
                        if (1 == pageNO) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            llEmptyHint.setVisibility(View.VISIBLE);
                            tv_title.setText("赎回单");
                            mPullToRefreshView.setLoadMoreEnable(false);
                        } else {
                            // An empty later page either shows the loaded row count in the footer
                            // and scrolls to it, or shows a toast, depending on the stored
                            // setting.
                            if (SharedUtil.getIsBottomShowListSize()) {
                                tvListSize.setText(list.size() + "");
                                llListFooter.setVisibility(View.VISIBLE);
                                // ListView counts footer views in getCount, so this selects the
                                // footer row.
                                lvList.setSelection(lvList.getCount() - 1);
                            } else
                                showToast("暂无更多数据");
                            // Undoes the pull-up increment. If page 3 comes back empty, pageNO
                            // returns to 2 and the next pull asks for page 3 again. loaded is
                            // already true, so onFinished does not step back a second time.
                            pageNO--;
                        }
                    }
                } else {
                    // A reply whose state is not true only shows its message, and the list stays
                    // as it was.
                    showToast(bean.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // If no reply with a true state arrived, a load-more steps back to the last merged
                // page; page 1 is never lowered.
                if (!loaded && pageNO > 1) {
                    pageNO--;
                }
                // Both finish calls run whichever pull started the request, so either indicator
                // stops.
                mPullToRefreshView.onHeaderRefreshFinish();
                mPullToRefreshView.onFooterLoadFinish();
                // Restores the loading flag so the next request not started by a pull uses it.
                isShowLoading = true;
            }
        });
    }

    //赎回状态
    private void getPublicBookingStatus() {
        networkRequest.setURL(RequestUrl.PublicFundsProduct_PublicRedeemStatust);
        networkRequest.request(2, "赎回状态", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Parsed into the static field without checking the reply's state.
                bean = gson.fromJson(result, BookingStatusBean.class);
            }
        });
    }

    //ta确认状态
    private void getTAConfirm() {
        networkRequest.setURL(RequestUrl.PublicFundsProduct_TAConfirm);
        networkRequest.request(2, "TA确认状态", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                taConfirmBean = gson.fromJson(result, TAConfirmBean.class);
            }
        });
    }
}
