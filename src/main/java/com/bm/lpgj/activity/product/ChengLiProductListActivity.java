/*
 * Shows a paged list of established products of one type, taken from the ProductType intent extra,
 * with pull-down refresh and pull-up load-more. Both gestures adjust pageNO and isShowLoading,
 * then call getList. getList requests one page, and onSuccess either replaces the list (page 1) or
 * appends to it, steps pageNO back when a later page is empty or the state is not "true", and
 * toggles the empty hint and load-more. onFinished closes both pull indicators and restores the
 * loading dialog for the next call. Tapping a row opens the details screen, and the title-bar
 * search icon opens the search screen limited to the same type.
 */
package com.bm.lpgj.activity.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.adapter.product.ChengliProductListAdapter;
import com.bm.lpgj.bean.product.ChegnLiListBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.pullview.PullToRefreshView;
import com.quarevex.util.DisplayUtils;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 成立产品列表-页面
 */
public class ChengLiProductListActivity extends BaseActivityLuPu implements PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterLoadListener {

    private ListView lvList;
    private PullToRefreshView mPullToRefreshView;
    private LinearLayout llEmptyHint, llListFooter;
    private ChengliProductListAdapter adapter;
    private TextView tvListSize;
    /**
     * Raw list shared with the adapter; getList clears and fills it in place and then notifies the
     * adapter.
     */
    private List list = new ArrayList();
    /**
     * True shows the request's loading dialog; pull gestures set it false for their own request
     * only, and onFinished sets it back.
     */
    private boolean isShowLoading = true;
    /**
     * One-based page number sent as PageIndex; header refresh resets it to 1 and every decrement
     * is guarded, so it never falls below 1.
     */
    private int pageNO = 1;
    /**
     * Sent as PageSize; no page is compared with it, so only an empty page tells the code the end
     * has been reached.
     */
    private int pageSize = 10;

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_cheng_li_product_list);
        setTitleBarTitle(getIntent().getStringExtra(IntentUtil.IntentKey.pageTitle));

        initPull();
        initBottom();
        //-----------------右搜索-------------------------------------------------------------
        ivCommonTitleBarRight.setVisibility(View.VISIBLE);
        ivCommonTitleBarRight.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.dip2px(mContext, 20), DisplayUtils.dip2px(mContext, 20)));
        ivCommonTitleBarRight.setImageResource(R.mipmap.search);
        // Search opens with isChengLiProductXiLie true and this screen's ProductType, which makes
        // the search screen query GetProductList filtered by that type.
        llCommonTitleBarRight.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean(IntentUtil.IntentKey.isChengLiProductXiLie, true);
            bundle.putString(IntentUtil.IntentKey.ProductType, getIntent().getStringExtra(IntentUtil.IntentKey.ProductType));
            startActivity(ChengLiProductSearchActivity.class, bundle);
        });
        //-----------------------------------------------------------------------------------
        lvList.setDivider(ActivityCompat.getDrawable(mContext, R.drawable.divider_line));
        lvList.setDividerHeight(DisplayUtils.dip2px(mContext, 1));
    }

    @Override
    public void initData() {
        adapter = new ChengliProductListAdapter(mContext, list);
        lvList.setAdapter(adapter);

        lvList.setOnItemClickListener((parent, view, position, id) -> {
            ChegnLiListBean.DataBean.ProductListBean bean = (ChegnLiListBean.DataBean.ProductListBean) parent.getItemAtPosition(position);
            // The footer added in initBottom carries no data item, so getItemAtPosition returns
            // null for that row and the tap is ignored.
            if (bean == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString(IntentUtil.IntentKey.ProductId, bean.getProductId());
            bundle.putString(IntentUtil.IntentKey.NetControl, bean.getNetControl());
            // Both flags come from the adapter's rules on product big type and net control;
            // isShowJingZhi decides whether the details screen shows its fifth tab.
            bundle.putBoolean(IntentUtil.IntentKey.isShowJingZhi, adapter.isShowJingZhi(bean.getProductBigType(), bean.getNetControl()));
            bundle.putBoolean(IntentUtil.IntentKey.isShowZileiJingZhi, adapter.isShowZileiJingZhi(bean.getProductBigType(), bean.getNetControl()));
            startActivity(ChengLiProductDetailsActivity.class, bundle);
        });

        // The first load runs with isShowLoading still true, so the loading dialog is shown.
        getList();
    }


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
        // Refresh always restarts at page 1, so onSuccess replaces the rows instead of appending
        // to them.
        pageNO = 1;
        isShowLoading = false;
        getList();
    }

    @Override
    public void onFooterLoad(PullToRefreshView view) {
        // Advanced before the request; getList steps it back when the page comes back empty or
        // the state is not true.
        pageNO++;
        isShowLoading = false;
        getList();
    }

    private void initBottom() {
        View bottomView = LayoutInflater.from(mContext).inflate(R.layout.l_list_footer, null);
        llListFooter = (LinearLayout) bottomView.findViewById(R.id.ll_list_footer);
        tvListSize = (TextView) bottomView.findViewById(R.id.tv_list_size);
        // The inflated footer is wrapped in a new LinearLayout that becomes the list footer; only
        // the inner llListFooter's visibility is toggled, so the footer row itself stays attached.
        LinearLayout rootLayout = new LinearLayout(mContext);
        rootLayout.addView(bottomView, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        lvList.addFooterView(rootLayout);
    }

    /**
     * 获取成立产品 列表
     */
    public void getList() {
        // Hidden at the start of every request; it reappears only when a later page comes back
        // empty and the list-size setting is on.
        llListFooter.setVisibility(View.GONE);
        String requestUrl = RequestUrl.GetProductList;
        networkRequest.setURL(requestUrl);
        networkRequest.putParams("ProductType", getIntent().getStringExtra(IntentUtil.IntentKey.ProductType));
        networkRequest.putParams("PageIndex", String.valueOf(pageNO));
        networkRequest.putParams("PageSize", String.valueOf(pageSize));

        networkRequest.request(2, "成立产品-产品列表", null, isShowLoading, new NetworkRequestUtil.OnCallback() {


            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ChegnLiListBean chegnLiListBean = gson.fromJson(result, ChegnLiListBean.class);
                if ("true".equals(chegnLiListBean.getState())) {
                    // Only the first element of data is read, and its product list holds the rows
                    // of this page.
                    List<ChegnLiListBean.DataBean.ProductListBean> productList = chegnLiListBean.getData().get(0).getProductList();
                    if (productList.size() > 0) {
                        // Page 1 replaces the old rows and re-enables load-more, which an earlier
                        // empty first page may have turned off.
                        if (1 == pageNO) {
                            list.clear();
                            mPullToRefreshView.setLoadMoreEnable(true);
                        }
                        // Later pages are appended; e.g. page 2 adds rows 11 to 20 after the first
                        // ten.
                        list.addAll(productList);
                        adapter.notifyDataSetChanged();
                        llEmptyHint.setVisibility(View.GONE);
                    } else {
                        // An empty first page means there are no products: the list is cleared,
                        // the empty hint is shown and load-more is disabled.
                        if (1 == pageNO) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            llEmptyHint.setVisibility(View.VISIBLE);
                            mPullToRefreshView.setLoadMoreEnable(false);
                        } else {
                            // An empty later page marks the end. Here the footer shows the total
                            // row count and the list scrolls to it; getCount includes the footer
                            // row, so getCount() - 1 is the footer.
                            if (SharedUtil.getIsBottomShowListSize()) {
                                tvListSize.setText("" + list.size());
                                llListFooter.setVisibility(View.VISIBLE);
                                lvList.setSelection(lvList.getCount() - 1);
                            } else {
                                showToast("暂无更多数据");
                            }
                            // Undoes the increment from onFooterLoad so the next pull asks for the
                            // same page again; e.g. an empty page 3 sets pageNO back to 2, and the
                            // next pull requests 3 again.
                            pageNO--;
                        }
                    }
                } else {
                    // On a failed state, a load-more step is undone but page 1 stays at 1, and the
                    // rows already shown are left as they are.
                    if (pageNO > 1) {
                        pageNO--;
                    }
                    showToast(chegnLiListBean.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Both indicators are closed whichever gesture started the request, including a
                // request started by no gesture.
                mPullToRefreshView.onHeaderRefreshFinish();
                mPullToRefreshView.onFooterLoadFinish();
                // Restores the default so a call that no pull triggered shows the loading dialog
                // again.
                isShowLoading = true;
            }
        });
    }

}
