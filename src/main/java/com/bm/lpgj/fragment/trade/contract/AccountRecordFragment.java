/*
 * Shows a paged, pull-to-refresh list of beneficiary-account change records for the booking id
 * that the hosting activity passed in its intent. initView finds the shared pull-refresh layout
 * and attaches a count footer, so it must run before initData. initData binds the adapter to the
 * list field and fetches page one. The pull handlers only adjust pageNO and isShowLoading and then
 * call getList. Its success callback replaces the list on page one or appends to it, and rolls
 * pageNO back when a later page is empty or the server reports failure; onFinished ends both pull
 * animations and restores the loading flag.
 */
package com.bm.lpgj.fragment.trade.contract;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.deal.ContractAccountBean;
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
 * 交易-历史合同-受益人变更历史记录
 */
public class AccountRecordFragment extends BaseFragmentLuPu implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterLoadListener {

	//常用变量
	private List<ContractAccountBean.DataBean.BookingBenefitsBean> list = new ArrayList<ContractAccountBean.DataBean.BookingBenefitsBean>();
	private CommonBaseAdapter<ContractAccountBean.DataBean.BookingBenefitsBean> adapter;
	/**
	 * getList reads this when it sends the request. The pull handlers clear it because the pull
	 * view shows its own progress, and onFinished sets it back to true.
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
	 * Sent with each request. A non-empty page of any length is appended, and paging stops only
	 * when a page returns no rows.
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
		// Rows bind, in order, beneficiary, bank, account number, modifying user and modification
		// time to tv1..tv5. The adapter holds the same list instance that getList clears and
		// fills, so notifyDataSetChanged is enough to redraw.
		adapter = new CommonBaseAdapter<ContractAccountBean.DataBean.BookingBenefitsBean>(mContext, list, R.layout.item_for_contract_accout_update_record) {

			@Override
			public void convert(CommonViewHolder holder, int position, ContractAccountBean.DataBean.BookingBenefitsBean item) {
				setText(holder, R.id.tv1, item.getBeneficiary());
				setText(holder, R.id.tv2, item.getUseBank());
				setText(holder, R.id.tv3, item.getAccountNo());
				setText(holder, R.id.tv4, item.getModifiedUser());
				setText(holder, R.id.tv5, item.getModifiedTime());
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
		// Advances before the result is known; the callback undoes it if the page is empty or
		// fails. For example, pageNO goes 1 → 2 → back to 1, so the next pull retries page 2.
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
		// The footer is added once here. getList only toggles llListFooter inside it, so the
		// footer must exist before the first getList call.
		layout.addView(view, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		lvList.addFooterView(layout);
	}

	/**
	 * 获取受益人变更历史记录
	 */
	private void getList() {
		// Hidden at the start of every request so the total-count hint shows only after a later
		// page comes back empty.
		llListFooter.setVisibility(View.GONE);
		/**
		 'Input: BookingId, PageIndex, PageSize
		 'Output: Json
		 */
		networkRequest.setURL(RequestUrl.GetBookingBenefit);
		networkRequest.putParams("BookingId", getActivity().getIntent().getStringExtra(IntentUtil.IntentKey.BookingId));
		networkRequest.putParams("PageIndex", String.valueOf(pageNO));
		networkRequest.putParams("PageSize", String.valueOf(pageSize));
		networkRequest.request(2, "交易>历史合同详情-获取受益人变更历史记录", null, isShowLoading, new NetworkRequestUtil.OnCallback() {


			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);

				ContractAccountBean response = gson.fromJson(result, ContractAccountBean.class);
				// Comparing against the constant first treats a missing state as a failure instead
				// of throwing.
				if ("true".equals(response.getState())) {
					//<editor-fold desc="列表">
					List<ContractAccountBean.DataBean.BookingBenefitsBean> tempList = response.getData().get(0).getBookingBenefits();

					if (tempList.size() > 0) {
						// Page one drops the old rows before appending. It also re-enables
						// load-more in case an earlier empty result turned it off.
						if (1 == pageNO) {
							list.clear();
							mPullToRefreshView.setLoadMoreEnable(true);
						}
						list.addAll(tempList);
						adapter.notifyDataSetChanged();

						llEmptyHint.setVisibility(View.GONE);
					} else {
						// An empty first page clears the rows, shows the empty hint and disables
						// load-more, leaving pageNO at 1.
						if (1 == pageNO) {
							list.clear();
							adapter.notifyDataSetChanged();

							llEmptyHint.setVisibility(View.VISIBLE);
							mPullToRefreshView.setLoadMoreEnable(false);
						} else {
							if (SharedUtil.getIsBottomShowListSize()) {
								tvListSize.setText(list.size() + "");
								llListFooter.setVisibility(View.VISIBLE);
								// getCount includes the footer row, so this scrolls down to the
								// footer that now shows list.size().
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
					// Page one is never decremented, which keeps pageNO at 1 or above.
					if (pageNO > 1) {
						pageNO--;
					}
				}
			}


			@Override
			public void onFinished() {
				super.onFinished();

				mPullToRefreshView.onHeaderRefreshFinish();
				mPullToRefreshView.onFooterLoadFinish();
				isShowLoading = true;
			}
		});
	}

}
