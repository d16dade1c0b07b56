/*
 * Configures the shared search screen for history contracts. It supplies four filter fields, each
 * a request key paired with its label, plus the row adapter, the endpoint and how rows are read
 * from a response. It uses the same endpoint, response type and adapter as the contract list, so
 * search results look like list rows.
 */
package com.bm.lpgj.activity.trade.historycontract;

import com.bm.lpgj.activity.homepage.PubSearchActivity;
import com.bm.lpgj.adapter.deal.HistoryContractAdapter;
import com.bm.lpgj.bean.KeyValueBean;
import com.bm.lpgj.bean.deal.HistoryContractBean;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 合同历史搜索
 */

public class SearchContractActivity extends PubSearchActivity {

    @Override
    protected List<KeyValueBean> getFilterCondition() {
        List<KeyValueBean> list = new ArrayList<>();
        list.add(new KeyValueBean("AccountName", "客户名称"));
        list.add(new KeyValueBean("ProductName", "产品名称"));
        list.add(new KeyValueBean("ContractNo", "合同号"));
        list.add(new KeyValueBean("ContractStatus", "合同状态"));
        return list;
    }

    @Override
    protected CommonBaseAdapter getAdapter() {
        return new HistoryContractAdapter(mContext, list);
    }

    @Override
    protected List getListBean(String result) {
        HistoryContractBean resultBean = gson.fromJson(result, HistoryContractBean.class);
        // As in the contract list, rows come from the first element of Data only.
        return resultBean.getData().get(0).getHistoryModels();
    }

    @Override
    protected String getRequestUrl() {
        return RequestUrl.HistoryContractList;
    }
}
