/*
 * Plugs the SMS frequency list into the shared search screen: it supplies four filterable fields
 * with their display labels, the SMS adapter, the frequency list URL and a parser that takes the
 * rows from the first data entry of the response, and it calls refresh whenever the screen is
 * returned to.
 */
package com.bm.lpgj.activity.trade.sms;

import com.bm.lpgj.activity.homepage.PubSearchActivity;
import com.bm.lpgj.adapter.deal.SmsAdapter;
import com.bm.lpgj.bean.KeyValueBean;
import com.bm.lpgj.bean.deal.SmsBean;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchSmsActivity extends PubSearchActivity {

    @Override
    protected List<KeyValueBean> getFilterCondition() {
        List<KeyValueBean> list = new ArrayList<>();
        list.add(new KeyValueBean("AccountName", "客户名称"));
        list.add(new KeyValueBean("SubProductName", "子产品"));
        list.add(new KeyValueBean("SMSFrequency", "发送频率"));
        list.add(new KeyValueBean("OperatingStartTime", "操作时间"));
        return list;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        refresh();
    }

    @Override
    protected CommonBaseAdapter getAdapter() {
        return new SmsAdapter(mContext, list);
    }

    @Override
    protected List getListBean(String response) {
        // Only the first data element is read, the same way SmsActivity reads this response.
        return gson.fromJson(response, SmsBean.class).getData().get(0).getFrequency();
    }

    @Override
    protected String getRequestUrl() {
        return RequestUrl.GetFrequency;
    }
}
