package com.bm.lpgj.activity.trade.subscription.create;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.trade.subscription.BookingTestSupport;
import com.bm.lpgj.activity.trade.subscription.SubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 新建预约单(I3) */
@RunWith(RobolectricTestRunner.class)
public class CreateActivityTest extends BookingTestSupport {

    private CreateActivity openCreate() {
        openBookingList().findViewById(R.id.bt_subscription).performClick();
        return follow(CreateActivity.class);
    }

    @Test
    public void newBookingWithBenefitTermRateAndInvestorTypeShowsInTheList() {
        CreateActivity create = openCreate();
        choose(create, R.id.tv_product_name, null, "静湖稳健1号第2期");
        choose(create, R.id.tv_customer_name, "刘洋", "刘洋");
        create.findViewById(R.id.bt_subscription).performClick();
        CommitActivity commit = follow(CommitActivity.class);
        assertEquals(View.GONE, ((View) commit.findViewById(R.id.et_link_name).getParent()).getVisibility());

        EditText amount = commit.findViewById(R.id.et_number);
        amount.setText("2000000");
        commit.findViewById(R.id.tv_select_product_benefit_type).performClick();
        pick("A类");
        commit.findViewById(R.id.tv_select_product_term).performClick();
        pick("12个月");
        waitUntil("预期收益率", () -> text(commit, R.id.tv_expected_rate_of_return).equals("6.2%"));
        amount.setText("3000000");
        waitUntil("金额变了重算收益率", () -> text(commit, R.id.tv_expected_rate_of_return).equals("6.8%"));
        commit.findViewById(R.id.tv_investor_type).performClick();
        pick("专业投资者");
        commit.findViewById(R.id.bt_commit).performClick();

        SubscriptionActivity list = follow(SubscriptionActivity.class);
        ListView lv = list.findViewById(R.id.lv_common_list);
        waitUntil("新预约单在列表里", () -> lv.getAdapter().getCount() == 9);
        assertEquals("刘洋", rowText(lv, 7, R.id.tv_customer_name));
        assertEquals("YY20265009", rowText(lv, 7, R.id.tv_order_number));
        JsonObject stored = serverRow("booking", "BookingId", 5009);
        String[][] expected = {{"AccountName", "刘洋"}, {"ProductName", "静湖稳健1号第2期"}, {"Amount", "3000000"}, {"ExpectedRate", "6.8%"},
                {"BenefitType", "A类"}, {"ProductPeriodShow", "12个月"}, {"InvestorsType", "专业投资者"}, {"OrderState", "已审核"}, {"FA", "张三"}};
        for (String[] e : expected) {
            assertEquals(e[0], e[1], stored.get(e[0]).getAsString());
        }
    }

    @Test
    public void requiredFieldsAndTheEligibilityCheckStopTheBooking() {
        CreateActivity create = openCreate();
        create.findViewById(R.id.bt_subscription).performClick();
        assertEquals("请选择产品", ShadowToast.getTextOfLatestToast());
        choose(create, R.id.tv_product_name, null, "远山成长B期");
        create.findViewById(R.id.bt_subscription).performClick();
        assertEquals("请选择客户", ShadowToast.getTextOfLatestToast());
        choose(create, R.id.tv_customer_name, "赵静", "赵静");
        create.findViewById(R.id.bt_subscription).performClick();
        waitUntil("不可下单", () -> "该客户为准客户不可下单，请先补全客户信息".equals(ShadowToast.getTextOfLatestToast()));

        choose(create, R.id.tv_customer_name, "上海恒信", "上海恒信投资有限公司");
        create.findViewById(R.id.bt_subscription).performClick();
        CommitActivity commit = follow(CommitActivity.class);
        assertEquals("林涛", text(commit, R.id.et_link_name));
        assertEquals(View.GONE, ((View) commit.findViewById(R.id.tv_investor_type).getParent()).getVisibility());
        commit.findViewById(R.id.bt_commit).performClick();
        assertEquals("请输入认购金额", ShadowToast.getTextOfLatestToast());
        ((EditText) commit.findViewById(R.id.et_number)).setText("1000000");
        assertEquals("15000.00", text(commit, R.id.tv_subscription_fee));
        ((EditText) commit.findViewById(R.id.et_link_phone)).setText("");
        commit.findViewById(R.id.bt_commit).performClick();
        assertEquals("请输入联系人手机号", ShadowToast.getTextOfLatestToast());
        commit.findViewById(R.id.tv_select_product_term).performClick();
        assertEquals("请选择产品收益类型", ShadowToast.getTextOfLatestToast());
    }
}
