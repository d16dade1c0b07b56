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

    static int rows(ListView lv) {
        return ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount();
    }

    static String cell(ListView lv, int position, int id) {
        return ((TextView) lv.getAdapter().getView(position, null, lv).findViewById(id)).getText().toString();
    }

    private TradingReminderActivity open(int row) {
        ToDoListActivity todo = ToDoListActivityTest.fromHome(R.id.ll_homepage_JiaoYiLei, 4);
        assertEquals("未到账", ToDoListActivityTest.row(todo, 1, R.id.tv_name));
        ToDoListActivityTest.click(todo, row);
        return follow(TradingReminderActivity.class);
    }

    @Test
    public void eachStatusTabListsItsBookingsAndARowOpensTheBooking() {
        TradingReminderActivity trading = open(1);
        ListView lv = trading.findViewById(R.id.lv_common_list);
        TabLayout tabs = trading.findViewById(R.id.tb);
        assertEquals(1, tabs.getSelectedTabPosition());
        waitUntil("未到账", () -> rows(lv) == 1 && "BK5003".equals(cell(lv, 0, R.id.tv_order_number)));
        tabs.getTabAt(2).select();
        waitUntil("未上传影像", () -> rows(lv) == 1 && "BK5004".equals(cell(lv, 0, R.id.tv_order_number)));
        tabs.getTabAt(0).select();
        waitUntil("未补录", () -> rows(lv) == 2);
        assertEquals("王芳", cell(lv, 0, R.id.tv_customer_name));

        lv.getAdapter().getView(1, null, lv).findViewById(R.id.ll_root).performClick();
        Intent detail = nextStarted();
        assertEquals(SubscriptionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5002", detail.getStringExtra("BookingId"));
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
        keyword.setText("BK500");
        search.findViewById(R.id.tv_search).performClick();
        waitUntil("按订单号", () -> rows(lv) == 4);
        ((RadioButton) search.frg.getChildAt(2)).performClick();
        keyword.setText("已补录");
        search.findViewById(R.id.tv_search).performClick();
        waitUntil("按补录状态", () -> rows(lv) == 2);
    }
}
