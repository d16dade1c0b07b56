/*
 * Shows the contracts taken for one booking as a read-only numbered list of code, status and time.
 * initData reads the booking id from the intent, builds the adapter and then loads the list once.
 * Unlike the attachment list, this screen does not reload on resume and has no click handling.
 */
package com.bm.lpgj.activity.trade.subscription.detail;

import android.widget.ListView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.bean.deal.ContractListBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;
import com.quarevex.pullview.PullToRefreshView;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

public class ContractListActivity extends BaseActivityLuPu {
    private ListView lv_list;

    private CommonBaseAdapter<ContractListBean.DataBean.ListUseContractBean> adapter;

    private String BookingId = null;

    /**
     * Initial empty list for the adapter; getData reassigns this field to the list from each
     * response.
     */
    private List<ContractListBean.DataBean.ListUseContractBean> listUseContract = new ArrayList<>();

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_common_pull_refresh_listview);
        setTitleBarTitle("合同领用");

        lv_list = (ListView) findViewById(R.id.lv_common_list);
        PullToRefreshView pullToRefreshView = (PullToRefreshView) findViewById(R.id.pullToRefreshView_common);
        // Refresh and load-more are disabled, so the only load is the one started from initData.
        pullToRefreshView.setPullRefreshEnable(false);
        pullToRefreshView.setLoadMoreEnable(false);
        lv_list.setEmptyView(findViewById(R.id.ll_common_empty_hint));
    }

    @Override
    public void initData() {
        if (getIntent().hasExtra(IntentUtil.IntentKey.BookingId)) {
            BookingId = getIntent().getStringExtra(IntentUtil.IntentKey.BookingId);
        }

        setAdapter();
        addListener();
        // getData must come after setAdapter, since its callback refreshes the adapter created
        // there.
        getData();
    }

    private void setAdapter() {
        adapter = new CommonBaseAdapter<ContractListBean.DataBean.ListUseContractBean>(mContext, listUseContract, R.layout.item_for_contact_list) {
            @Override
            public void convert(CommonViewHolder holder, int position, ContractListBean.DataBean.ListUseContractBean listUseContractBean) {
                TextView tv_bar_code = (TextView) holder.getView(R.id.tv_bar_code);
                TextView tv_status = (TextView) holder.getView(R.id.tv_status);
                TextView tv_time = (TextView) holder.getView(R.id.tv_time);

                TextView tv_item_client_fu_jian_num = (TextView) holder.getView(R.id.tv_item_client_fu_jian_num);
                // 1-based row number: position 0 shows "1", position 2 shows "3".
                tv_item_client_fu_jian_num.setText(position + 1 + "");
                tv_bar_code.setText(listUseContractBean.getContractCode());
                tv_status.setText(listUseContractBean.getContactStatus());
                tv_time.setText(listUseContractBean.getUseTime());
            }
        };
        lv_list.setAdapter(adapter);
    }

    private void addListener() {

    }

    private void getData() {
        // The booking id read in initData is sent as the BookingId query parameter.
        networkRequest.setURL(RequestUrl.GetTransactionDetailUseContracts + "?BookingId=" + BookingId);
        networkRequest.request(1, "合同领用", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                ContractListBean bean = gson.fromJson(json, ContractListBean.class);
                if ("true".equals(bean.getState())) {
                    // Only the first data entry's contract list is shown; a null list leaves the
                    // adapter unchanged, and a false state shows the server message instead.
                    listUseContract = bean.getData().get(0).getListUseContract();
                    if (listUseContract != null) {
                        adapter.refreshData(listUseContract);
                    }
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }
}
