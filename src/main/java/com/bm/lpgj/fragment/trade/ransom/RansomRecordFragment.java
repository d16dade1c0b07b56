/*
 * Shows a paged list of redemption log entries for one redemption, with pull-down refresh and
 * pull-up load-more. The page number, the loading-dialog flag and the adapter's backing list are
 * shared between the gesture callbacks and the single request method. Pulling down resets to page
 * 1, and pulling up advances the page before the request. The response callback either replaces or
 * appends rows, and it also writes the total count into the host activity's second tab. When the
 * request finishes, the gestures are closed and the page is rolled back if nothing was loaded.
 */
package com.bm.lpgj.fragment.trade.ransom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.trade.ransom.RansomDetailActivity;
import com.bm.lpgj.bean.deal.RansomRecordBean;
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
 * 赎回详情界面--赎回记录
 */

public class RansomRecordFragment extends BaseFragmentLuPu implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener {

    // 刷新控制器
    private PullToRefreshView mPullToRefreshView;
    // 需要刷新的列表控件
    private ListView lvList;
    // 当没有数据时显示的布局
    private LinearLayout llEmptyHint;

    // 列表底部的提示条
    private LinearLayout llListFooter;
    /**
     * Shows how many rows are loaded; it is only displayed when a later page comes back empty and
     * the list-size setting is on.
     */
    private TextView tvListSize;

    /**
     * Backing list of the adapter, changed in place and followed by notifyDataSetChanged so the
     * adapter sees the same instance.
     */
    private List<RansomRecordBean.DataBean.RedeemLogBean> list = new ArrayList<>();
    // 适配器
    private CommonBaseAdapter<RansomRecordBean.DataBean.RedeemLogBean> adapter;

    // 数据加载相关
    private boolean isShowLoading = true;// 是否需要显示加载框
    /**
     * Pages are 1-based. pageNO holds the page last requested and is rolled back when a later page
     * comes back empty or is not loaded.
     */
    private int pageNO = 1, pageSize = 10;

    @Override
    public void setLayout() {
        setLayoutView(R.layout.ac_common_pull_refresh_listview);
    }

    @Override
    public void initView() {
        // initPull must come first, because initBottom attaches its footer to lvList, which
        // initPull looks up.
        initPull();
        initBottom();
    }

    @Override
    public void initData() {
        // The adapter is set before the first request so the callback can always notify it.
        setAdapter();
        getList();
    }

    private void setAdapter() {
        lvList.setAdapter(adapter = new CommonBaseAdapter<RansomRecordBean.DataBean.RedeemLogBean>(mContext, list, R.layout
                .item_for_ransom_record) {

            @Override
            public void convert(CommonViewHolder holder, int position, RansomRecordBean.DataBean.RedeemLogBean redeemLogBean) {
                setText(holder, R.id.tv1, redeemLogBean.getBookingNo());
                setText(holder, R.id.tv2, redeemLogBean.getPurchaseOpenDay());
                setText(holder, R.id.tv3, redeemLogBean.getIsProductClose());
                setText(holder, R.id.tv4, redeemLogBean.getSurvivingShare());
                setText(holder, R.id.tv5, redeemLogBean.getRedeemShare());
                setText(holder, R.id.tv6, redeemLogBean.getActualRedeemShare());
                setText(holder, R.id.tv7, redeemLogBean.getActualRedeemAmount());
                // position is zero-based, so the first row is numbered "1".
                setText(holder, R.id.tvNum, position + 1 + "");
            }

            private void setText(CommonViewHolder holder, int id, String value) {
                TextView textView = holder.getView(id);
                textView.setText(value);
            }
        });
    }

    /**
     * 初始化刷新控件
     */
    private void initPull() {
        mPullToRefreshView = (PullToRefreshView) getView().findViewById(R.id.pullToRefreshView_common);
        lvList = (ListView) getView().findViewById(R.id.lv_common_list);
        llEmptyHint = (LinearLayout) getView().findViewById(R.id.ll_common_empty_hint);

        // 设置刷新监听器
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterLoadListener(this);
        // 设置刷新动画
        mPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mPullToRefreshView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));

        mPullToRefreshView.getHeaderView().setHintLoosenRefresh("松开刷新");
        mPullToRefreshView.getHeaderView().setHintPullDownRefresh("下拉刷新");
        mPullToRefreshView.getHeaderView().setHintRefresh("正在刷新");
        mPullToRefreshView.getFooterView().setHintLoadMore("加载更多");
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Setting page 1 makes the callback clear the list before adding rows, so a refresh
        // replaces content instead of appending.
        pageNO = 1;
        isShowLoading = false;
        getList();
    }

    @Override
    public void onFooterLoad(PullToRefreshView view) {
        // Incremented before the request. An empty or failed result undoes it below, so the next
        // pull asks for the same page again.
        pageNO++;
        isShowLoading = false;
        getList();
    }

    /**
     * 初始化列表底部提示
     */
    private void initBottom() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.l_list_footer, null);
        llListFooter = (LinearLayout) v.findViewById(R.id.ll_list_footer);
        tvListSize = (TextView) v.findViewById(R.id.tv_list_size);

        // 底部提示条外包一层后作为lv的FooterView
        LinearLayout ll = new LinearLayout(mContext);
        // The footer is wrapped in an outer layout before being added, so toggling llListFooter to
        // GONE hides the content while the list footer itself stays attached.
        ll.addView(v, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Added in initView, before initData sets the adapter, which older ListView versions
        // require for footers.
        lvList.addFooterView(ll);
    }

    private void getList() {
        // Hidden at the start of every request, so the size footer only appears after an empty
        // later page.
        llListFooter.setVisibility(View.GONE);
        networkRequest.setURL(RequestUrl.GetRedeemLog);
        networkRequest.putParams("RedeemtId", getActivity().getIntent().getStringExtra(IntentUtil.IntentKey.RedeemtId));
        networkRequest.putParams("PageIndex", String.valueOf(pageNO));
        networkRequest.putParams("PageSize", String.valueOf(pageSize));
        // isShowLoading 只有首次加载时显示加载动画，下拉刷新和上拉加载时不显示加载动画
        networkRequest.request(2, "交易>赎回详情-赎回记录", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            // One flag per request. It is set only when the state is "true", and onFinished reads
            // it to decide whether to undo the page increment.
            private boolean loaded;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                RansomRecordBean recordGson = gson.fromJson(result, RansomRecordBean.class);
                if ("true".equals(recordGson.getState())) {
                    loaded = true;
                    // Uses only the first data element for both the rows and the total count that
                    // becomes the title of tab 1.
                    List<RansomRecordBean.DataBean.RedeemLogBean> mList = recordGson.getData().get(0).getRedeemLog();

                    ((RansomDetailActivity) getActivity()).tb_top.getTabAt(1).setText("赎回记录(" + recordGson.getData().get(0).getTotalCount() +")");

                    if (mList.size() > 0) {
                        // On page 1 the old rows are dropped and load-more is switched back on,
                        // since an earlier empty first page may have turned it off.
                        if (1 == pageNO) {
                            list.clear();
                            mPullToRefreshView.setLoadMoreEnable(true);
                        }
                        list.addAll(mList);
                        adapter.notifyDataSetChanged();

                        llEmptyHint.setVisibility(View.GONE);
                    } else {
                        // An empty first page clears the list, shows the empty hint and disables
                        // pull-up, because there is nothing to page past.
                        if (1 == pageNO) {
                            list.clear();
                            adapter.notifyDataSetChanged();

                            llEmptyHint.setVisibility(View.VISIBLE);
                            mPullToRefreshView.setLoadMoreEnable(false);
                        } else {
                            // An empty later page means the end was reached: either show the
                            // loaded count in the footer or a toast.
                            if (SharedUtil.getIsBottomShowListSize()) {
                                tvListSize.setText(list.size() + "");
                                llListFooter.setVisibility(View.VISIBLE);
                                // getCount includes the footer view, so selecting the last index
                                // scrolls the footer into view.
                                lvList.setSelection(lvList.getCount() - 1);
                            } else {
                                showToast("暂无更多数据");
                            }
                            // Example: pageNO 3 comes back empty and goes back to 2. loaded is
                            // true here, so onFinished does not decrement it a second time.
                            pageNO--;
                        }
                    }
                } else {
                    // A non-"true" state leaves loaded false, so onFinished rolls the page back.
                    showToast(recordGson.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Both indicators are finished whichever gesture started the request, so neither
                // is left spinning.
                mPullToRefreshView.onHeaderRefreshFinish();
                mPullToRefreshView.onFooterLoadFinish();
                // Restored so that a request started outside a gesture shows the loading dialog
                // again.
                isShowLoading = true;
                // Example: a pull-up moves pageNO from 2 to 3 and the request fails, so this
                // returns it to 2. A failed page 1 stays at 1.
                if (!loaded && pageNO > 1) {
                    pageNO--;
                }
            }
        });
    }
}
