/*
 * Searches past trades either by one chosen text field or by a confirmation-date range, and shows
 * the results page by page in a pull-to-refresh list. Radio buttons built from getFilterCondition
 * pick the field, and the last button switches the form to two date pickers. The search button,
 * pull-down and pull-up all lead into getList, which sends the current filter plus pageNO and
 * pageSize and merges the reply into list, the same list the adapter displays. Callers set pageNO
 * and isShowLoading before calling getList, and its callback puts them back. Subclasses can
 * replace the filter set, adapter, parsing and URL through the protected hooks.
 */
package com.bm.lpgj.activity.trade.historytrade;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.adapter.deal.HistoryTradeAdapter;
import com.bm.lpgj.bean.BaseBean;
import com.bm.lpgj.bean.KeyValueBean;
import com.bm.lpgj.bean.deal.HistoryTradeBean;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.ToolsLuPu;
import com.bm.lpgj.util.network.RequestUrl;
import com.bm.lpgj.view.FlowRadioGroup;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.pullview.PullToRefreshView;
import com.quarevex.util.DisplayUtils;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SearchHistoryTradeActivity extends BaseActivityLuPu implements PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterLoadListener {

    /**
     * 开始时间
     */
    private LinearLayout llStartTime;
    /**
     * 结束时间
     */
    private LinearLayout llEndTime;
    /**
     * 开始时间
     */
    private TextView tvStartTime;
    /**
     * 结束时间
     */
    private TextView tvEndTime;
    /**
     * Holds one radio button per filter condition; the ids of these buttons are their positions
     * (0, 1, 2...), and the last position means date-range mode.
     */
    public FlowRadioGroup frg;
    public EditText et_keyword;
    private LinearLayout llClear;
    private TextView tv_search;
    /**
     * 开始时间时间选择器
     */
    DatePicker datePicker1;
    /**
     * 结束时间时间选择器
     */
    DatePicker datePicker2;
    /**
     * 当前年份
     */
    int currentYear;
    /**
     * 当前月份
     */
    int currentMonth;
    /**
     * 当前日
     */
    int currentDay;

    /**
     * The list object passed to the adapter in getAdapter, so clear/addAll followed by
     * notifyDataSetChanged updates the rows on screen.
     */
    public List list = new ArrayList();

    /**
     * 为item适配器
     */
    private CommonBaseAdapter adapter;
    private PullToRefreshView mPullToRefreshView;
    public ListView lvList;
    private LinearLayout llEmptyHint;
    /**
     * 是否显示加载进度条
     */
    private boolean isShowLoading = true;
    /**
     * 1-based page requested next; page 1 replaces the list, and later pages are appended.
     */
    public int pageNO = 1;
    private int pageSize = 10;
    /**
     * ListView底部
     */
    private LinearLayout llListFooter;
    /**
     * ListView底部的数字
     */
    private TextView tvListSize;

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_history_trade_search);
        setTitleBarTitle("查询搜索");
        setTitleBarTitle("查询搜索");

        frg = (FlowRadioGroup) findViewById(R.id.frg);
        tv_search = (TextView) findViewById(R.id.tv_search);
        llClear = (LinearLayout) findViewById(R.id.ll_pub_search_clear);
        llClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // et_keyword is assigned a few lines below, but this listener only runs on a later
                // click, by which time the field is set.
                et_keyword.setText("");
            }
        });
        et_keyword = (EditText) findViewById(R.id.et_keyword);
        // initBottom adds its footer to lvList, so initPull must run first to find the ListView.
        initPull();
        initBottom();
        initDatePicker();
        llStartTime = (LinearLayout) findViewById(R.id.ll_yeji_fenxi_startTime);
        llEndTime = (LinearLayout) findViewById(R.id.ll_yeji_fenxi_endTime);
        tvStartTime = (TextView) findViewById(R.id.tv_yeji_fenxi_startTime);
        tvEndTime = (TextView) findViewById(R.id.tv_yeji_fenxi_endTime);

        llStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker1.show();
            }
        });
        llEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker2.show();
            }
        });
    }

    private void initDatePicker() {
        // Calendar.MONTH counts from 0, so 1 is added to make a calendar month; a raw value of 4
        // becomes month 5.
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // 获取当前月份
        currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Today is used both as the upper limit and as the initial choice, so no future date can
        // be picked; the strings are split on "-" and parsed back into numbers by the init
        // methods.
        String maxDate = currentYear + "-" + currentMonth + "-" + currentDay;
        String minDate = "1900-1-1";
        String selectedDate = currentYear + "-" + currentMonth + "-" + currentDay;
        initStartTime(minDate, maxDate, selectedDate);
        initEndTime(minDate, maxDate, selectedDate);
    }

    /**
     * Builds the start-date picker, limited to the range from minDate through maxDate; each pick
     * is written to tvStartTime as year-month-day, which the search button later reads and
     * compares.
     */
    private void initStartTime(String minDate, String maxDate, String selectedDate) {
        datePicker1 = new DatePicker(mContext, 0);
        datePicker1.setOffset(3);// 偏移量
        datePicker1.setLineSpaceMultiplier(3);// 设置间距倍数,即上下滑动项之间的间距
        datePicker1.setCanceledOnTouchOutside(false);// 触摸其他地方不退出
        // 设置年月日范围
        datePicker1.setRangeStart(Integer.parseInt(minDate.split("-")[0]), Integer.parseInt(minDate.split("-")[1]),
                Integer.parseInt(minDate.split("-")[2]));
        datePicker1.setRangeEnd(Integer.parseInt(maxDate.split("-")[0]), Integer.parseInt(maxDate.split("-")[1]),
                Integer.parseInt(maxDate.split("-")[2]));
        // 设置默认选中的年月日
        datePicker1.setSelectedItem(Integer.parseInt(selectedDate.split("-")[0]),
                Integer.parseInt(selectedDate.split("-")[1]), Integer.parseInt(selectedDate.split("-")[2]));
        datePicker1.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                Log.i("ldd", "=====year=" + year + "=====month=" + month);
                tvStartTime.setText(year + "-" + month + "-" + day);
            }
        });
    }

    /**
     * Same setup as the start picker, but a pick fills tvEndTime, the upper bound sent as
     * TransactionCfmDateEnd.
     */
    private void initEndTime(String minDate, String maxDate, String selectedDate) {
        datePicker2 = new DatePicker(mContext, 0);
        datePicker2.setOffset(3);// 偏移量
        datePicker2.setLineSpaceMultiplier(3);// 设置间距倍数,即上下滑动项之间的间距
        datePicker2.setCanceledOnTouchOutside(false);// 触摸其他地方不退出
        // 设置年月日范围
        datePicker2.setRangeStart(Integer.parseInt(minDate.split("-")[0]), Integer.parseInt(minDate.split("-")[1]),
                Integer.parseInt(minDate.split("-")[2]));
        datePicker2.setRangeEnd(Integer.parseInt(maxDate.split("-")[0]), Integer.parseInt(maxDate.split("-")[1]),
                Integer.parseInt(maxDate.split("-")[2]));
        // 设置默认选中的年月日
        datePicker2.setSelectedItem(Integer.parseInt(selectedDate.split("-")[0]),
                Integer.parseInt(selectedDate.split("-")[1]), Integer.parseInt(selectedDate.split("-")[2]));
        datePicker2.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                Log.i("ldd", "=====year=" + year + "=====month=" + month);
                tvEndTime.setText(year + "-" + month + "-" + day);
            }
        });
    }

    @Override
    public void initData() {
        // initSelect must run before the search listener below, because that listener reads the
        // last child of frg to detect date mode.
        initSelect();
        /**
         * 初始化adapter
         */
        setAdapter();
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Date mode needs both dates with start not after end; every other mode needs a
                // non-blank keyword, and its hint doubles as the error message.
                if(frg.getCheckedRadioButtonId()==frg.getChildAt(frg.getChildCount()-1).getId()){
                    if(TextUtils.isEmpty(tvStartTime.getText().toString().trim())||
                            TextUtils.isEmpty(tvEndTime.getText().toString().trim())){
                        showToast("请输入起始日期");
                        return;
                    }
                    // A result of 1 from compareDate on the two texts parsed as yyyy-MM-dd blocks
                    // the search, as the message says, when the start date is later than the end
                    // date.
                    if(1==ToolsLuPu.compareDate(tvStartTime.getText().toString(), tvEndTime.getText().toString(),
                            "yyyy-MM-dd")){
                        showToast("起始日期不能大于截止日期");
                        return;
                    }
                }else{
                    if ((TextUtils.isEmpty(et_keyword.getText().toString().trim()))) {
                        showToast(et_keyword.getHint());
                        return;
                    }
                }
                // A new search always starts from page 1 so the reply replaces the previous
                // results.
                pageNO = 1;
                getList();
            }
        });
    }

    private void initSelect() {
        if (getFilterCondition() != null && getFilterCondition().size() > 0) {
            int i = 0;
            for (KeyValueBean kvb : getFilterCondition()) {
                RadioButton rb = new RadioButton(mContext);
                // Ids are assigned as sequential positions, which lets onCheckedChanged find the
                // checked button with getChildAt(checkedId).
                rb.setId(i++);
                rb.setTag(kvb.getKey());
                rb.setText(kvb.getValue());
                rb.setTextColor(getResources().getColor(R.color.main_frame_bottom_text_no_checked));
                rb.setTextSize(12);
                rb.setGravity(Gravity.CENTER_VERTICAL);
                rb.setButtonDrawable(R.drawable.rb_search_checked);
                rb.setPadding(DisplayUtils.dip2px(mContext, 5), DisplayUtils.dip2px(mContext, 5),
                        DisplayUtils.dip2px(mContext, 10), DisplayUtils.dip2px(mContext, 5));
                frg.addView(rb);
            }
            // The first condition starts checked, so the keyword hint matches it, for example
            // "请输入客户名称".
            frg.check(frg.getChildAt(0).getId());
            RadioButton rb = (RadioButton) frg.getChildAt(0);
            et_keyword.setHint("请输入" + rb.getText().toString());
        }
        frg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Selecting the last button hides the keyword box and clear button and
                        // shows the date row; any other button does the reverse and updates the
                        // hint to the selected field.
                        if(checkedId==frg.getChildAt(frg.getChildCount()-1).getId()){
                            findViewById(R.id.ll_date).setVisibility(View.VISIBLE);
                            llClear.setVisibility(View.GONE);
                            et_keyword.setVisibility(View.GONE);
                        }else{
                            findViewById(R.id.ll_date).setVisibility(View.GONE);
                            llClear.setVisibility(View.VISIBLE);
                            et_keyword.setVisibility(View.VISIBLE);
                            RadioButton rb = (RadioButton) frg.getChildAt(checkedId);
                            et_keyword.setHint("请输入" + rb.getText().toString());
                        }
            }
        });
    }

    private void setAdapter() {
        adapter = getAdapter();
        lvList.setAdapter(adapter);
    }

    /**
     * 初始化List view 刷新栏
     */
    private void initPull() {
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.pullToRefreshView_common);
        lvList = (ListView) findViewById(R.id.lv_common_list);
        llEmptyHint = (LinearLayout) findViewById(R.id.ll_common_empty_hint);
        // This activity serves as both listener: pull-down runs onHeaderRefresh and pull-up runs
        // onFooterLoad.
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterLoadListener(this);
        mPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(
                getResources().getDrawable(R.drawable.progress_circular));
        mPullToRefreshView.getFooterView().setFooterProgressBarDrawable(
                getResources().getDrawable(R.drawable.progress_circular));
        mPullToRefreshView.getHeaderView().setHintLoosenRefresh("松开刷新");
        mPullToRefreshView.getHeaderView().setHintPullDownRefresh("下拉刷新");
        mPullToRefreshView.getHeaderView().setHintRefresh("正在刷新");
        mPullToRefreshView.getFooterView().setHintLoadMore("加载更多");
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A refresh is only sent when a keyword, or in date mode both dates, has been entered.
        boolean dateMode = frg.getChildCount() > 0
                && frg.getCheckedRadioButtonId() == frg.getChildAt(frg.getChildCount() - 1).getId();
        // Mirrors the search-button input checks, but without the date-order check; when input is
        // missing, the header spinner has to be stopped here because no request will reach
        // onFinished.
        if (dateMode ? !TextUtils.isEmpty(tvStartTime.getText().toString().trim())
                && !TextUtils.isEmpty(tvEndTime.getText().toString().trim())
                : !TextUtils.isEmpty(et_keyword.getText().toString().trim())) {
            pageNO = 1;
            // Pull gestures show their own header or footer spinner, so the request's loading
            // dialog is turned off; onFinished turns it back on.
            isShowLoading = false;
            getList();
        } else {
            mPullToRefreshView.onHeaderRefreshFinish();
            showToast(dateMode ? "请输入起始日期" : et_keyword.getHint());
        }
    }

    @Override
    public void onFooterLoad(PullToRefreshView view) {
        // Moves forward one page; if that page comes back empty or fails, the callback moves
        // pageNO back.
        pageNO++;
        isShowLoading = false;
        getList();
    }

    /**
     * 初始化ListView底部
     */
    private void initBottom() {
        // The inflated footer is wrapped in a separate LinearLayout, so llListFooter can be hidden
        // with GONE while the wrapper stays attached as the list footer.
        View view = LayoutInflater.from(mContext).inflate(R.layout.l_list_footer, null);
        llListFooter = (LinearLayout) view.findViewById(R.id.ll_list_footer);
        tvListSize = (TextView) view.findViewById(R.id.tv_list_size);
        LinearLayout ll = new LinearLayout(mContext);
        ll.addView(view, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        lvList.addFooterView(ll);
    }

    /**
     * 获取数据
     */
    public void getList() {
        // The item-count footer is hidden for each new request and shown again only when a later
        // page turns out empty.
        llListFooter.setVisibility(View.GONE);

        networkRequest.setURL(getRequestUrl());
                // If no checked view is found, only the paging parameters are sent.
                if(frg.findViewById(frg.getCheckedRadioButtonId())!=null){
                    if(frg.getCheckedRadioButtonId()==frg.getChildAt(frg.getChildCount()-1).getId()){
                        // Date mode sends the two picker texts, and the last condition's own tag
                        // is not sent.
                        networkRequest.putParams("TransactionCfmDateStart", tvStartTime.getText().toString());
                        networkRequest.putParams("TransactionCfmDateEnd", tvEndTime.getText().toString());
                    }else{
                        // Other modes send the checked button's tag as the parameter name; with
                        // "合同号" checked the request carries ContractNo=<trimmed keyword>.
                        networkRequest.putParams(frg.findViewById(frg.getCheckedRadioButtonId()).getTag()
                                .toString(), et_keyword.getText().toString().trim());
                    }
                }

        networkRequest.putParams("PageIndex", String.valueOf(pageNO));
        networkRequest.putParams("PageSize", String.valueOf(pageSize));

        networkRequest.request(2, "搜索", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            // Set only when the server reports state "true"; onFinished uses it to tell whether a
            // failed later page needs pageNO moved back.
            private boolean loaded;

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                BaseBean baseBean = gson.fromJson(json, BaseBean.class);
                if ("true".equals(baseBean.getState())) {
                    loaded = true;
                    // 获取数据列表
                    List msgList = getListBean(json);
                    // A non-empty page on page 1 replaces the rows and re-enables pull-up; on
                    // later pages it is appended.
                    if (msgList != null && msgList.size() > 0) {
                        if (1 == pageNO) {
                            list.clear();
                            mPullToRefreshView.setLoadMoreEnable(true);
                        }
                        list.addAll(msgList);
                        adapter.notifyDataSetChanged();
                        llEmptyHint.setVisibility(View.GONE);
                    } else {
                        // An empty first page clears the list, shows the empty hint and turns off
                        // pull-up, since there is nothing more to load.
                        if (1 == pageNO) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            llEmptyHint.setVisibility(View.VISIBLE);
                            mPullToRefreshView.setLoadMoreEnable(false);
                        } else {
                            // An empty later page means the end has been reached: depending on the
                            // shared setting, either the total count is shown in the footer and
                            // the list scrolls to it, or a toast is shown.
                            if (SharedUtil.getIsBottomShowListSize()) {
                                tvListSize.setText("" + list.size());
                                llListFooter.setVisibility(View.VISIBLE);
                                lvList.setSelection(lvList.getCount() - 1);
                            } else {
                                showToast("暂无更多数据");
                            }
                            // Moves back to the last page that had data; from page 4 empty it
                            // returns to 3, and because loaded is true, onFinished does not
                            // decrement again.
                            pageNO--;
                        }
                    }

                } else {
                    showToast(baseBean.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                mPullToRefreshView.onHeaderRefreshFinish();
                mPullToRefreshView.onFooterLoadFinish();
                // Covers a server state other than "true" and, if this callback is also called
                // after a failed request, that failure: a pull-up from page 3 to 4 falls back to
                // 3, while page 1 is never lowered.
                if (!loaded && pageNO > 1) {
                    pageNO--;
                }
                // 重置是否显示加载进度条状态
                isShowLoading = true;
            }
        });
    }

    /**
     * 筛选条件，由子类复写初始化。
     */
    protected List<KeyValueBean> getFilterCondition() {
        // Each key is sent as the request parameter name and each value is the button label; the
        // entry at the end is reserved for date-range mode, so overrides must keep a date entry in
        // that position.
        List<KeyValueBean> rbList = new ArrayList<KeyValueBean>();
        rbList.add(new KeyValueBean("AccountName", "客户名称"));
        rbList.add(new KeyValueBean("ContractNo", "合同号"));
        rbList.add(new KeyValueBean("ProductName", "产品名称"));
        rbList.add(new KeyValueBean("TransactionType", "交易类型"));
        rbList.add(new KeyValueBean("BenefitType", "交易确认日期"));
        return rbList;
    }

    protected CommonBaseAdapter getAdapter() {
        // Receives the shared list field itself, which the request callback fills in place.
        return new HistoryTradeAdapter(mContext, list);
    }

    /**
     * 获取数据List
     */
    protected List getListBean(String json) {
        // Only the first element of data is read; its inner list holds the rows of the page.
        HistoryTradeBean psb = gson.fromJson(json, HistoryTradeBean.class);
        return ((HistoryTradeBean.DataBean) psb.getData().get(0)).getList();
    }

    protected String getRequestUrl() {
        // The endpoint for every search and paging request; subclasses can return another one.
        return RequestUrl.GetHistoryTran;
    }
}
