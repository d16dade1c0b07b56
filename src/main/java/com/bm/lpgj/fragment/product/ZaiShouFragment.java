/*
 * Shows a paged, pull-to-refresh list of on-sale products, filtered by four public fields that
 * ProductFragment's filter dialog sets. initView binds the views, footer and adapter, then loads
 * page 1. Pulling down reloads page 1, and pulling up requests the next page. getList sends the
 * filters and page, replaces the list for page 1, appends for later pages, and moves pageNO back
 * when a later page brings no items. The callback's onFinished always stops both pull spinners and
 * restores isShowLoading, so pageNO, isShowLoading and list are shared state across requests.
 */
package com.bm.lpgj.fragment.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.product.SubProductDetailActivity;
import com.bm.lpgj.adapter.product.ZaiShouProductAdapter;
import com.bm.lpgj.bean.product.ZaiShouProductBean;
import com.bm.lpgj.fragment.BaseFragmentLuPu;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.pullview.PullToRefreshView;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

public class ZaiShouFragment extends BaseFragmentLuPu implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener {

    private LinearLayout llEmptyHint, llListFooter;
    private TextView tvListSize;

    //主布局
    private PullToRefreshView mPullToRefreshView;
    //下拉列表
    private ListView lvList;
    private ZaiShouProductAdapter adapter;
    //是否loading加载
    private boolean isShowLoading = true;
    //页面加载相关
    public int pageNO = 1;
    private int pageSize = 10;
    private List list = new ArrayList<ZaiShouProductBean.DataBean.PSMListBean>();
    //搜索筛选相关
    public String attribute = "", ProductSeries = "", SubProductPeriodSearch = "", SubProductRateSearch = "";

    @Override
    public void setLayout() {
        setLayoutView(R.layout.fg_product_zaishou);
    }

    @Override
    public void initView() {
        assignViews();
    }

    @Override
    public void initData() {

    }

    /**
     * 初始化下拉刷新
     */
    private void initPull() {
        mPullToRefreshView = (PullToRefreshView) getView().findViewById(R.id.pullToRefreshView_common);
        lvList = (ListView) getView().findViewById(R.id.lv_common_list);
        llEmptyHint = (LinearLayout) getView().findViewById(R.id.ll_common_empty_hint);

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
        // Going back to page 1 makes a successful response clear the list and enable loading more
        // again.
        pageNO = 1;
        isShowLoading = false;
        getList();
    }

    @Override
    public void onFooterLoad(PullToRefreshView view) {
        // The page is advanced before the request, and an empty or failed result moves it back.
        pageNO++;
        isShowLoading = false;
        getList();
    }

    /**
     * 初始化列表底部
     */
    private void initBottom() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.l_list_footer, null);
        llListFooter = (LinearLayout) view.findViewById(R.id.ll_list_footer);
        tvListSize = (TextView) view.findViewById(R.id.tv_list_size);
        LinearLayout ll = new LinearLayout(mContext);
        // The wrapper is the view registered as the footer, while getList only toggles the inner
        // llListFooter, so hiding the count never removes the footer itself.
        ll.addView(view, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // assignViews calls initBottom before setAdapter. Older Android ListView versions require
        // footers to be added before the adapter is set.
        lvList.addFooterView(ll);
    }

    private void assignViews() {
        initPull();
        initBottom();
        adapter = new ZaiShouProductAdapter(mContext, list);
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener((parent, view, position, id) -> {
            ZaiShouProductBean.DataBean.PSMListBean bean = (ZaiShouProductBean.DataBean.PSMListBean) parent.getItemAtPosition(position);
            // A tap on the footer row gives null here, because the footer was added without data,
            // so the tap is ignored.
            if (bean == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean(IntentUtil.IntentKey.isShowNewButton, true);
            bundle.putString(IntentUtil.IntentKey.ProductId, bean.getSubProductId());
            startActivity(SubProductDetailActivity.class, bundle);
        });
        getList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // lvList being null means initView has not run yet. In that case nothing loads here, and
        // assignViews loads the first page itself.
        if (isVisibleToUser && lvList != null) {
            pageNO = 1;
            getList();
        }
    }

    public void getList() {
        // The count footer is hidden before every request and is shown again only when a later
        // page comes back empty.
        llListFooter.setVisibility(View.GONE);

        networkRequest.setURL(RequestUrl.QueryProductSales);
        networkRequest.putParams("attribute", attribute);
        networkRequest.putParams("ProductSeries", ProductSeries);
        networkRequest.putParams("JYStatus", SubProductPeriodSearch);
        networkRequest.putParams("AccountType", SubProductRateSearch);
        networkRequest.putParams("PageIndex", String.valueOf(pageNO));
        networkRequest.putParams("PageSize", String.valueOf(pageSize));
        networkRequest.request(2, "在售产品列表", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            // This is set only when the server state is "true", and onFinished reads it to decide
            // whether to roll the page back.
            private boolean loaded;

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                ZaiShouProductBean bean = gson.fromJson(t, ZaiShouProductBean.class);
                if ("true".equals(bean.getState())) {
                    loaded = true;
                    if (bean.getData().get(0).getPSMList().size() > 0) {
                        // Page 1 replaces the old rows and turns load-more back on, since an
                        // earlier empty first page may have switched it off.
                        if (1 == pageNO) {
                            list.clear();
                            mPullToRefreshView.setLoadMoreEnable(true);
                        }
                        list.addAll(bean.getData().get(0).getPSMList());
                        adapter.notifyDataSetChanged();
                        llEmptyHint.setVisibility(View.GONE);
                    } else {
                        // An empty first page leaves the list blank, shows the empty hint and
                        // stops the footer gesture from loading more.
                        if (1 == pageNO) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            llEmptyHint.setVisibility(View.VISIBLE);
                            mPullToRefreshView.setLoadMoreEnable(false);
                        } else {
                            // Say pages 1 and 2 gave 20 items and the pull-up asked for page 3,
                            // which is empty. The footer shows "20", or a toast appears instead,
                            // and pageNO drops back to 2, so the next pull asks for page 3 again.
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
                // Because loaded stays false when a request fails or its state is not "true", a
                // page 3 request ends with pageNO at 2. An empty later page already decremented
                // pageNO in onSuccess with loaded true, so it is not decremented twice.
                if (!loaded && pageNO > 1) {
                    pageNO--;
                }
                isShowLoading = true;
            }
        });
    }
}
