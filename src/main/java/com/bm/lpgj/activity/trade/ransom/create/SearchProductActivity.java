/*
 * Lets the user pick one product from a paged list fetched from the server, optionally filtered by
 * a keyword, and returns its id and name to the caller as the activity result. initViews must run
 * before initData, because the adapter, listeners and first request all rely on lvList and the
 * footer views it finds. The search button, pull-down and pull-up each set pageNO and then call
 * getList. getList's callback either replaces or extends the shared list, and steps pageNO back
 * when a page comes back empty or the request does not succeed. selectIndex is shared by the row
 * click handlers and the confirm button, and is reset to -1 whenever page 1 replaces the list.
 */
package com.bm.lpgj.activity.trade.ransom.create;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.bean.deal.RansomSearchProductBean;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;
import com.quarevex.pullview.PullToRefreshView;
import com.quarevex.util.DisplayUtils;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**预约赎回-选择产品*/
public class SearchProductActivity extends BaseActivityLuPu implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener {
    private EditText et_search;
    private TextView tv_search;
    private Button bt_ok;

    private PullToRefreshView mPullToRefreshView;
    private ListView lvList;
    private LinearLayout llEmptyHint;

    private List<RansomSearchProductBean.DataBean.ProductsBean> list = new ArrayList<>();
    private CommonBaseAdapter<RansomSearchProductBean.DataBean.ProductsBean> adapter;
    /**
     * Position of the chosen row in list, or -1 when nothing is chosen; the confirm button refuses
     * to finish while it is -1.
     */
    private int selectIndex = -1;
    //翻页列表
    private boolean isShowLoading = true;
    /**
     * One-based page number sent as PageIndex; pull-up raises it before the request, and the
     * callbacks lower it again if that page brings nothing.
     */
    private int pageNO = 1;
    private int pageSize = 10;
    //底部加载更多
    private LinearLayout llListFooter;
    /**
     * Shows the total number of loaded rows in the list footer once a later page comes back empty.
     */
    private TextView tvListSize;

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_ransom_search_product);
        setTitleBarTitle("选择产品");

        et_search = (EditText) findViewById(R.id.et_search);
        tv_search = (TextView) findViewById(R.id.tv_search);
        bt_ok = (Button) findViewById(R.id.bt_ok);

        // initPull must come first, because initBottom adds its footer to the lvList that initPull
        // looks up.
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

    /**设置适配器*/
    private void setAdapter() {
        // Each row shows the product name and its open day, and acts as a single-choice radio row
        // driven by selectIndex.
        adapter = new CommonBaseAdapter<RansomSearchProductBean.DataBean.ProductsBean>(mContext, list, R.layout.item_for_search_product) {
            @Override
            public void convert(CommonViewHolder viewHolder, final int position, RansomSearchProductBean.DataBean.ProductsBean item) {
                //操作Item的View
                TextView tv_name = viewHolder.getView(R.id.tv_name);//产品名称
                tv_name.setText(item.getProductName());

                TextView tv_open_date = viewHolder.getView(R.id.tv_open_date);//开放日
                tv_open_date.setText(item.getPurchaseOpenDay());

                RadioButton rb_check = viewHolder.getView(R.id.rb_check);//选择按钮
                // Checked state is set on every bind, since recycled row views would otherwise
                // keep the check mark of an earlier row.
                rb_check.setChecked(position==selectIndex);
                rb_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the radio button or anywhere on the row stores this position and
                        // redraws all rows, so only one row ends up checked.
                        selectIndex = position;
                        notifyDataSetChanged();
                    }
                });

                View ll_root = viewHolder.getView(R.id.ll_root);//根布局
                ll_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectIndex = position;
                        notifyDataSetChanged();
                    }
                });
            }
        };
        lvList.setAdapter(adapter);
    }

    /**监听*/
    private void addListener() {
        findViewById(R.id.ll_pub_search_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_search.setText("");
            }
        });
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is chosen yet, so the user is told to pick a product and the screen
                // stays open.
                if(selectIndex==-1) {
                    showToast("请选择产品");
                    return;
                }
                // The caller reads the chosen product from the productId and productName extras
                // that come back with RESULT_OK.
                String productId = adapter.getItem(selectIndex).getProductId();
                String productName = adapter.getItem(selectIndex).getProductName();
                Intent intent = new Intent();
                intent.putExtra("productId",productId);
                intent.putExtra("productName",productName);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new search starts again at page 1 so the results replace the list; the keyword
                // itself is read from et_search inside getList.
                pageNO = 1;
                getList();
            }
        });
    }

    /**下拉刷新初始化*/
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

    /**下拉刷新*/
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Pull-down restarts at page 1 and hides the loading dialog, since the pull header already
        // shows progress.
        pageNO = 1;
        isShowLoading = false;
        getList();
    }
    /**加载更多*/
    @Override
    public void onFooterLoad(PullToRefreshView view) {
        // For example, with two pages loaded, pageNO goes from 2 to 3; if page 3 is empty or
        // fails, the callbacks bring it back to 2 so the next pull-up asks for page 3 again.
        pageNO++;
        isShowLoading = false;
        //网络获得更多数据
        getList();
    }
    /**列表底部布局*/
    private void initBottom() {
        // The footer is wrapped in a LinearLayout and added to the list once; llListFooter inside
        // it is hidden or shown per request.
        View view = LayoutInflater.from(mContext).inflate(R.layout.l_list_footer, null);
        llListFooter = (LinearLayout) view.findViewById(R.id.ll_list_footer);
        tvListSize = (TextView) view.findViewById(R.id.tv_list_size);
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.addView(view,0,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        lvList.addFooterView(linearLayout);
    }

    /**网络请求获取产品列表*/
    public void getList() {
        // Hides the row-count footer, which should only appear again if this request finds no more
        // rows.
        llListFooter.setVisibility(View.GONE);
        networkRequest.setURL(RequestUrl.ChooseProduct);
        // The ProductName filter is sent only when the trimmed text is not empty, so a box holding
        // only spaces asks for all products.
        String strKeyBankCardOwner = et_search.getText().toString().trim();
        if(!TextUtils.isEmpty(strKeyBankCardOwner))
            networkRequest.putParams("ProductName", strKeyBankCardOwner);
        networkRequest.putParams("PageIndex", String.valueOf(pageNO));
        networkRequest.putParams("PageSize", String.valueOf(pageSize));
        networkRequest.request(2, "预约赎回-选择产品", null, isShowLoading,
                new NetworkRequestUtil.OnCallback() {
                    // Set only when the server answers with state "true"; onFinished uses it to
                    // undo a failed page step.
                    private boolean loaded;

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        RansomSearchProductBean bean = gson.fromJson(result, RansomSearchProductBean.class);
                        if ("true".equals(bean.getState())) {
                            loaded = true;
                            // Only the first element of the data array is read for products.
                            List<RansomSearchProductBean.DataBean.ProductsBean> productsList = bean.getData().get(0).getProducts();
                            int size = productsList.size();
                            if (size > 0) {
                                // A fresh page 1 replaces the old rows and clears the selection,
                                // because the old indices no longer point at the same products.
                                if (1 == pageNO) {
                                    list.clear();
                                    selectIndex = -1;
                                    mPullToRefreshView.setLoadMoreEnable(true);
                                }
                                list.addAll(productsList);
                                adapter.notifyDataSetChanged();
                                llEmptyHint.setVisibility(View.GONE);
                            } else {
                                // An empty page 1 means no matches, so the list is cleared, the
                                // empty hint is shown, and load more is turned off.
                                if (1 == pageNO) {
                                    list.clear();
                                    selectIndex = -1;
                                    adapter.notifyDataSetChanged();
                                    llEmptyHint.setVisibility(View.VISIBLE);
                                    mPullToRefreshView.setLoadMoreEnable(false);
                                } else {
                                    // An empty later page means the end of the list: it either
                                    // shows the row count (for example 20 after two full pages)
                                    // and scrolls to it, or shows a toast.
                                    if (SharedUtil.getIsBottomShowListSize()) {
                                        tvListSize.setText(""+list.size());
                                        llListFooter.setVisibility(View.VISIBLE);
                                        lvList.setSelection(lvList.getCount() - 1);
                                    } else
                                        showToast("暂无更多数据");
                                    // In this case loaded is already true, so this is the only
                                    // place the page step is undone and onFinished will not lower
                                    // pageNO again.
                                    pageNO--;
                                }
                            }
                        } else
                            showToast(bean.getMsg());
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // A failed request or a state other than "true" undoes the pull-up step;
                        // page 1 is never lowered.
                        if (!loaded && pageNO > 1) {
                            pageNO--;
                        }
                        // Both pull animations are stopped whatever started the request, and the
                        // loading dialog is turned back on for the next search.
                        mPullToRefreshView.onHeaderRefreshFinish();
                        mPullToRefreshView.onFooterLoadFinish();
                        isShowLoading = true;
                    }
                }
        );
    }
}
