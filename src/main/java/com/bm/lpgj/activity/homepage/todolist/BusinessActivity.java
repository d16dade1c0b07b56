/*
 * Shows business reminders as a paged, pull-to-refresh list and loads page 1 as soon as the screen
 * opens. initViews shows a 20dp search icon in the title bar and sets up the pull view and a
 * hidden size footer. initData binds BusinessAdapter, wires the icon to BusinessSearchActivity,
 * then calls getList. Pull-down resets pageNO and pull-up advances it before getList. The callback
 * merges the page into the shared list, and onFinished rolls back a failed advance and restores
 * isShowLoading.
 */
package com.bm.lpgj.activity.homepage.todolist;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.adapter.homepage.BusinessAdapter;
import com.bm.lpgj.bean.homepage.BusinessBean;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.pullview.PullToRefreshView;
import com.quarevex.util.DisplayUtils;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务类提醒
 */
public class BusinessActivity extends BaseActivityLuPu implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener {

    /**
     * Shared with BusinessAdapter, which is built over this same list instance, so changes show
     * after notifyDataSetChanged.
     */
    private List<BusinessBean.DataBean.ListConflictBean> list = new ArrayList<>();
    private PullToRefreshView mPullToRefreshView;
    private ListView lvList;
    private CommonBaseAdapter adapter;
    private LinearLayout llEmptyHint;
    /**
     * True for the first load; the pull handlers clear it before getList, and onFinished sets it
     * back to true.
     */
    private boolean isShowLoading = true;
    /**
     * 1-based page index sent as PageIndex, e.g. a pull-up from page 1 sends 2.
     */
    private int pageNO = 1;
    private int pageSize = 10;
    private LinearLayout llListFooter;
    private TextView tvListSize;


    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_business_reminder);
        setTitleBarTitle("业务类提醒");

        ivCommonTitleBarRight.setVisibility(View.VISIBLE);
        ivCommonTitleBarRight.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.dip2px(mContext, 20), DisplayUtils.dip2px(mContext, 20)));
        ivCommonTitleBarRight.setImageResource(R.mipmap.search);

        initPull();
        // Runs after initPull because it adds its footer to lvList.
        initBottom();
    }


    @Override
    public void initData() {
        setAdapter();
        addListener();

        // The first load runs after the adapter is set, so the callback's notifyDataSetChanged has
        // an adapter to update.
        getList();
    }

    private void setAdapter() {
        adapter = new BusinessAdapter(mContext, list);
        lvList.setAdapter(adapter);
    }

    private void addListener() {
        ivCommonTitleBarRight.setOnClickListener(v -> {
            startActivity(new Intent(mContext, BusinessSearchActivity.class));
        });
    }

    /**
     * 初始化分页所需布局文件
     */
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
        // Back to page 1 so the callback clears the list rather than appending to it.
        pageNO = 1;
        isShowLoading = false;
        getList();
    }

    @Override
    public void onFooterLoad(PullToRefreshView view) {
        // Advanced first; getList undoes this if the page is empty or the call fails.
        pageNO++;
        isShowLoading = false;
        getList();
    }

    private void initBottom() {
        View bottom = LayoutInflater.from(mContext).inflate(R.layout.l_list_footer, null);
        llListFooter = (LinearLayout) bottom.findViewById(R.id.ll_list_footer);
        tvListSize = (TextView) bottom.findViewById(R.id.tv_list_size);
        LinearLayout layout = new LinearLayout(mContext);
        layout.addView(bottom, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The footer is added once; only llListFooter inside it is toggled afterwards.
        lvList.addFooterView(layout);
    }

    private void getList() {
        // Hidden on each request and shown again only when a later page comes back empty.
        llListFooter.setVisibility(View.GONE);
        networkRequest.setURL(RequestUrl.GetConflicts);
        networkRequest.putParams("PageIndex", String.valueOf(pageNO));
        networkRequest.putParams("PageSize", String.valueOf(pageSize));
        networkRequest.request(2, "业务类提醒", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            private boolean loaded;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                BusinessBean bean = gson.fromJson(result, BusinessBean.class);
                if ("true".equals(bean.getState())) {
                    // Set before the list is read, so even an empty page counts as loaded and
                    // onFinished leaves pageNO to the decrement below.
                    loaded = true;
                    List<BusinessBean.DataBean.ListConflictBean> listConflict = bean.getData().get(0).getListConflict();
                    if (listConflict.size() > 0) {
                        // Page 1 replaces the list and turns pull-up loading back on.
                        if (1 == pageNO) {
                            list.clear();
                            mPullToRefreshView.setLoadMoreEnable(true);
                        }
                        list.addAll(listConflict);
                        adapter.notifyDataSetChanged();
                        llEmptyHint.setVisibility(View.GONE);
                    } else {
                        // An empty first page: clear the rows, show the empty hint and disable
                        // pull-up.
                        if (1 == pageNO) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            llEmptyHint.setVisibility(View.VISIBLE);
                            mPullToRefreshView.setLoadMoreEnable(false);
                        } else {
                            // An empty later page: show the count footer and scroll to the end, or
                            // toast that there is no more data, depending on the saved setting.
                            if (SharedUtil.getIsBottomShowListSize()) {
                                tvListSize.setText(list.size() + "");
                                llListFooter.setVisibility(View.VISIBLE);
                                lvList.setSelection(lvList.getCount() - 1);
                            } else {
                                showToast("暂无更多数据");
                            }
                            // Example: pulling up to page 3 with nothing returned sets pageNO back
                            // to 2.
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
                // A failed request on page 2 or later returns pageNO to its previous value; page 1
                // stays as it is.
                if (!loaded && pageNO > 1) {
                    pageNO--;
                }
                isShowLoading = true;
            }
        });
    }
}
