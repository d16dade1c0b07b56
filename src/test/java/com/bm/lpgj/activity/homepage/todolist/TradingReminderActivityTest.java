/*
 * Tests the trading-reminder screen, whose three status tabs list bookings, and its search screen.
 * It also provides rows and cell, which the other to-do tests share. The first test reads the
 * to-do badges before opening the screen, compares each badge with its tab's row count and follows
 * a row into the booking detail. It then empties the last tab by changing stored data and
 * refreshing.
 */
package com.bm.lpgj.activity.homepage.todolist;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bm.lpgj.AppTestSupport;
import com.bm.lpgj.R;
import com.bm.lpgj.activity.homepage.ToDoListActivity;
import com.bm.lpgj.activity.homepage.ToDoListActivityTest;
import com.bm.lpgj.activity.trade.subscription.detail.SubscriptionDetailActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 交易类提醒（E2）：三个状态页签，行打开认购单详情；搜索 */
@RunWith(RobolectricTestRunner.class)
public class TradingReminderActivityTest extends AppTestSupport {

    /**
     * Counts only the wrapped adapter's data rows, leaving out any header or footer views the
     * ListView adds around it.
     */
    static int rows(ListView lv) {
        return ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount();
    }

    /**
     * Inflates a fresh row from current data and returns one view's text; the id must name a
     * TextView in the row layout.
     */
    static String cell(ListView lv, int position, int id) {
        return ((TextView) lv.getAdapter().getView(position, null, lv).findViewById(id)).getText().toString();
    }

    private TradingReminderActivity open(int row) {
        ToDoListActivity todo = ToDoListActivityTest.fromHome(R.id.ll_homepage_JiaoYiLei, 4);
        // Checks that the second to-do row is 未到账, so the row index callers pass selects the
        // intended tab.
        assertEquals("未到账", ToDoListActivityTest.row(todo, 1, R.id.tv_name));
        ToDoListActivityTest.click(todo, row);
        return follow(TradingReminderActivity.class);
    }

    @Test
    public void eachStatusTabListsTheBookingsInThatStateAsStoredAndARowOpensTheBooking() {
        ToDoListActivity todo = ToDoListActivityTest.fromHome(R.id.ll_homepage_JiaoYiLei, 4);
        // The badges are read on the to-do screen before leaving it, so they can be compared with
        // the tab lists afterwards.
        String[] counts = {ToDoListActivityTest.row(todo, 0, R.id.tv_number), ToDoListActivityTest.row(todo, 1, R.id.tv_number),
                ToDoListActivityTest.row(todo, 2, R.id.tv_number)};
        ToDoListActivityTest.click(todo, 1);
        TradingReminderActivity trading = follow(TradingReminderActivity.class);
        ListView lv = trading.findViewById(R.id.lv_common_list);
        TabLayout tabs = trading.findViewById(R.id.tb);
        // Opening from to-do row 1 preselects tab 1.
        assertEquals(1, tabs.getSelectedTabPosition());
        // 张三未作废的预约单：未到账的是 5001、5004、5005、5006，未补录的还有已成立的 5003
        waitUntil("未到账", () -> rows(lv) == 4 && "YY20265001".equals(cell(lv, 0, R.id.tv_order_number)));
        assertEquals("4", counts[1]);
        assertEquals("50", cell(lv, 1, R.id.tv_appointment_amount));
        // Switching tabs reloads the same shared ListView.
        tabs.getTabAt(0).select();
        waitUntil("未补录", () -> rows(lv) == 5);
        assertEquals("5", counts[0]);
        assertEquals("YY20265003", cell(lv, 1, R.id.tv_order_number));
        assertEquals("60", cell(lv, 1, R.id.tv_appointment_amount));
        assertEquals("已到账", cell(lv, 1, R.id.tv_amount_status));
        lv.getAdapter().getView(1, null, lv).findViewById(R.id.ll_root).performClick();
        Intent detail = nextStarted();
        assertEquals(SubscriptionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5003", detail.getStringExtra("BookingId"));

        tabs.getTabAt(2).select();
        waitUntil("未上传影像", () -> rows(lv) == 4 && "YY20265006".equals(cell(lv, 3, R.id.tv_order_number)));
        assertEquals("4", counts[2]);
        // Every booking is marked uploaded on the server, then onHeaderRefresh reloads the tab,
        // which must become empty.
        updateServer("booking", "DocmentsState", "已上传");
        trading.onHeaderRefresh(null);
        waitUntil("影像都已上传", () -> rows(lv) == 0);
    }

    @Test
    public void searchNeedsAKeywordAndFindsByOrderNumberOrSupplementState() {
        TradingReminderActivity trading = open(0);
        trading.ivCommonTitleBarRight.performClick();
        TradingReminderSearchActivity search = follow(TradingReminderSearchActivity.class);
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入订单号", ShadowToast.getTextOfLatestToast());
        EditText keyword = search.findViewById(R.id.et_keyword);
        ListView lv = search.findViewById(R.id.lv_common_list);
        keyword.setText("YY20265003");
        search.findViewById(R.id.tv_search).performClick();
        waitUntil("按订单号", () -> rows(lv) == 1);
        assertEquals("远山成长A期", cell(lv, 0, R.id.tv_product_name));
        ((RadioButton) search.frg.getChildAt(2)).performClick();
        keyword.setText("未补录");
        search.findViewById(R.id.tv_search).performClick();
        waitUntil("按补录状态", () -> rows(lv) == 5);
    }
}
