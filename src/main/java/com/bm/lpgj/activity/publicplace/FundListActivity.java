/*
 * Shows a paged list of public funds with pull-to-refresh, load-more, a search screen and a filter
 * dialog. The gesture handlers and the dialog set pageNO and the three filter fields, then call
 * getList, which sends them with the page size. On page 1 the reply replaces the list; later pages
 * are appended, and an empty later page rolls pageNO back. onFinished stops both pull indicators,
 * undoes the page step of a failed request and restores isShowLoading. GetFundStatus stores the
 * filter values in the static bean.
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
import com.bm.lpgj.adapter.publicplace.FundListAdapter;
import com.bm.lpgj.bean.publicplace.FundListBean;
import com.bm.lpgj.bean.publicplace.FundStatusBean;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.bm.lpgj.view.FiltrateDialog;
import com.quarevex.pullview.PullToRefreshView;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FundListActivity extends BaseActivityLuPu implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener {

    private PullToRefreshView mPullToRefreshView;
    private ListView lvList;

    /**
     * Passed to each request as its loading flag; header refresh and footer load set it false for
     * one request, and onFinished sets it back to true.
     */
    private boolean isShowLoading = true;
    /**
     * One-based page sent as PageIndex. Footer load adds one, while header refresh and a new
     * filter reset it to 1. An empty or failed later page takes it back down by one.
     */
    public int pageNO = 1;
    private int pageSize = 10;

    private FundListAdapter adapter;
    private List<FundListBean.ProductList> list = new ArrayList<>();
    private LinearLayout llListFooter;
    private TextView tvListSize;
    /**
     * Static, so the value written by GetFundStatus outlives this activity instance.
     */
    public static FundStatusBean bean;
    private LinearLayout llEmptyHint;
    private FiltrateDialog filtrateDialog;

    LinearLayout ll_back, ll_product_filtrate, ll_product_search;
    TextView tv_title;
    /**
     * The three filter fields stay null until the dialog returns; "不限" is then stored as an empty
     * string.
     */
    private String FundTypeName;//基金类别
    private String FundStatusName;//基金状态
    private String IsSet;

    private void initPull() {
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.pullToRefreshView_common);
        lvList = (ListView) findViewById(R.id.lv_common_list);
        llEmptyHint = (LinearLayout) findViewById(R.id.ll_common_empty_hint);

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
        pageNO++;
        isShowLoading = false;
        getList();
    }

    /**
     * The footer inflated here is added to the list as an extra row, so lvList.getCount() is one
     * more than list.size().
     */
    private void initBottom() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.l_list_footer, null);
        llListFooter = (LinearLayout) view.findViewById(R.id.ll_list_footer);
        tvListSize = (TextView) view.findViewById(R.id.tv_list_size);

        LinearLayout ll = new LinearLayout(mContext);
        ll.addView(view, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lvList.addFooterView(ll);
    }

    @Override
    public void initViews() {
        super.initViews();
        setContentLayout(R.layout.ac_sale_fund);
        setTitleBarGone();
        initPull();
        initBottom();
        ll_back = (LinearLayout) this.findViewById(R.id.ll_back);
        tv_title = (TextView) this.findViewById(R.id.tv_title);
        ll_product_search = (LinearLayout) this.findViewById(R.id.ll_product_search);
        ll_product_filtrate = (LinearLayout) this.findViewById(R.id.ll_product_filtrate);
        tv_title.setText("基金列表");
        ll_back.setOnClickListener(this);
        ll_product_search.setOnClickListener(this);
        ll_product_filtrate.setOnClickListener(this);
        adapter = new FundListAdapter(mContext, list);
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener((parent, view, position, id) -> {
            // Positions from list.size() upward belong to the footer row and are ignored.
            if (position >= list.size()) {
                return;
            }
            Intent mIntent = new Intent(this, SaleFundDetailActivity.class);
            mIntent.putExtra("FundId", list.get(position).getFundId());
            mIntent.putExtra("DailyOpen", list.get(position).getDailyOpen());
            startActivity(mIntent);
        });
        getList();
    }

    @Override
    public void initData() {
        super.initData();
        getList();
        GetFundStatus();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_back:
                finishActivity();
                break;
            case R.id.ll_product_search:
                Intent intent = new Intent(this, SaleFundSearchActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.ll_product_filtrate:
                if (filtrateDialog == null) {
                    filtrateDialog = new FiltrateDialog(mContext, 7);//基金
                    filtrateDialog.setOnCallback(new FiltrateDialog.OnCallback() {
                        @Override
                        public void onResult(Map<String, String> map) {
                            super.onResult(map);
                            // Choosing "不限" for the fund type sends FundTypeName as "", and any
                            // other choice is sent as chosen; the same holds for status and IsSet.
                            FundTypeName = map.get("基金类型").equals("不限") ? "" : map.get("基金类型");
                            FundStatusName = map.get("基金状态").equals("不限") ? "" : map.get("基金状态");
                            IsSet = map.get("是否启用").equals("不限") ? "" : map.get("是否启用");
                            // Resetting to page 1 makes the reply replace the current rows instead
                            // of being appended.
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
        llListFooter.setVisibility(View.GONE);
        networkRequest.setURL(RequestUrl.PublicFundsProduct_GetALLPublicFunds);
        networkRequest.putParams("PageIndex", String.valueOf(pageNO));
        networkRequest.putParams("PageSize", String.valueOf(pageSize));
        networkRequest.putParams("FundTypeName", FundTypeName);
        networkRequest.putParams("FundStatusName", FundStatusName);
        networkRequest.putParams("IsSet", IsSet);
        // Captures the page this request asked for, so onFinished can tell whether pageNO moved
        // after the request was sent.
        final int requestedPage = pageNO;
        networkRequest.request(2, "基金列表", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            // Set only when the reply's state is "true", whether or not it holds rows; onFinished
            // reads it to detect a failed request.
            private boolean loaded;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                FundListBean bean = gson.fromJson(result, FundListBean.class);
                if ("true".equals(bean.getState())) {
                    loaded = true;
                    if (bean.getData().get(0).getProductList().size() > 0) {

                        // The title shows the server's total count, not the number of rows loaded.
                        tv_title.setText("基金列表（" + bean.getData().get(0).getTotalCount() + "）");
                        // Checks pageNO at reply time; on page 1 the old rows are dropped and
                        // load-more is enabled again.
                        if (1 == pageNO) {
                            list.clear();
                            mPullToRefreshView.setLoadMoreEnable(true);
                        }
                        list.addAll(bean.getData().get(0).getProductList());
                        adapter.notifyDataSetChanged();
                        llEmptyHint.setVisibility(View.GONE);
                    } else {
                        // An empty first page clears the list, shows the empty hint and disables
                        // load-more.
                        if (1 == pageNO) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            llEmptyHint.setVisibility(View.VISIBLE);
                            tv_title.setText("基金列表");
                            mPullToRefreshView.setLoadMoreEnable(false);
                        } else {
                            // An empty later page either shows the row count in the footer and
                            // scrolls to it, or shows a toast. In both cases pageNO goes back one,
                            // so with pages 1 to 3 loaded and page 4 empty, pageNO returns to 3
                            // and the next load-more asks for page 4 again.
                            if (SharedUtil.getIsBottomShowListSize()) {
                                tvListSize.setText(list.size() + "");
                                llListFooter.setVisibility(View.VISIBLE);
                                lvList.setSelection(lvList.getCount() - 1);
                            } else {
                                showToast("暂无更多数据");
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
                mPullToRefreshView.onHeaderRefreshFinish();
                mPullToRefreshView.onFooterLoadFinish();
                // Undoes the page step after a failed state or a failed request, but only above
                // page 1 and only if pageNO is still the requested page. Example: a request for
                // page 3 fails while pageNO is 3, so pageNO becomes 2. The empty-page branch
                // already set loaded, so it is never stepped back twice.
                if (!loaded && requestedPage > 1 && pageNO == requestedPage) {
                    pageNO--;
                }
                isShowLoading = true;
            }
        });
    }

    private void GetFundStatus() {
        networkRequest.setURL(RequestUrl.PublicFundsProduct_GetAllFundStatus);
        // Uses the current isShowLoading, which is true on the first load because its initial
        // value is true.
        networkRequest.request(1, "基金列表筛选值", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {

                super.onSuccess(result);
                bean = gson.fromJson(result, FundStatusBean.class);

            }
        });
    }
}
