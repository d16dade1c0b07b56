/*
 * Shows a paged list of operation reports for the product whose id comes from the hosting
 * activity's intent, and opens a tapped report's path in PDFShowActivity. Views are wired lazily:
 * the first time the fragment becomes visible, assignViews finds the list, pull view and footer,
 * sets the adapter and fetches page 1, and later visible events reload page 1. Pull-down and
 * pull-up change the shared pageNO before calling getList. getList's callback either replaces or
 * appends to list, and steps pageNO back when a later page is empty or the request does not report
 * success.
 */
package com.bm.lpgj.fragment.product.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.product.PDFShowActivity;
import com.bm.lpgj.bean.product.BaoGaoBean;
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

public class BaoGaoFragment extends BaseFragmentLuPu implements
        PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterLoadListener {

    @Override
    public void setLayout() {
        setLayoutView(R.layout.fg_chengli_product_details_2);
    }
    // ------------------------------------------------------------------------------------------------------------------
    // 列表
    private PullToRefreshView mPullToRefreshView;// 下拉
    private ListView lvList;// 列表
    private LinearLayout llEmptyHint;// 空的提示
    /**
     * Passed to the request as its loading-prompt flag; the gesture handlers clear it so pulls
     * rely on the pull view's own progress, and onFinished sets it back to true.
     */
    private boolean isShowLoading = true;// 是否显示加载提示框
    /**
     * 1-based page index sent as PageIndex; it only moves forward through onFooterLoad and is
     * rolled back in getList's callback when that page brings nothing.
     */
    public int pageNO = 1;// 页数
    private int pageSize = 10;// 每页数量

    /**
     * Uses getView(), so it can only run once the layout from setLayout has been created; it
     * assigns lvList, which initBottom and the adapter setup rely on.
     */
    private void initPull() {
        mPullToRefreshView = (PullToRefreshView) getView().findViewById(R.id.pullToRefreshView_common);// 下拉刷新、加载更多
        lvList = (ListView) getView().findViewById(R.id.lv_common_list);// 列表
        llEmptyHint = (LinearLayout) getView().findViewById(R.id.ll_common_empty_hint);// 空的提示

        lvList.setDivider(getResources().getDrawable(R.color.divider_line));
        // One dip converted to pixels for the current screen density.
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
    public void onHeaderRefresh(PullToRefreshView view) {// 下拉刷新
        // Back to page 1 so the success branch clears the list instead of appending.
        pageNO = 1;
        isShowLoading = false;
        getList();
    }

    @Override
    public void onFooterLoad(PullToRefreshView view) {// 加载更多
        // Incremented before the request; if the page is empty or the call fails, the callback
        // decrements it again, e.g. at page 3 a pull-up asks for 4, gets nothing and returns to 3.
        pageNO++;
        isShowLoading = false;
        getList();
    }

    // ------------------------------------------------------------------------------------------------------------------
    // 底部显示条数
    private LinearLayout llListFooter;// 底部显示条数布局
    private TextView tvListSize;// 底部显示条数

    /**
     * The count footer starts hidden on every getList and is shown only when a later page comes
     * back empty and the setting allows it; it is added before setAdapter, which older ListView
     * releases require.
     */
    private void initBottom() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.l_list_footer, null);
        llListFooter = (LinearLayout) view.findViewById(R.id.ll_list_footer);
        tvListSize = (TextView) view.findViewById(R.id.tv_list_size);
        LinearLayout ll = new LinearLayout(mContext);
        ll.addView(view, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        lvList.addFooterView(ll);
    }

    // ------------------------------------------------------------------------------------------------------------------

    CommonBaseAdapter adapter;
    /**
     * Raw list shared with the adapter and holding PORListBean items; every change to it is
     * followed by notifyDataSetChanged.
     */
    List list = new ArrayList();

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    /**
     * Runs once, from setUserVisibleHint while lvList is still null; initPull must come first
     * because initBottom adds its footer to lvList.
     */
    private void assignViews() {
        initPull();
        initBottom();

        adapter = new CommonBaseAdapter(mContext, list, R.layout.item_zai_shou_product_details_fujian) {
            @Override
            public void convert(CommonViewHolder holder, int position, Object item) {
                TextView tvName = (TextView) holder.getView(R.id.tv_item_zai_shou_product_details_fujian_name);
                TextView tvDate = (TextView) holder.getView(R.id.tv_item_zai_shou_product_details_fujian_date);

                BaoGaoBean.DataBean.PORListBean bean =
                        (BaoGaoBean.DataBean.PORListBean) item;
                tvName.setText(bean.getOptTitle());
                tvDate.setText(bean.getCreateTime());
            }
        };
        lvList.setAdapter(adapter);

        // A tap on the footer row gives null from getItemAtPosition, which the null check ignores.
        lvList.setOnItemClickListener((parent, view, position, id) -> {
            BaoGaoBean.DataBean.PORListBean bean =
                    (BaoGaoBean.DataBean.PORListBean)
                            parent.getItemAtPosition(position);
            if (bean == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString(IntentUtil.IntentKey.urlPath, bean.getPath());
            startActivity(PDFShowActivity.class, bundle);
        });

        getList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A null lvList means views are not assigned yet, so the first visible event builds them
        // and each later one reloads from page 1.
        if (isVisibleToUser){
            if (lvList == null) {
                assignViews();
            } else {
                pageNO = 1;
                getList();
            }
        }
    }

    // -------------------------------------------------------------------------------------------------------------
    public void getList() {
        // Hidden until this request decides whether the "no more" count should show.
        llListFooter.setVisibility(View.GONE);
        networkRequest.setURL(RequestUrl.QueryOperationReports);
        // ProductId is read from the hosting activity's intent on every call.
        networkRequest.putParams("ProductId", mContext.getIntent().getStringExtra(IntentUtil.IntentKey.ProductId));
        networkRequest.putParams("PageIndex", String.valueOf(pageNO));//第几页
        networkRequest.putParams("PageSize", String.valueOf(pageSize));//每页多少条
        networkRequest.request(2, "产品详情-运作报告", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            // Per-request flag, set only when the server state is "true"; onFinished reads it to
            // undo the page increment for failed requests.
            private boolean loaded;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                BaoGaoBean bean = gson.fromJson(result, BaoGaoBean.class);
                if ("true".equals(bean.getState())) {
                    loaded = true;
                    // Only the first element of data is read; a non-empty page is either the first
                    // page or an appended one.
                    if (bean.getData().get(0).getPORList().size() > 0) {
                        // Page 1 replaces the old rows and turns load-more back on, since an
                        // earlier empty first page may have turned it off.
                        if (1 == pageNO) {
                            list.clear();
                            mPullToRefreshView.setLoadMoreEnable(true);
                        }
                        list.addAll(bean.getData().get(0).getPORList());
                        adapter.notifyDataSetChanged();

                        llEmptyHint.setVisibility(View.GONE);
                    } else {
                        // An empty first page clears the list, shows the empty hint and stops
                        // load-more.
                        if (1 == pageNO) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            llEmptyHint.setVisibility(View.VISIBLE);
                            mPullToRefreshView.setLoadMoreEnable(false);
                        } else {
                            // An empty later page means the previous page was the last: either the
                            // total row count appears in the footer, which is scrolled into view,
                            // or a toast says there is no more.
                            if (SharedUtil.getIsBottomShowListSize()) {
                                tvListSize.setText("" + list.size());

                                llListFooter.setVisibility(View.VISIBLE);
                                // getCount includes the footer, so the last position is the footer
                                // row.
                                lvList.setSelection(lvList.getCount() - 1);
                            } else {
                                showToast("暂无更多数据");
                            }
                            // Stepped back here because loaded is already true, so onFinished will
                            // not decrement a second time.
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
                // Both are ended because the same callback serves pull-down and pull-up.
                mPullToRefreshView.onHeaderRefreshFinish();
                mPullToRefreshView.onFooterLoadFinish();
                isShowLoading = true;
                // Page 1 is never lowered; e.g. a pull-up to page 4 whose response has state other
                // than "true" leaves loaded false and pageNO returns to 3.
                if (!loaded && pageNO > 1) {
                    pageNO--;
                }
            }
        });
    }
}
