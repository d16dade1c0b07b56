/*
 * Plugs redemption-order searching into the shared search screen. It supplies four filter keys
 * with their display labels, the request URL, a list adapter whose callback refreshes the list,
 * and a parser that pulls the rows out of each response.
 */
package com.bm.lpgj.activity.trade.ransom;

import com.bm.lpgj.activity.homepage.PubSearchActivity;
import com.bm.lpgj.adapter.deal.RansomListAdapter;
import com.bm.lpgj.bean.KeyValueBean;
import com.bm.lpgj.bean.RansomListBean;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 赎回单列表
 */
public class SearchRansomActivity extends PubSearchActivity {
    @Override
    protected List<KeyValueBean> getFilterCondition() {
        List<KeyValueBean> filterList = new ArrayList<>();
        filterList.add(new KeyValueBean("RedeemNo", "赎回单号"));
        filterList.add(new KeyValueBean("ContractNo", "合同号"));
        filterList.add(new KeyValueBean("ProductName", "产品"));
        filterList.add(new KeyValueBean("AccountName", "客户"));
        return filterList;
    }

    @Override
    protected CommonBaseAdapter getAdapter() {
        return new RansomListAdapter(mContext, list, () -> refresh());
    }

    @Override
    protected List getListBean(String result) {
        RansomListBean ransomListBean = gson.fromJson(result, RansomListBean.class);
        // Assumes the response holds at least one data entry; only the first entry's list is
        // shown, and the rest are ignored.
        return ransomListBean.getData().get(0).getListNoMake();
    }

    @Override
    protected String getRequestUrl() {
        return RequestUrl.GetRedeem;
    }

    @Override
    protected void onRestart() {
        // Reloads whenever the screen comes back to the foreground, so changes made on screens
        // opened from here show up.
        super.onRestart();
        refresh();
    }
}
