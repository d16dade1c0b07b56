/*
 * Tests creating a booking by three routes: from the booking list through CreateActivity, and from
 * a client's or a product's detail screen straight into CommitActivity. The tests cover the order
 * of required fields, the check that refuses incomplete prospects, and the expected rate
 * recomputed by amount band. They also cover the investor type and the fields the server stores.
 * fillAndCommit fills the commit form the same way for both detail routes and waits for the list
 * count the caller expects.
 */
package com.bm.lpgj.activity.trade.subscription.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.client.EditClientTest;
import com.bm.lpgj.activity.client.EditPersonalActivity;
import com.bm.lpgj.activity.trade.subscription.BookingTestSupport;
import com.bm.lpgj.activity.trade.subscription.SubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 新建预约单(I3) */
@RunWith(RobolectricTestRunner.class)
public class CreateActivityTest extends BookingTestSupport {

    /**
     * The create screen is opened only from the booking list, so each call first loads that list
     * through the trade menu.
     */
    private CreateActivity openCreate() {
        openBookingList().findViewById(R.id.bt_subscription).performClick();
        return follow(CreateActivity.class);
    }

    @Test
    public void newBookingForAProspectJustCreatedWithBenefitTermRateAndInvestorTypeShowsInTheList() {
        // 客户一块新建的准客户（未定投资者类型）
        EditPersonalActivity prospect = EditClientTest.newPersonal(EditClientTest.prospects(), "110101199003071233");
        // The prospect is saved before the create screen opens, so the customer picker can find it
        // by keyword.
        prospect.findViewById(R.id.btn_edit_personal_client_submit).performClick();
        waitUntil("保存准客户", prospect::isFinishing);
        CreateActivity create = openCreate();
        choose(create, R.id.tv_product_name, null, "静湖稳健1号第2期");
        choose(create, R.id.tv_customer_name, "钱多多", "钱多多");
        create.findViewById(R.id.bt_subscription).performClick();
        CommitActivity commit = follow(CommitActivity.class);
        // The contact-name row is hidden for this customer.
        assertEquals(View.GONE, ((View) commit.findViewById(R.id.et_link_name).getParent()).getVisibility());

        EditText amount = commit.findViewById(R.id.et_number);
        amount.setText("200");
        // Both the benefit type and the term must be chosen before any expected rate is shown.
        commit.findViewById(R.id.tv_select_product_benefit_type).performClick();
        pick("A类");
        commit.findViewById(R.id.tv_select_product_term).performClick();
        pick("12个月");
        // An amount of 200 with these choices gives 6.2%.
        waitUntil("预期收益率", () -> text(commit, R.id.tv_expected_rate_of_return).equals("6.2%"));
        amount.setText("300");
        // Changing the amount to 300 recomputes the rate to 6.8% without choosing again.
        waitUntil("金额变了重算收益率", () -> text(commit, R.id.tv_expected_rate_of_return).equals("6.8%"));
        commit.findViewById(R.id.tv_investor_type).performClick();
        // The investor-type row is offered for this prospect; in the next test it is hidden for a
        // company customer.
        pick("专业投资者");
        // 不落在任何收益率档的金额不能下单
        amount.setText("60");
        // An amount of 60 fits no rate band, and the toast appears as soon as it is typed.
        waitUntil("金额没有收益率档", () -> "该认购金额没有对应的预期收益率".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toast lets the next wait see only the toast raised by commit, not the one
        // just shown.
        ShadowToast.reset();
        commit.findViewById(R.id.bt_commit).performClick();
        waitUntil("下单被拒", () -> "该认购金额没有对应的预期收益率".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the screen must still be open and the next booking number must not be
        // stored.
        assertFalse(commit.isFinishing() || serverTable("booking").contains("YY20265016"));
        amount.setText("300");
        commit.findViewById(R.id.bt_commit).performClick();

        // A successful commit leads back to the booking list, whose count rises from 13 to 14.
        SubscriptionActivity list = follow(SubscriptionActivity.class);
        waitUntil("新预约单在列表里", () -> text(list, R.id.tv_common_title_bar_title).equals("预约列表(14)"));
        JsonObject stored = serverRow("booking", "BookingId", 5016);
        // The prospect's card number and the investor type are carried into the stored booking,
        // and the key doubles as the assert message.
        String[][] expected = {{"BookingNo", "YY20265016"}, {"AccountName", "钱多多"}, {"CardId", "110101199003071233"}, {"ProductName", "静湖稳健1号第2期"}, {"OpenDate", "2026-03-02"}, {"ProductDueTime", "12个月"}, {"Amount", "300"}, {"ExpectedRate", "6.8%"},
                {"BenefitType", "A类"}, {"ProductPeriodShow", "12个月"}, {"InvestorsType", "专业投资者"}, {"OrderState", "已审核"}, {"FA", "张三"}};
        for (String[] e : expected) {
            assertEquals(e[0], e[1], stored.get(e[0]).getAsString());
        }
    }

    @Test
    public void requiredFieldsAndTheEligibilityCheckStopTheBooking() {
        CreateActivity create = openCreate();
        // The checks run in order: product, then customer, then the eligibility of the customer.
        create.findViewById(R.id.bt_subscription).performClick();
        assertEquals("请选择产品", ShadowToast.getTextOfLatestToast());
        choose(create, R.id.tv_product_name, null, "远山成长B期");
        create.findViewById(R.id.bt_subscription).performClick();
        assertEquals("请选择客户", ShadowToast.getTextOfLatestToast());
        choose(create, R.id.tv_customer_name, "赵静", "赵静");
        create.findViewById(R.id.bt_subscription).performClick();
        // A prospect whose details are incomplete is refused after the server lookup, so the toast
        // is waited for.
        waitUntil("不可下单", () -> "该客户为准客户不可下单，请先补全客户信息".equals(ShadowToast.getTextOfLatestToast()));

        // A company customer passes the check; the contact name is filled in, and the
        // investor-type row is hidden.
        choose(create, R.id.tv_customer_name, "上海恒信", "上海恒信投资有限公司");
        create.findViewById(R.id.bt_subscription).performClick();
        CommitActivity commit = follow(CommitActivity.class);
        assertEquals("林晓", text(commit, R.id.et_link_name));
        assertEquals(View.GONE, ((View) commit.findViewById(R.id.tv_investor_type).getParent()).getVisibility());
        commit.findViewById(R.id.bt_commit).performClick();
        assertEquals("请输入认购金额", ShadowToast.getTextOfLatestToast());
        ((EditText) commit.findViewById(R.id.et_number)).setText("100");
        // As in the additional subscription, an amount of 100 shows a fee of 1.50.
        assertEquals("1.50", text(commit, R.id.tv_subscription_fee));
        ((EditText) commit.findViewById(R.id.et_link_phone)).setText("");
        commit.findViewById(R.id.bt_commit).performClick();
        assertEquals("请输入联系人手机号", ShadowToast.getTextOfLatestToast());
        commit.findViewById(R.id.tv_select_product_term).performClick();
        // Opening the term picker before a benefit type is refused, since the terms depend on the
        // type.
        assertEquals("请选择产品收益类型", ShadowToast.getTextOfLatestToast());
    }
    /** 在新建预约单上填金额、收益类型、期限、投资者类型并提交,回到预约列表 */
    private static void fillAndCommit(CommitActivity commit, int count) {
        ((EditText) commit.findViewById(R.id.et_number)).setText("200");
        commit.findViewById(R.id.tv_select_product_benefit_type).performClick();
        pick("A类");
        commit.findViewById(R.id.tv_select_product_term).performClick();
        pick("12个月");
        waitUntil("预期收益率", () -> text(commit, R.id.tv_expected_rate_of_return).equals("6.2%"));
        commit.findViewById(R.id.tv_investor_type).performClick();
        pick("普通投资者");
        commit.findViewById(R.id.bt_commit).performClick();
        SubscriptionActivity list = follow(SubscriptionActivity.class);
        // count is the list total the caller expects after this booking: 14 for the first and 15
        // for the second.
        waitUntil("新预约单", () -> text(list, R.id.tv_common_title_bar_title).equals("预约列表(" + count + ")"));
    }

    @Test
    public void bookingFromAClientsDetailAndFromASubProductsDetail() {
        // The main frame is built directly; tab item3 leads to the client list.
        com.bm.lpgj.activity.MainFrameActivity main = org.robolectric.Robolectric.buildActivity(com.bm.lpgj.activity.MainFrameActivity.class).setup().get();
        main.findViewById(R.id.ll_main_frame_item3).performClick();
        main.findViewById(R.id.ll_zheng_shi_client_new_clientList).performClick();
        android.app.Activity clients = open(nextStarted());
        android.widget.ListView lv = clients.findViewById(R.id.lv_common_list);
        waitUntil("客户列表", () -> lv.getAdapter().getCount() > 5);
        // Clicking the first client opens its detail screen.
        org.robolectric.Shadows.shadowOf(lv).performItemClick(0);
        android.app.Activity client = open(nextStarted());
        // The detail content stays hidden until it has loaded.
        waitUntil("客户详情", () -> client.findViewById(R.id.ll_client_details_tab_main).getVisibility() == View.VISIBLE);
        // The subscribe button skips CreateActivity and opens CommitActivity with the customer
        // already set.
        client.findViewById(R.id.btn_client_details_rengou).performClick();
        CommitActivity fromClient = follow(CommitActivity.class);
        assertEquals("王芳", text(fromClient, R.id.tv_customer_name));
        choose(fromClient, R.id.tv_product_name, null, "静湖稳健1号第2期");
        fillAndCommit(fromClient, 14);
        JsonObject first = serverRow("booking", "BookingId", 5016);
        assertEquals("王芳", first.get("AccountName").getAsString());
        // Both routes store SubProductId 4002 for the same product.
        assertEquals("4002", first.get("SubProductId").getAsString());

        main.findViewById(R.id.ll_main_frame_item0).performClick();
        main.findViewById(R.id.ll_product_simu).performClick();
        android.app.Activity products = open(nextStarted());
        android.widget.ListView plv = products.findViewById(R.id.lv_common_list);
        waitUntil("在售产品", () -> plv.getAdapter().getCount() > 3);
        // The position equals the header count, so the click lands on the first real product, not
        // on a header.
        plv.performItemClick(plv.getAdapter().getView(plv.getHeaderViewsCount(), null, plv), plv.getHeaderViewsCount(), 0);
        android.app.Activity product = open(nextStarted());
        waitUntil("产品详情", () -> product.findViewById(R.id.ll_zai_shou_product_details_main).isShown());
        product.findViewById(R.id.btn_zai_shou_product_details_addYuYue).performClick();
        CommitActivity fromProduct = follow(CommitActivity.class);
        assertEquals("静湖稳健1号第2期", text(fromProduct, R.id.tv_product_name));
        choose(fromProduct, R.id.tv_customer_name, "陈明", "陈明");
        fillAndCommit(fromProduct, 15);
        // The second booking gets the next id, 5017, and the list count reaches 15.
        JsonObject second = serverRow("booking", "BookingId", 5017);
        assertEquals("陈明", second.get("AccountName").getAsString());
        assertEquals("4002", second.get("SubProductId").getAsString());
    }
}
