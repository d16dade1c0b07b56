/*
 * Shows a paged, pull-to-refresh list of customers from the QueryCustomer endpoint. The list is
 * filtered by the public StartTime, EndTime, JYStatus and AccountType fields, which outside code
 * may set before a load. assignViews wires the views once, the first time the fragment is both
 * visible and has a view, whether that happens through onActivityCreated or setUserVisibleHint.
 * Later visibility changes reload from page 1. pageNO is advanced before a request and rolled back
 * when the page comes back empty or fails, and the total count is written into a tab label owned
 * by the parent fragment.
 */
package com.bm.lpgj.fragment.client;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.client.ClientDetailsNewActivity;
import com.bm.lpgj.adapter.client.ZhengShiClientAdapter;
import com.bm.lpgj.bean.client.ZhunClientBean;
import com.bm.lpgj.fragment.BaseFragmentLuPu;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.pullview.PullToRefreshView;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

/******
 * 正式客户页面
 */
public class ZhengShiClientFragment extends BaseFragmentLuPu implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener {

	// 控件--------------------------------

	private PullToRefreshView mPullToRefreshView;// 下拉刷新上拉加载
	private ListView lvList;// 正式客户列表

	private LinearLayout llEmptyHint; // 提示列表为空
	private LinearLayout llListFooter;// 列表底部
	private TextView tvListSize;// 列表更多数量

	private TextView tvTab1;

	// 成员变量------------------------------

	private boolean isShowLoading = true;// 下拉刷新、上拉加载的时候不显示等待对话框
	/**
	 * A 1-based page index, sent as PageIndex. When it equals 1, onSuccess replaces the list
	 * instead of appending to it.
	 */
	public int pageNO = 1;
	private int pageSize = 10;

	private ZhengShiClientAdapter adapter;
	/**
	 * Shared by reference with the adapter and changed in place, so each clear or addAll must be
	 * followed by notifyDataSetChanged.
	 */
	private List list = new ArrayList();

	public String StartTime = "";// 开始时间
	public String EndTime = "";// 结束时间
	public String JYStatus = "";// 交易状态
	public String AccountType = "";// 账户类型 （个人客户，机构客户等）

	// 父类的方法------------------------------

	@Override
	public void setLayout() {
		setLayoutView(R.layout.fg_zheng_shi_client);// 设置布局layout
	}

	/**
	 * 初始化下拉刷新
	 */
	private void initPull() {
		mPullToRefreshView = (PullToRefreshView) getView().findViewById(R.id.pullToRefreshView_common);
		lvList = (ListView) getView().findViewById(R.id.lv_common_list);
		llEmptyHint = (LinearLayout) getView().findViewById(R.id.ll_common_empty_hint);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterLoadListener(this);
		// 设置刷新控件样式
		mPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		mPullToRefreshView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		mPullToRefreshView.getHeaderView().setHintLoosenRefresh("松开刷新");
		mPullToRefreshView.getHeaderView().setHintPullDownRefresh("下拉刷新");
		mPullToRefreshView.getHeaderView().setHintRefresh("正在刷新");
		mPullToRefreshView.getFooterView().setHintLoadMore("加载更多");
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onHeaderRefresh(final PullToRefreshView view) {
		pageNO = 1;
		isShowLoading = false;
		getList();
	}

	/**
	 * 上拉加载更多
	 */
	@Override
	public void onFooterLoad(final PullToRefreshView view) {
		// Incremented before the request. onSuccess undoes this when the page is empty, and
		// onFinished undoes it when the load did not succeed.
		pageNO++;
		isShowLoading = false;
		getList();
	}

	/**
	 * 初始化列表底部
	 */
	private void initBottom() {
		// Builds the footer that can show how many rows are loaded. getList hides it at the start
		// of every load.
		View line = LayoutInflater.from(mContext).inflate(R.layout.l_list_footer, null);
		llListFooter = (LinearLayout) line.findViewById(R.id.ll_list_footer);
		tvListSize = (TextView) line.findViewById(R.id.tv_list_size);
		LinearLayout ll = new LinearLayout(mContext);
		ll.addView(line, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		lvList.addFooterView(ll);
	}

	/**
	 * 初始化各控件
	 */
	private void assignViews() {

		// Taken from the parent fragment's view, so this fragment only works as a child of a
		// fragment whose layout contains tv_client_tab1.
		tvTab1 = (TextView) getParentFragment().getView().findViewById(R.id.tv_client_tab1);

		initPull();

		initBottom();

		adapter = new ZhengShiClientAdapter(mContext, list);
		lvList.setAdapter(adapter);
		// Rows are cast to CustomerPageDatasBean. A tap on the footer, which addFooterView
		// registers with null data, returns null and is ignored.
		lvList.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
			ZhunClientBean.DataBean.CustomerPageDatasBean bean = (ZhunClientBean.DataBean.CustomerPageDatasBean) parent.getItemAtPosition(position);
			if (bean == null) {
				return;
			}
			Bundle bn = new Bundle();
			bn.putInt(IntentUtil.IntentKey.pageType, 102);
			bn.putString(IntentUtil.IntentKey.AccountId, bean.getCustomerId());
			startActivity(ClientDetailsNewActivity.class, bn);
		});
		// Runs the first load as the last step of wiring, so whichever of the two entry points
		// runs assignViews also starts exactly one initial request.
		getList();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// This can be called before the view exists. In that case nothing happens here, and
		// onActivityCreated does the wiring later.
		if (isVisibleToUser && getView() != null) {
			if (lvList == null) {
				assignViews();
			} else {
				pageNO = 1;
				getList();
			}
		}
	}

	/**
	 * 我的客户-正式客户
	 */
	public void getList() {
		llListFooter.setVisibility(View.GONE);
		networkRequest.setURL(RequestUrl.QueryCustomer);
		networkRequest.putParams("StartTime", StartTime);
		networkRequest.putParams("EndTime", EndTime);
		networkRequest.putParams("JYStatus", JYStatus);
		networkRequest.putParams("AccountType", AccountType);
		networkRequest.putParams("PageIndex", String.valueOf(pageNO));
		networkRequest.putParams("PageSize", String.valueOf(pageSize));
		networkRequest.request(2, "我的客户-正式客户", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
			// Set only when the response state is "true". onFinished reads it to decide whether
			// the page number needs rolling back.
			private boolean loaded;

			@Override
			public void onSuccess(String strResult) {
				super.onSuccess(strResult);
				ZhunClientBean bean = gson.fromJson(strResult, ZhunClientBean.class);
				if ("true".equals(bean.getState())) {
					loaded = true;

					// Assumes the data array has at least one element. Its first element carries
					// both the total count and the rows for this page.
					tvTab1.setText("正式客户(" + bean.getData().get(0).getToltalCount() + ")");

					// For example, with pageNO at 3 and no rows returned, the final branch shows
					// the count or a toast and sets pageNO back to 2. Because loaded is already
					// true, onFinished does not decrement it a second time.
					if (bean.getData().get(0).getCustomerPageDatas().size() > 0) {// 当要加载数据时
						if (1 == pageNO) {
							list.clear();
							mPullToRefreshView.setLoadMoreEnable(true);
						}
						list.addAll(bean.getData().get(0).getCustomerPageDatas());
						adapter.notifyDataSetChanged();
						llEmptyHint.setVisibility(View.GONE);
					} else if (1 == pageNO) {
						list.clear();
						adapter.notifyDataSetChanged();
						llEmptyHint.setVisibility(View.VISIBLE);
						mPullToRefreshView.setLoadMoreEnable(false);
					} else {
						// A saved setting chooses between showing the loaded row count in the
						// footer and scrolling to it, or just showing a toast.
						if (SharedUtil.getIsBottomShowListSize()) {// 是否底部显示总数
							tvListSize.setText(list.size() + "");
							llListFooter.setVisibility(View.VISIBLE);
							lvList.setSelection(lvList.getCount() - 1);// 滚动到底部
						} else {
							showToast("暂无更多数据");
						}
						pageNO--;
					}
				} else {
					showToast(bean.getMsg());
				}
			}

			@Override
			public void onFinished() {
				super.onFinished();
				// For example, if a load of page 2 fails or returns a state other than "true",
				// loaded stays false and pageNO goes back to 1. A failed page-1 refresh leaves it
				// at 1.
				if (!loaded && pageNO > 1) {
					pageNO--;
				}
				// Both are called because this code does not track whether the header or the
				// footer gesture started the load.
				mPullToRefreshView.onHeaderRefreshFinish();
				mPullToRefreshView.onFooterLoadFinish();
				isShowLoading = true;
			}
		});
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Covers the case where the fragment was marked visible before its view existed, which
		// setUserVisibleHint skips.
		if (getUserVisibleHint() && lvList == null) {
			assignViews();
		}
	}

	@Override
	public void initView() {
	}

	@Override
	public void initData() {
	}
}
