/*
 * Client search screen built on the shared search screen, switching between two client list types
 * by the page type passed in the intent. getFilterCondition reads that type and adds three filter
 * fields and an item click handler, while getAdapter and getRequestUrl pick the adapter and
 * endpoint from it. Responses from either endpoint are parsed as ZhunClientBean.
 */
package com.bm.lpgj.activity.client;

import android.os.Bundle;

import com.bm.lpgj.activity.homepage.PubSearchActivity;
import com.bm.lpgj.adapter.client.ZhengShiClientAdapter;
import com.bm.lpgj.adapter.client.ZhunClientAdapter;
import com.bm.lpgj.bean.KeyValueBean;
import com.bm.lpgj.bean.client.ZhunClientBean;
import com.bm.lpgj.util.IntentUtil.IntentKey;
import com.bm.lpgj.util.network.NetworkRequestUtilLuPu;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class ClientSearchActivity extends PubSearchActivity {

    /**
     * Holds 101 until getFilterCondition reads the intent, so adapter and URL choices made before
     * then use the 101 branch.
     */
    private int pageType = 101;


    @Override
    protected List<KeyValueBean> getFilterCondition() {

        List<KeyValueBean> list = new ArrayList<>();
        // When the extra is absent this becomes -1, which falls into every non-101 branch below.
        pageType = getIntent().getIntExtra(IntentKey.pageType, -1);

        list.add(new KeyValueBean("AccountName", "客户名称"));
        list.add(new KeyValueBean("AccountCode", "客户代码"));
        list.add(new KeyValueBean("MatchingDegree", "风险等级"));

        //item点击
        lvList.setOnItemClickListener((parent, view, position, id) -> {
            // Both branches cast the row to the same bean and open the same details screen; only
            // the forwarded type differs, so any non-101 value reaches the details screen as 102.
            if (101 == pageType) {
                ZhunClientBean.DataBean.CustomerPageDatasBean itemAtPosition = (ZhunClientBean.DataBean.CustomerPageDatasBean) parent.getItemAtPosition(position);
                Bundle bundle = new Bundle();
                bundle.putInt(IntentKey.pageType, 101);
                bundle.putString(IntentKey.AccountId, itemAtPosition.getCustomerId());
                startActivity(ClientDetailsNewActivity.class, bundle);
            } else {
                ZhunClientBean.DataBean.CustomerPageDatasBean itemAtPosition = (ZhunClientBean.DataBean.CustomerPageDatasBean) parent.getItemAtPosition(position);
                Bundle bundle = new Bundle();
                bundle.putInt(IntentKey.pageType, 102);
                bundle.putString(IntentKey.AccountId, itemAtPosition.getCustomerId());
                startActivity(ClientDetailsNewActivity.class, bundle);
            }
        });

        return list;
    }

    @Override
    protected void setParams(NetworkRequestUtilLuPu networkRequestUtilLuPu) {
        super.setParams(networkRequestUtilLuPu);
        // Marks this screen's requests to be sent as JSON after the parent's parameters are set.
        networkRequestUtilLuPu.setAsJsonContent(true);
    }

    @Override
    protected CommonBaseAdapter getAdapter() {
        CommonBaseAdapter adapter;
        if (101 == pageType) {
            adapter = new ZhunClientAdapter(mContext, list);
        } else {
            adapter = new ZhengShiClientAdapter(mContext, list);
        }
        return adapter;
    }

    @Override
    protected List getListBean(String result) {
        ZhunClientBean gson1 = gson.fromJson(result, ZhunClientBean.class);
        // Only the first element of data is used; an empty data list throws here.
        return gson1.getData().get(0).getCustomerPageDatas();
    }

    @Override
    protected String getRequestUrl() {
        String Url;
        if (101 == pageType) {
            Url = RequestUrl.CustomerSelect_QueryZCustomer;
        } else {
            // These inherited fields are filled from the intent only for non-101 pages.
            AccountGrade = getIntent().getStringExtra(IntentKey.AccountGrade);
            AccountType = getIntent().getStringExtra(IntentKey.AccountType);
            Url = RequestUrl.CustomerSelect_QueryCustomer;
        }
        return Url;
    }
}
