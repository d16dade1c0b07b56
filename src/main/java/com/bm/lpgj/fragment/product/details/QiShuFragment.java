/*
 * Lists a product's periods as pages of titles and opening dates, and opens a sub-product detail
 * screen for the tapped period. assignViews runs once, on the first visible showing: it binds the
 * pull view, list, divider and count footer, sets an adapter over the shared list and loads page
 * 1, and later showings reload page 1. Pull gestures set pageNO and call getList, which sends
 * ProductId, PageIndex and PageSize. Its callback replaces or appends rows and handles empty
 * pages. pageNO is stepped back when a later page is empty or the request does not succeed.
 */
package com.bm.lpgj.fragment.product.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.product.SubProductDetailActivity;
import com.bm.lpgj.bean.product.QiShuBean;
import com.bm.lpgj.fragment.BaseFragmentLuPu;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;
import com.quarevex.pullview.PullToRefreshView;
import com.quarevex.util.DisplayUtils;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品详情-期数
 */
public class QiShuFragment extends BaseFragmentLuPu implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener {

    /******************************************** 下拉刷新，上拉加载更多 ********************************************************************/

    private PullToRefreshView mPullToRefreshView;
    /**
     * Null until assignViews runs, which lets setUserVisibleHint build the views only once.
     */
    private ListView lvList;
    private LinearLayout llEmptyHint;
    /**
     * Passed to the request as its loading flag; pulls clear it and onFinished sets it back to
     * true.
     */
    private boolean isShowLoading = true;
    /**
     * Sent as PageIndex, starting at 1: pull-down and each later showing reset it to 1, pull-up
     * adds 1, and an empty or failed later page takes it back one step.
     */
    public int pageNO = 1;
    /**
     * Sent as PageSize on every request.
     */
    private int pageSize = 10;

    /**
     * Count block in the list footer, hidden at each request and shown only after an empty later
     * page when the count setting is on.
     */
    private LinearLayout llListFooter;
    private TextView tvListSize;

    CommonBaseAdapter adapter;
    /**
     * Shared by the adapter and the request callback; page 1 results replace it and later pages
     * append.
     */
    List list = new ArrayList();

    @Override
    public void setLayout() {
        setLayoutView(R.layout.fg_chengli_product_details_2);
    }

    @Override
    public void initView() {

    }

    /**
     * 下拉刷新，上拉加载更多
     */
    private void initPull() {
        // Needs getView() to return the fragment's inflated layout, so this is only reached
        // through assignViews.
        mPullToRefreshView = (PullToRefreshView) getView().findViewById(R.id.pullToRefreshView_common);
        lvList = (ListView) getView().findViewById(R.id.lv_common_list);
        llEmptyHint = (LinearLayout) getView().findViewById(R.id.ll_common_empty_hint);
        // Draws a divider from the divider_line color, 1dp converted to pixels for the screen
        // density.
        lvList.setDivider(getResources().getDrawable(R.color.divider_line));
        lvList.setDividerHeight(DisplayUtils.dip2px(mContext, 1));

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
        // Pull-down restarts at page 1, so the callback clears list first.
        pageNO = 1;
        isShowLoading = false;
        getList();
    }

    @Override
    public void onFooterLoad(PullToRefreshView view) {
        // Pull-up moves to the next page before it is known to exist; getList steps back if that
        // page is empty or fails.
        pageNO+=1;
        isShowLoading = false;
        getList();
    }


    /**
     * 底部显示多少条数据
     */
    private void initBottom() {
        // Inflated without a parent and wrapped in a LinearLayout that stays as the footer row;
        // only the inner llListFooter is toggled later.
        View view = LayoutInflater.from(mContext).inflate(R.layout.l_list_footer, null);
        llListFooter = (LinearLayout) view.findViewById(R.id.ll_list_footer);//list只有数据时才显示
        tvListSize = (TextView) view.findViewById(R.id.tv_list_size);

        LinearLayout llFooter = new LinearLayout(mContext);
        llFooter.addView(view, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Adds one row to lvList.getCount(), which getList uses to scroll to the bottom, and that
        // row has a null item.
        lvList.addFooterView(llFooter);
    }

    /**
     * 加载布局
     */
    private void assignViews() {

        // Must come before initBottom, which adds its footer to the lvList found here.
        initPull();

        initBottom();


        adapter = new CommonBaseAdapter(mContext, list, R.layout.item_zai_shou_product_details_fujian) {
            @Override
            public void convert(CommonViewHolder holder, int position, Object obj) {
                // The shared item layout's icon is hidden on each bind, so a reused row view never
                // shows it.
                holder.getView(R.id.iv_icon).setVisibility(View.GONE);
                final TextView tv_name = (TextView) holder.getView(R.id.tv_item_zai_shou_product_details_fujian_name);
                final TextView tv_date = (TextView) holder.getView(R.id.tv_item_zai_shou_product_details_fujian_date);
                // The cast holds because list is filled only from getPPList results.
                final QiShuBean.DataBean.PPListBean bean = (QiShuBean.DataBean.PPListBean) obj;
                tv_name.setText(bean.getProductTitle());
                tv_date.setText(bean.getOpenDate());
            }
        };

        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener((adapterView, view, position, l) -> {//列表项点击事件
            // getItemAtPosition returns null for the footer row, so taps on it return early.
            final QiShuBean.DataBean.PPListBean bean = (QiShuBean.DataBean.PPListBean) adapterView.getItemAtPosition(position);
            if (bean == null) {
                return;
            }
            //产品详情
            Bundle bundle = new Bundle();
            // The period's SubProductID becomes the ProductId for the next screen, and the
            // isShowZileiJingZhi flag from this activity's intent is passed on, defaulting to
            // false when absent.
            bundle.putString(IntentUtil.IntentKey.ProductId, bean.getSubProductID());
            bundle.putBoolean(IntentUtil.IntentKey.isShowZileiJingZhi ,mContext.getIntent().getBooleanExtra(IntentUtil.IntentKey.isShowZileiJingZhi,false));
            startActivity(SubProductDetailActivity.class, bundle);
        });
        // First load of page 1.
        getList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A first showing builds the views and loads; any later showing reloads page 1, so the
        // callback replaces the rows.
        if (isVisibleToUser){
            if (lvList == null){
                assignViews();
            }else{

                pageNO = 1;
                getList();
            }
        }
    }


    /**
     * 网络请求数据
     */
    public void getList() {
        // Hidden at each request and shown again only for an empty later page.
        llListFooter.setVisibility(View.GONE);

        networkRequest.setURL(RequestUrl.QueryProductPeriodsList);
        // ProductId comes from the host activity's intent and is the same for every page.
        networkRequest.putParams("ProductId", mContext.getIntent().getStringExtra(IntentUtil.IntentKey.ProductId));
        networkRequest.putParams("PageIndex", String.valueOf(pageNO));
        networkRequest.putParams("PageSize", String.valueOf(pageSize));
        networkRequest.request(2, "产品详情-产品期数", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            // Set only when the server state is "true"; onFinished reads it to spot a request that
            // did not succeed.
            private boolean loaded;

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                QiShuBean qiShuBean = gson.fromJson(s,QiShuBean.class);
                // Only the exact string "true" counts as success; anything else toasts the server
                // message and leaves list unchanged.
                if ("true".equals(qiShuBean.getState())){
                    loaded = true;
                    // Rows are read from the first element of getData(); a non-empty page 1
                    // replaces the list and turns pull-up back on, while a later page appends.
                    if (qiShuBean.getData().get(0).getPPList().size() > 0){
                        if (1 == pageNO){
                            list.clear();
                            mPullToRefreshView.setLoadMoreEnable(true);
                        }
                        list.addAll(qiShuBean.getData().get(0).getPPList());
                        adapter.notifyDataSetChanged();
                        llEmptyHint.setVisibility(View.GONE);
                    }else{
                        // An empty first page clears old rows, shows the empty hint and turns off
                        // pull-up.
                        if (1 == pageNO){
                            list.clear();
                            adapter.notifyDataSetChanged();
                            llEmptyHint.setVisibility(View.VISIBLE);
                            mPullToRefreshView.setLoadMoreEnable(false);
                        }else{
                            // An empty later page ends the list: with the setting on, the footer
                            // shows the row count (20 after two full pages of 10) and the list
                            // scrolls to that footer row; otherwise a toast is shown.
                            if (SharedUtil.getIsBottomShowListSize()){//底部显示多少条数据
                                tvListSize.setText(""+list.size());
                                llListFooter.setVisibility(View.VISIBLE);
                                lvList.setSelection(lvList.getCount() - 1);
                            }else{
                                showToast("暂无更多数据");
                            }
                            // Undoes the pull-up increment so the next pull-up retries that page;
                            // loaded is true here, so onFinished does not step back again.
                            pageNO--;
                        }
                    }
                }else{
                    showToast(qiShuBean.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Steps back whenever loaded is false and pageNO is above 1: a failed pull-up to 3
                // returns it to 2, while a failed page 1 stays at 1.
                if (!loaded && pageNO > 1) {
                    pageNO--;
                }
                // Both finish calls run on every request, whichever gesture started it.
                mPullToRefreshView.onHeaderRefreshFinish();
                mPullToRefreshView.onFooterLoadFinish();
                // Restores the default loading flag for requests not started by a pull.
                isShowLoading = true;
            }
        });
    }


    @Override
    public void initData() {

    }
}
