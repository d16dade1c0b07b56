/*
 * Sets up the shared search screen for one of five service reminder categories, chosen by the
 * index extra. The four hooks (filter fields, adapter, row extraction and endpoint) all branch on
 * index in the same order. Position 0 is birthdays, 1 is product distribution, 2 is visits and 3
 * is call processing. Any other value means questionnaires. These positions follow the tab order
 * in ServiceReminderActivity.
 */
package com.bm.lpgj.activity.homepage.todolist;

import com.bm.lpgj.activity.homepage.PubSearchActivity;
import com.bm.lpgj.adapter.homepage.CallProcessingAdapter;
import com.bm.lpgj.adapter.homepage.CustomerBirthdayAdapter;
import com.bm.lpgj.adapter.homepage.ProductDistributionAdapter;
import com.bm.lpgj.adapter.homepage.QuestionnaireAdapter;
import com.bm.lpgj.adapter.homepage.VisitAdapter;
import com.bm.lpgj.bean.KeyValueBean;
import com.bm.lpgj.bean.homepage.CallProcessingBean;
import com.bm.lpgj.bean.homepage.CustomerBirthdayBean;
import com.bm.lpgj.bean.homepage.ProductDistributionBean;
import com.bm.lpgj.bean.homepage.QuestionnaireBean;
import com.bm.lpgj.bean.homepage.VisitBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务类提醒搜索
 */
public class ServiceReminderSearchActivity extends PubSearchActivity {

    /**
     * Stays 0, the customer birthday category, when the intent carries no index extra.
     */
    private int index = 0;

    @Override
    protected List<KeyValueBean> getFilterCondition() {
        // Any value outside 0 to 3, negative ones included, falls through to the questionnaire
        // fields.
        if (index == 0) {
            return initCustomerBirthday();
        } else if (index == 1) {
            return initProductDistribution();
        } else if (index == 2) {
            return initVisit();
        } else if (index == 3) {
            return initCallProcessing();
        } else {
            return initQuestionnaire();
        }
    }

    @Override
    protected CommonBaseAdapter getAdapter() {
        if (index == 0) {
            return new CustomerBirthdayAdapter(mContext, list);
        } else if (index == 1) {
            return new ProductDistributionAdapter(mContext, list);
        } else if (index == 2) {
            return new VisitAdapter(mContext, list);
        } else if (index == 3) {
            // Only the call processing adapter gets a refresh callback; the others receive just
            // the context and the inherited list.
            return new CallProcessingAdapter(mContext, list, () -> refresh());
        } else {
            return new QuestionnaireAdapter(mContext, list);
        }
    }

    @Override
    protected List getListBean(String json) {
        // Each category has its own bean type and list getter, but all of them read rows from the
        // first element of data.
        if (index == 0) {
            return gson.fromJson(json, CustomerBirthdayBean.class).getData().get(0).getList();
        } else if (index == 1) {
            return gson.fromJson(json, ProductDistributionBean.class).getData().get(0).getList();
        } else if (index == 2) {
            return gson.fromJson(json, VisitBean.class).getData().get(0).getNewCarvelist();
        } else if (index == 3) {
            return gson.fromJson(json, CallProcessingBean.class).getData().get(0).getListCallProcess();
        } else {
            return gson.fromJson(json, QuestionnaireBean.class).getData().get(0).getList();
        }
    }

    @Override
    protected String getRequestUrl() {
        if (index == 0) {
            return RequestUrl.GetCustomerBirthday;
        } else if (index == 1) {
            return RequestUrl.GetProductDistributions;
        } else if (index == 2) {
            return RequestUrl.GetNewCarves;
        } else if (index == 3) {
            return RequestUrl.GetCallProcesses;
        } else {
            return RequestUrl.TodoList_GetQuestionnaire;
        }
    }

    @Override
    public void initViews() {

        if (getIntent().hasExtra(IntentUtil.IntentKey.index)) {

            index = getIntent().getIntExtra(IntentUtil.IntentKey.index, 0);
        }

        // index is assigned before super.initViews(), so any overridden hook reached from there
        // already sees the chosen category.
        super.initViews();

    }

    /**
     * Each entry pairs a key with the label shown for it. The same key can carry a different label
     * per category, as CustomerName does in call processing.
     */
    private List<KeyValueBean> initCustomerBirthday() {
        List<KeyValueBean> list = new ArrayList<>();
        list.add(new KeyValueBean("CustomerName", "客户名称"));
        list.add(new KeyValueBean("CustomerNumber", "客户编码"));
        list.add(new KeyValueBean("Birthday", "出生日期"));
        return list;
    }

    private List<KeyValueBean> initProductDistribution() {
        List<KeyValueBean> list = new ArrayList<>();
        list.add(new KeyValueBean("ProductName", "产品名称"));
        list.add(new KeyValueBean("AllocationType", "分配类型"));
        list.add(new KeyValueBean("AllocationTime", "预计分配时间"));
        list.add(new KeyValueBean("CustomerName", "客户名称"));
        list.add(new KeyValueBean("SubscriptionAmount", "认购金额"));
        return list;
    }

    private List<KeyValueBean> initVisit() {
        List<KeyValueBean> list = new ArrayList<>();
        list.add(new KeyValueBean("ProductName", "产品名称"));
        list.add(new KeyValueBean("CustomerName", "客户名称"));
        list.add(new KeyValueBean("FA", "FA"));
        list.add(new KeyValueBean("States", "状态"));
        list.add(new KeyValueBean("PlacementDate", "成立时间"));
        list.add(new KeyValueBean("Institution", "机构"));
        return list;
    }

    private List<KeyValueBean> initCallProcessing() {
        List<KeyValueBean> list = new ArrayList<>();
        list.add(new KeyValueBean("CustomerName", "来电对象"));
        list.add(new KeyValueBean("Demand", "来电需求"));
        list.add(new KeyValueBean("States", "目前状态"));
        list.add(new KeyValueBean("CustomerServicer", "客服"));
        return list;
    }

    private List<KeyValueBean> initQuestionnaire() {
        List<KeyValueBean> list = new ArrayList<>();
        list.add(new KeyValueBean("CustomerCode", "客户代码"));
        list.add(new KeyValueBean("CustomerName", "客户名称"));
        list.add(new KeyValueBean("QuestionNo", "问卷编号"));
        return list;
    }
}
