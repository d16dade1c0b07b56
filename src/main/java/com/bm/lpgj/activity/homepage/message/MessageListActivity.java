/*
 * Shows messages as a paged, pull-to-refresh list. initViews finds the shared pull-refresh layout,
 * styles the list and adds a hidden size footer. initData binds the adapter to the shared list and
 * shows a "coming soon" hint without loading anything. A pull-down resets to page 1 and a pull-up
 * advances a page, each calling getList. getList's callback merges the page into the list, and its
 * onFinished undoes a page advance that did not load and resets the shared pageNO and
 * isShowLoading state.
 */
package com.bm.lpgj.activity.homepage.message;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.bean.homepage.MessageListBean;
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
 * 消息列表
 */
public class MessageListActivity extends BaseActivityLuPu implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener {

    private CommonBaseAdapter<MessageListBean.DataBean.ListMsgBean> adapter;
    /**
     * Backing list shared with the adapter; a refresh clears it and later pages append to it, so
     * each change is followed by notifyDataSetChanged.
     */
    private List<MessageListBean.DataBean.ListMsgBean> list = new ArrayList<>();
    private PullToRefreshView mPullToRefreshView;
    private ListView lvList;
    private LinearLayout llEmptyHint;
    private TextView tvEmptyHint;
    /**
     * Passed to request as its loading flag; the pull handlers set it false before getList, and
     * onFinished sets it back to true after every request.
     */
    private boolean isShowLoading = true;
    /**
     * 1-based page index sent as PageIndex; it drops back by one when a later page is empty or
     * fails, e.g. a pull-up from 2 to 3 that returns nothing leaves it at 2.
     */
    private int pageNO = 1;
    private int pageSize = 10;
    private LinearLayout llListFooter;
    private TextView tvListSize;

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_common_pull_refresh_listview);
        setTitleBarTitle("消息列表");

        initPull();
        // Card style: 20dp margins on all sides, 1dp dividers and 10dp horizontal padding, each
        // converted to pixels for this device by dip2px.
        lvList.setBackgroundResource(R.drawable.shape_white_bg_corners8);
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layout.setMargins(DisplayUtils.dip2px(mContext, 20), DisplayUtils.dip2px(mContext, 20), DisplayUtils.dip2px(mContext, 20), DisplayUtils.dip2px(mContext, 20));
        lvList.setLayoutParams(layout);
        lvList.setDivider(ActivityCompat.getDrawable(mContext, R.drawable.divider_line));
        lvList.setDividerHeight(DisplayUtils.dip2px(mContext, 1));
        lvList.setPadding(DisplayUtils.dip2px(mContext, 10), 0, DisplayUtils.dip2px(mContext, 10), 0);

        // Must run after initPull, because it adds the footer to lvList, which initPull looks up.
        initBottom();
    }


    @Override
    public void initData() {
        adapter = new CommonBaseAdapter<MessageListBean.DataBean.ListMsgBean>(mContext, list, R.layout.item_for_message) {
            @Override
            public void convert(CommonViewHolder holder, int position, MessageListBean.DataBean.ListMsgBean bean) {
                setText(holder, R.id.tv0, bean.getTitle());
                setText(holder, R.id.tv1, bean.getMsgType());
                setText(holder, R.id.tv2, bean.getSender());
                setText(holder, R.id.tv3, bean.getMsgContent());
                // Each row click starts MessageDetailActivity through the base activity's
                // startActivity(Class) helper.
                holder.getView(R.id.ll_root).setOnClickListener(view -> MessageListActivity.this.startActivity(MessageDetailActivity.class));
            }
            private void setText(CommonViewHolder holder, int viewResId, String text) {
                ((TextView) holder.getView(viewResId)).setText(text);
            }
        };
        lvList.setAdapter(adapter);

        // No request is made on open; the list stays empty behind this hint until the user pulls.
        tvEmptyHint.setText("即将上线，敬请期待");
        llEmptyHint.setVisibility(View.VISIBLE);
    }

    private void initPull() {
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.pullToRefreshView_common);
        lvList = (ListView) findViewById(R.id.lv_common_list);
        llEmptyHint = (LinearLayout) findViewById(R.id.ll_common_empty_hint);
        tvEmptyHint = (TextView) findViewById(R.id.tv_common_empty_hint);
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
        // Back to the first page so the callback replaces the list instead of appending to it.
        pageNO = 1;
        isShowLoading = false;
        getList();
    }

    @Override
    public void onFooterLoad(PullToRefreshView view) {
        // Advanced before the request; getList's callbacks roll it back if the page is empty or
        // the request fails.
        pageNO++;
        isShowLoading = false;
        getList();
    }

    private void initBottom() {
        View bottom = LayoutInflater.from(mContext).inflate(R.layout.l_list_footer, null);
        llListFooter = (LinearLayout) bottom.findViewById(R.id.ll_list_footer);
        tvListSize = (TextView) bottom.findViewById(R.id.tv_list_size);
        LinearLayout layout = new LinearLayout(mContext);
        layout.addView(bottom, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The wrapper stays attached to the list as its footer; only llListFooter inside it is
        // shown or hidden.
        lvList.addFooterView(layout);
    }

    private void getList() {
        // Hidden until this request shows that the end of the list has been reached.
        llListFooter.setVisibility(View.GONE);
        networkRequest.setURL(RequestUrl.QueryMessage);
        // Both paging params are set on the base activity's shared networkRequest before each
        // call, together with the URL.
        networkRequest.putParams("PageIndex", String.valueOf(pageNO));
        networkRequest.putParams("PageSize", String.valueOf(pageSize));
        networkRequest.request(2, "信息纰漏", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            // Set only when the server reports state "true"; onFinished reads it to decide whether
            // to undo a page advance.
            private boolean loaded;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                MessageListBean bean = gson.fromJson(result, MessageListBean.class);
                if ("true".equals(bean.getState())) {
                    // Only the first element of data is read; its message list is this page.
                    List<MessageListBean.DataBean.ListMsgBean> listMsg = bean.getData().get(0).getListMsg();
                    if (listMsg.size() > 0) {
                        // Page 1 replaces the list and turns pull-up loading back on, which an
                        // earlier empty first page may have turned off.
                        if (1 == pageNO) {
                            list.clear();
                            mPullToRefreshView.setLoadMoreEnable(true);
                        }
                        list.addAll(listMsg);
                        adapter.notifyDataSetChanged();
                        llEmptyHint.setVisibility(View.GONE);
                    } else {
                        // An empty first page means there are no messages: clear the rows, show
                        // the empty hint and disable pull-up.
                        if (1 == pageNO) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            llEmptyHint.setVisibility(View.VISIBLE);
                            mPullToRefreshView.setLoadMoreEnable(false);
                        } else {
                            // An empty later page marks the end: either show the total count in
                            // the footer and scroll to the last row, or toast that there is no
                            // more data.
                            if (SharedUtil.getIsBottomShowListSize()) {
                                tvListSize.setText(list.size() + "");
                                llListFooter.setVisibility(View.VISIBLE);
                                lvList.setSelection(lvList.getCount() - 1);
                            } else {
                                showToast("暂无更多数据");
                            }
                            // Undoes the advance from onFooterLoad; loaded is still set true
                            // below, so onFinished does not roll back a second time. Example: an
                            // empty page 4 leaves pageNO at 3.
                            pageNO--;
                        }
                    }
                    loaded = true;
                } else {
                    showToast(bean.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Both finish calls run whichever gesture started the request, so the header and
                // footer spinners both stop.
                mPullToRefreshView.onHeaderRefreshFinish();
                mPullToRefreshView.onFooterLoadFinish();
                // Rolls back a page advance when the server did not report "true" or no success
                // arrived; page 1 is never lowered to 0.
                if (!loaded && pageNO > 1) {
                    pageNO--;
                }
                isShowLoading = true;
            }
        });
    }
}
