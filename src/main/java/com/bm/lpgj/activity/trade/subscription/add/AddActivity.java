/*
 * Lets the user find an existing subscription booking to top up, then hands it to CommitActivity.
 * A product and a customer are picked in separate search screens. A paged query filtered by their
 * ids fills the list, and the checked row's BookingId goes to CommitActivity. The picks come back
 * through onActivityResult into productId and customerId, which getList reads on each query;
 * nothing is queried until the search button or a pull gesture fires. pageNO, selectIndex and
 * isShowLoading are shared by the pull callbacks, the response handler and the row click
 * listeners.
 */
package com.bm.lpgj.activity.trade.subscription.add;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.activity.trade.subscription.create.SearchCustomerActivity;
import com.bm.lpgj.bean.deal.SearchAddSubscriptionBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;
import com.quarevex.pullview.PullToRefreshView;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易>认购订单>追加认购>添加
 * */
public class AddActivity extends BaseActivityLuPu implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener {

    //产品
    private TextView tv_product_name;
    private TextView tv_select_product;
    private String productName;
    private String productId;

    /**
     * Request codes only need to differ from each other so that onActivityResult can tell the
     * product result from the customer result.
     */
    private final int REQUEST_CODE_GET_PRODUCT = 170;
    //客户
    private TextView tv_customer_name;
    private TextView tv_select_customer;
    private String customerName;
    private String customerId;

    /**
     * The result for this code is read from the customerId and customerName extras in
     * onActivityResult.
     */
    private final int REQUEST_CODE_GET_CUSTOMER = 187;
    private Button bt_add;
    private Button bt_search;

    private PullToRefreshView mPullToRefreshView;
    private ListView lvList;
    private LinearLayout llEmptyHint;
    /**
     * Backing list of the adapter. A first-page response clears it and later pages append to it,
     * so row positions, and with them selectIndex, stay valid while paging forward.
     */
    private List<SearchAddSubscriptionBean.DataBean.ASListBean> list = new ArrayList<>();
    private CommonBaseAdapter<SearchAddSubscriptionBean.DataBean.ASListBean> adapter;


    /**
     * 是否显示loading
     */
    private boolean isShowLoading = true;

    /**
     * 页码 从1开始
     */
    private int pageNO = 1;
    /**
     * 每页的个数
     */
    private int pageSize = 10;
    /**
     * 底部显示列表个数
     */
    private LinearLayout llListFooter;
    private TextView tvListSize;

    private ListView lv_list;
    /**
     * Position of the checked row in list, or -1 when none. It is reset whenever page 1 reloads,
     * because old positions would then point at different bookings.
     */
    private int selectIndex = -1;

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_add);
        setTitleBarTitle("追加认购");

        tv_product_name = (TextView) findViewById(R.id.tv_product_name);
        tv_customer_name = (TextView) findViewById(R.id.tv_customer_name);

        tv_select_product = (TextView) findViewById(R.id.tv_select_product);
        tv_select_customer = (TextView) findViewById(R.id.tv_select_customer);

        bt_add = (Button) findViewById(R.id.bt_add);
        bt_search = (Button) findViewById(R.id.bt_search);

        initPull();
        // initBottom needs lvList, which initPull finds. The footer is added here, before initData
        // sets the adapter; older ListView releases require that order.
        initBottom();
        // The add button stays hidden until a query returns at least one row, so it cannot be
        // pressed before anything has been listed.
        bt_add.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        setAdapter();
        addListener();
    }

    private void initPull()
    {
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.pullToRefreshView_common);
        lvList = (ListView) findViewById(R.id.lv_common_list);
        llEmptyHint = (LinearLayout) findViewById(R.id.ll_common_empty_hint);

        // Both pull directions go through getList: the header resets to page 1 and the footer
        // advances one page.
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterLoadListener(this);

        // 设置下拉刷新loading颜色
        mPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mPullToRefreshView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));

        mPullToRefreshView.getHeaderView().setHintLoosenRefresh("松开刷新");
        mPullToRefreshView.getHeaderView().setHintPullDownRefresh("下拉刷新");
        mPullToRefreshView.getHeaderView().setHintRefresh("正在刷新");

        mPullToRefreshView.getFooterView().setHintLoadMore("加载更多");
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // 加载第一页
        pageNO = 1;
        // Pull gestures show their own progress bar, so the request's loading flag is turned off
        // here; onFinished turns it back on for searches started by the button.
        isShowLoading = false;

        getList();
    }

    @Override
    public void onFooterLoad(PullToRefreshView view) {
        // 加载下一页
        ++pageNO;
        isShowLoading = false;

        getList();
    }

    private void initBottom()
    {
        // footer
        View view = LayoutInflater.from(mContext).inflate(R.layout.l_list_footer, null);
        llListFooter = (LinearLayout) view.findViewById(R.id.ll_list_footer);
        tvListSize = (TextView) view.findViewById(R.id.tv_list_size);

        LinearLayout llContainer = new LinearLayout(mContext);
        llContainer.addView(view, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lvList.addFooterView(llContainer);
    }

    private void setAdapter()
    {
        adapter = new CommonBaseAdapter<SearchAddSubscriptionBean.DataBean.ASListBean>(mContext,list,R.layout.item_for_add_subscription) {
            @Override
            public void convert(CommonViewHolder holder,final int position, final SearchAddSubscriptionBean.DataBean.ASListBean bean) {
                setText(holder,R.id.tv0,bean.getProductName());
                setText(holder,R.id.tv_no,bean.getContractCode());

                setText(holder,R.id.tv1,bean.getCustomerName());
                setText(holder,R.id.tv2,bean.getCardId());
                setText(holder,R.id.tv3,bean.getOpenDate());

                setText(holder,R.id.tv4,bean.getXCAmount());
                setText(holder,R.id.tv5,bean.getXCPortion());

                RadioButton rb = holder.getView(R.id.rb_check);
                // Rows are recycled, so each row's checked state is recomputed from selectIndex on
                // every bind; at most one row shows as checked.
                rb.setChecked(position == selectIndex);
                rb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping either the radio button or the info area records this position
                        // and redraws all rows to move the check.
                        selectIndex = position;
                        notifyDataSetChanged();
                    }
                });

                holder.getView(R.id.ll_product_info).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectIndex = position;
                        notifyDataSetChanged();
                    }
                });
            }

            private void setText(CommonViewHolder holder,int viewId,String content){
                TextView tv = holder.getView(viewId);
                tv.setText(content);
            }
        };

        lvList.setAdapter(adapter);
    }

    public void getList()
    {
        // The footer is hidden on every query. It reappears only when a later page comes back
        // empty and the list-size setting is on.
        llListFooter.setVisibility(View.GONE);

        networkRequest.setURL(RequestUrl.QueryAddSubscription);

        // The ids come from onActivityResult and become null after the clear buttons; they are
        // sent as they stand.
        networkRequest.putParams("AccountId",customerId);
        networkRequest.putParams("ProductId",productId);

        networkRequest.putParams("PageIndex", String.valueOf(pageNO));
        networkRequest.putParams("PageSize", String.valueOf(pageSize));
        networkRequest.request(2,"交易>追加认购>产品筛选",null,isShowLoading, new NetworkRequestUtil.OnCallback() {
            // Tells onFinished whether this response was accepted. It belongs to this callback
            // instance, so separate requests never share it.
            private boolean loaded;

            @Override
            public void onSuccess(String message) {
                super.onSuccess(message);

                SearchAddSubscriptionBean base = gson.fromJson(message,SearchAddSubscriptionBean.class);
                if ("true".equals(base.getState())) {
                    loaded = true;
                    // Rows for the page are read from the first element of the data array.
                    SearchAddSubscriptionBean.DataBean dataBean = base.getData().get(0);
                    List<SearchAddSubscriptionBean.DataBean.ASListBean> list_new = dataBean.getASList();

                    if (list_new.size() > 0){
                        bt_add.setVisibility(View.VISIBLE);

                        // 如果是加载首页 则清空集合
                        if (1 == pageNO) {
                            selectIndex = -1;
                            list.clear();
                            mPullToRefreshView.setLoadMoreEnable(true);
                        }
                        list.addAll(list_new);
                        adapter.notifyDataSetChanged();
                        llEmptyHint.setVisibility(View.GONE);

                    } else {
                        // An empty first page means no match: the list is cleared, the empty hint
                        // shown and pulling up disabled.
                        if (pageNO == 1) {
                            selectIndex = -1;
                            list.clear();
                            adapter.notifyDataSetChanged();
                            llEmptyHint.setVisibility(View.VISIBLE);
                            mPullToRefreshView.setLoadMoreEnable(false);
                        } else {
                            // An empty later page means the end was reached. Either the footer
                            // shows the total row count and the list scrolls to the last item, or
                            // a toast says there is no more data.
                            if (SharedUtil.getIsBottomShowListSize()) {
                                tvListSize.setText(list.size() + "");
                                llListFooter.setVisibility(View.VISIBLE);
                                lvList.setSelection(lvList.getCount() - 1);
                            } else {
                                showToast("暂无更多数据");
                            }
                            // Example: on page 2 a pull-up sets pageNO to 3; an empty page 3
                            // returns it to 2, so the next pull asks for page 3 again. loaded is
                            // already true, so onFinished does not step it back a second time.
                            pageNO--;
                        }
                    }
                } else {
                    showToast(base.getMsg());
                }
            }
            @Override
            public void onFinished() {
                super.onFinished();
                mPullToRefreshView.onHeaderRefreshFinish();
                mPullToRefreshView.onFooterLoadFinish();
                // Covers a non-true state, or a request that never set loaded in onSuccess: the
                // increment from onFooterLoad is undone. Page 1 is never decremented.
                if (!loaded && pageNO > 1) {
                    pageNO--;
                }
                isShowLoading = true;
            }
        });
    }

    private void addListener(){
        //产品
        tv_product_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mContext,SearchProductActivity.class),REQUEST_CODE_GET_PRODUCT);
            }
        });

        tv_select_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mContext, SearchProductActivity.class),REQUEST_CODE_GET_PRODUCT);
            }
        });

        // 客户
        tv_customer_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mContext,SearchCustomerActivity.class),REQUEST_CODE_GET_CUSTOMER);
            }
        });

        // 客户
        tv_select_customer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mContext,SearchCustomerActivity.class),REQUEST_CODE_GET_CUSTOMER);
            }
        });

        // 添加
        bt_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CommitActivity needs a BookingId, so adding is blocked until a row is checked.
                if (selectIndex == -1){
                    showToast("请先选择一个预约单");
                    return;
                }
                startActivity(new Intent(mContext,CommitActivity.class)
                        .putExtra(IntentUtil.IntentKey.BookingId,adapter.getItem(selectIndex).getBookingId()));
                // This screen closes, so when CommitActivity finishes the user returns to whatever
                // opened AddActivity.
                finish();
            }
        });

        // 查询
        bt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A manual search always restarts at page 1, with the loading indicator on because
                // isShowLoading is true outside pull requests.
                pageNO = 1;
                getList();
            }
        });

        // 清空产品
        findViewById(R.id.ll_clear_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing only resets the filter; the list is not queried again until the next
                // search.
                productId = null;
                productName = null;
                tv_product_name.setText("");
            }
        });

        // 清空客户
        findViewById(R.id.ll_clear_customer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customerId = null;
                customerName = null;
                tv_customer_name.setText("");
            }
        });
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results leave the current picks unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }

        if (requestCode == REQUEST_CODE_GET_PRODUCT)
        {
            // These extra keys match the ones SearchProductActivity puts on its result intent.
            productId = data.getStringExtra("productId");
            productName = data.getStringExtra("productName");
            tv_product_name.setText(productName);
        }else if (requestCode == REQUEST_CODE_GET_CUSTOMER)
        {
            customerId = data.getStringExtra("customerId");
            customerName = data.getStringExtra("customerName");
            tv_customer_name.setText(customerName);
        }
    }

}
