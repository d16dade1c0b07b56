/*
 * Shows a paged list of redemption orders with pull-to-refresh, load-more, a status filter, a
 * search entry and a button to start a new redemption. getList() posts the status filter, page
 * index and page size, then either replaces the list for page 1 or appends to it. pageNO,
 * RedeemStatus and isShowLoading are shared between the pull callbacks, the filter dialog and
 * getList(). A header refresh is started on every resume and whenever the adapter calls back.
 */
package com.bm.lpgj.activity.trade.ransom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.activity.trade.ransom.create.AddActivity;
import com.bm.lpgj.adapter.deal.RansomListAdapter;
import com.bm.lpgj.bean.RansomListBean;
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

/**
 * 赎回列表
 */
public class RansomActivity extends BaseActivityLuPu implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener {

    private PullToRefreshView mPullToRefreshView;
    private ListView lvList;
    private LinearLayout llEmptyHint;
    private LinearLayout llListFooter;
    private TextView tvListSize;
    private CommonBaseAdapter<RansomListBean.DataBean.ListNoMakeBean> adapter;
    private List<RansomListBean.DataBean.ListNoMakeBean> list = new ArrayList<>();
    /**
     * When true, getList shows the loading indicator. Pull gestures set it false because the pull
     * view shows its own progress bar, and onFinished sets it back to true.
     */
    private boolean isShowLoading = true;
    private Button bt_supplement;
    /**
     * Created on the first tap of the filter icon and reused afterwards.
     */
    private FiltrateDialog filtrateDialog;

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_sms);
        setTitleBarTitle("赎回列表");
        bt_supplement = (Button) findViewById(R.id.bt_supplement);
        bt_supplement.setText("我要赎回");
        //右侧筛选
        ivCommonTitleBarRight.setVisibility(View.VISIBLE);
        ivCommonTitleBarRight.setImageResource(R.mipmap.shaixuan);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.rightMargin = DisplayUtils.dip2px(mContext, 10);
        layoutParams.leftMargin = DisplayUtils.dip2px(mContext, 10);
        ivCommonTitleBarRight.setLayoutParams(layoutParams);
        ivCommonTitleBarRight.setOnClickListener(view -> {
            //筛选
            if (filtrateDialog == null) {
                filtrateDialog = new FiltrateDialog(mContext, 5);
                filtrateDialog.setOnCallback(new FiltrateDialog.OnCallback() {
                    @Override
                    public void onResult(Map<String, String> map) {
                        super.onResult(map);
                        // 不限 maps to an empty status. Applying the filter always restarts from
                        // page 1, and since isShowLoading is normally true here, the loading
                        // indicator is shown.
                        RedeemStatus = map.get("赎回单状态");
                        if ("不限".equals(RedeemStatus)) RedeemStatus = "";
                        pageNO = 1;
                        getList();
                    }
                });
            }
            filtrateDialog.show();
        });
        //右侧搜索
        ImageView iv = new ImageView(mContext);
        iv.setImageResource(R.mipmap.search);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams2.rightMargin = DisplayUtils.dip2px(mContext, 20);
        iv.setLayoutParams(layoutParams2);
        // Index 0 places the search icon before the views already in the title bar's right area.
        llCommonTitleBarRight.addView(iv, 0);
        iv.setOnClickListener(view -> {
            startActivity(SearchRansomActivity.class);
        });
        initPull();
        initBottom();//初始化列表底部
    }

    @Override
    public void initData() {
        setAdapter();
        addListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts a header refresh on every return to this screen, for example after AddActivity or
        // SearchRansomActivity closes, so new or changed orders show up.
        refresh();
    }

    /**
     * Null until a filter is applied, and passed to the request as is.
     */
    String RedeemStatus;//赎回单状态

    private void setAdapter() {
        // The adapter gets refresh() as a callback, so it can ask for the whole list to be
        // reloaded.
        adapter = new RansomListAdapter(mContext, list, () -> refresh());
        lvList.setAdapter(adapter);
    }

    /**
     * 初始化上拉刷新
     */
    private void initPull() {
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.pullToRefreshView_common);
        lvList = (ListView) findViewById(R.id.lv_common_list);
        llEmptyHint = (LinearLayout) findViewById(R.id.ll_common_empty_hint);
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterLoadListener(this);
        //设置进度条的样式
        mPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mPullToRefreshView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mPullToRefreshView.getHeaderView().setHintLoosenRefresh("松开刷新");//释放刷新
        mPullToRefreshView.getHeaderView().setHintPullDownRefresh("下拉刷新");//下拉刷新
        mPullToRefreshView.getHeaderView().setHintRefresh("正在刷新");//正在刷新
        mPullToRefreshView.getFooterView().setHintLoadMore("加载更多");//加载更多
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A pull-down always reloads from the first page, which replaces the list rather than
        // appending to it.
        pageNO = 1;
        isShowLoading = false;
        getList();
    }

    @Override
    public void onFooterLoad(PullToRefreshView view) {
        // The page number is advanced before the request. getList steps it back if that page comes
        // back empty or fails to load.
        pageNO = pageNO + 1;
        isShowLoading = false;
        getList();
    }

    private void initBottom() {
        View bottom = LayoutInflater.from(mContext).inflate(R.layout.l_list_footer, null);
        llListFooter = (LinearLayout) bottom.findViewById(R.id.ll_list_footer);
        tvListSize = (TextView) bottom.findViewById(R.id.tv_list_size);
        LinearLayout linearLayout = new LinearLayout(mContext);
        // Toggling llListFooter inside this wrapper shows or hides the row count without removing
        // the footer from the list.
        linearLayout.addView(bottom, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lvList.addFooterView(linearLayout);
    }

    private void refresh() {
        mPullToRefreshView.headerRefreshing();
    }

    //请求数据
    int pageNO = 1;
    /**
     * Fixed page size of 10 rows per request.
     */
    private int pageSize = 10;

    final void getList() {
        // The footer count is hidden before each request and shown again only when a later page
        // comes back empty.
        llListFooter.setVisibility(View.GONE);
        networkRequest.setURL(RequestUrl.GetRedeem);
        networkRequest.putParams("RedeemStatus", RedeemStatus);
        networkRequest.putParams("PageIndex", String.valueOf(pageNO));
        networkRequest.putParams("PageSize", String.valueOf(pageSize));
        networkRequest.request(2, "交易-获取赎回列表", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            // Per-request flag set only when the server reports success; onFinished uses it to
            // step pageNO back after a failed load-more.
            private boolean loaded;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                RansomListBean baseBean = gson.fromJson(result, RansomListBean.class);
                if ("true".equals(baseBean.getState())) {
                    loaded = true;
                    // Rows come from the first element of data.
                    List<RansomListBean.DataBean.ListNoMakeBean> listNoMake = baseBean.getData().get(0).getListNoMake();
                    if (listNoMake.size() > 0) {
                        // A first page with rows replaces the list and turns load-more back on,
                        // which an earlier empty first page may have turned off.
                        if (1 == pageNO) {
                            list.clear();
                            mPullToRefreshView.setLoadMoreEnable(true);
                        }
                        list.addAll(listNoMake);
                        adapter.notifyDataSetChanged();
                        llEmptyHint.setVisibility(View.GONE);
                    } else {
                        // An empty first page means no orders match: the list is cleared, the
                        // empty hint is shown and load-more is turned off.
                        if (1 == pageNO) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            llEmptyHint.setVisibility(View.VISIBLE);
                            mPullToRefreshView.setLoadMoreEnable(false);
                        } else {
                            // An empty later page means the end: either the row count is shown in
                            // the footer and the list scrolls to it, or a toast is shown. For
                            // example, after page 3 comes back empty pageNO returns to 2, and the
                            // next load-more asks for page 3 again.
                            if (SharedUtil.getIsBottomShowListSize()) {
                                tvListSize.setText(list.size() + "");
                                llListFooter.setVisibility(View.VISIBLE);
                                lvList.setSelection(lvList.getCount() - 1);
                            } else
                                showToast("暂无更多数据");
                            pageNO--;
                        }
                    }
                } else {
                    showToast(baseBean.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Both pull indicators are stopped, whichever gesture started the request.
                mPullToRefreshView.onHeaderRefreshFinish();
                mPullToRefreshView.onFooterLoadFinish();
                isShowLoading = true;
                // loaded is true for an empty successful page, which onSuccess already stepped
                // back, so the page is not decremented twice. Page 1 is never decremented.
                if (!loaded && pageNO > 1) pageNO--;
            }
        });
    }

    private void addListener() {
        bt_supplement.setOnClickListener(view -> {
            startActivity(AddActivity.class);
        });
    }

}
