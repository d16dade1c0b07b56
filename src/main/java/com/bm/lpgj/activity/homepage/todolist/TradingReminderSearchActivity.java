/*
 * Provides the hooks that the shared search screen needs for trade reminders: the same endpoint
 * and row adapter as the main list, a parser for the result rows, and the fields the user can
 * filter on.
 */
package com.bm.lpgj.activity.homepage.todolist;

import com.bm.lpgj.activity.homepage.PubSearchActivity;
import com.bm.lpgj.adapter.homepage.TradingReminderAdapter;
import com.bm.lpgj.bean.KeyValueBean;
import com.bm.lpgj.bean.homepage.TradeReminderBean;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：交易类提醒搜索
 */
public class TradingReminderSearchActivity extends PubSearchActivity {
    @Override
    protected String getRequestUrl() {
        return RequestUrl.GetTransactionBusiness;
    }

    @Override
    protected CommonBaseAdapter getAdapter() {
        // Built on the base class's list, so results parsed by getListBean fill this adapter.
        return new TradingReminderAdapter(mContext, list);
    }

    @Override
    protected List getListBean(String json) {
        TradeReminderBean bean = gson.fromJson(json, TradeReminderBean.class);
        // Returns the first data entry's row list, the same shape the main reminder screen reads.
        return bean.getData().get(0).getListNoMake();
    }

    @Override
    protected List<KeyValueBean> getFilterCondition() {
        // Each pair is a field code and the Chinese label for it, offered as search conditions.
        List<KeyValueBean> conditionlist = new ArrayList<>();
        conditionlist.add(new KeyValueBean("BookingCode", "订单号"));
        conditionlist.add(new KeyValueBean("BookingType", "订单类型"));
        conditionlist.add(new KeyValueBean("SupplementState", "订单补录状态"));
        return conditionlist;
    }

    @Override
    protected void onRestart() {
        // Coming back from another screen runs the search again, so the results are up to date.
        super.onRestart();
        refresh();
    }
}
