/*
 * Shows a paged list of subscription orders within a start/end month range. Pull-down reloads page
 * 1, and pull-up loads the next page. The search button checks that start is not after end, then
 * reloads page 1. Two year-month pickers are rebuilt after each pick so each bounds the other.
 * `getList` posts page, size and range. Its callback replaces or extends the shared list, toggles
 * the empty hint and load-more, and on finish ends both spinners. It also rolls a load-more page
 * back when that page did not load.
 */
package com.bm.lpgj.activity.my.yeji;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.adapter.my.yeji.RenGouOrderAdapter;
import com.bm.lpgj.bean.RenGouOrderBean;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.ToolsLuPu;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.pullview.PullToRefreshView;
import com.quarevex.util.DisplayUtils;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 认购订单
 */
public class RenGouOrderActivity extends BaseActivityLuPu implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener
{
	private PullToRefreshView                 mPullToRefreshView;
	private ListView                          lvList;
	private LinearLayout                      llEmptyHint;
	private LinearLayout                      llListFooter;
    private TextView                          tvListSize;
	/**
	 * Passed to each request as its loading flag; pull gestures set it false and `onFinished`
	 * restores true, so only the initial load or a search gets true.
	 */
	private boolean                           isShowLoading           = true;
	/**
	 * Page numbers start at 1. Load-more advances this before requesting and rolls it back if that
	 * page comes back empty or fails.
	 */
	private int                               pageNO                  = 1;
	private int                               pageSize                = 10;
	/**
	 * The adapter holds this same list, so `clear`/`addAll` plus `notifyDataSetChanged` is how the
	 * view is updated.
	 */
	private List                              list                    = new ArrayList();
	private RenGouOrderAdapter                adapter;
	private LinearLayout                      llStartTime;
	private LinearLayout                      llEndTime;
	private LinearLayout                      llSearch;
	private TextView                          tvStartTime;
	private TextView                          tvEndTime;
	
	/**
	 * Filled by `initDatePicker` (month 1-based) and read by `initData` and both pickers as the
	 * latest selectable month.
	 */
	int                                        currentYear ;
	int                                        currentMonth ;
	int                                        currentDay ;	
	/**
	 * Both are replaced by new instances each time the other picker is used.
	 */
	DatePicker datePicker1;
	DatePicker datePicker2;
	
	/*--------------------------------------------下拉刷新、加载更多-------------------------------------*/

	private void initPull()
	{
		mPullToRefreshView = (PullToRefreshView)findViewById(R.id.pullToRefreshView_common);
		lvList = (ListView)findViewById(R.id.lv_common_list);
		llEmptyHint = (LinearLayout)findViewById(R.id.ll_common_empty_hint);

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
	public void onHeaderRefresh(PullToRefreshView view)
	{
		pageNO = 1;
		isShowLoading = false;
		getList();
	}

	@Override
	public void onFooterLoad(PullToRefreshView view)
	{
		pageNO++;
		isShowLoading = false;
		getList();
	}

	private void initBottom()
    {
        // Builds the footer that reports how many rows are loaded, wraps it in a `LinearLayout`
        // and attaches it to the list; `getList` hides it before each request.
        View view = LayoutInflater.from(mContext).inflate(R.layout.l_list_footer, null);
        llListFooter = view.findViewById(R.id.ll_list_footer);
        tvListSize = view.findViewById(R.id.tv_list_size);
        
        LinearLayout ll = new LinearLayout(mContext);
        ll.addView(view, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        
        lvList.addFooterView(ll);         
    }
	
	private void assignViews()
	{
		// `initPull` must run first because it assigns `lvList`, which `initBottom` and the
		// adapter use.
		initPull();		
		initBottom();
		adapter = new RenGouOrderAdapter(mContext ,list);
		lvList.setAdapter(adapter);
				
		llStartTime = findViewById(R.id.ll_ren_gou_order_start_time);
		llEndTime = findViewById(R.id.ll_ren_gou_order_end_time);
		llSearch = findViewById(R.id.ll_ren_gou_order_search);
		tvStartTime = findViewById(R.id.tv_ren_gou_order_start_time);
		tvEndTime = findViewById(R.id.tv_ren_gou_order_end_time);
		
		// The lambdas read the picker fields at click time, so they always show the latest rebuilt
		// picker even though the pickers are created after this.
		llStartTime.setOnClickListener(v -> datePicker1.show());
		llEndTime.setOnClickListener(v -> datePicker2.show());
		//查询
		llSearch.setOnClickListener(v ->{	
			// A result of 1 from `compareDate` blocks the search; any other result runs it.
			if(1 == ToolsLuPu.compareDate(tvStartTime.getText().toString(), tvEndTime.getText().toString(), "yyyy/MM"))
			{
				showToast("起始日期不能大于截止日期");				
			}
			else
			{
				// Back to page 1 so the results replace the list rather than extend it.
				pageNO = 1;
				getList();
			}			
		});
	}

	
	@Override
	public void initViews()
	{
		setContentLayout(R.layout.ac_ren_gou_order);
		setTitleBarTitle("认购订单");
       
		assignViews();
		
        // Must come before `initData`, which formats the default range from `currentYear` and
        // `currentMonth`.
        initDatePicker();
        lvList.setDividerHeight(DisplayUtils.dip2px(mContext, 15));
	}
	

	@Override
	public void initData()
	{		
        // The default range is January to the current month, with the month zero-padded: month 3
        // gives an end text ending in "-03", month 11 one ending in "-11".
        tvStartTime.setText(currentYear + "-" + "01");
        if(currentMonth < 10)
            tvEndTime.setText(currentYear + "-" + "0" + currentMonth);
        else
            tvEndTime.setText(currentYear + "-" + currentMonth);
        
        getList();
	}
	

	private void initDatePicker()
	{
		// `Calendar.MONTH` is zero-based, hence the +1 below.
		currentYear = Calendar.getInstance().
                get(Calendar.YEAR);
		currentMonth = Calendar.getInstance().
                get(Calendar.MONTH) + 1;
		currentDay = Calendar.getInstance().
                get(Calendar.DAY_OF_MONTH);
		
		// Both pickers start spanning 1900-1 up to the current month, with the current month
		// selected.
		initStartTime("1900-1" ,currentYear + "-" + currentMonth ,currentYear + "-" + currentMonth);
		initEndTime("1900-1" ,currentYear + "-" + currentMonth ,currentYear + "-" + currentMonth);	    
	}
	
	/**
	 * 初始化起始时间选择器
	 * @param rangeStart "开始年-开始月"
	 * @param rangeEnd  "结束年-结束月"
	 * @param setSelectedItem "选中年-选中月"
	 */
	private void initStartTime(String rangeStart, String rangeEnd, String setSelectedItem)
	{		
		datePicker1 = new DatePicker(mContext ,DatePicker.YEAR_MONTH);
        datePicker1.setOffset(3);
		datePicker1.setLineSpaceMultiplier(3);
		datePicker1.setCanceledOnTouchOutside(false);
		// Each "year-month" string is split on "-": "1900-1" gives year 1900 and month 1.
		datePicker1.setRangeStart(Integer.parseInt(rangeStart.split("-")[0]) ,Integer.parseInt(rangeStart.split("-")[1]));
		datePicker1.setRangeEnd(Integer.parseInt(rangeEnd.split("-")[0]) ,Integer.parseInt(rangeEnd.split("-")[1]));
		datePicker1.setSelectedItem(Integer.parseInt(setSelectedItem.split("-")[0]) ,Integer.parseInt(setSelectedItem.split("-")[1]));
		datePicker1.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {			
			@Override
			public void onDatePicked(String year, String month)
			{
				Log.i("ldd" ,"=====year=" + year + "=====month=" + month);
				tvStartTime.setText(year + "-" + month);				
				// Picking a start rebuilds the end picker so its earliest month is the chosen
				// start; its selection resets to the current month.
				initEndTime(year + "-" + month ,currentYear + "-" + currentMonth ,currentYear + "-" + currentMonth);
			}
		});
		
	}
	
	/**
	 * 初始化截止时间选择器
	 * @param rangeStart "开始年-开始月"
	 * @param rangeEnd  "结束年-结束月"
	 * @param setSelectedItem "选中年-选中月"
	 */
	private void initEndTime(String rangeStart, String rangeEnd, String setSelectedItem)
	{		
		datePicker2 = new DatePicker(mContext ,DatePicker.YEAR_MONTH);
        datePicker2.setOffset(3);
		datePicker2.setLineSpaceMultiplier(3);
		datePicker2.setCanceledOnTouchOutside(false);
		datePicker2.setRangeStart(Integer.parseInt(rangeStart.split("-")[0]) ,Integer.parseInt(rangeStart.split("-")[1]));
		datePicker2.setRangeEnd(Integer.parseInt(rangeEnd.split("-")[0]) ,Integer.parseInt(rangeEnd.split("-")[1]));
		datePicker2.setSelectedItem(Integer.parseInt(setSelectedItem.split("-")[0]) ,Integer.parseInt(setSelectedItem.split("-")[1]));
		datePicker2.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {			
			@Override
			public void onDatePicked(String year, String month)
			{
				Log.i("ldd" ,"=====year=" + year + "=====month=" + month);
				tvEndTime.setText(year + "-" + month);
				// Picking an end rebuilds the start picker so its latest month is the chosen end,
				// with the end preselected.
				initStartTime("1900-1" ,year + "-" + month ,year + "-" + month);
				
			}
		});
		
	}
	
	
	private void getList()
	{
		// The size footer is shown again only when a later page comes back empty.
		llListFooter.setVisibility(View.GONE);
		
		networkRequest.setURL(RequestUrl.GetOrder);
		networkRequest.putParams("PageIndex" ,String.valueOf(pageNO));
		networkRequest.putParams("PageSize" ,String.valueOf(pageSize));
		networkRequest.putParams("StartTime" ,tvStartTime.getText().toString());
		networkRequest.putParams("EndTime" ,tvEndTime.getText().toString());
		networkRequest.request(2, "我的业绩>认购订单", null, isShowLoading ,new NetworkRequestUtil.OnCallback() {
			// A new callback is made per request, so `loaded` starts false each time and is set
			// only when the reply's state is "true".
			private boolean loaded;

			@Override
			public void onSuccess(String result)
			{
				super.onSuccess(result);
				RenGouOrderBean bean = gson.fromJson(result, RenGouOrderBean.class);
				
				if("true".equals(bean.getState()))
				{	
					loaded = true;
					//有订单数据
		        	if(((RenGouOrderBean.DataBean) bean.getData().get(0)).getModels().size() > 0)
		        	{		        		
						// Page 1 replaces the list and re-enables load-more, which an earlier
						// empty first page may have turned off.
						if(1 == pageNO)
						{
							list.clear();
							mPullToRefreshView.setLoadMoreEnable(true);
						}
						
						list.addAll(((RenGouOrderBean.DataBean) bean.getData().get(0)).getModels());
						adapter.notifyDataSetChanged();
						llEmptyHint.setVisibility(View.GONE);
		        	}
		        	else
		        	{
						// An empty first page clears old rows, shows the empty hint and turns off
						// load-more.
						if(1 == pageNO)
						{
							list.clear();
							adapter.notifyDataSetChanged();							
							llEmptyHint.setVisibility(View.VISIBLE);
							mPullToRefreshView.setLoadMoreEnable(false);
						}
						else
						{							
							// A setting chooses between showing the row-count footer (scrolled
							// into view) and a toast.
							if(SharedUtil.getIsBottomShowListSize())
							{
								tvListSize.setText("" + list.size());
								llListFooter.setVisibility(View.VISIBLE);
								lvList.setSelection(lvList.getCount() - 1);
							}
							else
							{
								showToast("暂无更多数据");
							}
							// Rolled back here because `loaded` is already true, so `onFinished`
							// will not roll back: an empty page 3 returns `pageNO` to 2, and the
							// next load-more asks for 3 again.
							pageNO--;
						}		        		
		        	}
				}
				else
				{					
					// On a failed state the current list is kept; onFinished rolls back a load-more page.
					showToast(bean.getMsg());
				}
			}

			@Override
			public void onFinished()
			{
				super.onFinished();
				// Both indicators are ended whichever gesture started the request.
				mPullToRefreshView.onHeaderRefreshFinish();
				mPullToRefreshView.onFooterLoadFinish();
				isShowLoading = true;
				// Covers replies without state "true": a failed load-more to page 2 sets `pageNO`
				// back to 1, while page 1 is never decremented.
				if(!loaded && pageNO > 1)
				{
					pageNO--;
				}
			}
			  
		  });
	}
	
}
