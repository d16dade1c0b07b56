/*
 * Screen for booking a redemption: the user picks a product and a customer through search screens
 * that return results, searches, and pages through matching holdings with pull-to-refresh. One row
 * can be selected with a radio button, and the add button then opens NewRansomActivity with that
 * row's contract number. getList, the pull callbacks and the button listeners share pageNO,
 * isShowLoading, selectIndex and list. initViews must run before initData, because setAdapter uses
 * the list view that initPull looks up.
 */
package com.bm.lpgj.activity.trade.ransom.create;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.bean.deal.SearchRansomBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;
import com.quarevex.pullview.PullToRefreshView;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

public class AddActivity extends BaseActivityLuPu implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener {

    /**
     * Both request codes are only used to tell the two search results apart in onActivityResult.
     */
    private final int REQUEST_CODE_GET_PRODUCT = 170;
    private final int REQUEST_CODE_GET_CUSTOMER = 187;
    private TextView tv_product_name;
    private TextView tv_customer_name;
    private TextView tv_select_product;
    private TextView tv_select_customer;
    /**
     * Backs the adapter. A first-page response replaces its contents, and later pages are
     * appended.
     */
    private List<SearchRansomBean.DataBean.RedeemProductsBean> list = new ArrayList<>();
    private CommonBaseAdapter<SearchRansomBean.DataBean.RedeemProductsBean> adapter;

    private String productId;
    private String productName;
    private String customerId;
    private String customerName;

    private PullToRefreshView mPullToRefreshView;
    private Button bt_add;
    private Button bt_search;
    private LinearLayout llEmptyHint;
    private ListView lvList;
    private LinearLayout llListFooter;
    private TextView tvListSize;
    /**
     * One-based page index. It is incremented before a footer load and rolled back when that page
     * comes back empty or the request does not succeed.
     */
    private int pageNO = 1;
    private int pageSize = 10;
    /**
     * Passed to each request. Pull gestures set it to false, and onFinished resets it to true, so
     * button-triggered searches show the loading indicator.
     */
    private boolean isShowLoading = true;
    private ListView lv_list;
    /**
     * Position in list of the checked row; -1 means nothing is selected.
     */
    private int selectIndex = -1;

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_add);
        setTitleBarTitle("赎回预约");

        tv_product_name = (TextView) findViewById(R.id.tv_product_name);
        tv_customer_name = (TextView) findViewById(R.id.tv_customer_name);
        tv_select_product = (TextView) findViewById(R.id.tv_select_product);
        tv_select_customer = (TextView) findViewById(R.id.tv_select_customer);
        bt_add = (Button) findViewById(R.id.bt_add);
        bt_search = (Button) findViewById(R.id.bt_search);

        // initPull must come first, since initBottom adds its footer to lvList, which initPull
        // finds.
        initPull();
        initBottom();

        // Hidden until a search returns at least one row.
        bt_add.setVisibility(View.GONE);
        bt_add.setText("预约赎回");
    }

    @Override
    public void initData() {
        setAdapter();
        addListener();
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
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        pageNO = 1;
        isShowLoading = false;
        getList();
    }

    /**
     * 上拉加载
     */
    @Override
    public void onFooterLoad(PullToRefreshView view) {
        // Asks for the next page. If that page yields nothing, pageNO is lowered again, so the
        // next pull requests the same page.
        pageNO++;
        isShowLoading = false;
        getList();
    }

    private void initBottom() {
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.l_list_footer, null);
        llListFooter = (LinearLayout) footerView.findViewById(R.id.ll_list_footer);
        tvListSize = (TextView) footerView.findViewById(R.id.tv_list_size);

        LinearLayout wrapper = new LinearLayout(mContext);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        wrapper.addView(footerView, 0, new LinearLayout.LayoutParams(-1, -2));
        lvList.addFooterView(wrapper);
    }

    private void setAdapter() {
        adapter = new CommonBaseAdapter<SearchRansomBean.DataBean.RedeemProductsBean>(mContext, list, R.layout.item_for_add_ransom) {
            @Override
            public void convert(CommonViewHolder holder, final int position, SearchRansomBean.DataBean.RedeemProductsBean bean) {
                setText(holder, R.id.tv0, bean.getProductName());
                setText(holder, R.id.tv_no, bean.getContractNo());
                setText(holder, R.id.tv1, bean.getAccountName());
                setText(holder, R.id.tv2, bean.getIDNumber());
                setText(holder, R.id.tv3, bean.getOpenDay());
                setText(holder, R.id.tv4, bean.getOpenShare());
                setText(holder, R.id.tv5, bean.getClosedShare());

                final RadioButton view = (RadioButton) holder.getView(R.id.rb_check);
                // Views are recycled, so each row's checked state is rebuilt from selectIndex
                // instead of being kept by the view.
                view.setChecked(position == selectIndex);
                // Tapping either the radio or the info row records this position and redraws the
                // list, so the previously checked radio clears and at most one stays checked.
                view.setOnClickListener(v -> {
                    selectIndex = position;
                    notifyDataSetChanged();
                });
                holder.getView(R.id.ll_product_info).setOnClickListener(v -> {
                    selectIndex = position;
                    notifyDataSetChanged();
                });
            }

            private void setText(CommonViewHolder holder, int viewId, String string) {
                ((TextView) holder.getView(viewId)).setText(string);
            }
        };
        lvList.setAdapter(adapter);
    }

    public void getList() {
        // Hides the row-count footer before each request; only an empty later page shows it again.
        llListFooter.setVisibility(View.GONE);
        networkRequest.setURL(RequestUrl.QueryRedeemProducts);
        // Ids and name are null when nothing was picked or after clearing, and are passed as they
        // are.
        networkRequest.putParams("AccountId", customerId);
        networkRequest.putParams("ProductId", productId);
        networkRequest.putParams("ProductName", productName);
        networkRequest.putParams("PageIndex", String.valueOf(pageNO));
        networkRequest.putParams("PageSize", String.valueOf(pageSize));
        networkRequest.request(2, "交易>预约赎回>搜索", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            // Set only when the server reports success, so onFinished can undo the page advance
            // after a failed or rejected request.
            private boolean loaded;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                SearchRansomBean searchRansomBean = gson.fromJson(result, SearchRansomBean.class);
                // The state field is compared as the string "true".
                if ("true".equals(searchRansomBean.getState())) {
                    loaded = true;
                    // Only the first data entry is read.
                    SearchRansomBean.DataBean dataBean = searchRansomBean.getData().get(0);
                    List<SearchRansomBean.DataBean.RedeemProductsBean> resultList = dataBean.getRedeemProducts();
                    if (resultList.size() > 0) {
                        bt_add.setVisibility(View.VISIBLE);
                        // A first page replaces the old rows and clears the selection, since an
                        // old index would point at a different row.
                        if (1 == pageNO) {
                            list.clear();
                            selectIndex = -1;
                            mPullToRefreshView.setLoadMoreEnable(true);//可以上拉加载
                        }
                        list.addAll(resultList);
                        adapter.notifyDataSetChanged();
                        llEmptyHint.setVisibility(View.GONE);
                    } else {
                        // An empty first page shows the empty hint and turns off loading more.
                        if (1 == pageNO) {
                            list.clear();
                            selectIndex = -1;
                            adapter.notifyDataSetChanged();
                            llEmptyHint.setVisibility(View.VISIBLE);
                            mPullToRefreshView.setLoadMoreEnable(false);//不能上拉加载
                        } else {
                            if (SharedUtil.getIsBottomShowListSize()) {
                                tvListSize.setText(list.size() + "");
                                llListFooter.setVisibility(View.VISIBLE);
                                lvList.setSelection(lvList.getCount() - 1);//跳到列表底部
                            } else
                                showToast("暂无更多数据");
                            // Undo the advance. Example: after pages 1 and 2, a pull asks for 3
                            // and gets nothing, so pageNO drops back to 2.
                            pageNO--;
                        }
                    }
                } else {
                    showToast(searchRansomBean.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Covers both failure and an unsuccessful state. With loaded true, onSuccess has
                // already rolled back an empty page, so there is no double decrement.
                if (!loaded && pageNO > 1) {
                    pageNO--;
                }
                // Both indicators are finished because the request could have come from either
                // gesture.
                mPullToRefreshView.onHeaderRefreshFinish();
                mPullToRefreshView.onFooterLoadFinish();
                isShowLoading = true;
            }
        });
    }

    private void addListener() {
        tv_product_name.setOnClickListener(v -> {
            startActivityForResult(new Intent(mContext, SearchProductActivity.class), REQUEST_CODE_GET_PRODUCT);
        });
        tv_select_product.setOnClickListener(v -> {
            startActivityForResult(new Intent(mContext, SearchProductActivity.class), REQUEST_CODE_GET_PRODUCT);
        });
        tv_select_customer.setOnClickListener(v -> {
            selectCustomer();
        });
        tv_customer_name.setOnClickListener(v -> {
            selectCustomer();
        });
        bt_add.setOnClickListener(v -> {
            // Opening the booking screen requires a selected row.
            if (selectIndex == -1) {
                showToast("请先选择一个预约单");
            } else {
                // Passes only the selected row's contract number to the booking screen.
                startActivity(new Intent(mContext, NewRansomActivity.class)
                        .putExtra(IntentUtil.IntentKey.ContractNo, adapter.getItem(selectIndex).getContractNo()));
            }
        });
        bt_search.setOnClickListener(v -> {
            // A new search restarts at page 1; the selection is cleared once rows arrive.
            pageNO = 1;
            getList();
        });

        findViewById(R.id.ll_clear_product).setOnClickListener(v -> {
            // Clearing nulls the id and name, so the next search sends them as null.
            productId = null;
            productName = null;
            tv_product_name.setText("");
        });
        findViewById(R.id.ll_clear_customer).setOnClickListener(v -> {
            customerId = null;
            customerName = null;
            tv_customer_name.setText("");
        });
    }

    private void selectCustomer() {
        // Passes the current productId, which may be null, to the customer search.
        startActivityForResult(new Intent(mContext, SearchCustomerActivity.class).putExtra(IntentUtil.IntentKey.ProductId, productId), REQUEST_CODE_GET_CUSTOMER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data leave the current filters unchanged.
        if (RESULT_OK != resultCode)
            return;
        if (null == data)
            return;
        if (REQUEST_CODE_GET_PRODUCT == requestCode) {
            // The extra keys must match the ones the search screens put into their result intents.
            productId = data.getStringExtra("productId");
            productName = data.getStringExtra("productName");
            tv_product_name.setText(productName);
        } else if (REQUEST_CODE_GET_CUSTOMER == requestCode) {
            customerId = data.getStringExtra("customerId");
            customerName = data.getStringExtra("customerName");
            tv_customer_name.setText(customerName);
        }
    }
}
