/*
 * Shows the on-sale fund list, fetched in pages of ten from the publicfundsproduct_getpublicfunds
 * endpoint into a ListView with pull-to-refresh paging. Header pulls, footer pulls and filter
 * choices all set pageNO and isShowLoading and then call getList. Its callback replaces or appends
 * to list, updates the title count and empty hint, and steps pageNO back when a later page brings
 * nothing. getList and GetFundStatus share the networkRequest object, each setting its URL before
 * requesting. Row taps open SaleFundDetailActivity, the search area opens SaleFundSearchActivity
 * with type "1", and the filter area opens a FiltrateDialog.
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
import com.bm.lpgj.adapter.publicplace.SaleFundAdapter;
import com.bm.lpgj.bean.publicplace.FundStatusBean;
import com.bm.lpgj.bean.publicplace.SaleundBean;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.bm.lpgj.view.FiltrateDialog;
import com.quarevex.pullview.PullToRefreshView;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Title:在售基金列表
 */
public class SaleFundActivity extends BaseActivityLuPu implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterLoadListener {

    LinearLayout ll_back;
    TextView tv_title;
    LinearLayout ll_product_search;
    LinearLayout ll_product_filtrate;
    private PullToRefreshView mPullToRefreshView;
    private LinearLayout llEmptyHint;
    private ListView lvList;
    /**
     * When false, the next getList asks the request not to show its loading indicator. Pull
     * handlers clear it and onFinished sets it back to true, so loads from the first screen or a
     * filter choice show the indicator again.
     */
    private boolean isShowLoading = true;
    /**
     * 1-based page index sent as PageIndex. Refresh and filter changes reset it to 1, a footer
     * pull increments it, and an empty or failed later page steps it back.
     */
    public int pageNO = 1;
    private int pageSize = 10;
    private FiltrateDialog filtrateDialog;
    private String FundTypeName;//基金类型  （传过来的是“基金类型“筛选框的值，如果是”不限“，需传空）
    private String FundStatusName;//基金状态  （传过来的是“基金状态“筛选框的值，如果是”不限“，需传空）
    private String DailyOpen;//是否每日开放 （传过来的是“是否每日开放“筛选框的值，如果是”不限“，需传空）
    private LinearLayout llListFooter;
    private TextView tvListSize;
    /**
     * Filter values returned by GetFundStatus, kept in a static field that can be read without an
     * instance of this screen; null until that request reaches onSuccess.
     */
    public static FundStatusBean bean;


    /**
     * Rows shared with SaleFundAdapter. getList clears it for page 1 and appends later pages, and
     * the click handler indexes it by row position.
     */
    private List<SaleundBean.ProductList> list = new ArrayList<>();
    private SaleFundAdapter adapter;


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
     * A pull from the top restarts at page 1, which makes getList replace list rather than append
     * to it.
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        pageNO = 1;
        isShowLoading = false;
        getList();
    }

    /**
     * With two full pages shown (20 rows), this asks for page 3. An empty answer brings pageNO
     * back to 2, so the next pull asks for page 3 again.
     */
    @Override
    public void onFooterLoad(PullToRefreshView view) {
        pageNO++;
        isShowLoading = false;
        getList();
    }

    /**
     * Inflates the list-size footer once and adds it, inside a wrapping LinearLayout, as the
     * ListView's footer. getList hides llListFooter on every request and shows it only when a
     * later page is empty and SharedUtil.getIsBottomShowListSize() is on.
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
        // The content layout must be set before initPull and initBottom, because both look up
        // views in it.
        super.initViews();
        setContentLayout(R.layout.ac_sale_fund);
        setTitleBarGone();
        initPull();
        initBottom();

        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        ll_product_search = (LinearLayout) findViewById(R.id.ll_product_search);
        ll_product_filtrate = (LinearLayout) findViewById(R.id.ll_product_filtrate);

        tv_title.setText("在售基金列表");

        ll_back.setOnClickListener(this);
        ll_product_search.setOnClickListener(this);
        ll_product_filtrate.setOnClickListener(this);

        // The adapter is bound to the same list instance that getList fills, so
        // notifyDataSetChanged is enough to redraw after a load.
        adapter = new SaleFundAdapter(mContext, list);
        lvList.setAdapter(adapter);

        lvList.setOnItemClickListener((adapterView, view, position, l) -> {
            // the footer view also reports clicks, past the end of the list
            if (position >= list.size()) {
                return;
            }
            Intent intent = new Intent(SaleFundActivity.this, SaleFundDetailActivity.class);
            intent.putExtra("FundId", list.get(position).getFundId());
            intent.putExtra("DailyOpen", list.get(position).getDailyOpen());
            startActivity(intent);
        });
        getList();
    }


    @Override
    public void initData() {
        super.initData();
        getList();
        // The filter values are requested right after the list; both calls go through
        // networkRequest, each setting its own URL first.
        GetFundStatus();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finishActivity();
                break;
            case R.id.ll_product_search:
                Intent intent = new Intent(SaleFundActivity.this, SaleFundSearchActivity.class);
                intent.putExtra("type","1");
                startActivity(intent);
                break;
            case R.id.ll_product_filtrate:
                // The dialog is built on the first tap and reused afterwards, so its callback is
                // registered only once.
                if (filtrateDialog == null) {
                    filtrateDialog = new FiltrateDialog(mContext, 6);
                    filtrateDialog.setOnCallback(new FiltrateDialog.OnCallback() {
                        @Override
                        public void onResult(Map<String, String> map) {
                            super.onResult(map);
                            // "不限" is sent as an empty string. For example, choosing 不限 for fund
                            // type and a value for status sends FundTypeName "" and that status. A
                            // new filter starts again at page 1, so the rows are replaced.
                            FundTypeName = map.get("基金类型").equals("不限") ? "" : map.get("基金类型");
                            FundStatusName = map.get("基金状态").equals("不限") ? "" : map.get("基金状态");
                            DailyOpen = !map.get("是否每日开放").equals("不限") ? map.get("是否每日开放") : "";
                            pageNO = 1;
                            getList();
                        }
                    });
                }
                filtrateDialog.show();
                break;
        }
    }


    public void getList() {
        // Hides the list-size footer at the start of every request; only the empty-later-page
        // branch shows it again.
        llListFooter.setVisibility(View.GONE);
        networkRequest.setURL(RequestUrl.publicfundsproduct_getpublicfunds);
        networkRequest.putParams("PageIndex", String.valueOf(pageNO));
        networkRequest.putParams("PageSize", String.valueOf(pageSize));
        networkRequest.putParams("FundTypeName", FundTypeName);
        networkRequest.putParams("FundStatusName", FundStatusName);
        networkRequest.putParams("DailyOpen", DailyOpen);
        networkRequest.request(2, "在售基金列表", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            // Set only when the server answers with state "true", so onFinished can tell a failed
            // or rejected reply from an accepted one.
            private boolean loaded;

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                SaleundBean bean = gson.fromJson(data, SaleundBean.class);
                // State is compared as the string "true". Anything else shows the server's msg and
                // leaves list as it was.
                if ("true".equals(bean.getState())) {
                    loaded = true;
                    // The page lives in the first element of data. A non-empty product list puts
                    // the total count in the title, e.g. 在售基金列表（25）. On page 1 it also replaces
                    // the rows and re-enables load-more, which an earlier empty first page may
                    // have turned off.
                    if (((SaleundBean.DataBean) bean.getData().get(0)).getProductList().size() > 0) {
                        tv_title.setText("在售基金列表（" + ((SaleundBean.DataBean) bean.getData().get(0)).getTotalCount() + "）");
                        if (1 == pageNO) {
                            list.clear();
                            mPullToRefreshView.setLoadMoreEnable(true);
                        }
                        list.addAll(((SaleundBean.DataBean) bean.getData().get(0)).getProductList());
                        adapter.notifyDataSetChanged();
                        llEmptyHint.setVisibility(View.GONE);
                    } else {
                        // An empty page 1 means no matches: the rows are cleared, the empty hint
                        // is shown, the count is dropped from the title and footer loading is
                        // turned off.
                        if (1 == pageNO) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            llEmptyHint.setVisibility(View.VISIBLE);
                            tv_title.setText("在售基金列表");
                            mPullToRefreshView.setLoadMoreEnable(false);
                        } else {
                            // An empty later page means the end was reached. Depending on the
                            // SharedUtil setting, the footer shows the row count and the list
                            // scrolls to its last row, or a toast says there is no more data.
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
                // Runs after success or failure. It stops both pull animations and restores
                // isShowLoading, so a later non-pull request shows its indicator.
                mPullToRefreshView.onHeaderRefreshFinish();
                mPullToRefreshView.onFooterLoadFinish();
                isShowLoading = true;
                // A later page that did not load is asked for again on the next pull.
                if (!loaded && pageNO > 1) {
                    pageNO--;
                }
            }
        });
    }


    /**
     * Fetches the filter values into the static bean and does nothing else with the reply. A
     * request that never reaches onSuccess leaves bean as it was.
     */
    private void GetFundStatus() {
        networkRequest.setURL(RequestUrl.PublicFundsProduct_GetFundStatus);
        networkRequest.request(1, "在售基金列表筛选值", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                bean = gson.fromJson(data,FundStatusBean.class);
            }
        });
    }

}
