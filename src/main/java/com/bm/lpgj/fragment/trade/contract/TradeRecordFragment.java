/*
 * Shows a paged, pull-to-refresh list of transaction records for the contract number passed in the
 * hosting activity's intent. initView finds the shared pull-refresh layout and adds a count
 * footer, so it must run before initData, which binds the adapter and fetches page one. Pulling
 * down resets pageNO to 1 and pulling up increments it; both then call getList without the loading
 * dialog. Each request's callback replaces or appends rows. A per-request loaded flag lets
 * onFinished roll pageNO back for any page above one that did not succeed.
 */
package com.bm.lpgj.fragment.trade.contract;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.deal.ContractTradeRecordBean;
import com.bm.lpgj.fragment.BaseFragmentLuPu;
import com.bm.lpgj.util.DecimalFormatUtils;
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
 * Implements both pull listeners itself so that initPull can register this fragment for refresh
 * and for load-more.
 */
public class TradeRecordFragment extends BaseFragmentLuPu implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener {

	//常用变量
	private List<ContractTradeRecordBean.DataBean.VWRecordsofliquidationBean> list = new ArrayList<>();
	private CommonBaseAdapter<ContractTradeRecordBean.DataBean.VWRecordsofliquidationBean> adapter;
	/**
	 * The pull handlers clear this for one request, and onFinished sets it true again so a later
	 * non-gesture load shows the dialog.
	 */
	private boolean isShowLoading = true;// 是否显示加载框，下拉刷新和上拉加载时不显示

	//公共
	private PullToRefreshView mPullToRefreshView;
	private ListView lvList;// 容器
	private LinearLayout llEmptyHint;// 为空提示

	//底部
	private LinearLayout llListFooter;//整个底部分页栏的容器
	private TextView tvListSize;

	//分页参数
	private int pageNO = 1;
	/**
	 * Fixed at 10 rows per request. Paging ends only when a page is empty, not when it is short.
	 */
	private int pageSize = 10;

	@Override
	public void setLayout() {
		setLayoutView(R.layout.ac_common_pull_refresh_listview);
	}

	@Override
	public void initView() {
		//公共
		initPull();

		//底部
		initBottom();
	}

	@Override
	public void initData() {
		setAdapter();
		getList();
	}

	private void setAdapter() {
		// Besides the record fields, tvNum shows a 1-based row number taken from position. Because
		// pages are appended to one list, the eleventh row shows 11. Share is formatted with
		// formatMoney; the other values are shown as received.
		adapter = new CommonBaseAdapter<ContractTradeRecordBean.DataBean.VWRecordsofliquidationBean>(mContext, list, R.layout.item_for_contract_trade_record) {

			@Override
			public void convert(CommonViewHolder holder, int position, ContractTradeRecordBean.DataBean.VWRecordsofliquidationBean item) {
				setText(holder, R.id.tv1, item.getIMSType());
				setText(holder, R.id.tv2, item.getTransactionCfmDateShow());
				setText(holder, R.id.tv3, item.getAmount());
				setText(holder, R.id.tv4, DecimalFormatUtils.formatMoney(item.getShare()));
				setText(holder, R.id.tv5, item.getNet());
				setText(holder, R.id.tv6, item.getSource());
				setText(holder, R.id.tvNum, position + 1 + "");
			}

			/**
			 * 设置文字
			 */
			private void setText(CommonViewHolder holder, int resId, String str) {
				((TextView) holder.getView(resId)).setText(str);
			}
		};
		lvList.setAdapter(adapter);
	}

	/**
	 * 公共-初始化下拉列表
	 */
	private void initPull() {
		mPullToRefreshView = (PullToRefreshView) getView().findViewById(R.id.pullToRefreshView_common);
		lvList = (ListView) getView().findViewById(R.id.lv_common_list);
		llEmptyHint = (LinearLayout) getView().findViewById(R.id.ll_common_empty_hint);

		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterLoadListener(this);

		//设置进度图标和提示文字
		mPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		mPullToRefreshView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		mPullToRefreshView.getHeaderView().setHintLoosenRefresh("松开刷新");
		mPullToRefreshView.getHeaderView().setHintPullDownRefresh("下拉刷新");
		mPullToRefreshView.getHeaderView().setHintRefresh("正在刷新");
		mPullToRefreshView.getFooterView().setHintLoadMore("加载更多");
	}

	/**
	 * 下拉刷新触发
	 */
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		pageNO = 1;
		isShowLoading = false;
		getList();
	}

	/**
	 * 上拉加载触发
	 */
	@Override
	public void onFooterLoad(PullToRefreshView view) {
		// Incremented before the request is sent. If page 3 fails, onFinished restores pageNO to
		// 2, so the next pull asks for page 3 again.
		pageNO++;
		isShowLoading = false;
		getList();
	}

	/**
	 * 底部-初始化
	 */
	private void initBottom() {
		View view = LayoutInflater.from(mContext).inflate(R.layout.l_list_footer, null);
		llListFooter = (LinearLayout) view.findViewById(R.id.ll_list_footer);
		tvListSize = (TextView) view.findViewById(R.id.tv_list_size);

		LinearLayout layout = new LinearLayout(mContext);
		layout.addView(view, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// The footer wrapper is added once; getList only shows or hides llListFooter inside it.
		lvList.addFooterView(layout);
	}

	/**
	 * 获取合同的交易记录
	 */
	private void getList() {
		llListFooter.setVisibility(View.GONE);
		/**
		 'Input: ContractNo, PageIndex, PageSize
		 'Output: Json
		 */
		networkRequest.setURL(RequestUrl.GetVW_RecordsofliquidationParam);
		// This list is queried by ContractNo, whereas the other tabs use BookingId.
		networkRequest.putParams("ContractNo", getActivity().getIntent().getStringExtra(IntentUtil.IntentKey.ContractNo));
		networkRequest.putParams("PageIndex", String.valueOf(pageNO));
		networkRequest.putParams("PageSize", String.valueOf(pageSize));
		networkRequest.request(2, "交易>历史合同详情-交易记录", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
			// A new callback object is created for each getList call, so this flag starts false
			// for every request. It is set only when the server state is "true".
			private boolean loaded;


			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);

				ContractTradeRecordBean response = gson.fromJson(result, ContractTradeRecordBean.class);
				if ("true".equals(response.getState())) {
					// Set before the rows are processed. An empty later page decrements pageNO
					// itself below, so onFinished must not decrement it a second time.
					loaded = true;
					//<editor-fold desc="列表">
					List<ContractTradeRecordBean.DataBean.VWRecordsofliquidationBean> tempList = response.getData().get(0).getVW_Recordsofliquidation();

					if (tempList.size() > 0) {
						if (1 == pageNO) {
							list.clear();
							mPullToRefreshView.setLoadMoreEnable(true);
						}
						list.addAll(tempList);
						adapter.notifyDataSetChanged();

						llEmptyHint.setVisibility(View.GONE);
					} else {
						// An empty first page clears the rows, shows the empty hint and turns off
						// load-more; pageNO stays at 1.
						if (1 == pageNO) {
							list.clear();
							adapter.notifyDataSetChanged();

							llEmptyHint.setVisibility(View.VISIBLE);
							mPullToRefreshView.setLoadMoreEnable(false);
						} else {
							if (SharedUtil.getIsBottomShowListSize()) {
								tvListSize.setText(list.size() + "");
								llListFooter.setVisibility(View.VISIBLE);
								// getCount counts the footer too, so this scrolls to the count
								// footer.
								lvList.setSelection(lvList.getCount() - 1);
							} else {
								showToast("暂无更多数据");
							}
							pageNO--;
						}
					}
					//</editor-fold>

				} else {
					showToast(response.getMsg());
				}
			}


			@Override
			public void onFinished() {
				super.onFinished();

				mPullToRefreshView.onHeaderRefreshFinish();
				mPullToRefreshView.onFooterLoadFinish();
				isShowLoading = true;
				// Rolls back any page above one whenever loaded is still false at the end of the
				// request. For example, a non-"true" state on page 2 returns pageNO to 1; page one
				// is never decremented.
				if (!loaded && pageNO > 1) {
					pageNO--;
				}
			}
		});
	}

}
