/*
 * Lets the user pick one customer account for a product and returns it to the caller. getList
 * sends the search text under the field chosen in the radio group, plus the product id from the
 * intent, and fills a single-choice list. pageNO and selectIndex track the current page and the
 * chosen row, and both are reset whenever page 1 is loaded. Confirming returns the chosen account
 * id and name with RESULT_OK.
 */
package com.bm.lpgj.activity.trade.ransom.create;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.bean.deal.RansomSearchCustomerBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;
import com.quarevex.pullview.PullToRefreshView;
import com.quarevex.util.DisplayUtils;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约赎回 选择客户界面
 */
public class SearchCustomerActivity extends BaseActivityLuPu implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener {
    private EditText et_search;
    private RadioGroup rg;
    private TextView tv_search;
    private Button bt_ok;
    private PullToRefreshView mPullToRefreshView;
    private ListView lvList;
    private LinearLayout llEmptyHint;
    private LinearLayout llListFooter;
    private TextView tvListSize;

    private CommonBaseAdapter<RansomSearchCustomerBean.DataBean.AccountsBean> adapter;
    private List<RansomSearchCustomerBean.DataBean.AccountsBean> list = new ArrayList<>();

    /**
     * Position of the chosen row in list, or -1 when nothing is chosen; it is reset to -1 each
     * time page 1 replaces the list.
     */
    private int selectIndex = -1;
    /**
     * Controls whether getList shows a loading indicator; pull gestures set it to false, and
     * onFinished sets it back to true.
     */
    private boolean isShowLoading = true;
    /**
     * Page number, starting at 1; getList reads it to decide whether to replace or append, and
     * steps it back when a later page comes back empty.
     */
    private int pageNO = 1;

    private int pageSize = 10;

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_ransom_search_customer);
        setTitleBarTitle("选择客户");

        et_search = (EditText) findViewById(R.id.et_search);
        rg = (RadioGroup) findViewById(R.id.rg);
        tv_search = (TextView) findViewById(R.id.tv_search);
        bt_ok = (Button) findViewById(R.id.bt_ok);

        // initPull assigns lvList, which initBottom and the divider call below both use, so it has
        // to run first.
        initPull();
        initBottom();

        lvList.setDividerHeight(DisplayUtils.dip2px(mContext, 10));
    }

    @Override
    public void initData() {
        setAdapter();
        addListener();
        getList();
    }

    private void setAdapter() {
        adapter = new CommonBaseAdapter<RansomSearchCustomerBean.DataBean.AccountsBean>(mContext, list, R.layout.item_for_search_customer) {
            @Override
            public void convert(CommonViewHolder viewHolder, int position, RansomSearchCustomerBean.DataBean.AccountsBean item) {
                TextView tv_name = (TextView) viewHolder.getView(R.id.tv_name);
                tv_name.setText(item.getAccountName());
                TextView tv_code = (TextView) viewHolder.getView(R.id.tv_code);
                tv_code.setText(item.getAccountCode());
                TextView tv_type = (TextView) viewHolder.getView(R.id.tv_type);
                tv_type.setText(item.getAccountType());
                RadioButton rb_check = (RadioButton) viewHolder.getView(R.id.rb_check);
                // Only the row at selectIndex is shown as checked. Tapping the radio button or the
                // row moves the selection and redraws, which unchecks the previous row.
                rb_check.setChecked(position == selectIndex);
                rb_check.setOnClickListener(v -> {
                    selectIndex = position;
                    notifyDataSetChanged();
                });
                viewHolder.getView(R.id.ll_root).setOnClickListener(v -> {
                    selectIndex = position;
                    notifyDataSetChanged();
                });
            }
        };
        lvList.setAdapter(adapter);
    }

    private void addListener() {
        findViewById(R.id.ll_pub_search_clear).setOnClickListener(v -> et_search.setText(""));
        bt_ok.setOnClickListener(v -> {
            // Nothing is chosen after a fresh search or an empty result, because those reset
            // selectIndex.
            if (selectIndex == -1) {
                showToast("请选择客户");
                return;
            }
            String customer_id = adapter.getItem(selectIndex).getAccountid();
            String customer_name = adapter.getItem(selectIndex).getAccountName();

            Intent intent = new Intent();
            intent.putExtra("customerId", customer_id);
            intent.putExtra("customerName", customer_name);
            setResult(RESULT_OK, intent);
            finish();
        });
        tv_search.setOnClickListener(v -> {
            // A new search starts again at page 1, so its results replace the list and clear the
            // selection.
            pageNO = 1;
            getList();
        });
    }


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
        // Both pull gestures are switched off here; the two callbacks below handle paging if they
        // are turned on.
        mPullToRefreshView.setPullRefreshEnable(false);
        mPullToRefreshView.setLoadMoreEnable(false);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        pageNO = 1;
        isShowLoading = false;
        getList();
    }

    @Override
    public void onFooterLoad(PullToRefreshView view) {
        // Asks for the next page; if that page comes back empty, getList steps pageNO back.
        pageNO++;
        isShowLoading = false;
        getList();
    }

    /**
     * Adds a list footer that shows the loaded row count; getList hides it at the start of each
     * request.
     */
    private void initBottom() {
        View footer = LayoutInflater.from(mContext).inflate(R.layout.l_list_footer, null);
        llListFooter = (LinearLayout) footer.findViewById(R.id.ll_list_footer);
        tvListSize = (TextView) footer.findViewById(R.id.tv_list_size);
        LinearLayout bottom = new LinearLayout(mContext);
        bottom.addView(footer, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lvList.addFooterView(bottom);
    }

    public void getList() {
        llListFooter.setVisibility(View.GONE);
        networkRequest.setURL(RequestUrl.ChooseAccount);
        String search = et_search.getText().toString().trim();
        if (!TextUtils.isEmpty(search)) {
            // Compares the checked button with the group's first three children; if none of them
            // is checked, the search text is not sent.
            if (rg.getCheckedRadioButtonId() == rg.getChildAt(0).getId()) { //客户名称
                networkRequest.putParams("AccountName", search);
            } else if (rg.getCheckedRadioButtonId() == rg.getChildAt(1).getId()) { //客户类型
                networkRequest.putParams("AccountType", search);
            } else if (rg.getCheckedRadioButtonId() == rg.getChildAt(2).getId()) { //证件号码
                networkRequest.putParams("IDNumber", search);
            }
        }
        networkRequest.putParams("ProductId", getIntent().getStringExtra(IntentUtil.IntentKey.ProductId));
        networkRequest.putParams("top", Integer.MAX_VALUE + "");
        networkRequest.request(2, "预约赎回-选择客户", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String jsonString) {
                super.onSuccess(jsonString);
                RansomSearchCustomerBean customerListBean = gson.fromJson(jsonString, RansomSearchCustomerBean.class);
                if ("true".equals(customerListBean.getState())) {
                    // Customer rows are read from the accounts of the first element of the
                    // response data.
                    List<RansomSearchCustomerBean.DataBean.AccountsBean> tempList = ((RansomSearchCustomerBean.DataBean) customerListBean.getData().get(0)).getAccounts();
                    if (tempList.size() > 0) {
                        // A non-empty page 1 replaces the list, while later pages are appended.
                        if (1 == pageNO) {
                            list.clear();
                            selectIndex = -1;
                        }
                        list.addAll(tempList);
                        adapter.notifyDataSetChanged();
                        llEmptyHint.setVisibility(View.GONE);
                    } else {
                        if (1 == pageNO) { //第一页没有数据
                            list.clear();
                            selectIndex = -1;
                            adapter.notifyDataSetChanged();
                            llEmptyHint.setVisibility(View.VISIBLE);
                            mPullToRefreshView.setLoadMoreEnable(false);
                        } else {
                            // At the end of the list, either the footer shows the total rows with
                            // the list scrolled to it, or a toast says there is no more data.
                            if (SharedUtil.getIsBottomShowListSize()) {
                                tvListSize.setText(list.size() + "");
                                llListFooter.setVisibility(View.VISIBLE);
                                lvList.setSelection(lvList.getCount() - 1);
                            } else {
                                showToast("暂无更多数据");
                            }
                            // Example: page 3 comes back empty, so pageNO returns to 2 and the
                            // next load asks for page 3 again.
                            pageNO--;
                        }
                    }
                } else {
                    showToast(customerListBean.getMsg());
                }
            }

            // Stops both pull indicators whatever the outcome, and turns the loading indicator
            // back on for the next search.
            @Override
            public void onFinished() {
                super.onFinished();
                mPullToRefreshView.onHeaderRefreshFinish();
                mPullToRefreshView.onFooterLoadFinish();
                isShowLoading = true;
            }
        });
    }
}
