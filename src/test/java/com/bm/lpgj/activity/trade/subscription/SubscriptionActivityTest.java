/*
 * Checks the trade menu and the booking list. The first test clicks each menu title and compares
 * the class of the activity that was started. The second reads the count in the title and the
 * first rows. The third filters by order state through the popup, then runs four searches from the
 * search screen, each by a different field.
 */
package com.bm.lpgj.activity.trade.subscription;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.trade.historycontract.ContractListActivity;
import com.bm.lpgj.activity.trade.historytrade.HistoryTradeActivity;
import com.bm.lpgj.activity.trade.ransom.RansomActivity;
import com.bm.lpgj.activity.trade.ransomreview.RansomReviewActivity;
import com.bm.lpgj.activity.trade.sms.SmsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** 交易菜单(I1)与预约列表(I2) */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest extends BookingTestSupport {

    @Test
    public void tradeMenuTitlesOpenTheirScreens() {
        // Pairs of a menu title and the activity class it is expected to start.
        String[][] menu = {{"赎回管理", RansomActivity.class.getName()}, {"净值频率定制", SmsActivity.class.getName()},
                {"历史合同", ContractListActivity.class.getName()}, {"历史交易", HistoryTradeActivity.class.getName()},
                {"赎回审核", RansomReviewActivity.class.getName()}, {"认购管理", SubscriptionActivity.class.getName()}};
        for (String[] m : menu) {
            openTradeMenu(m[0]);
            assertEquals(m[1], nextStarted().getComponent().getClassName());
            // Clearing the started-activity queue keeps the next iteration's nextStarted from
            // returning an older intent.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        }
    }

    @Test
    public void bookingListShowsTheAdvisersBookingsWithTheirCount() {
        SubscriptionActivity list = openBookingList();
        ListView lv = list.findViewById(R.id.lv_common_list);
        // The title carries the number of bookings, 13 before any filter.
        assertEquals("预约列表(13)", text(list, R.id.tv_common_title_bar_title));
        assertEquals("YY20265001", rowText(lv, 0, R.id.tv_order_number));
        assertEquals("王芳", rowText(lv, 0, R.id.tv_customer_name));
        assertEquals("静湖稳健1号第2期", rowText(lv, 0, R.id.tv_product_name));
        assertEquals("已审核", rowText(lv, 0, R.id.tv_order_status));
        // Row 1 shows a different state than row 0, so both state labels are covered.
        assertEquals("成立", rowText(lv, 1, R.id.tv_order_status));
    }

    @Test
    public void filterByOrderStateAndSearchByCustomerProductContractOrOrderNumber() {
        SubscriptionActivity list = openBookingList();
        ListView lv = list.findViewById(R.id.lv_common_list);
        list.findViewById(R.id.iv_common_title_bar_right).performClick();
        // The right icon opened the filter as a PopupWindow, so it is taken from the application
        // shadow.
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView groups = filter.getContentView().findViewById(R.id.lv_filtrate_dialog_list);
        // Only the first group of the filter is used, and its tag flow holds the state tags.
        ViewGroup tags = (ViewGroup) groups.getAdapter().getView(0, null, groups).findViewById(R.id.tagFlow_item_filtrate_group_list);
        for (int i = 0; i < tags.getChildCount(); i++) {
            // Every tag whose view contains the text 成立 is clicked.
            if (find(tags.getChildAt(i), TextView.class, "成立") != null) {
                tags.getChildAt(i).performClick();
            }
        }
        filter.getContentView().findViewById(R.id.tv_filtrate_dialog_confirm).performClick();
        // With the state filter applied, the count in the title drops from 13 to 8.
        waitUntil("按状态筛选", () -> text(list, R.id.tv_common_title_bar_title).equals("预约列表(8)"));
        assertEquals("YY20265002", rowText(lv, 0, R.id.tv_order_number));
        assertEquals("YY20265003", rowText(lv, 1, R.id.tv_order_number));

        // Each triple holds the radio label of the search kind, the keyword, and the order number
        // expected in row 0.
        String[][] searches = {{"客户名称", "陈明", "YY20265002"}, {"产品名称", "远山成长B", "YY20265005"},
                {"合同编号", "HT20250005", "YY20265003"}, {"订单号", "5004", "YY20265004"}};
        ((ViewGroup) list.findViewById(R.id.ll_common_title_bar_right)).getChildAt(0).performClick();
        SearchSubscriptionActivity search = follow(SearchSubscriptionActivity.class);
        for (String[] q : searches) {
            // The same search screen is reused for all four queries, so the kind is re-checked and
            // the keyword replaced each time.
            RadioGroup kinds = search.findViewById(R.id.frg);
            find(kinds, RadioButton.class, q[0]).performClick();
            ((EditText) search.findViewById(R.id.et_keyword)).setText(q[1]);
            search.findViewById(R.id.tv_search).performClick();
            ListView found = search.findViewById(R.id.lv_common_list);
            // Each search is expected to yield exactly two adapter entries, with the wanted order
            // number in row 0.
            waitUntil("搜索 " + q[1], () -> found.getAdapter().getCount() == 2 && rowText(found, 0, R.id.tv_order_number).equals(q[2]));
        }
    }
}
