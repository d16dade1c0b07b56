/*
 * Configures the shared search screen for subscription reservations. It supplies four filter
 * fields (customer, product, contract and order number) with their labels, the subscription
 * adapter, the transaction list URL and a parser that takes the reservation rows from the first
 * data entry; returning to the screen calls refresh.
 */
package com.bm.lpgj.activity.trade.subscription;

import com.bm.lpgj.activity.homepage.PubSearchActivity;
import com.bm.lpgj.adapter.deal.SubscriptionAdapter;
import com.bm.lpgj.bean.KeyValueBean;
import com.bm.lpgj.bean.deal.SubscriptionListBean;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchSubscriptionActivity extends PubSearchActivity {

    @Override
    protected List<KeyValueBean> getFilterCondition() {
        List<KeyValueBean> list = new ArrayList<>();
        list.add(new KeyValueBean("CustomerName", "客户名称"));
        list.add(new KeyValueBean("ProductName", "产品名称"));
        list.add(new KeyValueBean("ContractCode", "合同编号"));
        list.add(new KeyValueBean("BookingCode", "订单号"));
        return list;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        refresh();
    }

    @Override
    protected CommonBaseAdapter getAdapter() {
        return new SubscriptionAdapter(mContext, list);
    }

    @Override
    protected List getListBean(String response) {
        // Only the first data element is read, the same way SubscriptionActivity reads this
        // response.
        return gson.fromJson(response, SubscriptionListBean.class).getData().get(0).getListAppSingles();
    }

    @Override
    protected String getRequestUrl() {
        return RequestUrl.GetTransactionList;
    }
}
