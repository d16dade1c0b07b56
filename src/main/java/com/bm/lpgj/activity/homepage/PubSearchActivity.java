/*
 * Base screen for keyword searches that page through a server list, where subclasses supply the
 * URL, the filter choices, the adapter and the parser for a response. initViews binds the views
 * and the pull-to-refresh view, then initData builds one radio button per filter choice and wires
 * the search button. A search tap, a pull-down and a pull-up each end in getList, which sends the
 * checked filter's key with the trimmed keyword, the page and page size, and any account filters
 * held in the shared static fields. The response callback replaces or extends list, and keeps
 * pageNO and isShowLoading in step for later pages and the loading indicator.
 */
package com.bm.lpgj.activity.homepage;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.bean.BaseBean;
import com.bm.lpgj.bean.KeyValueBean;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.NetworkRequestUtilLuPu;
import com.bm.lpgj.view.FlowRadioGroup;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.pullview.PullToRefreshView;
import com.quarevex.util.DisplayUtils;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class PubSearchActivity extends BaseActivityLuPu implements PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterLoadListener {
    /**
     * Keyword input; its hint also serves as the prompt toasted when a search is tried with an
     * empty keyword.
     */
    public EditText et_keyword;

    /**
     * Raw result list that the callback clears and appends to before notifying adapter, so the
     * adapter from getAdapter has to show this same list for results to appear.
     */
    public List list = new ArrayList();

    public ListView lvList;
    private PullToRefreshView mPullToRefreshView;
    private LinearLayout llEmptyHint;
    private CommonBaseAdapter adapter;

    private TextView tvListSize;
    private LinearLayout llListFooter;
    /**
     * Passed to each request as its loading flag; pull gestures set it false so only the pull
     * view's own indicator shows, and onFinished sets it back to true.
     */
    private boolean isShowLoading = true;
    private LinearLayout llClear;
    private TextView tv_search;
    public FlowRadioGroup frg;
    /**
     * These static fields are shared by every search screen. ClientSearchActivity sets them for the
     * formal-client list; every search screen clears them when it opens. An empty value means the
     * parameter is not sent.
     */
    public static String AccountGrade = "";
public static String AccountType = "";
    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_pub_search);
        setTitleBarTitle("查询搜索");
        frg = (FlowRadioGroup) findViewById(R.id.frg);
        tv_search = (TextView) findViewById(R.id.tv_search);
        llClear = (LinearLayout) findViewById(R.id.ll_pub_search_clear);
        // Clearing only empties the keyword; the current results stay until the next search.
        llClear.setOnClickListener(view -> {
            et_keyword.setText("");
        });

        et_keyword = (EditText) findViewById(R.id.et_keyword);

        //  下拉刷新 加载更多监听
        initPull();
        // initBottom adds a footer to lvList, so it has to run after initPull has looked the list
        // up.
        initBottom();
    }

    /**
     * 1-based page sent as PageIndex. A pull-up advances it, and the callback steps it back when
     * that page brings nothing: a pull-up from page 2 asks for page 3, and an empty page 3 leaves
     * it at 2.
     */
    public int pageNO = 1;
    private int pageSize = 10;

    @Override
    public void initData() {
        // Clears account filters left over from an earlier search screen, so they are sent only if
        // set again after this point.
        AccountGrade = AccountType = "";
        initSelect();
        //  设置适配器
        setAdapter();
        tv_search.setOnClickListener(view -> {
            //  如果检索关键字为空
            if (TextUtils.isEmpty(et_keyword.getText().toString().trim())) {
                // The hint reads "请输入" plus the checked filter's label, so it doubles as the
                // prompt.
                showToast(et_keyword.getHint());
            } else {
                //  获取数据
                pageNO = 1;
                // A new search restarts at page 1 so the callback replaces the list rather than
                // appending to it.
                getList();
            }
        });
    }

    private void initSelect() {
        // With no filter choices no buttons are added, nothing is checked, and getList sends no
        // keyword parameter.
        if (null == getFilterCondition() || getFilterCondition().size() <= 0) {

        } else {
            int temp = 0;
            for (KeyValueBean keyValueBean : getFilterCondition()) {
                RadioButton radioButton = new RadioButton(mContext);
                // Each button's id is its index from 0, which the change listener relies on to
                // read the button back with getChildAt. The tag holds the key that getList uses as
                // the parameter name for the keyword.
                radioButton.setId(temp);
                radioButton.setTag(keyValueBean.getKey());
                radioButton.setText(keyValueBean.getValue());
                radioButton.setTextColor(getResources().getColor(R.color.main_frame_bottom_text_no_checked));
                radioButton.setTextSize(12);
                radioButton.setGravity(Gravity.CENTER_VERTICAL);
                radioButton.setButtonDrawable(R.drawable.rb_search_checked);
                radioButton.setPadding(DisplayUtils.dip2px(mContext, 5), DisplayUtils.dip2px(mContext, 5), DisplayUtils.dip2px(mContext, 10), DisplayUtils.dip2px(mContext, 5));
                frg.addView(radioButton);
                temp++;
            }
            // The first choice starts checked, so when choices exist a search has a parameter name
            // from the start.
            frg.check(frg.getChildAt(0).getId());
            RadioButton firstRadioButton = ((RadioButton) frg.getChildAt(0));
            et_keyword.setHint("请输入" + firstRadioButton.getText().toString());
        }

        frg.setOnCheckedChangeListener((group, checkedId) -> {
            // checkedId equals the child index because ids were given in add order.
            RadioButton button = ((RadioButton) frg.getChildAt(checkedId));
            et_keyword.setHint("请输入" + button.getText().toString());
        });
    }

    /**
     * 设置适配器
     */
    private void setAdapter() {
        // Set in initData, after initPull has found lvList and initBottom has added its footer.
        adapter = getAdapter();

        lvList.setAdapter(adapter);
    }

    protected abstract CommonBaseAdapter getAdapter();

    /**
     * Parses the items out of the raw response; a null or empty result counts as no data for the
     * requested page.
     */
    protected abstract List getListBean(String response);

    /**
     * Each entry becomes a radio button: its key names the request parameter for the keyword and
     * its value is the label.
     */
    protected abstract List<KeyValueBean> getFilterCondition();

    /**
     * Set on the shared request before each call.
     */
    protected abstract String getRequestUrl();

    /**
     * 初始化下拉刷新
     */
    private void initPull() {
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.pullToRefreshView_common);
        lvList = (ListView) findViewById(R.id.lv_common_list);
        llEmptyHint = (LinearLayout) findViewById(R.id.ll_common_empty_hint);

        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterLoadListener(this);
        // 设置刷新进度圈样式
        mPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable
                (getResources().getDrawable(R.drawable.progress_circular));
        mPullToRefreshView.getFooterView().setFooterProgressBarDrawable
                (getResources().getDrawable(R.drawable.progress_circular));
        mPullToRefreshView.getHeaderView().setHintLoosenRefresh("松开刷新");
        mPullToRefreshView.getHeaderView().setHintPullDownRefresh("下拉刷新");
        mPullToRefreshView.getHeaderView().setHintRefresh("正在刷新");
        mPullToRefreshView.getFooterView().setHintLoadMore("加载更多");
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A pull-down also needs a keyword; without one, the header is finished at once so its
        // spinner stops, and the hint is shown.
        if (!TextUtils.isEmpty(et_keyword.getText().toString().trim())) {
            pageNO = 1;
            isShowLoading = false;

            getList();
        } else {
            mPullToRefreshView.onHeaderRefreshFinish();
            showToast(et_keyword.getHint());
        }
    }

    @Override
    public void onFooterLoad(PullToRefreshView view) {
        // Advances before the request; the callback steps back if that page comes back empty or is
        // not loaded.
        pageNO++;
        isShowLoading = false;

        getList();
    }

    private void initBottom() {
        @SuppressLint("InflateParams") View bottomView = LayoutInflater.from(mContext).inflate(R.layout.l_list_footer, null);
        llListFooter = (LinearLayout) bottomView.findViewById(R.id.ll_list_footer);
        tvListSize = (TextView) bottomView.findViewById(R.id.tv_list_size);

        // The inflated footer is wrapped before being added, and only the inner llListFooter is
        // shown or hidden afterwards, so the list keeps one footer view throughout.
        LinearLayout bottomLayout = new LinearLayout(mContext);
        bottomLayout.addView(bottomView, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lvList.addFooterView(bottomLayout);
    }

    /**
     * 刷新
     */
    public void refresh() {
        // Starts the pull view's header refresh from code.
        mPullToRefreshView.headerRefreshing();
    }

    /**
     * Hook for subclasses to add their own parameters; it runs before the keyword, paging and
     * account parameters are added.
     */
    protected void setParams(NetworkRequestUtilLuPu networkRequestUtilLuPu) {
    }

    /**
     * 获取列表
     */
    private void getList() {
        // Hidden at the start of every request; only an empty later page with the list-size
        // setting on shows it again.
        llListFooter.setVisibility(View.GONE);
        networkRequest.setURL(getRequestUrl());
        setParams(networkRequest);
        // The keyword is sent under the checked button's tag; the null check skips it when no
        // button is checked.
        if (frg.findViewById(frg.getCheckedRadioButtonId()) != null) {
            networkRequest.putParams(frg.findViewById(frg.getCheckedRadioButtonId()).getTag().toString(), et_keyword.getText().toString().trim());
        }
        networkRequest.putParams("PageIndex", String.valueOf(pageNO));
        networkRequest.putParams("PageSize", String.valueOf(pageSize));
        if(!TextUtils.isEmpty(AccountGrade)){
            networkRequest.putParams("AccountGrade",AccountGrade);
        }
        if(!TextUtils.isEmpty(AccountType)){
            // These two values are sent as AccountStatus, and any other non-empty value as
            // AccountType.
            if(AccountType.equals("存续客户")||AccountType.equals("睡眠客户"))
            networkRequest.putParams("AccountStatus",AccountType);
            else{
                networkRequest.putParams("AccountType",AccountType);
            }
        }
        networkRequest.request(2, "搜索", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            // Set only when the server state is "true"; onFinished uses it to undo a page advance
            // that loaded nothing.
            private boolean loaded;

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // Parsed first as BaseBean to read only the state and message; the subclass parses
                // the items itself.
                BaseBean responseBean = gson.fromJson(response, BaseBean.class);
                if ("true".equals(responseBean.getState())) {
                    loaded = true;

                    List tempList = getListBean(response);

                    if (null != tempList && tempList.size() > 0) {
                        //第一页 下拉刷新 清除数据
                        if (1 == pageNO) {
                            // Page 1 replaces the list and turns load-more back on after an empty
                            // first page had turned it off.
                            list.clear();
                            mPullToRefreshView.setLoadMoreEnable(true);
                        }
                        list.addAll(tempList);
                        adapter.notifyDataSetChanged();
                        llEmptyHint.setVisibility(View.GONE);
                    } else {
                        // Empty first page: clear the list, show the empty hint and turn load-more
                        // off.
                        if (1 == pageNO) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            llEmptyHint.setVisibility(View.VISIBLE);
                            mPullToRefreshView.setLoadMoreEnable(false);
                        } else {
                            // Empty later page: depending on the stored setting, show the total
                            // count in the footer and scroll to it, or show a toast.
                            if (SharedUtil.getIsBottomShowListSize()) {
                                tvListSize.setText(list.size() + "");
                                llListFooter.setVisibility(View.VISIBLE);
                                //向下滚动
                                lvList.setSelection(lvList.getCount() - 1);
                            } else {
                                showToast("暂无更多数据");
                            }
                            // Rolls back so the next pull-up asks for the same page; loaded is
                            // already true, so onFinished does not step back a second time.
                            pageNO--;
                        }
                    }
                } else {
                    showToast(responseBean.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Undoes a pull-up's advance only when no successful response arrived; page 1 is
                // never lowered.
                if (!loaded && pageNO > 1) {
                    pageNO--;
                }
                // Both ends are finished whichever gesture started the request.
                mPullToRefreshView.onHeaderRefreshFinish();
                mPullToRefreshView.onFooterLoadFinish();

                isShowLoading = true;
            }
        });
    }
}
