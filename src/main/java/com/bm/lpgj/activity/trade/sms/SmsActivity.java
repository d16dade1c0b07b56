/*
 * Shows a paged, pull-to-refresh list of net-value SMS frequency settings, with links to a search
 * screen and to a screen for adding a new setting. initViews wires the title bar, pull view and
 * count footer. initData then attaches the adapter and listeners and loads page one with the
 * loading indicator. A header pull resets to page one and a footer pull asks for the next page;
 * both go through getList, whose callback shares list, adapter and pageNO with them.
 */
package com.bm.lpgj.activity.trade.sms;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.adapter.deal.SmsAdapter;
import com.bm.lpgj.bean.deal.SmsBean;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.pullview.PullToRefreshView;
import com.quarevex.util.DisplayUtils;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

public class SmsActivity extends BaseActivityLuPu implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener {

    private PullToRefreshView mPullToRefreshView;
    private ListView lvList;
    private LinearLayout llEmptyHint;
    private Button bt_supplement;
    private LinearLayout llListFooter;
    private TextView tvListSize;

    /**
     * Backing rows for the adapter. getList clears it on page one and appends later pages, so the
     * adapter must keep this same list instance.
     */
    private List<SmsBean.DataBean.FrequencyBean> list = new ArrayList<>();
    private CommonBaseAdapter<SmsBean.DataBean.FrequencyBean> adapter;
    private boolean isShowLoading = true;

    /**
     * 1-based page index sent as PageIndex; after each request finishes it points at the last page
     * that loaded.
     */
    private int pageNO = 1;
    private int pageSize = 10;

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_sms);
        setTitleBarTitle("净值短信频率定制");
        ivCommonTitleBarRight.setVisibility(View.VISIBLE);
        ivCommonTitleBarRight.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.dip2px(mContext, 20), DisplayUtils.dip2px(mContext, 20)));
        ivCommonTitleBarRight.setImageResource(R.mipmap.search);

        bt_supplement = (Button) findViewById(R.id.bt_supplement);
        initPull();
        initBottom();
    }

    @Override
    public void initData() {
        setAdapter();
        addListener();

        getList(true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mPullToRefreshView.headerRefreshing();
    }

    private void setAdapter() {
        adapter = new SmsAdapter(mContext, list);
        lvList.setAdapter(adapter);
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

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A pull-down restarts from page one, and the callback clears the old rows before adding
        // the new ones.
        pageNO = 1;
        isShowLoading = false;
        getList(false);
    }

    @Override
    public void onFooterLoad(PullToRefreshView view) {
        // The page advances before the request; getList steps it back if that page comes back
        // empty or does not load.
        pageNO++;
        isShowLoading = false;
        getList(false);
    }

    private void initBottom() {
        // The count footer is inflated once and added under the list. getList hides it at the
        // start of each request and shows it only when a later page comes back empty.
        View view = LayoutInflater.from(mContext).inflate(R.layout.l_list_footer, null);
        llListFooter = (LinearLayout) view.findViewById(R.id.ll_list_footer);
        tvListSize = (TextView) view.findViewById(R.id.tv_list_size);

        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.addView(view, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        lvList.addFooterView(linearLayout);
    }

    /**
     * Requests page pageNO with pageSize rows. showLoading is passed straight to the request to
     * decide whether a loading indicator appears.
     */
    public void getList(boolean showLoading) {
        llListFooter.setVisibility(View.GONE);
        networkRequest.setURL(RequestUrl.GetFrequency);
        networkRequest.putParams("PageIndex", String.valueOf(pageNO));
        networkRequest.putParams("PageSize", String.valueOf(pageSize));

        networkRequest.request(2, "交易-获取净值频率短信定制列表", null, showLoading, new NetworkRequestUtil.OnCallback() {
            // Set only when the server reports state "true"; onFinished uses it to undo the page
            // advance of a request that did not load.
            private boolean loaded;

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);

                SmsBean bean = gson.fromJson(response, SmsBean.class);
                if ("true".equals(bean.getState())) {
                    List<SmsBean.DataBean.FrequencyBean> listTemp = bean.getData().get(0).getFrequency();
                    loaded = true;
                    // On page one, a non-empty page replaces the rows and re-enables footer
                    // loading; later pages are appended.
                    if (listTemp.size() > 0) {
                        if (1 == pageNO) {
                            list.clear();
                            mPullToRefreshView.setLoadMoreEnable(true);
                        }
                        list.addAll(listTemp);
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
                            // An empty later page means the end was reached. Depending on the
                            // shared setting, the footer shows the loaded row count and the list
                            // scrolls to it, or a toast says there is no more data.
                            if (SharedUtil.getIsBottomShowListSize()) {
                                tvListSize.setText(list.size() + "");
                                llListFooter.setVisibility(View.VISIBLE);
                                lvList.setSelection(lvList.getCount() - 1);
                            } else {
                                showToast("暂无更多数据");
                            }
                            // Example: after page 3 has loaded, a footer pull asks for page 4 and
                            // gets nothing, so pageNO returns to 3 and the next pull asks for page
                            // 4 again.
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
                // On failure, or when the state is not "true", the advance from onFooterLoad is
                // undone, for example 4 back to 3; page one stays at 1. Both pull indicators are
                // then closed, whichever one started the request.
                if (!loaded && pageNO > 1) {
                    pageNO--;
                }
                mPullToRefreshView.onHeaderRefreshFinish();
                mPullToRefreshView.onFooterLoadFinish();
            }

        });
    }

    /**
     * The title-bar icon opens the search screen; the bottom button opens the screen for a new SMS
     * setting.
     */
    private void addListener() {
        ivCommonTitleBarRight.setOnClickListener(view -> {
            startActivity(SearchSmsActivity.class);
        });
        bt_supplement.setOnClickListener(view -> {
            startActivity(NewSmsActivity.class);
        });
    }
}
