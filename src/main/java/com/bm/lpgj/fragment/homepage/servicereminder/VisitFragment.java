/*
 * Shows a paged list of new-contract follow-up visit records in a pull-to-refresh ListView.
 * initView finds the views and attaches a list footer. initData then binds the adapter to the
 * shared list and requests page 1. Pulling down resets pageNO to 1 and pulling up advances it;
 * both call getList, whose callback either replaces the list (page 1) or appends to it, and rolls
 * pageNO back when a later page comes back empty or fails. isShowLoading is shared between the
 * pull handlers and the callback so that loads started by a pull run without the request's loading
 * indicator.
 */
package com.bm.lpgj.fragment.homepage.servicereminder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.adapter.homepage.VisitAdapter;
import com.bm.lpgj.bean.homepage.VisitBean;
import com.bm.lpgj.fragment.BaseFragmentLuPu;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.pullview.PullToRefreshView;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:新契约回访
 */
public class VisitFragment extends BaseFragmentLuPu implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener {

    private PullToRefreshView mPullToRefreshView;   //刷新控件
    private ListView lvList;    //列表
    private LinearLayout llEmptyHint;   //空数据提示
    private LinearLayout llListFooter;  //底部列表提示
    private TextView tvListSize;    //列表数据数量
    private TextView tv_description;

    private VisitAdapter adapter;
    /**
     * Backing data owned by this fragment and handed to the adapter; getList clears or appends to
     * this same instance, so the adapter is notified after each change instead of being given a
     * new list.
     */
    private List<VisitBean.DataBean.NewCarvelistBean> list = new ArrayList<>();

    /**
     * True for the initial load so the request shows its loading indicator; the pull handlers
     * clear it because the pull view shows its own progress, and onFinished sets it back.
     */
    private boolean isShowLoading = true;
    /**
     * 1-based page sent as PageIndex; it moves up by one per footer load and is rolled back when
     * that page yields nothing.
     */
    private int pageNO = 1;  //当前页码
    private int pageSize = 10;    //每页显示条数

    @Override
    public void setLayout() {
        // The fm_customer_birthday layout supplies the common pull view, list and empty-hint ids
        // looked up in initPull.
        setLayoutView(R.layout.fm_customer_birthday);
    }

    @Override
    public void initView() {
        tv_description = getView().findViewById(R.id.tv_description);
        tv_description.setText("新契约回访");
        // initPull must run before initBottom, because initBottom adds its footer to lvList, which
        // initPull looks up.
        initPull();
        initBottom();
    }

    @Override
    public void initData() {
        // The adapter is set before getList so the callback's notifyDataSetChanged has an adapter
        // to refresh.
        setAdapter();
        addListener();
        getList();
    }

    private void addListener() {
    }

    private void setAdapter() {
        adapter = new VisitAdapter(mContext, list);
        lvList.setAdapter(adapter);
    }

    private void initPull() {//下拉刷新控件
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
        // A pull-down always restarts from the first page, so the callback replaces the list
        // rather than appending.
        pageNO = 1;
        isShowLoading = false;
        getList();
    }

    @Override
    public void onFooterLoad(PullToRefreshView view) {
        // Advance before requesting; the callback undoes this if the new page turns out empty or
        // the server reports failure.
        pageNO++;
        isShowLoading = false;
        getList();
    }

    private void initBottom() {
        // The footer is inflated without a parent, then wrapped in a LinearLayout with
        // match_parent width (-1) and wrap_content height (-2) before being added to the list;
        // getList shows or hides llListFooter inside it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.l_list_footer, null);
        llListFooter = (LinearLayout) view.findViewById(R.id.ll_list_footer);
        tvListSize = (TextView) view.findViewById(R.id.tv_list_size);
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.addView(view, 0, new LinearLayout.LayoutParams(-1, -2));
        lvList.addFooterView(linearLayout);
    }

    private void getList() {
        // Hide the item-count footer before every request; it is shown again only when a later
        // page comes back empty.
        llListFooter.setVisibility(View.GONE);
        networkRequest.setURL(RequestUrl.GetNewCarves);
        networkRequest.putParams("PageIndex", String.valueOf(pageNO));
        networkRequest.putParams("PageSize", String.valueOf(pageSize));
        networkRequest.request(2, "新契约回访", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                VisitBean visitBean = gson.fromJson(result, VisitBean.class);
                if ("true".equals(visitBean.getState())) {
                    // Only the first element of data is read; its NewCarvelist holds this page's
                    // items.
                    List<VisitBean.DataBean.NewCarvelistBean> mlist = visitBean.getData().get(0).getNewCarvelist();
                    if (mlist.size() > 0) {
                        // A non-empty first page replaces the old rows and re-enables load-more,
                        // which an earlier empty first page may have turned off.
                        if (1 == pageNO) {
                            list.clear();
                            mPullToRefreshView.setLoadMoreEnable(true);
                        }
                        list.addAll(mlist);
                        adapter.notifyDataSetChanged();
                        llEmptyHint.setVisibility(View.GONE);
                    } else {
                        // An empty first page clears the list, shows the empty hint and disables
                        // pull-up, since there is nothing further to load.
                        if (1 == pageNO) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            llEmptyHint.setVisibility(View.VISIBLE);
                            mPullToRefreshView.setLoadMoreEnable(false);
                        } else {
                            // An empty later page means the end was reached: depending on a stored
                            // setting, either show the total row count in the footer and scroll to
                            // it, or only show a toast.
                            if (SharedUtil.getIsBottomShowListSize()) {
                                tvListSize.setText("" + list.size());
                                llListFooter.setVisibility(View.VISIBLE);
                                lvList.setSelection(lvList.getCount() - 1);//滚动到ListView底部
                            } else {
                                showToast("暂无更多数据");
                            }
                            // Undo the increment from onFooterLoad. For example, with 25 rows
                            // loaded over pages 1-3, an empty page 4 sets pageNO back to 3, so the
                            // next pull-up asks for page 4 again.
                            --pageNO;
                        }
                    }
                } else {
                    showToast(visitBean.getMsg());
                    // On a server-reported failure a later page is rolled back the same way; page
                    // 1 stays at 1.
                    if (pageNO > 1) {
                        --pageNO;
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Both finish calls run whatever the outcome, so whichever pull indicator started
                // this request is stopped.
                mPullToRefreshView.onHeaderRefreshFinish();
                mPullToRefreshView.onFooterLoadFinish();
                isShowLoading = true;
            }
        });
    }
}
