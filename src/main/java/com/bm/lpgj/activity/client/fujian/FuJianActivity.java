/*
 * Shows a paged list of attachments for the account id passed in the launching intent, and opens a
 * tapped one in PDFShowActivity. Pull-down, footer load, initData and onResume each set pageNO as
 * needed and call getList. getList's callback replaces the list for page 1 or appends to it, and
 * steps pageNO back when a later page brings nothing or the load does not succeed. pageNO and
 * isShowLoading are shared between those triggers and the callback. The add button forwards the
 * same account id to AddFuJianActivity.
 */
package com.bm.lpgj.activity.client.fujian;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.activity.product.PDFShowActivity;
import com.bm.lpgj.adapter.client.FuJianAdapter;
import com.bm.lpgj.bean.client.FuJianBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.pullview.PullToRefreshView;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 附件列表
 */
public class FuJianActivity extends BaseActivityLuPu implements
        PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener {
    private PullToRefreshView mPullToRefreshView;
    private ListView lvList;
    private LinearLayout llEmptyHint;
    /**
     * Passed to every request. Pull gestures clear it for their one request and onFinished sets it
     * back to true.
     */
    private boolean isShowLoading = true;
    /**
     * pageNO is 1-based and names the page last asked for; pageSize fixes 10 rows per request.
     */
    private int pageNO = 1, pageSize = 10;// 页码
    private List<FuJianBean.DataBean.ModelsBean> list = new ArrayList<>();
    private FuJianAdapter adapter;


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
        // Page 1 makes the callback clear the list before adding and turn footer loading back on.
        pageNO = 1;
        isShowLoading = false;
        getList();
    }

    @Override
    public void onFooterLoad(PullToRefreshView view) {
        // This is advanced before the request. If the page comes back empty or the request fails,
        // the callback rolls it back.
        pageNO++;
        isShowLoading = false;
        getList();
    }

    private LinearLayout llListFooter;
    private TextView tvListSize;

    /**
     * The footer row shows how many items are loaded once paging runs out. getList hides it at the
     * start of every request.
     */
    private void initBottom() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.l_list_footer, null);
        llListFooter = (LinearLayout) v.findViewById(R.id.ll_list_footer);
        tvListSize = (TextView) v.findViewById(R.id.tv_list_size);
        LinearLayout ll = new LinearLayout(mContext);
        ll.addView(v, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        lvList.addFooterView(ll);
    }

    private Button btnAdd;

    private void assignViews() {
        initPull();
        initBottom();
        btnAdd = (Button) findViewById(R.id.btn_client_fu_jian_add);
        adapter = new FuJianAdapter(mContext, list);
        lvList.setAdapter(adapter);


        lvList.setOnItemClickListener((adapterView, view, i, l) -> {
            FuJianBean.DataBean.ModelsBean modelsBean = (FuJianBean.DataBean.ModelsBean) adapterView.getItemAtPosition(i);
            // Tapping the footer row yields a null item, because addFooterView(ll) registers no
            // data for it, so the tap is ignored.
            if (modelsBean == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString(IntentUtil.IntentKey.pageTitle, "附件");
            bundle.putString(IntentUtil.IntentKey.urlPath, modelsBean.getPath());
            startActivity(PDFShowActivity.class, bundle);
        });
    }


    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_client_fu_jian);
        setTitleBarTitle("附件");
        assignViews();
    }

    @Override
    public void initData() {

        // Relies on initViews having run already, since btnAdd is assigned in assignViews.
        btnAdd.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString(IntentUtil.IntentKey.AccountId, getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
            startActivity(AddFuJianActivity.class, bundle);
        });


        getList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets to page 1 and reloads each time the screen comes back to the foreground, so a
        // file added in AddFuJianActivity is fetched.
        pageNO = 1;
        getList();
    }

    public void getList() {
        llListFooter.setVisibility(View.GONE);
        networkRequest.setURL(RequestUrl.GetAttchList);
        // The response's rows are read from the models of the first element of data.
        networkRequest.putParams("AccountId", getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
        networkRequest.putParams("PageIndex", pageNO + "");
        networkRequest.putParams("PageSize", pageSize + "");

        networkRequest.request(2, "客户详情-附件列表", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            // Per-request flag, set only when the server state is "true". onFinished uses it to
            // undo the page advance for failed or refused loads.
            private boolean loaded;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                FuJianBean bean = gson.fromJson(result, FuJianBean.class);

                if ("true".equals(bean.getState())) {
                    loaded = true;
                    if ((bean.getData().get(0).getModels()).size() > 0) {
                        // Page 1 with rows replaces the list, while any later page appends to it.
                        if (1 == pageNO) {
                            list.clear();
                            mPullToRefreshView.setLoadMoreEnable(true);
                        }
                        list.addAll((bean.getData().get(0).getModels()));
                        adapter.notifyDataSetChanged();
                        llEmptyHint.setVisibility(View.GONE);
                    } else {
                        // An empty first page empties the list, shows the empty hint and turns off
                        // footer loading.
                        if (1 == pageNO) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            llEmptyHint.setVisibility(View.VISIBLE);
                            mPullToRefreshView.setLoadMoreEnable(false);
                        } else {
                            // An empty later page marks the end of the data. Depending on a stored
                            // setting, the count footer is shown and the list scrolls to its last
                            // row, or a toast appears instead.
                            if (SharedUtil.getIsBottomShowListSize()) {
                                tvListSize.setText(list.size() + "");
                                llListFooter.setVisibility(View.VISIBLE);
                                lvList.setSelection(lvList.getCount() - 1);
                            } else {
                                showToast("暂无更多数据");
                            }
                            // For example, an empty page 3 puts pageNO back to 2, so the next
                            // footer pull asks for page 3 again. loaded is already true, so
                            // onFinished does not step back a second time.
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
                // Covers failed requests and states other than "true": from page 3 it returns to
                // 2. Page 1 is never stepped below 1.
                if (!loaded && pageNO > 1) {
                    pageNO--;
                }
                // Both pull indicators are stopped whichever trigger started the load, and loading
                // display is switched back on for the next request.
                mPullToRefreshView.onHeaderRefreshFinish();
                mPullToRefreshView.onFooterLoadFinish();
                isShowLoading = true;
            }
        });
    }
}
