/*
 * Configures the shared search screen for business reminders. It offers customer name and customer
 * code as filter keys with their labels and lists results with BusinessAdapter over the inherited
 * list. It queries the same GetConflicts endpoint as BusinessActivity and reads results from the
 * conflict list of the response's first data element.
 */
package com.bm.lpgj.activity.homepage.todolist;

import com.bm.lpgj.activity.homepage.PubSearchActivity;
import com.bm.lpgj.adapter.homepage.BusinessAdapter;
import com.bm.lpgj.bean.KeyValueBean;
import com.bm.lpgj.bean.homepage.BusinessBean;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务类提醒搜索
 */
public class BusinessSearchActivity extends PubSearchActivity {

    @Override
    protected List<KeyValueBean> getFilterCondition() {
        List<KeyValueBean> condition = new ArrayList<>();
        condition.add(new KeyValueBean("CustomerName", "客户名称"));
        condition.add(new KeyValueBean("CustomerCode", "客户代码"));
        return condition;
    }

    @Override
    protected CommonBaseAdapter getAdapter() {
        return new BusinessAdapter(mContext, list);
    }

    @Override
    protected List getListBean(String result) {
        BusinessBean bean = gson.fromJson(result, BusinessBean.class);
        return bean.getData().get(0).getListConflict();
    }

    @Override
    protected String getRequestUrl() {
        return RequestUrl.GetConflicts;
    }
}
