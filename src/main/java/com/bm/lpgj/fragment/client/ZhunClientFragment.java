/*
 * Shows a paged, pull-to-refresh list of prospective clients loaded from the server, with buttons
 * that open the personal or company edit screens and item taps that open client details. getList
 * sends the public filter fields plus pageNO and pageSize as JSON, then either replaces the list
 * (page 1) or appends to it. The adapter reads the same list object, so that list is only ever
 * changed in place. A header pull resets pageNO to 1 and a footer pull increments it; a failed
 * request or an empty later page rolls pageNO back, so the next footer pull asks for the same page
 * again. Returning from an edit or details screen with request_edit_succeed as both codes reloads
 * page 1, and the total count is written into a tab label owned by the parent fragment.
 */
package com.bm.lpgj.fragment.client;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.client.ClientDetailsNewActivity;
import com.bm.lpgj.activity.client.EditCompanyActivity;
import com.bm.lpgj.activity.client.EditPersonalActivity;
import com.bm.lpgj.adapter.client.ZhunClientAdapter;
import com.bm.lpgj.bean.client.ZhunClientBean;
import com.bm.lpgj.fragment.BaseFragmentLuPu;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.pullview.PullToRefreshView;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

//准客户
public class ZhunClientFragment extends BaseFragmentLuPu implements PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterLoadListener, View.OnClickListener {
    private Button btnAddGeRen;
    private Button btnAddQiYe;
    private TextView tvTab1;

    private PullToRefreshView mPullToRefreshView;
    /**
     * True shows the request's own loading indicator; the pull handlers set it false because the
     * pull view already shows progress, and onFinished sets it back to true.
     */
    private boolean isShowLoading = true;
    private ListView lvList;
    private LinearLayout llListFooter, llEmptyHint;// 列表底部：列表数量
    /**
     * One-based page index sent as PageIndex; it is public and can be reset from outside before
     * calling getList.
     */
    public int pageNO = 1;
    private int pageSize = 10;
    /**
     * Backing list handed to the adapter; it holds CustomerPageDatasBean items and is cleared and
     * refilled but never reassigned, so the adapter always sees the current rows.
     */
    private List list = new ArrayList();
    private TextView tvListSize;
    private ZhunClientAdapter adapter;

    /**
     * Used as the request code for every activity started here and also as the result code that
     * onActivityResult accepts as a signal to reload.
     */
    public static final int request_edit_succeed = 1000;// 编辑完成

    @Override
    public void setLayout() {
        setLayoutView(R.layout.fg_zhun_client);
    }

    @Override
    public void initView() {
        assignViews();
    }

    @Override
    public void initData() {

    }

    /**
     * Looks views up through getView(), so it only works once the fragment's view exists; it is
     * reached through assignViews.
     */
    private void initPull() {
        mPullToRefreshView = (PullToRefreshView) getView().findViewById(R.id.pullToRefreshView_common);
        lvList = (ListView) getView().findViewById(R.id.lv_common_list);
        llEmptyHint = (LinearLayout) getView().findViewById(R.id.ll_common_empty_hint);

        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterLoadListener(this);
        mPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(
                getResources().getDrawable(R.drawable.progress_circular));
        mPullToRefreshView.getFooterView().setFooterProgressBarDrawable(
                getResources().getDrawable(R.drawable.progress_circular));

        // 文字描述
        mPullToRefreshView.getHeaderView().setHintLoosenRefresh("松开刷新");
        mPullToRefreshView.getHeaderView().setHintPullDownRefresh("下拉刷新");
        mPullToRefreshView.getHeaderView().setHintRefresh("正在刷新");
        mPullToRefreshView.getFooterView().setHintLoadMore("加载更多");
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        pageNO = 1;
        isShowLoading = false;
        getList();
    }

    @Override
    public void onFooterLoad(PullToRefreshView view) {
        // The page is advanced before the request and undone later if nothing new arrives: on page
        // 3 with no more data, pageNO goes 3 → 4 and back to 3.
        pageNO++;
        isShowLoading = false;
        getList();
    }

    /**
     * Adds a footer row that shows the loaded item count once the end of the list is reached;
     * getList hides it at the start of each request. It runs before setAdapter in assignViews, and
     * older Android versions require addFooterView to come before setAdapter.
     */
    private void initBottom() {
        View viewFootList = LayoutInflater.from(mContext).inflate(R.layout.l_list_footer, null);
        llListFooter = (LinearLayout) viewFootList.findViewById(R.id.ll_list_footer);
        tvListSize = (TextView) viewFootList.findViewById(R.id.tv_list_size);
        LinearLayout ll = new LinearLayout(mContext);
        ll.addView(viewFootList, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        lvList.addFooterView(ll);
    }

    /**
     * Called from initView and again from setUserVisibleHint while lvList is still null. It reads
     * tv_client_tab1 from the parent fragment's view, so this fragment must be nested in a parent
     * whose layout has that view.
     */
    private void assignViews() {
        btnAddGeRen = (Button) getView().findViewById(R.id.btn_zhun_client_add_geren);
        btnAddQiYe = (Button) getView().findViewById(R.id.btn_zhun_client_add_qiye);
        tvTab1 = (TextView) getParentFragment().getView().findViewById(R.id.tv_client_tab1);

        btnAddGeRen.setOnClickListener(this);
        btnAddQiYe.setOnClickListener(this);

        initPull();
        initBottom();
        adapter = new ZhunClientAdapter(mContext, list);
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener((parent, view, position, id) -> {
            // 跳转到客户详情
            ZhunClientBean.DataBean.CustomerPageDatasBean bean = (ZhunClientBean.DataBean.CustomerPageDatasBean) parent
                    .getItemAtPosition(position);
            // Tapping the count footer gives a null item, because it was added without data, so
            // the tap is ignored.
            if (bean == null) {
                return;
            }
            Bundle bundle = new Bundle();
            // The details screen receives pageType 101 and the customer id; its result comes back
            // under request_edit_succeed and can trigger a reload.
            bundle.putInt(IntentUtil.IntentKey.pageType, 101);
            bundle.putString(IntentUtil.IntentKey.AccountId, bean.getCustomerId());
            startActivityForResult(ClientDetailsNewActivity.class, bundle, request_edit_succeed);
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If the views are not bound yet but the view exists, it only binds them and does not
        // load. Otherwise it reloads page 1 every time the tab becomes visible.
        if (isVisibleToUser) {
            if (lvList == null) {
                if (getView() != null) {
                    assignViews();
                }
            } else {
                pageNO = 1;
                getList();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_zhun_client_add_geren:
            // 跳转到编辑个人
            startActivityForResult(EditPersonalActivity.class, null, request_edit_succeed);
            break;
        case R.id.btn_zhun_client_add_qiye:
            // 跳转到编辑企业
            startActivityForResult(EditCompanyActivity.class, null, request_edit_succeed);
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("ldd", requestCode + "=requestCode==========resultCode=" + resultCode);
        // Reloads only when both codes equal 1000; a cancelled or different result leaves the list
        // as it is.
        if (request_edit_succeed == requestCode && request_edit_succeed == resultCode) {
            pageNO = 1;
            getList();
        }
    }

    /**
     * Filter values are sent exactly as stored and default to empty strings; they are public so
     * other code can set them before calling getList.
     */
    public String StartTime = "";
    public String EndTime = "";
    public String JYStatus = "";
    public String AccountType = "";
    public String AccountStatus = "";

    // 筛选内容
    public void getList() {
        // Hidden at the start of every request; it becomes visible again only when a later page
        // comes back empty.
        llListFooter.setVisibility(View.GONE);
        networkRequest.setURL(RequestUrl.CustomerSelect_QueryZCustomer);
        networkRequest.putParams("StartTime", StartTime);
        networkRequest.putParams("EndTime", EndTime);
        networkRequest.putParams("JYStatus", JYStatus);
        networkRequest.putParams("AccountType", AccountType);
        networkRequest.putParams("AccountStatus", AccountStatus);
        networkRequest.putParams("PageIndex", String.valueOf(pageNO));
        networkRequest.putParams("PageSize", String.valueOf(pageSize));// 分页大小
        networkRequest.setAsJsonContent(true);
        networkRequest.request(2, "我的客户-准客户", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            // Set only when the server state is "true"; onFinished uses it to undo the page
            // increment for requests that failed or were rejected.
            private boolean loaded;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ZhunClientBean bean = gson.fromJson(result, ZhunClientBean.class);
                if ("true".equals(bean.getState())) {
                    loaded = true;
                    // Reads element 0 of data for both the total count and the page rows, so the
                    // response must contain at least one data element.
                    tvTab1.setText("准客户(" + bean.getData().get(0).getToltalCount() + ")");
                    if (bean.getData().get(0).getCustomerPageDatas().size() > 0) {
                        // Page 1 replaces the old rows and turns load-more back on, in case an
                        // earlier empty result had turned it off.
                        if (1 == pageNO) {
                            list.clear();
                            mPullToRefreshView.setLoadMoreEnable(true);
                        }
                        list.addAll(bean.getData().get(0).getCustomerPageDatas());
                        adapter.notifyDataSetChanged();
                        llEmptyHint.setVisibility(View.GONE);
                    } else {
                        // An empty first page clears the rows, shows the empty hint and turns off
                        // footer loading.
                        if (1 == pageNO) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            llEmptyHint.setVisibility(View.VISIBLE);
                            mPullToRefreshView.setLoadMoreEnable(false);
                        } else {
                            // After page 1, an empty page means the end of the data: a stored
                            // setting decides between showing the count footer and scrolling to
                            // it, or showing a toast.
                            if (SharedUtil.getIsBottomShowListSize()) {
                                tvListSize.setText(list.size() + "");
                                llListFooter.setVisibility(View.VISIBLE);
                                lvList.setSelection(lvList.getCount() - 1);// 滑动到底部
                            } else {
                                showToast("暂无更多数据");
                            }
                            // Undoes the footer's increment; loaded is already true here, so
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
                // For example, a footer pull from page 2 to 3 that fails leaves loaded false and
                // pageNO at 3, which then drops back to 2. Page 1 is never decremented.
                if (!loaded && pageNO > 1) {
                    pageNO--;
                }
                // Both finish calls run whichever gesture started the request, so neither progress
                // indicator is left spinning.
                mPullToRefreshView.onHeaderRefreshFinish();
                mPullToRefreshView.onFooterLoadFinish();
                isShowLoading = true;
            }
        });
    }

}
