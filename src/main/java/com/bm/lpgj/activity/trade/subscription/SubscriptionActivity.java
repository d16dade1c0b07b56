/*
 * Shows the paged, pull-to-refresh list of subscription reservations, with the total count in the
 * title, a filter by reservation state, and buttons that open the search, create and add screens.
 * initData loads nothing; onResume starts a header refresh each time the screen becomes visible,
 * including the first time. getList sends the current OrderState filter and page number. Its
 * callback shares list, adapter, pageNO and isShowLoading with the pull handlers and the filter
 * dialog.
 */
package com.bm.lpgj.activity.trade.subscription;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.activity.trade.subscription.add.AddActivity;
import com.bm.lpgj.activity.trade.subscription.create.CreateActivity;
import com.bm.lpgj.adapter.deal.SubscriptionAdapter;
import com.bm.lpgj.bean.deal.SubscriptionListBean;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.bm.lpgj.view.FiltrateDialog;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.pullview.PullToRefreshView;
import com.quarevex.util.DisplayUtils;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SubscriptionActivity extends BaseActivityLuPu implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener {

    private PullToRefreshView mPullToRefreshView;
    private ListView lvList;
    private LinearLayout llEmptyHint;
    private Button bt_subscription;
    private Button bt_add_subscription;
    private FiltrateDialog filtrateDialog;
    private LinearLayout llListFooter;
    private TextView tvListSize;

    private List<SubscriptionListBean.DataBean.ListAppSinglesBean> list = new ArrayList<>();
    private CommonBaseAdapter<SubscriptionListBean.DataBean.ListAppSinglesBean> adapter;
    /**
     * Decides whether getList shows the loading indicator. The pull handlers set it to false, and
     * onFinished sets it back to true so that a request started from the filter dialog shows the
     * indicator.
     */
    private boolean isShowLoading = true;

    /**
     * 1-based page index sent as PageIndex; after each request ends it points at the last page
     * that loaded.
     */
    int pageNO = 1;
    private int pageSize = 10;
    /**
     * Reservation-state filter sent with every request. An empty string is sent when no state has
     * been chosen, and also for the 不限 choice.
     */
    String OrderState = "";

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_subscription);
        setTitleBarTitle("预约列表");
        bt_subscription = (Button) findViewById(R.id.bt_subscription);
        bt_add_subscription = (Button) findViewById(R.id.bt_add_subscription);

        ivCommonTitleBarRight.setVisibility(View.VISIBLE);
        ivCommonTitleBarRight.setImageResource(R.mipmap.shaixuan);

        LinearLayout.LayoutParams head2Layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        head2Layout.rightMargin = DisplayUtils.dip2px(mContext, 10);
        head2Layout.leftMargin = DisplayUtils.dip2px(mContext, 10);
        ivCommonTitleBarRight.setLayoutParams(head2Layout);
        ivCommonTitleBarRight.setOnClickListener(v -> {
            // The dialog is built on the first click and reused on later clicks.
            if (null == filtrateDialog) {
                filtrateDialog = new FiltrateDialog(mContext, 3);
                filtrateDialog.setOnCallback(new FiltrateDialog.OnCallback() {
                    @Override
                    public void onResult(Map<String, String> texts) {
                        super.onResult(texts);
                        // A new state filter restarts from page one. getList then runs with
                        // isShowLoading, which is true here unless a pull request has not yet
                        // finished.
                        OrderState = texts.get("预约单状态");
                        if ("不限".equals(OrderState)) {
                            OrderState = "";
                        }
                        pageNO = 1;
                        getList();
                    }
                });
            }
            filtrateDialog.show();
        });

        // The search icon is inserted first in the right-hand title bar container, and its 20dp
        // right margin spaces it from the filter icon.
        ImageView ivRight = new ImageView(mContext);
        ivRight.setImageResource(R.mipmap.search);
        LinearLayout.LayoutParams head3Layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        head3Layout.rightMargin = DisplayUtils.dip2px(mContext, 20);
        ivRight.setLayoutParams(head3Layout);
        llCommonTitleBarRight.addView(ivRight, 0);
        ivRight.setOnClickListener((view) -> startActivity(SearchSubscriptionActivity.class));

        initPull();
        initBottom();
    }

    @Override
    public void initData() {
        setAdapter();

        addListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first display, so the rows and the title count
        // reload after returning from the create or add screens.
        mPullToRefreshView.headerRefreshing();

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
        // A pull-down restarts from page one, and the callback clears the old rows before adding
        // the new ones.
        pageNO = 1;
        isShowLoading = false;
        getList();
    }

    @Override
    public void onFooterLoad(PullToRefreshView view) {
        // The page advances before the request; getList steps it back if that page comes back
        // empty or is not loaded.
        pageNO++;
        isShowLoading = false;
        getList();
    }

    private void initBottom() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.l_list_footer, null);
        llListFooter = (LinearLayout) view.findViewById(R.id.ll_list_footer);
        tvListSize = (TextView) view.findViewById(R.id.tv_list_size);

        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.addView(view, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        lvList.addFooterView(linearLayout);
    }

    private void setAdapter() {
        adapter = new SubscriptionAdapter(mContext, list);
        lvList.setAdapter(adapter);
    }

    private void addListener() {
        bt_subscription.setOnClickListener(view -> {
            startActivity(CreateActivity.class);
        });
        bt_add_subscription.setOnClickListener(view -> {
            startActivity(AddActivity.class);
        });

    }

    public void getList() {
        // The count footer is hidden before each request and shown again only when a later page
        // comes back empty.
        llListFooter.setVisibility(View.GONE);
        networkRequest.setURL(RequestUrl.GetTransactionList);
        networkRequest.putParams("OrderState", OrderState);
        networkRequest.putParams("PageIndex", String.valueOf(pageNO));
        networkRequest.putParams("PageSize", String.valueOf(pageSize));

        networkRequest.request(2, "交易-认购管理-预约列表", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            // True once the server answers with state "true"; if it stays false, onFinished steps
            // pageNO back.
            private boolean loaded;

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);

                SubscriptionListBean bean = gson.fromJson(response, SubscriptionListBean.class);
                if ("true".equals(bean.getState())) {
                    loaded = true;
                    List<SubscriptionListBean.DataBean.ListAppSinglesBean> listTemp = bean.getData().get(0).getListAppSingles();
                    // The title shows the server's total count, updated on every successful page,
                    // not the number of rows loaded.
                    setTitleBarTitle("预约列表(" + bean.getData().get(0).getTotalCount() + ")");
                    // On page one, a non-empty page replaces the rows and re-enables footer
                    // loading; later pages are appended.
                    if (listTemp.size() > 0) {
                        if (1 == pageNO) {
                            list.clear();
                            mPullToRefreshView.setLoadMoreEnable(true);
                        }
                        list.addAll(listTemp);
                        adapter.notifyDataSetChanged();
                        llEmptyHint.setVisibility(View.GONE);
                    } else {
                        // An empty first page, for example a filter with no matches, clears the
                        // rows, shows the empty hint and turns off footer loading.
                        if (1 == pageNO) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            llEmptyHint.setVisibility(View.VISIBLE);
                            mPullToRefreshView.setLoadMoreEnable(false);
                        } else {
                            // An empty later page means the end was reached. Depending on the
                            // shared setting, the footer shows the loaded row count and the list
                            // scrolls to it, or a toast says there is no more data.
                            if (SharedUtil.getIsBottomShowListSize()) {
                                tvListSize.setText(list.size() + "");
                                llListFooter.setVisibility(View.VISIBLE);
                                lvList.setSelection(lvList.getCount() - 1);
                            } else {
                                showToast("暂无更多数据");
                            }
                            // The advance is undone, for example 5 back to 4, so the next footer
                            // pull asks for page 5 again.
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
                // Both pull indicators are closed, whichever one started the request.
                mPullToRefreshView.onHeaderRefreshFinish();
                mPullToRefreshView.onFooterLoadFinish();
                // On failure, or when the state is not "true", page one stays at 1 while later
                // pages step back, for example 4 to 3.
                if (!loaded && pageNO > 1) {
                    pageNO--;
                }
                isShowLoading = true;
            }

        });
    }

}
