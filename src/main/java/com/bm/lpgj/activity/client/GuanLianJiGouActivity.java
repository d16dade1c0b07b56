/*
 * Shows a paged list of organization rows for the account whose id arrives in the launching
 * Intent, with pull-down refresh and pull-up load-more. Both gestures set pageNO and call getList,
 * which sends AccountId, PageIndex and PageSize. When the response state is "true", getList
 * replaces the rows (page 1) or appends them to the list the adapter shares. An empty page shows
 * the empty hint on page 1; on a later page it shows a row-count footer or a toast and rolls
 * pageNO back. getList touches views created in assignViews, so initViews must run before it.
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
import com.bm.lpgj.adapter.client.GuanLianJiGouAdapter;
import com.bm.lpgj.bean.client.GuanLianJiGouBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.pullview.PullToRefreshView;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

public class GuanLianJiGouActivity extends BaseActivityLuPu implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener {

    private PullToRefreshView mPullToRefreshView;
    private ListView lvList;
    private LinearLayout llEmptyHint;
    private LinearLayout llListFooter;
    private TextView tvListSize;

    /**
     * Passed to the request as its loading flag. Both gestures set it to false before their
     * request, and onFinished restores true, so the request from initData runs with true.
     */
    private boolean isShowLoading = true;
    /**
     * 1-based page last requested. With pageSize 10, page 3 covers rows 21 to 30.
     */
    private int pageNO = 1;
    private int pageSize = 10;

    /**
     * Shared by reference with the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List list = new ArrayList();
    private GuanLianJiGouAdapter adapter;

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
        pageNO = 1;
        isShowLoading = false;

        getList();
    }

    @Override
    public void onFooterLoad(PullToRefreshView view) {
        pageNO = pageNO + 1;
        isShowLoading = false;

        getList();
    }

    private void initBottom() {
        // The footer is attached once here. getList only toggles llListFooter, which is hidden at
        // each request and shown when a later page comes back empty.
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

        // lvList and its footer already exist when the adapter is set, because initPull and
        // initBottom run first.
        adapter = new GuanLianJiGouAdapter(mContext, list);
        lvList.setAdapter(adapter);
    }

    @Override
    public void initViews() {
        // The layout must contain the pull view, list and empty hint that initPull looks up by id.
        setContentLayout(R.layout.ac_client_he_tong);
        setTitleBarTitle("关联机构");

        assignViews();
    }

    @Override
    public void initData() {
        // First load, with pageNO at 1 and isShowLoading true.
        getList();
    }


    private void getList() {
        // Hidden on every request, so the row-count footer shows only right after an empty later
        // page.
        llListFooter.setVisibility(View.GONE);

        networkRequest.setURL(RequestUrl.Customer_GetOrganizationList);
        // The account id is read from the Intent extra, and every page request resends it.
        networkRequest.putParams("AccountId", getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
        networkRequest.putParams("PageIndex", String.valueOf(pageNO));
        networkRequest.putParams("PageSize", String.valueOf(pageSize));
        networkRequest.request(2, "客户详情-关联机构客户", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            // Set only when the response state is "true". onFinished uses it to tell accepted
            // responses from all others.
            private boolean loaded;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                GuanLianJiGouBean bean = gson.fromJson(result, GuanLianJiGouBean.class);
                if ("true".equals(bean.getState())) {
                    loaded = true;
                    // Rows are read from the first element of data. A non-empty page is appended,
                    // after clearing the list when it is page 1.
                    if (bean.getData().get(0).getCustomerOrganizations().size() > 0) {
                        if (1 == pageNO) {
                            // Clearing here rather than in onHeaderRefresh keeps the old rows
                            // visible while a refresh is in flight, and also when the refresh is
                            // rejected.
                            list.clear();
                            mPullToRefreshView.setLoadMoreEnable(true);
                        }
                        list.addAll(bean.getData().get(0).getCustomerOrganizations());
                        adapter.notifyDataSetChanged();
                        llEmptyHint.setVisibility(View.GONE);
                    } else {
                        // An empty first page means no records, so load-more is turned off until a
                        // later page 1 brings rows.
                        if (1 == pageNO) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            llEmptyHint.setVisibility(View.VISIBLE);
                            mPullToRefreshView.setLoadMoreEnable(false);
                        } else {
                            if (SharedUtil.getIsBottomShowListSize()) {
                                tvListSize.setText(list.size() + "");
                                llListFooter.setVisibility(View.VISIBLE);
                                // getCount includes the footer view, so this scrolls to the footer
                                // that shows the count.
                                lvList.setSelection(lvList.getCount() - 1);
                            } else {
                                showToast("暂无更多数据");
                            }
                            // For example, at page 3 a pull-up asks for page 4. If it comes back
                            // empty, pageNO returns to 3, and the next pull-up asks for page 4
                            // again.
                            pageNO--;
                        }
                    }
                } else {
                    // Any other state shows the server message. loaded stays false, so onFinished
                    // undoes a load-more increment.
                    showToast(bean.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Both indicators are ended, since either gesture may have started this request.
                mPullToRefreshView.onHeaderRefreshFinish();
                mPullToRefreshView.onFooterLoadFinish();
                // Page 1 is never rolled back. A rejected load-more from 3 to 4 returns to 3.
                // Empty pages have already set loaded, so they are not decremented twice.
                if (!loaded && pageNO > 1) {
                    pageNO--;
                }
                // Restored to the default for the next request that no gesture starts.
                isShowLoading = true;
            }
        });
    }

}
