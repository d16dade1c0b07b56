/*
 * Walks the additional-subscription flow in one test. From the booking list it opens AddActivity,
 * chooses a product and searches, then narrows by customer. It then selects the one booking and
 * commits an extra amount on CommitActivity. The test then checks the booking row the server
 * stored, including its link to the parent booking.
 */
package com.bm.lpgj.activity.trade.subscription.add;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.trade.subscription.BookingTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 追加认购(I4):从预约列表进入,按产品与客户查已成立的预约单,选一个追加 */
@RunWith(RobolectricTestRunner.class)
public class AddActivityTest extends BookingTestSupport {

    @Test
    public void additionalSubscriptionOnAnEstablishedBookingOfTheChosenProductAndCustomer() {
        openBookingList().findViewById(R.id.bt_add_subscription).performClick();
        AddActivity add = follow(AddActivity.class);
        ListView lv = add.findViewById(R.id.lv_common_list);
        // The product is chosen without a search keyword; the search that follows lists five
        // established bookings of that product.
        choose(add, R.id.tv_product_name, null, "远山成长A期");
        add.findViewById(R.id.bt_search).performClick();
        waitUntil("该产品已成立的预约单", () -> lv.getAdapter().getCount() == 5);
        // The customer picker is searched by keyword before its row is chosen; the list then
        // narrows to two entries.
        choose(add, R.id.tv_customer_name, "北京远航", "北京远航资产管理有限公司");
        add.findViewById(R.id.bt_search).performClick();
        waitUntil("该客户的", () -> lv.getAdapter().getCount() == 2);
        assertEquals("HT20250006", rowText(lv, 0, R.id.tv_no));
        // 存续金额与份额是该合同的
        assertEquals("247.0000", rowText(lv, 0, R.id.tv4));
        assertEquals("2000000.00", rowText(lv, 0, R.id.tv5));
        add.findViewById(R.id.bt_add).performClick();
        // Adding without a checked booking is refused with a toast.
        assertEquals("请先选择一个预约单", ShadowToast.getTextOfLatestToast());
        // getChildAt(0) takes the laid-out row itself, so the click reaches the radio button the
        // adapter actually shows.
        lv.getChildAt(0).findViewById(R.id.rb_check).performClick();
        add.findViewById(R.id.bt_add).performClick();

        CommitActivity commit = follow(CommitActivity.class);
        // The details of the booking load after the screen opens, so the customer name is waited
        // for.
        waitUntil("预约单信息", () -> text(commit, R.id.tv_customer_name).equals("北京远航资产管理有限公司"));
        assertEquals("远山成长A期", text(commit, R.id.tv_product_name));
        assertEquals("高远", text(commit, R.id.et_link_name));
        commit.findViewById(R.id.bt_commit).performClick();
        assertEquals("请输入认购金额", ShadowToast.getTextOfLatestToast());
        EditText amount = commit.findViewById(R.id.et_number);
        amount.setText("100");
        // The fee updates as the amount is typed: an amount of 100 shows 1.50.
        assertEquals("1.50", text(commit, R.id.tv_subscription_fee));
        ((EditText) commit.findViewById(R.id.et_link_phone)).setText("");
        commit.findViewById(R.id.bt_commit).performClick();
        // An empty contact phone is refused with a toast that equals the field's hint.
        assertEquals(((EditText) commit.findViewById(R.id.et_link_phone)).getHint().toString(), ShadowToast.getTextOfLatestToast());
        ((EditText) commit.findViewById(R.id.et_link_phone)).setText("13900003333");
        commit.findViewById(R.id.bt_commit).performClick();
        waitUntil("提交后关闭", commit::isFinishing);

        // The new booking is expected to get id 5016.
        JsonObject stored = serverRow("booking", "BookingId", 5016);
        // ParentBookingId 5013 ties the new order to the booking chosen in the list; the key
        // doubles as the assert message.
        String[][] expected = {{"OrderType", "追加认购"}, {"ParentBookingId", "5013"}, {"AccountName", "北京远航资产管理有限公司"},
                {"ProductName", "远山成长A期"}, {"Amount", "100"}, {"MobilePhone", "13900003333"}, {"OrderState", "已审核"}};
        for (String[] e : expected) {
            assertEquals(e[0], e[1], stored.get(e[0]).getAsString());
        }
    }
}
