/*
 * Shows the fund transaction details for the user id held by SharedUtil, paged ten at a time from
 * PublicFundsProduct_BookingDetail with pull-to-refresh. Pulls, the first load and search results
 * set pageNO and call getList. Its callback replaces or appends to list, updates the title and
 * empty hint, and steps pageNO back when a later page is empty or not accepted. The search area
 * opens QuerySearchActivity for a result, and onActivityResult copies its keyword, confirm-time
 * range and field choice into the fields getList sends. Row taps do nothing.
 */
package com.bm.lpgj.activity.publicplace;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.adapter.publicplace.TransactionDetailAdapter;
import com.bm.lpgj.bean.publicplace.TransactionDetailBean;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.pullview.PullToRefreshView;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Title:交易明细
 */
public class TransactionDetailActivity extends BaseActivityLuPu implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterLoadListener {

    LinearLayout ll_back;
    TextView tv_title;
    LinearLayout ll_product_search;
    private PullToRefreshView mPullToRefreshView;
    private LinearLayout llEmptyHint;
    private ListView lvList;
    /**
     * When false, the next getList skips the request's loading indicator. Pull handlers clear it
     * and onFinished restores it to true.
     */
    private boolean isShowLoading = true;
    /**
     * 1-based page sent as PageIndex. It is reset to 1 by a refresh or a new search, raised by
     * footer pulls, and stepped back when a later page fails or comes back empty.
     */
    public int pageNO = 1;
    private int pageSize = 10;
    private LinearLayout llListFooter;
    private TextView tvListSize;

    /**
     * Search terms start empty and are replaced only by a returned search; StartTime and EndTime
     * go out as ConfirmStartTime and ConfirmEndTime.
     */
    String keyWords = "";
    String StartTime = "";
    String EndTime = "";
    /**
     * Chooses which parameter carries keyWords; 2 (AccountName) until a search says otherwise.
     */
    int type = 2;

    /**
     * Rows shared with TransactionDetailAdapter. Page 1 replaces them and later pages append.
     */
    private List<TransactionDetailBean.PublicBookingDetailList> list = new ArrayList<>();
    private TransactionDetailAdapter adapter;


    /** 初始化Pull */
    private void initPull() {
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.pullToRefreshView_common);
        lvList = (ListView) findViewById(R.id.lv_common_list);
        llEmptyHint = (LinearLayout) findViewById(R.id.ll_common_empty_hint);
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterLoadListener(this);
        mPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(
                getResources().getDrawable(R.drawable.progress_circular));
        mPullToRefreshView.getFooterView().setFooterProgressBarDrawable(
                getResources().getDrawable(R.drawable.progress_circular));
        mPullToRefreshView.getHeaderView().setHintLoosenRefresh("松开刷新");
        mPullToRefreshView.getHeaderView().setHintPullDownRefresh("下拉刷新");
        mPullToRefreshView.getHeaderView().setHintRefresh("正在刷新");
        mPullToRefreshView.getFooterView().setHintLoadMore("加载更多");
    }

    /**
     * A pull from the top restarts at page 1, so getList replaces the rows.
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        pageNO = 1;
        isShowLoading = false;
        getList();
    }

    /**
     * With one full page shown (10 rows), this asks for page 2. An empty answer brings pageNO back
     * to 1, so the next pull asks for page 2 again.
     */
    @Override
    public void onFooterLoad(PullToRefreshView view) {
        pageNO++;
        isShowLoading = false;
        getList();
    }

    /**
     * Adds the list-size footer once, wrapped in a LinearLayout. getList hides llListFooter on
     * each request and shows it only for an empty later page when the SharedUtil setting is on.
     */
    private void initBottom() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.l_list_footer, null);
        llListFooter = (LinearLayout) view.findViewById(R.id.ll_list_footer);
        tvListSize = (TextView) view.findViewById(R.id.tv_list_size);
        LinearLayout ll = new LinearLayout(mContext);
        ll.addView(view, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        lvList.addFooterView(ll);
    }

    @Override
    public void initViews() {
        super.initViews();
        // The layout must be in place before initPull and initBottom look up their views.
        setContentLayout(R.layout.ac_trasaction_list);
        setTitleBarGone();
        initPull();
        initBottom();

        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        ll_product_search = (LinearLayout) findViewById(R.id.ll_product_search);

        tv_title.setText("交易明细");
        ll_back.setOnClickListener(this);
        ll_product_search.setOnClickListener(this);

        adapter = new TransactionDetailAdapter(mContext, list);
        lvList.setAdapter(adapter);

        // Row taps are ignored.
        lvList.setOnItemClickListener((adapterView, view, position, l) -> {
        });
        getList();
    }


    @Override
    public void initData() {
        super.initData();
        // Also requests the list here; initViews has already called getList once.
        getList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finishActivity();
                break;
            case R.id.ll_product_search:
                // Request code 2 is what onActivityResult checks before applying the returned
                // search.
                Intent intent = new Intent(TransactionDetailActivity.this, QuerySearchActivity.class);
                intent.putExtra("state", 4);
                startActivityForResult(intent, 2);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A search screen closed without returning an Intent leaves the query unchanged.
        // resultCode is not checked, so any returned Intent with request code 2 is applied.
        if (data == null) {
            return;
        }
        if (requestCode == 2) {
            keyWords = data.getStringExtra("keyWords");
            StartTime = data.getStringExtra("StartTime");
            EndTime = data.getStringExtra("EndTime");
            // A missing type extra falls back to 2, the same AccountName search as the default.
            // pageNO is reset so the results replace the list.
            type = data.getIntExtra("type", 2);
            pageNO = 1;
            getList();
        }
    }

    public void getList() {
        llListFooter.setVisibility(View.GONE);
        networkRequest.setURL(RequestUrl.PublicFundsProduct_BookingDetail);
        networkRequest.putParams("FAId", SharedUtil.getUserId());
        networkRequest.putParams("PageIndex", String.valueOf(pageNO));
        networkRequest.putParams("PageSize", String.valueOf(pageSize));
        networkRequest.putParams("ConfirmStartTime", StartTime);
        networkRequest.putParams("ConfirmEndTime", EndTime);
        // Puts keyWords under FundName for 0, FundCode for 1, AccountName for 2 and BusinessName
        // for 3; any other type sends no keyword.
        if (type == 0) {
            networkRequest.putParams("FundName", keyWords);
        } else if (1 == type) {
            networkRequest.putParams("FundCode", keyWords);
        } else if (2 == type) {
            networkRequest.putParams("AccountName", keyWords);
        } else if (3 == type) {
            networkRequest.putParams("BusinessName", keyWords);
        }
        networkRequest.request(2, "交易明细", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            // Set only when the server answers with state "true", so onFinished can undo a footer
            // pull whose reply was not accepted.
            private boolean loaded;

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                TransactionDetailBean bean = gson.fromJson(data, TransactionDetailBean.class);
                if ("true".equals(bean.getState())) {
                    loaded = true;
                    // The page lives in the first element of data. A non-empty page puts
                    // getTotalPageCount in the title, e.g. 交易明细（3）, and page 1 also replaces the
                    // rows and re-enables load-more.
                    if (((TransactionDetailBean.DataBean) bean.getData().get(0)).getPublicBookingDetailList().size() > 0) {
                        tv_title.setText("交易明细（" + ((TransactionDetailBean.DataBean) bean.getData().get(0)).getTotalPageCount() + "）");
                        if (1 == pageNO) {
                            list.clear();
                            mPullToRefreshView.setLoadMoreEnable(true);
                        }
                        list.addAll(((TransactionDetailBean.DataBean) bean.getData().get(0)).getPublicBookingDetailList());
                        adapter.notifyDataSetChanged();
                        llEmptyHint.setVisibility(View.GONE);
                    } else {
                        // An empty page 1 clears the rows, shows the empty hint, drops the count
                        // from the title and turns footer loading off.
                        if (1 == pageNO) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            llEmptyHint.setVisibility(View.VISIBLE);
                            tv_title.setText("交易明细");
                            mPullToRefreshView.setLoadMoreEnable(false);
                        } else {
                            // An empty later page means the end was reached. Depending on the
                            // SharedUtil setting, the footer shows the row count and the list
                            // scrolls to its end, or a toast says there is no more data.
                            if (SharedUtil.getIsBottomShowListSize()) {
                                tvListSize.setText("" + list.size());
                                llListFooter.setVisibility(View.VISIBLE);
                                lvList.setSelection(lvList.getCount() - 1);
                            } else {
                                showToast( "暂无更多数据");
                            }
                            pageNO--;
                        }
                    }
                } else {
                    showToast(bean.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after success or failure. A later page whose reply was not accepted is
                // undone so the next footer pull asks for it again; both pull animations then stop
                // and the indicator flag is restored.
                if (!loaded && pageNO > 1) {
                    pageNO--;
                }
                mPullToRefreshView.onHeaderRefreshFinish();
                mPullToRefreshView.onFooterLoadFinish();
                isShowLoading = true;
            }
        });
    }
}
