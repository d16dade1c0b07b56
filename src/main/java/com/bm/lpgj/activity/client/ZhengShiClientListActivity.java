/*
 * Shows a paged, pull-to-refresh list of formal customers fetched from the customer query
 * endpoint, with buttons that open search and a filter dialog. initViews builds the views through
 * assignViews, which also reads AccountType from the intent; initData then wires the two buttons
 * and loads the first page. Every load goes through getList, which builds request parameters from
 * the filter fields plus pageNO and pageSize. Refresh resets pageNO to 1 and load-more increments
 * it. The response callback either replaces or appends to the list shared with the adapter, and
 * steps pageNO back when a later page is empty or the load does not succeed.
 */
package com.bm.lpgj.activity.client;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.adapter.client.ZhengShiClientAdapter;
import com.bm.lpgj.bean.client.ZhunClientBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.bm.lpgj.view.FiltrateDialog;
import com.quarevex.pullview.PullToRefreshView;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 正式客户列表
 */
public class ZhengShiClientListActivity extends BaseActivityLuPu implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener {


	/**
	 * Set once the filter dialog returns and never cleared; from then on getList sends
	 * chooseAccountType, not AccountType, as the AccountType parameter.
	 */
	boolean isChose = false;
    private TextView tv_title;
    
    private LinearLayout llSearch;
    private LinearLayout llFiltrate;// 筛选

    private PullToRefreshView mPullToRefreshView; // 刷新布局
    private ListView lvList; // 列表
    private LinearLayout llEmptyHint; // 空布局
    private LinearLayout llListFooter; // 列表底
    private TextView tvListSize; // 列表条数
    /**
     * Passed to the request as its show-loading flag; pull gestures set it false, and onFinished
     * sets it back to true for the next load.
     */
    private boolean isShowLoading = true;
    
    
    
    // 请求
    public int pageNO = 1;
    private int pageSize = 10;
    
    // 列表
    private ZhengShiClientAdapter adapter;// 适配器
    /**
     * Same list instance the adapter reads, holding CustomerPageDatasBean items; it is cleared
     * only when a page-1 response arrives.
     */
    private List list = new ArrayList<>();
    
    /**
     * Built lazily on the first click and then reused, so its variant stays tied to the
     * AccountType in effect at that time.
     */
    private FiltrateDialog filtrateDialog102;// 筛选
    //开始日期
    public String StartTime = "";
    //结束日期
    public String EndTime = ""; 	
    
    //交易状态
    public String JYStatus = "";
    //账户类型
    public String AccountType = "";
    //筛选选中的账户类型
    public String chooseAccountType = "";
    
    @Override
    public void initViews() {
        setContentLayout(R.layout.fg_zheng_shi_client);
        setTitleBarGone();
        assignViews();
    }

    @Override
    public void initData() {
        llSearch.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putInt(IntentUtil.IntentKey.pageType, 102);
			bundle.putString(IntentUtil.IntentKey.AccountGrade,getIntent().getStringExtra(IntentUtil.IntentKey.AccountGrade));
			bundle.putString(IntentUtil.IntentKey.AccountType,AccountType);
			startActivity(ClientSearchActivity.class,bundle);
        });
        llFiltrate.setOnClickListener(view -> {
            // The variant code passed to FiltrateDialog depends on AccountType: individual,
            // institutional or any other type.
            if(filtrateDialog102 == null){

            	if(AccountType.equals("个人客户")){
					filtrateDialog102 = new FiltrateDialog(mContext,10);
				}else if(AccountType.equals("机构客户")){
					filtrateDialog102 = new FiltrateDialog(mContext,11);
				}else {
					filtrateDialog102 = new FiltrateDialog(mContext,2);
				}
                filtrateDialog102.setOnCallback(new FiltrateDialog.OnCallback(){
                    @Override
                    public void onResult(Map<String, String> map) {
                        super.onResult(map);
                        StartTime=map.get("创建日期-开始");
                        EndTime=map.get("创建日期-截止");
                        // "不限" (no limit) becomes an empty string so that getList leaves JYStatus
                        // out of the request.
                        JYStatus=map.get("交易状态").equals("不限")?"":map.get("交易状态");
						if (AccountType.equals("个人客户")) {
							// 个人客户不筛选账户类型，列表仍只有个人客户
							chooseAccountType = AccountType;
						}else if(AccountType.equals("机构客户")){
							//机构客户-机构账户类型
							chooseAccountType=map.get("客户类型").equals("不限")?"":map.get("客户类型");
							// An empty institutional choice falls back to "机构客户", so the request
							// still limits results to institutional customers.
							if("".equals(chooseAccountType)){
								chooseAccountType="机构客户";
							}
						}else{
							//客户类型
							chooseAccountType=map.get("客户类型").equals("不限")?"":map.get("客户类型");
						}
						// Resetting pageNO to 1 makes the filtered result replace the list instead
						// of being appended to it.
						isChose =true;
						pageNO=1;
                        getList();
                    }
                });
            }
            filtrateDialog102.show();
        });
        // First load, which runs with the loading indicator because isShowLoading starts as true.
        getList();
    }

    /**
     * 初始化刷新布局
     */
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

    /**
     * 刷新
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        pageNO = 1;
        isShowLoading=false;
        getList();
    }

    /**
     * 加载更多
     */
    @Override
    public void onFooterLoad(PullToRefreshView view) {
        // The page is advanced before the request; the callback steps it back if that page turns
        // out empty or the load does not succeed.
        ++pageNO;
        isShowLoading=false;
        getList();
    }

    /**
     * 初始化列表底
     */
    private void initBottom() {
        // The count row starts out hidden because getList hides it on every load; it is shown only
        // when load-more reaches the end and the shared setting asks for it.
        View footer = LayoutInflater.from(mContext).inflate(R.layout.l_list_footer, null);
        llListFooter = (LinearLayout) footer.findViewById(R.id.ll_list_footer);
        tvListSize = (TextView) footer.findViewById(R.id.tv_list_size);
        LinearLayout fy = new LinearLayout(mContext);
        fy.addView(footer,0,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        lvList.addFooterView(fy);
    }

    /**
     * 赋值相关
     */
    private void assignViews() {
        initPull();
        initBottom();

        llSearch = (LinearLayout) findViewById(R.id.ll_client_search);
        llFiltrate = (LinearLayout) findViewById(R.id.ll_client_filtrate);
		tv_title = (TextView) findViewById(R.id.tv_title);
        adapter = new ZhengShiClientAdapter(mContext, list);
        lvList.setAdapter(adapter);
        // Tapping the footer row yields a null item, since the footer was added without data, so
        // the null check makes such taps do nothing.
        lvList.setOnItemClickListener((adapterView, view, i, l) -> {
            ZhunClientBean.DataBean.CustomerPageDatasBean itemAtPosition = (ZhunClientBean.DataBean.CustomerPageDatasBean)adapterView.getItemAtPosition(i);
            if (itemAtPosition == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt(IntentUtil.IntentKey.pageType, 102);
			bundle.putString(IntentUtil.IntentKey.AccountId,itemAtPosition.getCustomerId());
			startActivity(ClientDetailsNewActivity.class,bundle);
        });
        // Read after the list is set up but before initData, which uses it in both click handlers
        // and in the first getList.
        AccountType = getIntent().getStringExtra(IntentUtil.IntentKey.AccountType);
    }

    public void getList() {
        llListFooter.setVisibility(View.GONE);
        // networkRequest is shared; parameters are put again on every call, and a filter field
        // left empty is simply skipped.
        networkRequest.setURL(RequestUrl.CustomerSelect_QueryCustomer);
        
        if (!TextUtils.isEmpty(StartTime)) {
        	networkRequest.putParams("StartTime",StartTime);
        }
        if (!TextUtils.isEmpty(EndTime)) {
        	networkRequest.putParams("EndTime",EndTime);
        }
        if (!TextUtils.isEmpty(JYStatus)) {
        	networkRequest.putParams("JYStatus",JYStatus);
        }
        // Example: with AccountType "睡眠客户" and no filter applied, only AccountStatus=睡眠客户 is sent.
        // After a filter with 客户类型 set to "不限", it sends AccountStatus=睡眠客户 and also AccountType
        // as an empty string.
        if (!TextUtils.isEmpty(AccountType) || isChose) {
			if(isChose){
				if(AccountType.equals("存续客户")||AccountType.equals("睡眠客户")){
					networkRequest.putParams("AccountStatus",AccountType);
				}
				networkRequest.putParams("AccountType",chooseAccountType);
			}else{
				if(AccountType.equals("存续客户")||AccountType.equals("睡眠客户")){
					networkRequest.putParams("AccountStatus",AccountType);
				}else{
					networkRequest.putParams("AccountType",AccountType);
				}
			}
        }
        // PageIndex counts from 1, and each page asks for pageSize (10) rows.
        networkRequest.putParams("PageIndex",String.valueOf(pageNO));
        networkRequest.putParams("PageSize",String.valueOf(pageSize));
		if(!TextUtils.isEmpty(getIntent().getStringExtra(IntentUtil.IntentKey.AccountGrade)))
			networkRequest.putParams("AccountGrade",getIntent().getStringExtra(IntentUtil.IntentKey.AccountGrade));

        networkRequest.request(2, "我的客户-正式客户", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            // True only when a response arrives with state "true"; onFinished reads it to decide
            // whether to undo a load-more step.
            private boolean loaded;

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
				ZhunClientBean dto = gson.fromJson(json,ZhunClientBean.class);
                if ("true".equals(dto.getState())) {
					loaded = true;
					// Only the first data element is read. On a non-empty page 1, the list is
					// cleared and load-more is switched back on; the title shows the server's
					// total count.
					if(dto.getData().get(0).getCustomerPageDatas().size()>0){
						if (1 == pageNO) {
							list.clear();
							mPullToRefreshView.setLoadMoreEnable(true);
						}
						tv_title.setText("我的客户(" +dto.getData().get(0).getToltalCount()+")");
						list.addAll(dto.getData().get(0).getCustomerPageDatas());
						adapter.notifyDataSetChanged();
						llEmptyHint.setVisibility(View.GONE);
					}else{
						// An empty first page shows the empty hint and turns off load-more, so a
						// further pull cannot ask for page 2.
						if (1 == pageNO) {
							list.clear();
							adapter.notifyDataSetChanged();
							tv_title.setText("我的客户");
							llEmptyHint.setVisibility(View.VISIBLE);
							mPullToRefreshView.setLoadMoreEnable(false);
						} else {
							// Example: pageNO 3 comes back empty, so the end is reported and
							// pageNO returns to 2; the next pull asks for page 3 again.
							if (SharedUtil.getIsBottomShowListSize()) {
								tvListSize.setText("" + list.size());
								llListFooter.setVisibility(View.VISIBLE);
								lvList.setSelection(lvList.getCount() - 1);
							} else {
								showToast("暂无更多数据");
							}
							--pageNO;
						}
					}
                } else {
                    showToast(dto.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Undoes the load-more increment when no successful response was recorded. An
                // empty later page has already set loaded and decremented, so the page is never
                // stepped back twice.
                if (!loaded && pageNO > 1) {
                    pageNO--;
                }
                // Both indicators are stopped because either the header refresh or the footer load
                // may have started this request.
                mPullToRefreshView.onHeaderRefreshFinish();
                mPullToRefreshView.onFooterLoadFinish();
                isShowLoading=true;
            }
        });
    }
}
