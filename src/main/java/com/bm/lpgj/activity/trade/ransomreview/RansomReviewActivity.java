/*
 * Shows a paged list of redemption review records from the server. Pull-down reloads page 1,
 * pull-up appends the next page, and getList's callback keeps the shared list and pageNO in step,
 * lowering pageNO when a later page is empty or the request does not succeed. The title bar's
 * right icon opens the search screen, and tapping a row opens the redemption detail screen with
 * that record's redeem id. The list adapter gets a callback that calls refresh.
 */
package com.bm.lpgj.activity.trade.ransomreview;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.activity.trade.ransom.RansomDetailActivity;
import com.bm.lpgj.adapter.deal.RansomReviewListAdapter;
import com.bm.lpgj.bean.RansomReviewListBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.pullview.PullToRefreshView;
import com.quarevex.util.DisplayUtils;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易-赎回审核列表
 */
public class RansomReviewActivity extends BaseActivityLuPu implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener {
    private PullToRefreshView mPullToRefreshView;
    private ListView lvList;
    private LinearLayout llEmptyHint;

    private List<RansomReviewListBean.DataBean.ModelsBean> list = new ArrayList<>();
    private CommonBaseAdapter<RansomReviewListBean.DataBean.ModelsBean> adapter;
    //翻页列表
    private boolean isShowLoading = true;
    /**
     * One-based page number sent as PageIndex; pull-up raises it first and the callbacks lower it
     * again when that page adds nothing.
     */
    private int pageNO = 1;
    private int pageSize = 10;
    //底部加载更多
    private LinearLayout llListFooter;
    private TextView tvListSize;

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_common_pull_refresh_listview);
        setTitleBarTitle("赎回审核");

        //右侧搜索图标
        ivCommonTitleBarRight.setVisibility(View.VISIBLE);
        // The right title icon is resized to a 20dp square before it gets the search image.
        ivCommonTitleBarRight.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.dip2px(mContext, 20), DisplayUtils.dip2px(mContext, 20)));
        ivCommonTitleBarRight.setImageResource(R.mipmap.search);

        // initPull must come first, because initBottom adds the footer to the lvList that initPull
        // looks up.
        initPull();
        initBottom();
    }

    @Override
    public void initData() {
        setAdapter();
        addListener();
        getList();
    }

    /**下拉刷新初始化*/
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

    /**下拉刷新*/
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Pull-down restarts at page 1 without the loading dialog, because the pull header already
        // shows progress.
        pageNO = 1;
        isShowLoading = false;
        getList();
    }
    /**加载更多*/
    @Override
    public void onFooterLoad(PullToRefreshView view) {
        // For example, pageNO 2 becomes 3; an empty or failed page 3 sets it back to 2, so the
        // next pull-up asks for page 3 again.
        pageNO++;
        isShowLoading = false;
        //网络获得更多数据
        getList();
    }
    /**列表底部布局*/
    private void initBottom() {
        // The footer holds a row-count label and stays hidden unless a later page comes back
        // empty.
        View view = LayoutInflater.from(mContext).inflate(R.layout.l_list_footer, null);
        llListFooter = (LinearLayout) view.findViewById(R.id.ll_list_footer);
        tvListSize = (TextView) view.findViewById(R.id.tv_list_size);
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.addView(view,0,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        lvList.addFooterView(linearLayout);
    }

    /**设置适配器*/
    private void setAdapter() {
        // When the adapter calls the callback, refresh puts the pull view into its
        // header-refreshing state.
        adapter = new RansomReviewListAdapter(mContext, list, () -> refresh());
        lvList.setAdapter(adapter);
    }

    /**刷新*/
    private void refresh() {
        mPullToRefreshView.headerRefreshing();
    }

    /**网络请求*/
    public void getList() {
        // Hides the count footer left over from an earlier request.
        llListFooter.setVisibility(View.GONE);
        networkRequest.setURL(RequestUrl.GetRedeemCheckList);
        networkRequest.putParams("PageIndex", String.valueOf(pageNO));
        networkRequest.putParams("PageSize", String.valueOf(pageSize));
        networkRequest.request(2, "交易-获取赎回审核列表", null, isShowLoading,
                new NetworkRequestUtil.OnCallback() {
                    // Set only when the server answers with state "true"; onFinished uses it to
                    // undo a failed page step.
                    private boolean loaded;

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        RansomReviewListBean bean = gson.fromJson(result, RansomReviewListBean.class);
                        if ("true".equals(bean.getState())) {
                            loaded = true;
                            // Only the first element of the data array is read for records.
                            List<RansomReviewListBean.DataBean.ModelsBean> models = bean.getData().get(0).getModels();
                            int size = models.size();
                            if (size > 0) {
                                // Page 1 with results replaces the old rows and turns load more
                                // back on.
                                if (1 == pageNO) {
                                    list.clear();
                                    mPullToRefreshView.setLoadMoreEnable(true);
                                }
                                list.addAll(models);
                                adapter.notifyDataSetChanged();
                                llEmptyHint.setVisibility(View.GONE);
                            } else {
                                // An empty page 1 clears the list, shows the empty hint and turns
                                // off load more.
                                if (1 == pageNO) {
                                    list.clear();
                                    adapter.notifyDataSetChanged();
                                    llEmptyHint.setVisibility(View.VISIBLE);
                                    mPullToRefreshView.setLoadMoreEnable(false);
                                } else {
                                    // An empty later page shows either the total row count (for
                                    // example 20 after two pages of 10) or a toast. pageNO is then
                                    // lowered here, and onFinished will not lower it again because
                                    // loaded is true.
                                    if (SharedUtil.getIsBottomShowListSize()) {
                                        tvListSize.setText(""+list.size());
                                        llListFooter.setVisibility(View.VISIBLE);
                                        lvList.setSelection(lvList.getCount() - 1);
                                    } else
                                        showToast("暂无更多数据");
                                    pageNO--;
                                }
                            }
                        } else
                            showToast(bean.getMsg());
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // A failed request or a state other than "true" undoes the pull-up step;
                        // page 1 is never lowered.
                        if (!loaded && pageNO > 1) {
                            pageNO--;
                        }
                        // Both pull animations are stopped whatever started the request, and the
                        // loading dialog is turned back on for later calls.
                        mPullToRefreshView.onHeaderRefreshFinish();
                        mPullToRefreshView.onFooterLoadFinish();
                        isShowLoading = true;
                    }
                }
        );
    }

    /**添加监听*/
    private void addListener(){
        ivCommonTitleBarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchRansomReviewActivity.class);
            }
        });

        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer added in initBottom sits at position list.size(), so tapping it, or
                // any position past the data, is ignored.
                if (position >= list.size()) return;
                // The record's redeem id is passed under IntentUtil.IntentKey.RedeemtId so the
                // detail screen can load it.
                startActivity(new Intent(mContext, RansomDetailActivity.class).putExtra(IntentUtil.IntentKey.RedeemtId, list.get(position).getRedeemId()));
            }
        });
    }
}
