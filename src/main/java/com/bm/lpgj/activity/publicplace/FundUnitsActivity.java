/*
 * Shows a customer's fund holdings one page at a time. It reads an account name, and either a fund
 * code or a fund name, from the launching intent. It posts these with the user id and paging
 * values to the account fund volume endpoint and adds each returned page to the list behind the
 * adapter. Pull-down goes back to page 1 and pull-up asks for the next page, and both call
 * getList. The shared pageNO is rolled back when a later page is empty or the request does not
 * succeed, so the next pull-up asks for the same page again.
 */
package com.bm.lpgj.activity.publicplace;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.adapter.publicplace.FundUnitsAdapter;
import com.bm.lpgj.bean.publicplace.FundUnitsBean;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.pullview.PullToRefreshView;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

public class FundUnitsActivity extends BaseActivityLuPu implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener {

    private PullToRefreshView mPullToRefreshView;
    private ListView lvList;
    private LinearLayout llEmptyHint;
    private LinearLayout llListFooter;
    private TextView tvListSize;//加载更多的列表个数

    LinearLayout ll_back;
    TextView tv_title;
    LinearLayout ll_product_search;

    @Override
    public void initViews() {
        super.initViews();
        setContentLayout(R.layout.ac_trasaction_list);
        setTitleBarGone();
        // initPull must run before initBottom, because initBottom adds the footer to lvList, and
        // lvList is only looked up inside initPull.
        initPull();
        initBottom();
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        ll_product_search = (LinearLayout) findViewById(R.id.ll_product_search);
        ll_product_search.setVisibility(View.GONE);
        tv_title.setText("客户基金份额");
        AccountName = getIntent().getStringExtra("AccountName");
        // type decides which filter the single FundCodeAndFundName extra fills: 0 (also the
        // default when the extra is absent) sets FundCode and 1 sets FundName. Any other value
        // leaves both empty, so the query goes by account name alone.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            FundCode = getIntent().getStringExtra("FundCodeAndFundName");
        } else if (1 == type) {
            FundName = getIntent().getStringExtra("FundCodeAndFundName");
        }
        ll_back.setOnClickListener(this);
        ll_product_search.setOnClickListener(this);
        adapter = new FundUnitsAdapter(mContext, list);
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener((parent, view, position, id) -> {

        });
        getList();
    }

    private FundUnitsAdapter adapter;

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

    /**
     * Set to false only for requests started by a pull gesture, so the pull view's own spinner is
     * shown instead of the request's loading indicator; onFinished sets it back to true.
     */
    private boolean isShowLoading = true;
    /**
     * 1-based page index shared by both pull handlers and the request callback; it is changed
     * before the request is sent and undone if that page turns out empty or the request fails.
     */
    public int pageNO = 1;//页码
    private int pageSize = 10;

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        pageNO = 1;
        isShowLoading = false;
        getList();
    }

    @Override
    public void onFooterLoad(PullToRefreshView view) {
        pageNO++;
        isShowLoading = false;
        getList();
    }

    private void initBottom() {
        View views = LayoutInflater.from(mContext).inflate(
                R.layout.l_list_footer, null);
        llListFooter = (LinearLayout) views.findViewById(R.id.ll_list_footer);
        tvListSize = (TextView) views.findViewById(R.id.tv_list_size);
        LinearLayout bottomLayout = new LinearLayout(mContext);
        bottomLayout.addView(views, 0,
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
        // The footer is attached here, before initViews calls setAdapter, which is the order older
        // ListView versions need for footers.
        lvList.addFooterView(bottomLayout);
    }

    @Override
    public void initData() {
        super.initData();
        getList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finishActivity();
                break;
            case R.id.ll_product_search://搜索

                Intent intent2 = new Intent(FundUnitsActivity.this, QuerySearchActivity.class);
                intent2.putExtra("state", 4);
                startActivityForResult(intent2, 2);


                break;
            default:
                break;
        }
    }

    String AccountName = "";
    String FundCode = "";
    String FundName = "";

    public void getList() {
        // The list-size footer is hidden at the start of every request and shown again only when a
        // later page comes back empty.
        llListFooter.setVisibility(View.GONE);
        networkRequest.setURL(RequestUrl.PublicFundsProduct_AccountFundVol);
        networkRequest.putParams("FAId", SharedUtil.getUserId());
        networkRequest.putParams("PageIndex", String.valueOf(pageNO));
        networkRequest.putParams("PageSize", String.valueOf(pageSize));
        networkRequest.putParams("AccountName", AccountName);
        networkRequest.putParams("FundName", FundName);
        networkRequest.putParams("FundCode", FundCode);
        networkRequest.request(2, "客户基金份额", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            private boolean loaded;

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                FundUnitsBean bean = gson.fromJson(response, FundUnitsBean.class);
                if ("true".equals(bean.getState())) {
                    loaded = true;
                    // Only the first element of Data is read; an empty PublicAccountFundVolModel
                    // list means this page has no rows.
                    if (bean.getData().get(0).getPublicAccountFundVolModel().size() > 0) {
                        tv_title.setText("客户基金份额（" + bean.getData().get(0).getTotalPageCount() + "）");
                        // Page 1 replaces the rows and turns load-more back on; later pages are
                        // appended after the existing rows.
                        if (1 == pageNO) {
                            list.clear();
                            mPullToRefreshView.setLoadMoreEnable(true);
                        }
                        list.addAll(bean.getData().get(0).getPublicAccountFundVolModel());
                        adapter.notifyDataSetChanged();
                        llEmptyHint.setVisibility(View.GONE);
                    } else {
                        // An empty first page means there are no results at all: the rows are
                        // cleared, the empty hint is shown, the count is dropped from the title
                        // and load-more is switched off.
                        if (1 == pageNO) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            llEmptyHint.setVisibility(View.VISIBLE);
                            tv_title.setText("客户基金份额");
                            mPullToRefreshView.setLoadMoreEnable(false);
                        } else {
                            if (SharedUtil.getIsBottomShowListSize()) {
                                tvListSize.setText(list.size() + "");
                                llListFooter.setVisibility(View.VISIBLE);
                                lvList.setSelection(lvList.getCount() - 1);
                            } else {
                                showToast("暂无更多数据");
                            }
                            // Example: a pull-up moved pageNO from 3 to 4 and page 4 was empty, so
                            // pageNO goes back to 3 and the next pull-up asks for page 4 again.
                            // loaded is already true here, so onFinished does not decrement a
                            // second time.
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
                // loaded stays false when the state is not "true" or no success arrives, so a
                // failed next-page load also returns pageNO to the last loaded page; page 1 is
                // never decremented.
                if (!loaded && pageNO > 1) {
                    pageNO--;
                }
                isShowLoading = true;
            }
        });
    }

    private List<FundUnitsBean.PublicAccountFundVolModel> list = new ArrayList<>();
}
