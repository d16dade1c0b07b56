/*
 * Lists a client's risk questionnaires page by page, with the asset-proof text passed in by the
 * caller shown above the list. getList posts AccountId, PageIndex and PageSize. onResume,
 * pull-down refresh and pull-up load only set pageNO and isShowLoading before calling it, and its
 * callback either replaces or appends to list, which the adapter reads directly. Tapping a row or
 * the new button opens WebViewActivity on a questionnaire URL, and coming back from it runs
 * onResume, which reloads page 1.
 */
package com.bm.lpgj.activity.client.fengxian;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.activity.WebViewActivity;
import com.bm.lpgj.adapter.client.FengXianAdapter;
import com.bm.lpgj.bean.client.FengXianBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.pullview.PullToRefreshView;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户风险测评：资产证明、风险承受能力问卷列表（分页）。
 * 点击问卷打开问卷页面（可编辑的打开编辑页）；客户未测评时可新建问卷。
 */
public class FengXianActivity extends BaseActivityLuPu implements
        PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener {

    private TextView tvZiChanZhengMing;
    private Button btnNew;
    private PullToRefreshView mPullToRefreshView;
    private ListView lvList;
    private LinearLayout llEmptyHint;

    /**
     * Whether getList shows the request's loading indicator. Pull gestures clear it because the
     * pull view shows its own progress, and onFinished sets it back to true for the next onResume
     * load.
     */
    private boolean isShowLoading = true;
    /**
     * 从 1 开始的 PageIndex
     */
    private int pageNO = 1, pageSize = 10;
    /**
     * Same list instance the adapter displays; it is changed in place and each change is followed
     * by notifyDataSetChanged.
     */
    private List<FengXianBean.DataBean.PaymentsBean> list = new ArrayList<>();
    private FengXianAdapter adapter;

    private String accountId;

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
        pageNO = 1;
        isShowLoading = false;
        getList();
    }

    @Override
    public void onFooterLoad(PullToRefreshView view) {
        // 空页时在回调里退回
        pageNO++;
        isShowLoading = false;
        getList();
    }

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_feng_xian);
        setTitleBarTitle("风险测评");

        accountId = getIntent().getStringExtra(IntentUtil.IntentKey.AccountId);

        tvZiChanZhengMing = (TextView) findViewById(R.id.tv_feng_xian_zi_chan_zheng_ming);
        btnNew = (Button) findViewById(R.id.btn_feng_xian_new);
        initPull();

        tvZiChanZhengMing.setText(getIntent().getStringExtra(IntentUtil.IntentKey.ziChanZhengMing));

        adapter = new FengXianAdapter(mContext, list);
        lvList.setAdapter(adapter);
        // The clicked item is the bean from list, and its questionnaire ID is appended to the view
        // or edit base URL.
        lvList.setOnItemClickListener((adapterView, view, i, l) -> {
            FengXianBean.DataBean.PaymentsBean bean = (FengXianBean.DataBean.PaymentsBean) adapterView.getItemAtPosition(i);
            // 可编辑的问卷打开编辑页，否则只查看
            String url = (bean.isEdit() ? RequestUrl.QuestionnaireDemoEdit : RequestUrl.QuestionnaireDemo)
                    + bean.getAccountQuestionnaireID();
            openQuestionnaire(url);
        });
        // A new questionnaire is keyed by the client's account ID rather than by a questionnaire
        // ID.
        btnNew.setOnClickListener(v -> openQuestionnaire(RequestUrl.QuestionnaireDemoNew + accountId));
    }

    private void openQuestionnaire(String url) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "风险测评问卷");
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 每次回到本页都重新加载第一页，问卷页里提交的结果会显示出来
        pageNO = 1;
        getList();
    }

    private void getList() {
        networkRequest.setURL(RequestUrl.Questionnairelose);
        networkRequest.putParams("AccountId", accountId);
        networkRequest.putParams("PageIndex", pageNO + "");
        networkRequest.putParams("PageSize", pageSize + "");
        networkRequest.request(2, "客户详情-风险测评", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            // Set only when the server reports success, so onFinished can tell a failed or
            // rejected page from a handled one.
            private boolean loaded;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                FengXianBean bean = gson.fromJson(result, FengXianBean.class);
                if ("true".equals(bean.getState())) {
                    loaded = true;
                    FengXianBean.DataBean data = bean.getData().get(0);
                    // 未测评的客户才能新建问卷
                    btnNew.setVisibility(data.isEvaluated() ? View.GONE : View.VISIBLE);
                    if (data.getPayments() != null && data.getPayments().size() > 0) {
                        // A non-empty first page replaces the old rows and turns load-more back
                        // on; an empty first page turns it off.
                        if (1 == pageNO) {
                            list.clear();
                            mPullToRefreshView.setLoadMoreEnable(true);
                        }
                        list.addAll(data.getPayments());
                        adapter.notifyDataSetChanged();
                        llEmptyHint.setVisibility(View.GONE);
                    } else {
                        if (1 == pageNO) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            llEmptyHint.setVisibility(View.VISIBLE);
                            mPullToRefreshView.setLoadMoreEnable(false);
                        } else {
                            showToast("暂无更多数据");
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
                // Undoes the increment from onFooterLoad when the page was not loaded; the pageNO
                // > 1 check keeps it from going below 1.
                if (!loaded && pageNO > 1) {
                    pageNO--;
                }
                // Both header and footer are finished because this callback does not know which
                // gesture started the request.
                mPullToRefreshView.onHeaderRefreshFinish();
                mPullToRefreshView.onFooterLoadFinish();
                isShowLoading = true;
            }
        });
    }
}
