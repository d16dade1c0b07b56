/*
 * Shows a paged call-processing list with pull-to-refresh and pull-to-load-more. Each request
 * sends PageIndex and PageSize (10); a header pull or the adapter's refresh callback resets to
 * page 1, and a footer pull advances the page. On success page 1 replaces the list and later pages
 * are appended, while an empty later page rolls the page number back and reports the end through a
 * count footer or a toast. onFinished stops both pull indicators, undoes the page advance when no
 * accepted response arrived, and turns the loading indicator back on for the next call.
 */
package com.bm.lpgj.fragment.homepage.servicereminder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.adapter.homepage.CallProcessingAdapter;
import com.bm.lpgj.bean.homepage.CallProcessingBean;
import com.bm.lpgj.fragment.BaseFragmentLuPu;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.pullview.PullToRefreshView;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

public class CallProcessingFragment extends BaseFragmentLuPu implements
        PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener {
    private PullToRefreshView mPullToRefreshView;
    private ListView lvList;
    private LinearLayout llEmptyHint;
    private CallProcessingAdapter adapter;
    /**
     * Backing list shared with the adapter; it is mutated in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<CallProcessingBean.DataBean.ListCallProcessBean> list = new ArrayList<>();
    private TextView tv_description;
    private LinearLayout llListFooter;
    private TextView tvListSize;

    @Override
    public void setLayout() {
        setLayoutView(R.layout.fm_customer_birthday);
    }

    @Override
    public void initView() {
        tv_description = (TextView) getView().findViewById(R.id.tv_description);
        tv_description.setText("来电处理列表");
        initPull();
        initBottom();
    }

    @Override
    public void initData() {
        setAdapter();
        addListener();
        getList();
    }

    private void addListener() {

    }

    private void refresh() {
        pageNO = 1;
        getList();
    }

    private void setAdapter() {
        // The adapter gets refresh as a callback, so it can reload the list from page 1 with the
        // current loading flag.
        adapter = new CallProcessingAdapter(mContext, list, () -> refresh());
        lvList.setAdapter(adapter);
    }

    private void initPull() {
        mPullToRefreshView = (PullToRefreshView) getView().findViewById(R.id.pullToRefreshView_common);
        lvList = (ListView) getView().findViewById(R.id.lv_common_list);
        llEmptyHint = (LinearLayout) getView().findViewById(R.id.ll_common_empty_hint);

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
        // Pull gestures turn off the request's loading indicator so only the pull view's own
        // progress shows; onFinished turns it back on.
        pageNO = 1;
        isShowLoading = false;
        getList();
    }

    @Override
    public void onFooterLoad(PullToRefreshView view) {
        // The page advances before the request; if that page comes back empty or rejected, the
        // callbacks decrement it, e.g. page 3 returns empty, pageNO goes back to 2, and the next
        // pull asks for 3 again.
        pageNO++;
        isShowLoading = false;
        getList();
    }

    private void initBottom() {
        // The footer layout is inflated without a parent and wrapped in a LinearLayout before
        // being added to the ListView; its inner row is shown only at the end of the list.
        View v = LayoutInflater.from(mContext).inflate(R.layout.l_list_footer, null);
        llListFooter = (LinearLayout) v.findViewById(R.id.ll_list_footer);
        tvListSize = (TextView) v.findViewById(R.id.tv_list_size);
        LinearLayout ll = new LinearLayout(mContext);
        ll.addView(v, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        lvList.addFooterView(ll);
    }

    private boolean isShowLoading = true;
    private int pageNO = 1;
    private int pageSize = 10;

    public void getList() {
        // Hidden at the start of every request, so the count footer only appears when the latest
        // response was an empty later page.
        llListFooter.setVisibility(View.GONE);
        networkRequest.setURL(RequestUrl.GetCallProcesses);
        networkRequest.putParams("PageIndex", String.valueOf(pageNO));
        networkRequest.putParams("PageSize", String.valueOf(pageSize));
        networkRequest.request(2, "来电处理", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            // A new callback is built per request, so loaded starts false each time; it becomes
            // true only when the server state is "true", and onFinished uses it to decide whether
            // to roll back the page.
            private boolean loaded;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CallProcessingBean bean = gson.fromJson(result, CallProcessingBean.class);
                if ("true".equals(bean.getState())) {
                    loaded = true;
                    List<CallProcessingBean.DataBean.ListCallProcessBean> list2 = bean.getData().get(0).getListCallProcess();
                    // For a non-empty page, page 1 clears old rows and re-enables loading more,
                    // which an earlier empty page 1 may have disabled; other pages append.
                    if (list2.size() > 0) {
                        if (1 == pageNO) {
                            list.clear();
                            mPullToRefreshView.setLoadMoreEnable(true);
                        }
                        list.addAll(list2);
                        adapter.notifyDataSetChanged();
                        llEmptyHint.setVisibility(View.GONE);
                    } else {
                        // An empty page 1 means there are no records at all, so the empty hint is
                        // shown and further footer loads are disabled.
                        if (1 == pageNO) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            llEmptyHint.setVisibility(View.VISIBLE);
                            mPullToRefreshView.setLoadMoreEnable(false);
                        } else {
                            // For an empty later page, a stored preference decides between showing
                            // the loaded count in the footer and scrolling to the last row
                            // (getCount includes the footer), or toasting that there is no more
                            // data.
                            if (SharedUtil.getIsBottomShowListSize()) {
                                tvListSize.setText("" + list.size());
                                llListFooter.setVisibility(View.VISIBLE);
                                lvList.setSelection(lvList.getCount() - 1);
                            } else {
                                showToast("暂无更多数据");
                            }
                            // Undoes the advance from onFooterLoad; loaded is already true here,
                            // so onFinished will not decrement a second time.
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
                // Rolls back only when loaded was never set and the page is beyond 1, e.g. pageNO
                // 4 with a rejected response returns to 3.
                if (!loaded && pageNO > 1) {
                    pageNO--;
                }
                isShowLoading = true;
            }
        });
    }
}
