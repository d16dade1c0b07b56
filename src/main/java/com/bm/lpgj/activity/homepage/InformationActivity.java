/*
 * Shows a paged, pull-to-refresh list of disclosure entries filtered by the selected tab. Tab
 * changes, header pulls and footer pulls each reset or move pageNO and then call getList. getList
 * sends InfoType, PageIndex and PageSize, and merges the answer into list, the same object the
 * adapter reads. Page 1 replaces the list and later pages append to it. An empty later page rolls
 * pageNO back and shows either the count footer or a toast. Pull gestures clear isShowLoading, so
 * only the first load and tab changes show the request's loading indicator.
 */
package com.bm.lpgj.activity.homepage;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.adapter.homepage.InformationAdapter;
import com.bm.lpgj.bean.homepage.InformationBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.google.android.material.tabs.TabLayout;
import com.quarevex.pullview.PullToRefreshView;
import com.quarevex.util.DisplayUtils;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：信息披露列表页面
 */
public class InformationActivity extends BaseActivityLuPu implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener {
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps reading the same object.
     */
    private List<InformationBean.DataBean.ListInfosBean> list = new ArrayList<>();
    /**
     * Passed to the request as its loading-indicator flag; pull gestures set it false and
     * onFinished sets it back to true after every request.
     */
    private boolean isShowLoading = true;
    /**
     * 1-based page index sent as PageIndex; when it is 1, the response replaces the list instead
     * of appending to it.
     */
    private int pageNO = 1;
    private int pageSize = 10;
    private InformationAdapter adapter;

    private TabLayout tb_type;
    private PullToRefreshView mPullToRefreshView;
    private ListView lvList;
    private LinearLayout llEmptyHint;
    private LinearLayout llListFooter;
    private TextView tvListSize;

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_information);
        setTitleBarTitle("信息披露");
        assignViews();
        initPull();
        lvList.setBackgroundResource(R.drawable.shape_white_bg_corners8);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(DisplayUtils.dip2px(mContext, 20), DisplayUtils.dip2px(mContext, 20), DisplayUtils.dip2px(mContext, 20), DisplayUtils.dip2px(mContext, 20));
        lvList.setLayoutParams(params);
        lvList.setDivider(ActivityCompat.getDrawable(mContext, R.drawable.divider_line));
        lvList.setDividerHeight(DisplayUtils.dip2px(mContext, 1));
        lvList.setPadding(DisplayUtils.dip2px(mContext, 10), 0, DisplayUtils.dip2px(mContext, 10), 0);

        // Needs lvList, which initPull has just found; it also creates llListFooter, which getList
        // hides on every call.
        initBottom();
    }


    private void assignViews() {
        tb_type = findViewById(R.id.tb_type);
        // The title bar's right icon becomes a 20dp search button; its click handler is set in
        // addListener.
        ivCommonTitleBarRight.setVisibility(View.VISIBLE);
        ivCommonTitleBarRight.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.dip2px(mContext, 20), DisplayUtils.dip2px(mContext, 20)));
        ivCommonTitleBarRight.setImageResource(R.mipmap.search);

    }

    @Override
    public void initData() {
        setAdapter();
        addListener();
        getList();
    }

    private void setAdapter() {
        adapter = new InformationAdapter(mContext, list);
        lvList.setAdapter(adapter);
    }

    private void addListener() {

        // Passes the selected tab position so the search page queries the same information type.
        ivCommonTitleBarRight.setOnClickListener(view -> startActivity(new Intent(mContext, InformationSearchActivity.class).putExtra(IntentUtil.IntentKey.index, tb_type.getSelectedTabPosition())));

        tb_type.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A new tab starts again from page 1, so its response clears the previous tab's
                // rows.
                pageNO = 1;
                getList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initPull() {
        mPullToRefreshView = findViewById(R.id.pullToRefreshView_common);
        lvList = findViewById(R.id.lv_common_list);
        llEmptyHint = findViewById(R.id.ll_common_empty_hint);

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
        pageNO = 1;
        // The pull gesture shows its own header progress, so the request's loading indicator is
        // turned off.
        isShowLoading = false;
        getList();
    }

    @Override
    public void onFooterLoad(PullToRefreshView view) {
        // Incremented before the request; rolled back when this page comes back empty or the request fails.
        pageNO++;
        isShowLoading = false;
        getList();
    }

    private void initBottom() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.l_list_footer, null);
        llListFooter = view.findViewById(R.id.ll_list_footer);
        tvListSize = view.findViewById(R.id.tv_list_size);
        LinearLayout layout = new LinearLayout(mContext);
        // The footer layout is wrapped in a LinearLayout before it is added; getList toggles only
        // the inner llListFooter, and the wrapper stays in the list.
        layout.addView(view, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        lvList.addFooterView(layout);
    }

    private void getList() {
        llListFooter.setVisibility(View.GONE);
        networkRequest.setURL(RequestUrl.GetInfomations);
        // Tab positions are 0-based while InfoType is 1-based: the third tab (position 2) sends
        // "Information3".
        networkRequest.putParams("InfoType", "Information" + (tb_type.getSelectedTabPosition() + 1));
        networkRequest.putParams("PageIndex", String.valueOf(pageNO));
        networkRequest.putParams("PageSize", String.valueOf(pageSize));
        networkRequest.request(2, "信息纰漏", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            // Set only when the server reports state "true"; onFinished uses it to tell a failed
            // or rejected request from a handled one.
            private boolean loaded;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                InformationBean bean = gson.fromJson(result, InformationBean.class);
                if ("true".equals(bean.getState())) {
                    loaded = true;
                    // Only the first element of data is read; its ListInfos holds the rows of this
                    // page.
                    List<InformationBean.DataBean.ListInfosBean> list = bean.getData().get(0).getListInfos();
                    if (list.size() > 0) {
                        if (1 == pageNO) {
                            InformationActivity.this.list.clear();
                            // A non-empty first page turns footer loading back on, in case an
                            // earlier empty first page turned it off.
                            mPullToRefreshView.setLoadMoreEnable(true);
                        }
                        InformationActivity.this.list.addAll(list);
                        adapter.notifyDataSetChanged();
                        llEmptyHint.setVisibility(View.GONE);
                    } else {
                        if (1 == pageNO) {
                            InformationActivity.this.list.clear();
                            adapter.notifyDataSetChanged();
                            llEmptyHint.setVisibility(View.VISIBLE);
                            // An empty first page leaves nothing to page through, so footer pulls
                            // are disabled.
                            mPullToRefreshView.setLoadMoreEnable(false);
                        } else {
                            if (SharedUtil.getIsBottomShowListSize()) {
                                tvListSize.setText(InformationActivity.this.list.size() + "");
                                llListFooter.setVisibility(View.VISIBLE);
                                // getCount includes the footer view, so this scrolls down to the
                                // count footer that was just made visible.
                                lvList.setSelection(lvList.getCount() - 1);
                            } else {
                                showToast("暂无更多数据");
                            }
                            // Example: at pageNO 3, an empty page drops it back to 2, so the next
                            // footer pull asks for page 3 again; loaded is already true, so
                            // onFinished does not decrement a second time.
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
                // Both finish calls are made whichever gesture started the request, so whichever
                // spinner is showing stops.
                mPullToRefreshView.onHeaderRefreshFinish();
                mPullToRefreshView.onFooterLoadFinish();
                isShowLoading = true;
                // Covers network failures and any state other than "true": a failed footer load at
                // page 4 returns pageNO to 3. Page 1 is never decremented.
                if (!loaded && pageNO > 1) {
                    pageNO--;
                }
            }
        });
    }
}
