/*
 * Shows a paged, pull-to-refresh list of fund products and hands the tapped product back to the
 * caller. The "state" extra picks the request: 0 calls getHistoryNetFundsList and 1 calls
 * GetFundAnnouncementProductList; any other value loads nothing. initData, a header pull (which
 * resets pageNO to 1) and a footer pull (which increments pageNO) all go through that same choice.
 * Each callback replaces the list on page 1 or appends to it on later pages, and rolls pageNO back
 * when a later page comes back empty or the load fails. Tapping a row sets result code 0 with
 * FundId, FundCode and FundName and finishes.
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
import com.bm.lpgj.adapter.publicplace.ProductListAdapter;
import com.bm.lpgj.bean.publicplace.ProductListBean;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.pullview.PullToRefreshView;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductListActivity extends BaseActivityLuPu implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener {

    private ListView lvList;
    private PullToRefreshView mPullToRefreshView;
    /**
     * Passed to the request as its show-loading flag. Pull gestures set it to false because the
     * pull header or footer already shows progress, and onFinished sets it back to true for the
     * next plain load.
     */
    private boolean isShowLoading = true;
    /**
     * One-based page index sent as PageIndex. It is moved before a request and moved back
     * afterwards if that page yields nothing.
     */
    public int pageNO = 1;
    private int pageSize = 10;
    /**
     * The same instance is handed to the adapter, so it is cleared and refilled in place, never
     * reassigned.
     */
    private List<ProductListBean.ProductList> list = new ArrayList<ProductListBean.ProductList>();
    private ProductListAdapter adapter;
    private LinearLayout llEmptyHint;
    private LinearLayout llListFooter;
    private TextView tvListSize;
    /**
     * Chooses which parameter carries data: 1 sends FundCode, 0 sends FundName, and any other
     * value sends neither.
     */
    private int type;
    /**
     * Chooses the endpoint: 0 for the history list, 1 for the announcement list.
     */
    private int state = 0;
    private String data;


    /**
     * Must run after setContentLayout, because it looks up views in that layout.
     */
    private void initPull() {
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.pullToRefreshView_common);
        lvList = (ListView) findViewById(R.id.lv_common_list);
        llEmptyHint = (LinearLayout) findViewById(R.id.ll_common_empty_hint);
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterLoadListener(this);
        // 自定义头部
        mPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mPullToRefreshView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mPullToRefreshView.getHeaderView().setHintLoosenRefresh("松开刷新");
        mPullToRefreshView.getHeaderView().setHintPullDownRefresh("下拉刷新");
        mPullToRefreshView.getHeaderView().setHintRefresh("正在刷新");
        mPullToRefreshView.getFooterView().setHintLoadMore("加载更多");
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Restarting at page 1 makes the callback clear the list instead of appending to it.
        pageNO = 1;
        isShowLoading = false;
        if (0 == state) {
            getHistoryNetFundsList();
        } else if (1 == state) {
            GetFundAnnouncementProductList();
        }
    }

    @Override
    public void onFooterLoad(PullToRefreshView view) {
        // Incremented before the request. If the new page is empty, onSuccess decrements it; if
        // the request fails, onFinished does. For example, 3 becomes 4, an empty reply sets it
        // back to 3, and the next pull asks for page 4 again.
        pageNO++;
        isShowLoading = false;
        if (0 == state) {
            getHistoryNetFundsList();
        } else if (1 == state) {
            GetFundAnnouncementProductList();
        }
    }

    private void initBottom() {
        // The footer shows the loaded count once the end is reached. It is wrapped in a
        // LinearLayout so that it fills the list width.
        View view = LayoutInflater.from(mContext).inflate(R.layout.l_list_footer, null);
        llListFooter = (LinearLayout) view.findViewById(R.id.ll_list_footer);
        tvListSize = (TextView) view.findViewById(R.id.tv_list_size);

        LinearLayout bottomView = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutPara = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomView.addView(view, 0, layoutPara);
        // The footer becomes one extra row after the data rows, at position list.size(). The click
        // guard and the scroll to getCount() - 1 rely on this.
        lvList.addFooterView(bottomView);
    }

    @Override
    public void initViews() {
        super.initViews();
        setContentLayout(R.layout.ac_product_list);
        setTitleBarTitle("产品列表");
        // initBottom uses lvList, so initPull has to run first.
        initPull();
        initBottom();
        // All three extras fall back to 0 when absent, which means a name search against the
        // history list.
        type = getIntent().getIntExtra("type", 0);
        data = getIntent().getStringExtra("data");
        state = getIntent().getIntExtra("state", 0);
        adapter = new ProductListAdapter(mContext, list);
        lvList.setAdapter(adapter);


        lvList.setOnItemClickListener((parent, view, position, id) -> {
            // Ignores taps on the footer row, which has no entry in list.
            if (position >= list.size()) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("FundId", list.get(position).getFundId());
            intent.putExtra("FundCode", list.get(position).getFundCode());
            intent.putExtra("FundName", list.get(position).getFundName());
            setResult(0, intent);
            finishActivity();
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The first page loads here, with isShowLoading still true, so the loading indicator is
        // shown.
        if (0 == state) {
            getHistoryNetFundsList();
        } else if (1 == state) {
            GetFundAnnouncementProductList();
        }

    }

    @Override
    public void onClick(View v) {
        // No view registers this listener here, and the switch has no cases.
        switch (v.getId()) {
            default:
                break;
        }

    }

    public void getHistoryNetFundsList() {


        // Hidden before every request, so the count row only appears after an empty later page.
        llListFooter.setVisibility(View.GONE);
        networkRequest.setURL(RequestUrl.PublicFundsProduct_GetHistoryNetFundsList);

        networkRequest.putParams("PageIndex", String.valueOf(pageNO));
        networkRequest.putParams("PageSize", String.valueOf(pageSize));
        if (1 == type) {
            networkRequest.putParams("FundCode", data);
        } else if (0 == type) {
            networkRequest.putParams("FundName", data);

        }


        networkRequest.request(2, "净值商品列表", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            // Set only when the server reports success, including an empty page. onFinished uses
            // it so that it rolls pageNO back only for failures, since onSuccess already rolled
            // back an empty page.
            private boolean loaded;


            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                ProductListBean bean = gson.fromJson(data, ProductListBean.class);
                // The state is compared as the string "true". Any other value shows the server
                // message and leaves the list unchanged.
                if ("true".equals(bean.getState())) {
                    loaded = true;
                    // Only the first element of data is read; it carries both the page rows and
                    // TotalCount.
                    if (bean.getData().get(0).getHistoryProductList().size() > 0) {
                        // The title shows the server total, e.g. 25 gives "产品列表（25）", not the
                        // number of rows loaded so far.
                        setTitleBarTitle("产品列表（" + bean.getData().get(0).getTotalCount() + "）");
                        // Load-more is switched back on here because an earlier empty first page
                        // turns it off.
                        if (1 == pageNO) {
                            list.clear();

                            mPullToRefreshView.setLoadMoreEnable(true);
                        }
                        list.addAll(bean.getData().get(0).getHistoryProductList());

                        adapter.notifyDataSetChanged();
                        llEmptyHint.setVisibility(View.GONE);
                    } else {
                        // An empty first page means no results at all: the list is cleared, the
                        // empty hint is shown and footer loading is disabled.
                        if (1 == pageNO) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            llEmptyHint.setVisibility(View.VISIBLE);
                            setTitleBarTitle("产品列表");
                            mPullToRefreshView.setLoadMoreEnable(false);
                        } else {
                            // On an empty later page, a user setting chooses between showing the
                            // loaded count in the footer row (and scrolling to it) or a toast.
                            if (SharedUtil.getIsBottomShowListSize()) {
                                tvListSize.setText("" + list.size());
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
                // A failed later page is undone. A failed page 1 keeps pageNO at 1 because it
                // cannot go lower.
                if (!loaded && pageNO > 1) {
                    pageNO--;
                }
                // Both indicators are finished because this callback does not know whether a
                // header or a footer pull started it.
                mPullToRefreshView.onHeaderRefreshFinish();
                mPullToRefreshView.onFooterLoadFinish();
                isShowLoading = true;
            }
        });
    }

    /**
     * Same flow as getHistoryNetFundsList except for the URL, the request label and reading
     * getFundAnnouncementProductList. A change to paging or empty handling in one should be made
     * in both.
     */
    public void GetFundAnnouncementProductList() {


        llListFooter.setVisibility(View.GONE);
        networkRequest.setURL(RequestUrl.PublicFundsProduct_GetFundAnnouncementProductList);

        networkRequest.putParams("PageIndex", String.valueOf(pageNO));
        networkRequest.putParams("PageSize", String.valueOf(pageSize));
        if (1 == type) {
            networkRequest.putParams("FundCode", data);
        } else if (0 == type) {
            networkRequest.putParams("FundName", data);

        }


        networkRequest.request(2, "公告商品列表", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            private boolean loaded;


            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                ProductListBean bean = gson.fromJson(data, ProductListBean.class);
                if ("true".equals(bean.getState())) {
                    loaded = true;
                    // Announcement rows come from their own list inside the same first data
                    // element.
                    if (bean.getData().get(0).getFundAnnouncementProductList().size() > 0) {
                        setTitleBarTitle("产品列表（" + bean.getData().get(0).getTotalCount() + "）");
                        if (1 == pageNO) {
                            list.clear();

                            mPullToRefreshView.setLoadMoreEnable(true);
                        }
                        list.addAll(bean.getData().get(0).getFundAnnouncementProductList());

                        adapter.notifyDataSetChanged();
                        llEmptyHint.setVisibility(View.GONE);
                    } else {
                        if (1 == pageNO) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            llEmptyHint.setVisibility(View.VISIBLE);
                            setTitleBarTitle("产品列表");
                            mPullToRefreshView.setLoadMoreEnable(false);
                        } else {
                            if (SharedUtil.getIsBottomShowListSize()) {
                                tvListSize.setText("" + list.size());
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
