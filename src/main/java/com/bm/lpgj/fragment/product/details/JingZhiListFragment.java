/*
 * Shows a product's net-value history as a paged list that is built the first time the tab becomes
 * visible and reloaded from page 1 on each later showing. assignViews binds the pull view, list,
 * empty hint and count footer, then sets an adapter over the shared list. Pull-down and pull-up
 * change pageNO and call getList, which sends ProductId from the host activity's intent with
 * PageIndex and PageSize. Its callback replaces the list on page 1, appends on later pages, or
 * shows the empty hint, the count footer or a toast. getList needs assignViews to have run first,
 * because it touches llListFooter.
 */
package com.bm.lpgj.fragment.product.details;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.product.JingZhiBean;
import com.bm.lpgj.fragment.BaseFragmentLuPu;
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
 * 产品详情-净值
 */
public class JingZhiListFragment extends BaseFragmentLuPu implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener {

    /******************************************** 下拉刷新，上拉加载更多 ********************************************************************/

    private PullToRefreshView mPullToRefreshView;
    /**
     * Stays null until assignViews runs, so setUserVisibleHint uses it to tell a first showing
     * from a later one.
     */
    private ListView lvList;
    private LinearLayout llEmptyHint;
    /**
     * Passed to the request as its loading flag; the pull handlers clear it before calling
     * getList, and onFinished sets it back to true so calls made outside a pull use the default
     * again.
     */
    private boolean isShowLoading = true;
    /**
     * Sent as PageIndex, starting at 1. Pull-down resets it to 1, pull-up adds 1, and an empty
     * or failed later page takes it back one step.
     */
    public int pageNO = 1;
    /**
     * Sent unchanged as PageSize on every request.
     */
    private int pageSize = 10;

    /**
     * Count block inside the list footer; getList hides it at the start of every request and shows
     * it only when a later page comes back empty and the count setting is on.
     */
    private LinearLayout llListFooter;
    private TextView tvListSize;

    CommonBaseAdapter adapter;
    /**
     * Raw list shared by the adapter and getList's callback: page 1 results replace its contents
     * and later pages append, so each change is followed by notifyDataSetChanged.
     */
    List list = new ArrayList();

    @Override
    public void setLayout() {
        setLayoutView(R.layout.fg_chengli_product_details_5);
    }

    @Override
    public void initView() {

    }

    /**
     * 下拉刷新，上拉加载更多
     */
    private void initPull() {
        // Looks views up in the fragment's root view, so this can only run once getView() returns
        // the layout set in setLayout.
        mPullToRefreshView = (PullToRefreshView) getView().findViewById(R.id.pullToRefreshView_common);
        lvList = (ListView) getView().findViewById(R.id.lv_common_list);
        llEmptyHint = (LinearLayout) getView().findViewById(R.id.ll_common_empty_hint);

        // Both gestures lead back into getList with a new pageNO.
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
        // Pull-down restarts at page 1, so the callback clears list before adding the fresh rows.
        pageNO = 1;
        isShowLoading = false;
        getList();
    }

    @Override
    public void onFooterLoad(PullToRefreshView view) {
        // Pull-up asks for the next page before it is known to exist; getList steps pageNO back if
        // that page is empty or fails, so 3 returns to 2.
        pageNO+=1;
        isShowLoading = false;
        getList();
    }

    /**
     * 底部显示多少条数据
     */
    private void initBottom() {
        // Inflated without a parent and wrapped in a plain LinearLayout; the wrapper stays in the
        // list as its footer row, and only the inner llListFooter is shown or hidden later.
        View view = LayoutInflater.from(mContext).inflate(R.layout.l_list_footer, null);
        llListFooter = (LinearLayout) view.findViewById(R.id.ll_list_footer);//list只有数据时才显示
        tvListSize = (TextView) view.findViewById(R.id.tv_list_size);

        LinearLayout llFooter = new LinearLayout(mContext);
        llFooter.addView(view, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The footer adds one row to lvList.getCount(), which getList uses to scroll to the
        // bottom, and that row yields a null item when tapped.
        lvList.addFooterView(llFooter);
    }

    /**
     * 加载布局
     */
    private void assignViews() {

        // initPull must come first, since initBottom adds its footer to the lvList found there.
        initPull();

        initBottom();

        adapter = new CommonBaseAdapter(mContext, list, R.layout.item_cheng_li_product_details_jingzhi) {
            @Override
            public void convert(CommonViewHolder holder, int position, Object obj) {
                TextView tv_docDate = (TextView) holder.getView(R.id.tv_item_cheng_li_product_details_jingzhi_1);
                TextView tv_net = (TextView) holder.getView(R.id.tv_item_cheng_li_product_details_jingzhi_2);
                TextView tv_sumNet = (TextView) holder.getView(R.id.tv_item_cheng_li_product_details_jingzhi_3);
                TextView tv_sumRose = (TextView) holder.getView(R.id.tv_item_cheng_li_product_details_jingzhi_4);
                TextView tv_referenceValue = (TextView) holder.getView(R.id.tv_item_cheng_li_product_details_jingzhi_5);
                // The cast holds because list is filled only from getPNList results.
                final JingZhiBean.DataBean.PNListBean bean = (JingZhiBean.DataBean.PNListBean) obj;

                tv_docDate.setText(bean.getDocDate());
                tv_net.setText(bean.getNet());
                tv_sumNet.setText(bean.getSumNet());
                tv_sumRose.setText(bean.getSumRose());
                tv_referenceValue.setText(bean.getReferenceValue());
            }
        };
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener((adapterView, view, position, l) -> {

        });
        // First load, with pageNO still at its initial 1.
        getList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A first showing builds the views and loads. Any later showing reloads page 1 with
        // isShowLoading unchanged, so the callback replaces the rows.
        if (isVisibleToUser){
            if (lvList == null){
                assignViews();
            }else{

                pageNO = 1;
                getList();
            }
        }
    }


    /**
     * 网络请求数据
     */
    public void getList() {
        // Hidden at each request; it reappears only after an empty later page.
        llListFooter.setVisibility(View.GONE);

        networkRequest.setURL(RequestUrl.QueryProductNetValues);
        // ProductId comes from the host activity's intent extras and is the same for every page.
        networkRequest.putParams("ProductId", mContext.getIntent().getStringExtra(IntentUtil.IntentKey.ProductId));
        networkRequest.putParams("PageIndex", String.valueOf(pageNO));
        networkRequest.putParams("PageSize", String.valueOf(pageSize));
        // Records the page this request asked for, since pageNO can change again before the
        // callback runs, for example when a pull-down resets it to 1.
        final int requestPage = pageNO;
        networkRequest.request(2, "产品详情-净值查询", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            // Set only when the server state is "true"; onFinished reads it to tell a parsed
            // result from a failure.
            private boolean loaded;
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                JingZhiBean jingZhiBean = gson.fromJson(s,JingZhiBean.class);
                // Only the exact string "true" counts as success; any other state toasts the
                // server message and leaves list as it was.
                if ("true".equals(jingZhiBean.getState())){
                    loaded = true;
                    // Rows are read from the first element of getData(). A non-empty page 1
                    // replaces the list and turns pull-up back on, while a non-empty later page
                    // appends.
                    if (jingZhiBean.getData().get(0).getPNList().size()>0){
                        // Checks the current pageNO rather than requestPage.
                        if (1 == pageNO){
                            list.clear();
                            mPullToRefreshView.setLoadMoreEnable(true);
                        }
                        list.addAll(jingZhiBean.getData().get(0).getPNList());
                        adapter.notifyDataSetChanged();
                        llEmptyHint.setVisibility(View.GONE);
                    }else{
                        // An empty first page clears the old rows, shows the empty hint and turns
                        // off pull-up.
                        if (1 == pageNO){
                            list.clear();
                            adapter.notifyDataSetChanged();
                            llEmptyHint.setVisibility(View.VISIBLE);
                            mPullToRefreshView.setLoadMoreEnable(false);
                        }else{
                            // An empty later page ends the list: with the setting on, the footer
                            // shows the row count (20 after two full pages of 10) and the list
                            // scrolls to that footer row; otherwise a toast is shown.
                            if (SharedUtil.getIsBottomShowListSize()){//底部显示多少条数据
                                tvListSize.setText(""+list.size());
                                llListFooter.setVisibility(View.VISIBLE);
                                lvList.setSelection(lvList.getCount() - 1);
                            }else{
                                showToast("暂无更多数据");
                            }
                            // Undoes the pull-up increment, so the next pull-up asks for the same
                            // page again; loaded is already true here, so onFinished does not step
                            // back a second time.
                            pageNO--;
                        }
                    }
                }else{
                    showToast(jingZhiBean.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Both finish calls run whichever gesture started the request, so either pull
                // indicator is ended.
                mPullToRefreshView.onHeaderRefreshFinish();
                mPullToRefreshView.onFooterLoadFinish();
                // Steps back only when this request failed, asked for a page above 1, and pageNO
                // still points at that page. A failed pull-up to 4 returns pageNO to 3, while a
                // pull-down to 1 made in the meantime keeps 1.
                if (!loaded && requestPage > 1 && pageNO == requestPage){
                    pageNO--;
                }
                // Restores the default loading flag for the next request that is not started by a
                // pull.
                isShowLoading = true;
            }
        });
    }


    @Override
    public void initData() {

    }
}
