/*
 * Supplies the redemption review search screen to the shared PubSearchActivity. It provides the
 * filter fields offered, the endpoint queried, how a JSON reply becomes list rows, and the adapter
 * that renders them.
 */
package com.bm.lpgj.activity.trade.ransomreview;

import com.bm.lpgj.activity.homepage.PubSearchActivity;
import com.bm.lpgj.adapter.deal.RansomReviewListAdapter;
import com.bm.lpgj.bean.KeyValueBean;
import com.bm.lpgj.bean.RansomReviewListBean;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchRansomReviewActivity extends PubSearchActivity {

    @Override
    protected List<KeyValueBean> getFilterCondition() {
        // Each pair joins a field key with the label shown for it: redemption number, contract
        // number, product, customer and document status.
        List<KeyValueBean> list = new ArrayList<>();
        list.add(new KeyValueBean("RedeemNo", "赎回单号"));
        list.add(new KeyValueBean("ContractNo", "合同号"));
        list.add(new KeyValueBean("ProductName", "产品"));
        list.add(new KeyValueBean("AccountName", "客户"));
        list.add(new KeyValueBean("ImageStatus", "单证状态"));
        return list;
    }

    @Override
    protected CommonBaseAdapter getAdapter() {
        // The callback lets the adapter ask this screen to reload its list through refresh().
        return new RansomReviewListAdapter(mContext, list, () -> refresh());
    }

    @Override
    protected List getListBean(String json) {
        RansomReviewListBean bean = gson.fromJson(json, RansomReviewListBean.class);
        RansomReviewListBean.DataBean data;
        // Only the first entry of data is read, so the reply must hold at least one entry; that
        // entry's models become the rows.
        data = bean.getData().get(0);
        return data.getModels();
    }

    @Override
    protected String getRequestUrl() {
        return RequestUrl.GetRedeemCheckList;
    }
}
