/*
 * Pages through the dual-recording booking records fetched for the signed-in user's id, and opens
 * the review screen for a tapped row. onResume and pull-down load page 1, and pull-up increments
 * pageNO; all three call getDoubleRecordDetailList, which posts the user id, page index and a page
 * size of 10. Page 1 replaces the shared list, while later pages append to it. An empty later page
 * steps pageNO back and shows either the footer with the row count or a toast. onFinished ends
 * both pull animations, restores the loading-indicator flag and steps back a page whose request
 * did not succeed.
 */
package com.bm.lpgj.activity.trade.subscription.detail;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.bean.publicplace.RecordExamineBean;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;
import com.quarevex.pullview.PullToRefreshView;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

public class RecordExamineListActivity extends BaseActivityLuPu implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener {

    private PullToRefreshView mPullToRefreshView;
    private ListView lvList;
    private LinearLayout llEmptyHint, llListFooter;
    private TextView tvListSize;

    private CommonBaseAdapter<RecordExamineBean.DoubleRecord> adapter;

    /**
     * Set false by the pull gestures so their request runs without the request's own loading
     * indicator. onFinished sets it back to true, so onResume loads show the indicator.
     */
    private boolean isShowLoading = true;
    /**
     * Holds the 1-based page last requested. It is sent as PageIndex with each request.
     */
    public int pageNO = 1;
    private int pageSize = 10;

    /**
     * The adapter was built on this same list, which is only changed in place with clear and
     * addAll, so notifyDataSetChanged is enough to show the change.
     */
    private List<RecordExamineBean.DoubleRecord> list = new ArrayList<>();

    //1.初始化下拉刷新参数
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

    //2.实现“下拉刷新”
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        pageNO = 1;
        isShowLoading = false;
        getDoubleRecordDetailList();
    }

    //3.实现“加载更多”
    @Override
    public void onFooterLoad(PullToRefreshView view) {
        // The page is advanced before the request. An empty or failed result steps it back, e.g.
        // from 3 to 2, so the next pull asks for page 3 again.
        pageNO += 1;
        isShowLoading = false;
        getDoubleRecordDetailList();
    }

    //4.初始化底部“返回列表底部”
    private void initBottom() {
        View bottom = LayoutInflater.from(mContext).inflate(R.layout.l_list_footer, null);
        llListFooter = (LinearLayout) bottom.findViewById(R.id.ll_list_footer);
        tvListSize = (TextView) bottom.findViewById(R.id.tv_list_size);
        LinearLayout linearLayout = new LinearLayout(mContext);
        // The inflated footer is wrapped in a plain LinearLayout, and that wrapper is the view
        // added to the ListView. Only the inner llListFooter is shown or hidden later.
        linearLayout.addView(bottom, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lvList.addFooterView(linearLayout);
    }

    @Override
    public void initViews() {
        super.initViews();
        setContentLayout(R.layout.ac_product_list);
        setTitleBarTitle("双录审核");
        initPull();
        initBottom();
    }

    @Override
    public void initData() {
        super.initData();
        setAdapter();
        lvList.setOnItemClickListener((parent, view, position, id) ->
        {
            // the footer view also reports clicks, with a position past the data
            if (position >= list.size()) {
                return;
            }
            Intent intent = new Intent(RecordExamineListActivity.this, RecordExamineActivity.class);
            intent.putExtra("BookingId", list.get(position).getBookingId());
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on first display and on every return from the review screen, reloading from
        // page 1.
        pageNO = 1;
        getDoubleRecordDetailList();
    }

    public void getDoubleRecordDetailList() {
        // Each load first hides the row-count footer. It reappears only when a later page comes
        // back empty and the setting asks for it.
        llListFooter.setVisibility(View.GONE);
        networkRequest.setURL(RequestUrl.DoubleRecord_GetDoubleRecordDetail);
        networkRequest.putParams("FAId", SharedUtil.getUserId());
        networkRequest.putParams("PageIndex", String.valueOf(pageNO));
        networkRequest.putParams("PageSize", String.valueOf(pageSize));
        networkRequest.request(2, "交易类待办提醒—双录审核详情", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            // Each request gets its own callback, so loaded starts false every time. It stays
            // false when the state is not "true" or onSuccess never runs.
            private boolean loaded;
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                RecordExamineBean bean = gson.fromJson(response, RecordExamineBean.class);
                if ("true".equals(bean.getState())) {
                    loaded = true;
                    if (bean.getData().getDoubleRecord().size() > 0) {
                        // Only page 1 clears the list and re-enables load-more. For example, a
                        // refresh after three loaded pages drops the 30 rows before adding the new
                        // page.
                        if (1 == pageNO) {
                            list.clear();
                            mPullToRefreshView.setLoadMoreEnable(true);
                        }
                        list.addAll(bean.getData().getDoubleRecord());
                        adapter.notifyDataSetChanged();
                        llEmptyHint.setVisibility(View.GONE);
                    } else {
                        // An empty first page means there are no records: the list is emptied, the
                        // hint shown, and pull-up turned off until a non-empty page 1 arrives.
                        if (1 == pageNO) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            llEmptyHint.setVisibility(View.VISIBLE);
                            mPullToRefreshView.setLoadMoreEnable(false);
                        } else {
                            if (SharedUtil.getIsBottomShowListSize()) {
                                tvListSize.setText("" + list.size());
                                llListFooter.setVisibility(View.VISIBLE);
                                // The last position is the footer wrapper, so this scrolls to the
                                // count just made visible.
                                lvList.setSelection(lvList.getCount() - 1);
                            } else {
                                showToast("暂无更多数据");
                            }
                            // Undoes the increment from onFooterLoad so the empty page is asked
                            // for again on the next pull-up.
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
                isShowLoading = true;
                // A failed page 3 request moves pageNO back to 2. An empty page that succeeded was
                // already stepped back in onSuccess, and since loaded is true there, it is not
                // stepped back twice.
                if (!loaded && pageNO > 1) {
                    pageNO--;
                }
            }
        });
    }


    private void setAdapter() {
        // Each row shows booking number, account name and product name; opening the review screen
        // is left to the item click listener set in initData.
        adapter = new CommonBaseAdapter<RecordExamineBean.DoubleRecord>(mContext, list, R.layout.item_shuanglu_shenhe) {
            @Override
            public void convert(CommonViewHolder holder, int position, RecordExamineBean.DoubleRecord bean) {

                TextView tv_order_num = (TextView) holder.getView(R.id.tv_order_num);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                TextView tv_product_name = (TextView) holder.getView(R.id.tv_product_name);

                tv_order_num.setText(bean.getBookingNo());
                tv_name.setText(bean.getAccountName());
                tv_product_name.setText(bean.getProductName());

            }
        };

        lvList.setAdapter(adapter);
    }
}
