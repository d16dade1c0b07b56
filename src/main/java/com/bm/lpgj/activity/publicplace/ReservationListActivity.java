/*
 * Shows the signed-in user's reservation orders as a paged list. Pull-up appends the next page,
 * and pull-down, a search result or a filter choice restarts from page one. getList builds each
 * request from the shared page, filter and search fields and merges the reply into the adapter's
 * list. Its callback undoes the page increment when nothing was added. initData also fetches the
 * booking-status and TA-status replies into static fields.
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
import com.bm.lpgj.adapter.publicplace.ReservationListAdapter;
import com.bm.lpgj.bean.publicplace.BookingStatusBean;
import com.bm.lpgj.bean.publicplace.ReservationListBean;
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
 * 预约单
 */
public class ReservationListActivity extends BaseActivityLuPu implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener {

    /**
     * The loading flag passed to every request. Pull callbacks clear it, and onFinished resets it
     * to true.
     */
    private boolean isShowLoading = true;
    /**
     * 1-based page sent as PageIndex. It is stepped back after a load-more that adds no rows, so
     * the next pull retries the same page.
     */
    public int pageNO = 1;
    private int pageSize = 10;

    private PullToRefreshView mPullToRefreshView;
    private LinearLayout llEmptyHint;
    private LinearLayout llListFooter;
    private TextView tvListSize;
    private ListView lvList;
    private ReservationListAdapter adapter;
    /**
     * Owned here and shared with the adapter. It is cleared on page 1 and appended to on later
     * pages.
     */
    private List<ReservationListBean.PublicBookingList> list = new ArrayList<>();
    private FiltrateDialog filtrateDialog;//筛选条件
    /**
     * An empty string sends no filter. The dialog sets it, turning 不限 into empty.
     */
    private String BookingStatus = "";//预约状态
    private String TAConfirm = "";//TA状态

    LinearLayout ll_back;
    TextView tv_title;
    LinearLayout ll_product_search;
    LinearLayout ll_product_filtrate;
    /**
     * Filled from the search screen's result and reused by every later getList call.
     */
    String keyWords = "";
    String StartTime = "";
    String EndTime = "";
    /**
     * Selects the keyword field: 0 FundName, 1 FundCode, 2 AccountName. Other values omit the
     * keyword.
     */
    int type = 2;

    /**
     * Static, so the parsed reply can be read through the class after this instance is gone; null
     * until the request succeeds.
     */
    public static BookingStatusBean bean; //预约状态
    public static TAConfirmBean taConfirmBean;//ta确认状态

    /**
     * Finds the pull view, list and empty hint and registers this activity for both pulls.
     * initViews calls it before anything uses these views.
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
     * Restarts at page 1. The old rows stay until the page-1 reply clears them.
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        pageNO = 1;
        isShowLoading = false;
        getList();
    }

    /**
     * Moves to the next page. getList's callbacks move back if that page adds nothing.
     */
    @Override
    public void onFooterLoad(PullToRefreshView view) {
        pageNO++;
        isShowLoading = false;
        getList();
    }

    /**
     * Attaches the size footer once inside a wrapper. getList hides the inner view before each
     * request and shows it only after an empty load-more.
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
     * The content layout is set first because initPull and initBottom look up views in it, and
     * initBottom uses the lvList that initPull finds.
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

        tv_title.setText("预约单");

        ll_back.setOnClickListener(this);
        ll_product_search.setOnClickListener(this);
        ll_product_filtrate.setOnClickListener(this);

        // The adapter reads the same list instance that getList changes.
        adapter = new ReservationListAdapter(mContext, list);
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
                intent.putExtra("state", 2);
                // Request code 2 routes the search result to onActivityResult.
                startActivityForResult(intent, 2);
                break;

            case R.id.ll_product_filtrate://筛选
                // Created once and kept. Every result resets pageNO to 1 and reloads.
                if (filtrateDialog == null) {
                    filtrateDialog = new FiltrateDialog(mContext, 8);
                    filtrateDialog.setOnCallback(new FiltrateDialog.OnCallback() {
                        @Override
                        public void onResult(Map<String, String> map) {
                            super.onResult(map);
                            // The label 不限 turns into an empty BookingStatus, so no status filter
                            // is sent.
                            BookingStatus = map.get("预约状态").equals("不限") ? "" : map.get("预约状态");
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
        // With no data the current search and list are kept.
        if (data == null)
            return;
        switch (requestCode) {
            case 2:
                keyWords = data.getStringExtra("keyWords");
                StartTime = data.getStringExtra("StartTime");
                EndTime = data.getStringExtra("EndTime");
                // A missing type falls back to 0, the FundName search.
                type = data.getIntExtra("type", 0);
                pageNO = 1;
                getList();
                break;
        }

    }

    public void getList() {
        // Hides the size footer so it shows only after an empty load-more.
        llListFooter.setVisibility(View.GONE);
        networkRequest.setURL(RequestUrl.PublicFundsProduct_PublicBookingList);
        networkRequest.putParams("FAId", SharedUtil.getUserId());
        networkRequest.putParams("PageIndex", String.valueOf(pageNO));
        networkRequest.putParams("PageSize", String.valueOf(pageSize));
        networkRequest.putParams("BookingStatus", BookingStatus);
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
        networkRequest.request(2, "获取预约单列表", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            // True only after a reply whose state is the string true; onFinished checks it before
            // stepping the page back.
            private boolean loaded;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ReservationListBean bean = gson.fromJson(result, ReservationListBean.class);
                if ("true".equals(bean.getState())) {
                    loaded = true;
                    // Uses the first element of data. Rows on page 1 replace the list and
                    // re-enable load-more, while rows on later pages are appended. Example: a
                    // page-2 reply with 4 rows after a full page 1 leaves 14 rows.
                    if (bean.getData().get(0).getPublicBookingList().size() > 0) {
                        // The title adds the value from getTotalPageCount in full-width
                        // parentheses.
                        tv_title.setText("预约单（" + bean.getData().get(0).getTotalPageCount() + "）");
                        if (1 == pageNO) {
                            list.clear();
                            mPullToRefreshView.setLoadMoreEnable(true);
                        }
                        list.addAll(bean.getData().get(0).getPublicBookingList());
                        adapter.notifyDataSetChanged();
                        llEmptyHint.setVisibility(View.GONE);
                    } else {
                        // No rows on page 1 clears the list, shows the empty hint and disables
                        // load-more.
                        if (1 == pageNO) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            llEmptyHint.setVisibility(View.VISIBLE);
                            tv_title.setText("预约单");
                            mPullToRefreshView.setLoadMoreEnable(false);
                        } else {
                            // No rows on a later page shows the loaded count in the footer and
                            // scrolls there, or shows a toast, as the stored setting decides.
                            if (SharedUtil.getIsBottomShowListSize()) {
                                tvListSize.setText(list.size() + "");
                                llListFooter.setVisibility(View.VISIBLE);
                                // getCount includes the footer view, so the footer row is
                                // selected.
                                lvList.setSelection(lvList.getCount() - 1);
                            } else
                                showToast("暂无更多数据");
                            // Returns from the empty page to the last loaded one. Example: an
                            // empty page 4 leaves pageNO at 3. loaded is true here, so onFinished
                            // will not step back again.
                            pageNO--;
                        }
                    }
                } else {
                    // A reply without a true state only shows its message, leaving the list
                    // unchanged.
                    showToast(bean.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Stops both pull indicators, whichever pull started the request.
                mPullToRefreshView.onHeaderRefreshFinish();
                mPullToRefreshView.onFooterLoadFinish();
                // A failed load-more returns to the last loaded page.
                if (!loaded && pageNO > 1)
                    pageNO--;
                // The next request not started by a pull uses the loading flag again.
                isShowLoading = true;
            }
        });
    }

    //预约状态
    private void getPublicBookingStatus() {
        networkRequest.setURL(RequestUrl.PublicFundsProduct_PublicBookingStatus);
        networkRequest.request(2, "认购状态", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Stored in the static field without checking the reply's state.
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
