/*
 * Shows a paged list of rows fetched from GetContractList for the account id carried in the
 * launching Intent, with pull-down refresh and pull-up load-more. The two gesture callbacks only
 * adjust pageNO and isShowLoading, then share one getList path with the first load from initData.
 * On an accepted response, getList clears the list for page 1 and appends the models to the list
 * the adapter shares. An empty page either shows the empty hint (page 1) or reports the end of
 * data and steps pageNO back. getList needs the views from assignViews, so initViews has to come
 * first.
 */
package com.bm.lpgj.activity.client;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.adapter.client.HeTongAdapter;
import com.bm.lpgj.bean.client.HeTongBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.pullview.PullToRefreshView;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

public class HeTongActivity extends BaseActivityLuPu implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener {

    private PullToRefreshView mPullToRefreshView;
    private ListView lvList;
    private LinearLayout llEmptyHint;
    private LinearLayout llListFooter;
    private TextView tvListSize;

    /**
     * Sent to the request as its loading flag. It is false only for requests started by a pull
     * gesture and is reset to true in onFinished.
     */
    private boolean isShowLoading = true;
    /**
     * 1-based index of the page last asked for. The server is asked for pageSize rows per page.
     */
    private int pageNO = 1;
    private int pageSize = 10;

    /**
     * Raw list handed to HeTongAdapter by reference. It is only ever cleared or appended to, never
     * reassigned, so the adapter keeps seeing it.
     */
    private List list = new ArrayList();
    private HeTongAdapter adapter;

    private void initPull() {
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.pullToRefreshView_common);
        lvList = (ListView) findViewById(R.id.lv_common_list);
        llEmptyHint = (LinearLayout) findViewById(R.id.ll_common_empty_hint);
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterLoadListener(this);

        mPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mPullToRefreshView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));

        mPullToRefreshView.getHeaderView().setHintLoosenRefresh("松开刷新");//松开刷新
        mPullToRefreshView.getHeaderView().setHintPullDownRefresh("下拉刷新");//下拉刷新
        mPullToRefreshView.getHeaderView().setHintRefresh("正在刷新");//正在刷新

        mPullToRefreshView.getFooterView().setHintLoadMore("加载更多");//加载更多
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A refresh restarts at page 1. The old rows stay on screen until the response clears
        // them.
        pageNO = 1;
        isShowLoading = false;

        getList();
    }

    @Override
    public void onFooterLoad(PullToRefreshView view) {
        // Incremented before the request. A response that adds no rows for this page decrements it again.
        pageNO = pageNO + 1;
        isShowLoading = false;

        getList();
    }

    /**
     * Builds the row-count footer once and adds it to lvList wrapped in a full-width LinearLayout.
     * Later requests only switch llListFooter between GONE and VISIBLE.
     */
    private void initBottom() {
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.l_list_footer, null);
        llListFooter = (LinearLayout) footerView.findViewById(R.id.ll_list_footer);
        tvListSize = (TextView) footerView.findViewById(R.id.tv_list_size);

        LinearLayout footerViewLayout = new LinearLayout(mContext);
        footerViewLayout.addView(footerView, 0, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        lvList.addFooterView(footerViewLayout);
    }

    private void assignViews() {
        initPull();
        initBottom();

        // Created only after initPull, because lvList is looked up there.
        adapter = new HeTongAdapter(mContext, list);
        lvList.setAdapter(adapter);
    }

    @Override
    public void initViews() {
        // The layout must supply the ids initPull finds: the pull view, the list and the empty
        // hint.
        setContentLayout(R.layout.ac_client_he_tong);
        setTitleBarTitle("合同列表");

        assignViews();
    }

    @Override
    public void initData() {
        // Initial request, made with pageNO 1 and the loading flag true.
        getList();
    }


    private void getList() {
        // Each request hides the count footer again, so it appears only after the request that hit
        // the end.
        llListFooter.setVisibility(View.GONE);

        networkRequest.setURL(RequestUrl.GetContractList);
        // Every page request carries the same account id from the Intent, plus the current page
        // index and size.
        networkRequest.putParams("AccountId", getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
        networkRequest.putParams("PageIndex", String.valueOf(pageNO));
        networkRequest.putParams("PageSize", String.valueOf(pageSize));
        networkRequest.request(2, "客户详情-合同列表", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            // True only once a response with state "true" arrives. Empty pages count, so
            // onFinished does not roll pageNO back a second time for them.
            private boolean loaded;
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                HeTongBean bean = gson.fromJson(result, HeTongBean.class);
                if ("true".equals(bean.getState())) {
                    loaded = true;
                    // Models are taken from the first entry of data. Any non-empty page is kept.
                    if (bean.getData().get(0).getModels().size() > 0) {
                        if (1 == pageNO) {
                            list.clear();
                            // A page-1 success turns load-more back on in case an earlier empty
                            // first page turned it off.
                            mPullToRefreshView.setLoadMoreEnable(true);
                        }
                        list.addAll(bean.getData().get(0).getModels());
                        adapter.notifyDataSetChanged();
                        llEmptyHint.setVisibility(View.GONE);
                    } else {
                        // Empty page 1: no records at all, so the list is emptied, the hint is
                        // shown and pull-up is disabled.
                        if (1 == pageNO) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            llEmptyHint.setVisibility(View.VISIBLE);
                            mPullToRefreshView.setLoadMoreEnable(false);
                        } else {
                            // A stored setting chooses how the end of data is reported: the
                            // row-count footer or a toast.
                            if (SharedUtil.getIsBottomShowListSize()) {
                                tvListSize.setText(list.size() + "");
                                llListFooter.setVisibility(View.VISIBLE);
                                // The list's count includes the footer, so selecting the last
                                // position brings the footer into view.
                                lvList.setSelection(lvList.getCount() - 1);
                            } else {
                                showToast("暂无更多数据");
                            }
                            // Undoes the increment from onFooterLoad. For example, page 5 comes
                            // back empty after 40 rows, the footer shows 40 and pageNO is 4 again.
                            pageNO--;
                        }
                    }
                } else {
                    // The state was not "true", so the message from the response is shown and the
                    // rows are left untouched.
                    showToast(bean.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Both indicators are finished, since the request may have come from either
                // gesture.
                mPullToRefreshView.onHeaderRefreshFinish();
                mPullToRefreshView.onFooterLoadFinish();
                // A load-more whose response was never accepted gives its page back, for example 4
                // returns to 3. Page 1 is never decremented.
                if (!loaded && pageNO > 1) {
                    pageNO--;
                }
                // The next request that is not started by a gesture goes back to the default flag.
                isShowLoading = true;
            }
        });
    }

}
