/*
 * Sets up the shared search screen for appointment reminders. It supplies the filter fields, the
 * row adapter, how rows are read from a response and the endpoint, which is the same one
 * ReservationActivity loads.
 */
package com.bm.lpgj.activity.homepage.todolist;

import com.bm.lpgj.activity.homepage.PubSearchActivity;
import com.bm.lpgj.adapter.homepage.ReservationAdapter;
import com.bm.lpgj.bean.KeyValueBean;
import com.bm.lpgj.bean.homepage.ReservationBean;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约类提醒搜索
 */
public class ReservationSearchActivity extends PubSearchActivity {

    @Override
    protected List<KeyValueBean> getFilterCondition() {
        List<KeyValueBean> list = new ArrayList<>();
        list.add(new KeyValueBean("CustomerName", "客户名称"));
        list.add(new KeyValueBean("CardType", "证件类型"));
        list.add(new KeyValueBean("CardCode", "证件号码"));
        list.add(new KeyValueBean("PhoneNumber", "电话号码"));
        list.add(new KeyValueBean("City", "所在城市"));
        list.add(new KeyValueBean("Preference", "投资偏好"));
        list.add(new KeyValueBean("AppointmentTime", "预约时间"));
        list.add(new KeyValueBean("State", "处理状态"));
        return list;
    }

    @Override
    protected CommonBaseAdapter getAdapter() {
        // Uses the inherited list and refresh, so the adapter's callback reloads the search
        // results.
        return new ReservationAdapter(mContext, list, () -> refresh());
    }

    @Override
    protected List getListBean(String json) {
        ReservationBean bean = gson.fromJson(json, ReservationBean.class);
        // Rows come from the first element of data, the same way ReservationActivity reads this
        // response.
        return bean.getData().get(0).getListAppoints();
    }

    @Override
    protected String getRequestUrl() {
        return RequestUrl.GetAppointmentss;
    }
}
