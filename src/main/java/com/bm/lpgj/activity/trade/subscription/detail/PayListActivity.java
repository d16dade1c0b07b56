/*
 * Shows the payment records of one booking as a read-only list. initViews builds the list with its
 * empty-hint view and turns off both pull gestures. initData reads the booking id from the intent,
 * attaches the adapter and issues a single request. On success the payments of the first data
 * entry are handed to the adapter; otherwise the server message is shown as a toast.
 */
package com.bm.lpgj.activity.trade.subscription.detail;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.bean.deal.PayListBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;
import com.quarevex.pullview.PullToRefreshView;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

public class PayListActivity extends BaseActivityLuPu {

    private ListView lv_list;
    /**
     * It is set only when the launching intent carries the extra. getData appends it to the URL
     * query string as it stands.
     */
    private String BookingId = null;
    private CommonBaseAdapter<PayListBean.DataBean.ListPaymentInfoBean> adapter;
    /**
     * This is the list given to the adapter when it is built. getData later points this field at
     * the response's list and passes that list to refreshData.
     */
    private List<PayListBean.DataBean.ListPaymentInfoBean> listPaymentInfo = new ArrayList<>();

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_common_pull_refresh_listview);
        setTitleBarTitle("付款信息");

        lv_list = (ListView) findViewById(R.id.lv_common_list);
        PullToRefreshView mPullToRefreshView = (PullToRefreshView) findViewById(R.id.pullToRefreshView_common);

        // Both pull gestures are turned off, so the shared layout's refresh view is only a
        // container and the rows come from the one request in getData.
        mPullToRefreshView.setPullRefreshEnable(false);
        mPullToRefreshView.setLoadMoreEnable(false);
        LinearLayout ll_common_empty_hint = findViewById(R.id.ll_common_empty_hint);
        // The ListView shows this hint whenever the adapter has zero rows, including before the
        // response arrives.
        lv_list.setEmptyView(ll_common_empty_hint);
    }

    @Override
    public void initData() {
        if (getIntent().hasExtra(IntentUtil.IntentKey.BookingId)) {
            BookingId = getIntent().getStringExtra(IntentUtil.IntentKey.BookingId);
        }

        // The adapter must exist before getData runs, because the success callback calls
        // adapter.refreshData.
        setAdapter();
        addListener();
        getData();
    }

    private void setAdapter() {
        adapter = new CommonBaseAdapter<PayListBean.DataBean.ListPaymentInfoBean>(mContext, listPaymentInfo, R.layout.item_for_pay_list) {
            @Override
            public void convert(CommonViewHolder holder, int position, PayListBean.DataBean.ListPaymentInfoBean bean) {

                TextView tv_bank = (TextView) holder.getView(R.id.tv_bank);
                TextView tv_pay_bank = (TextView) holder.getView(R.id.tv_pay_bank);
                TextView tv_pay_account = (TextView) holder.getView(R.id.tv_pay_account);
                TextView tv_pay_amount = (TextView) holder.getView(R.id.tv_pay_amount);
                TextView tv_return_amount = (TextView) holder.getView(R.id.tv_return_amount);
                TextView tv_write_type = (TextView) holder.getView(R.id.tv_write_type);
                TextView tv_pay_time = (TextView) holder.getView(R.id.tv_pay_time);

                TextView tv_item_client_fu_jian_num = (TextView) holder.getView(R.id.tv_item_client_fu_jian_num);

                // Row numbers are 1-based, so position 0 shows as "1" and position 4 as "5".
                tv_item_client_fu_jian_num.setText((position + 1) + "");
                tv_bank.setText(bean.getRaiseBank());
                tv_pay_bank.setText(bean.getPaymentBank());
                tv_pay_account.setText(bean.getAccountNumber());
                tv_pay_amount.setText(bean.getPaymentAmount());
                tv_return_amount.setText(bean.getReturnAmount());
                tv_write_type.setText(bean.getWriteType());
                tv_pay_time.setText(bean.getPaymentTime());
            }
        }
        ;

        lv_list.setAdapter(adapter);
    }

    private void addListener() {

    }

    private void getData() {
        // The id travels in the query string, e.g. a booking id of B42 gives the base URL followed
        // by "?BookingId=B42".
        networkRequest.setURL(RequestUrl.GetTransactionDetailPayments + "?BookingId=" + BookingId);
        networkRequest.request(1, "合同领用", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                PayListBean bean = gson.fromJson(response, PayListBean.class);
                // State is compared with the string "true", so any other value, null included,
                // falls through to the toast branch.
                if ("true".equals(bean.getState())) {
                    // Only the first element of data is read. When its payment list is null,
                    // refreshData is skipped and the adapter keeps what it showed before.
                    listPaymentInfo = bean.getData().get(0).getListPaymentInfo();
                    if (listPaymentInfo != null)
                        adapter.refreshData(listPaymentInfo);
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }
}
