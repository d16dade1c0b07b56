/*
 * Drives the website-appointment flow from the home tile through the to-do list into
 * ReservationActivity and its search screen. It checks freshly inflated list rows and the stored
 * server table. The handling test cancels one dialog and confirms another, then checks that only
 * the confirmed row becomes handled, both on screen and in web_appointment.
 */
package com.bm.lpgj.activity.homepage.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.bm.lpgj.AppTestSupport;
import com.bm.lpgj.R;
import com.bm.lpgj.activity.homepage.ToDoListActivity;
import com.bm.lpgj.activity.homepage.ToDoListActivityTest;
import com.bm.lpgj.view.HintDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 网站预约（E5）：“处理”标记已处理并刷新，已处理的行不再有按钮；搜索 */
@RunWith(RobolectricTestRunner.class)
public class ReservationActivityTest extends AppTestSupport {

    /**
     * Builds a new row view from the adapter's current data (null convertView) and reads the
     * visibility of the deal button's parent, which is hidden for handled rows.
     */
    private static int dealVisibility(ListView lv, int position) {
        return ((View) lv.getAdapter().getView(position, null, lv).findViewById(R.id.tv_deal).getParent()).getVisibility();
    }

    @Test
    public void handlingAnAppointmentStoresItAndHidesItsButton() {
        ToDoListActivity todo = ToDoListActivityTest.fromHome(R.id.ll_homepage_YuYueLei, 1);
        // The badge of 2 matches the two rows below whose deal button is visible; the third row is
        // already handled.
        assertEquals("2", ToDoListActivityTest.row(todo, 0, R.id.tv_number));
        ToDoListActivityTest.click(todo, 0);
        ReservationActivity appointments = follow(ReservationActivity.class);
        ListView lv = appointments.findViewById(R.id.lv_common_list);
        waitUntil("预约列表", () -> TradingReminderActivityTest.rows(lv) == 3);
        assertEquals(View.VISIBLE, dealVisibility(lv, 0));
        assertEquals(View.GONE, dealVisibility(lv, 2));

        // Cancelling row 1's dialog first shows that cancel stores nothing: row 1 still has its
        // button afterwards and its record keeps States 否.
        lv.getAdapter().getView(1, null, lv).findViewById(R.id.tv_deal).performClick();
        ((HintDialog) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).tvCancel.performClick();
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_deal).performClick();
        ((HintDialog) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).tvConfirm.performClick();
        // The list reloads after the confirm, so the test waits for row 0 to lose its button
        // instead of asserting at once.
        waitUntil("处理后刷新", () -> dealVisibility(lv, 0) == View.GONE);
        assertEquals("是", TradingReminderActivityTest.cell(lv, 0, R.id.tv_value8));
        assertEquals(View.VISIBLE, dealVisibility(lv, 1));
        // Matching the appointment time together with States ties each status to its own record in
        // the serialized table.
        assertTrue(serverTable("web_appointment").contains("\"AppointmentTime\":\"2026-12-18 14:00\",\"States\":\"是\""));
        assertTrue(serverTable("web_appointment").contains("\"AppointmentTime\":\"2026-12-19 10:00\",\"States\":\"否\""));
    }

    @Test
    public void searchNeedsAKeywordAndFindsByCity() {
        ToDoListActivity todo = ToDoListActivityTest.fromHome(R.id.ll_homepage_YuYueLei, 1);
        ToDoListActivityTest.click(todo, 0);
        ReservationActivity appointments = follow(ReservationActivity.class);
        appointments.ivCommonTitleBarRight.performClick();
        ReservationSearchActivity search = follow(ReservationSearchActivity.class);
        search.findViewById(R.id.tv_search).performClick();
        // With an empty keyword the search is refused with a toast.
        assertEquals("请输入客户名称", ShadowToast.getTextOfLatestToast());
        ((RadioButton) search.frg.getChildAt(4)).performClick();
        ((EditText) search.findViewById(R.id.et_keyword)).setText("上海");
        // The keyword is searched after the fifth radio button of frg is chosen, and two rows are
        // expected.
        search.findViewById(R.id.tv_search).performClick();
        ListView found = search.findViewById(R.id.lv_common_list);
        waitUntil("按城市", () -> TradingReminderActivityTest.rows(found) == 2);
    }
}
