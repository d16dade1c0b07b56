/*
 * Exercises the service-reminder screen, whose tabs are fragments inside ServiceReminderActivity,
 * reached from the home page's service tile through the to-do list. The helpers open the screen
 * from a to-do row and find a tab's list once its fragment has a view and the expected row count.
 * They also click a row to capture the started intent and open the handling dialog of a call row.
 * The tests cover handling an incoming call with a required description, the content and row
 * targets of four tabs after stored dates are shifted relative to today, and a search whose
 * required key follows the open tab.
 */
package com.bm.lpgj.activity.homepage.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.bm.lpgj.AppTestSupport;
import com.bm.lpgj.R;
import com.bm.lpgj.activity.client.ClientDetailsNewActivity;
import com.bm.lpgj.activity.homepage.ToDoListActivity;
import com.bm.lpgj.activity.homepage.ToDoListActivityTest;
import com.bm.lpgj.activity.trade.subscription.detail.SubscriptionDetailActivity;
import com.bm.lpgj.fragment.homepage.servicereminder.CallProcessingFragment;
import com.bm.lpgj.fragment.homepage.servicereminder.CustomerBirthdayFragment;
import com.bm.lpgj.fragment.homepage.servicereminder.ProductDistributionFragment;
import com.bm.lpgj.fragment.homepage.servicereminder.QuestionnaireFragment;
import com.bm.lpgj.fragment.homepage.servicereminder.VisitFragment;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.view.HintDialog;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 服务类提醒（E3）：五个页签，来电的“FA处理”，按页签搜索 */
@RunWith(RobolectricTestRunner.class)
public class ServiceReminderActivityTest extends AppTestSupport {

    /**
     * The to-do row index decides which tab the service screen lands on; the tests use row 3 for
     * the call tab and row 0 for the birthday tab.
     */
    private ServiceReminderActivity open(int row) {
        ToDoListActivity todo = ToDoListActivityTest.fromHome(R.id.ll_homepage_FuWuLei, 5);
        ToDoListActivityTest.click(todo, row);
        return follow(ServiceReminderActivity.class);
    }

    /** 页签 Fragment 的列表（等它有 rows 行） */
    private static ListView list(ServiceReminderActivity service, Class<? extends Fragment> tab, int rows) {
        // A one-element array lets the lambda hand the found ListView back out, since a lambda
        // cannot assign an outer local variable.
        ListView[] lv = new ListView[1];
        waitUntil(tab.getSimpleName(), () -> {
            // Fragments are rescanned on every check because a tab's fragment and its view may
            // appear only after selection; fragments without a view are skipped and the last match
            // wins.
            for (Fragment f : service.getSupportFragmentManager().getFragments()) {
                if (tab.isInstance(f) && f.getView() != null) {
                    lv[0] = f.getView().findViewById(R.id.lv_common_list);
                }
            }
            // Returning only once the count matches means the caller gets the list after its data
            // has loaded, not the empty list of a fresh fragment.
            return lv[0] != null && TradingReminderActivityTest.rows(lv[0]) == rows;
        });
        return lv[0];
    }

    private static Intent tapRow(ListView lv, int position) {
        // A fresh row view is inflated and its root clicked; the click listener set by the adapter
        // starts the next activity, whose intent nextStarted returns.
        lv.getAdapter().getView(position, null, lv).findViewById(R.id.ll_root).performClick();
        return nextStarted();
    }

    private static HintDialog faDialog(ListView lv, int position) {
        // tv_value5 is the row's handling button; its click shows a HintDialog, picked up as the
        // latest popup window.
        lv.getAdapter().getView(position, null, lv).findViewById(R.id.tv_value5).performClick();
        return (HintDialog) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void aCallInIsHandledWithADescriptionAndAnEmptyOneIsRefused() {
        ServiceReminderActivity service = open(3);
        ListView lv = list(service, CallProcessingFragment.class, 3);
        assertEquals("未处理", TradingReminderActivityTest.cell(lv, 0, R.id.tv_value3));

        // The first dialog is confirmed with an empty edit field, which must be refused with a
        // toast and leave the row unhandled.
        HintDialog empty = faDialog(lv, 0);
        assertEquals("FA处理", empty.tvTitle.getText().toString());
        empty.tvConfirm.performClick();
        assertEquals("请输入描述", ShadowToast.getTextOfLatestToast());

        // A new dialog is opened for the second attempt, and the text goes into its edit field
        // before confirming.
        HintDialog dialog = faDialog(lv, 0);
        dialog.etEdit.setText("已回电说明开放日");
        dialog.tvConfirm.performClick();
        waitUntil("处理后刷新", () -> "已处理".equals(TradingReminderActivityTest.cell(lv, 0, R.id.tv_value3)));
        // The handled record stores the new status, the handler's name in CustomerServicer and the
        // entered text as Annotation, while another caller's record stays 未处理.
        assertTrue(serverTable("call_in").contains("\"States\":\"已处理\",\"CustomerServicer\":\"客服小李\",\"Annotation\":\"已回电说明开放日\""));
        assertTrue(serverTable("call_in").contains("\"CustomerName\":\"孙磊\",\"Demand\":\"变更预留联系电话\",\"States\":\"未处理\""));
    }

    @Test
    public void eachTabListsItsRemindersAndRowsOpenTheClientOrTheBooking() {
        ToDoListActivity todo = ToDoListActivityTest.fromHome(R.id.ll_homepage_FuWuLei, 5);
        // 生日按客户表的出生日期算：张三的 8 位客户都在 40 年前的今天出生
        String born = java.time.LocalDate.now().minusYears(40).toString();
        // The table is changed before the service screen opens, so its lists load the shifted
        // dates; only the to-do screen existed before the change.
        updateServer("customer", "BirthDate", born);
        // 问卷测评满一年到期：有效问卷都在一年前再过 10 天测评，10 天后到期
        String tested = java.time.LocalDate.now().minusYears(1).plusDays(10).toString();
        // Example: tested is today minus one year plus ten days, so the expiry checked at the end,
        // tested plus one year, falls ten days from today.
        updateServer("risk_questionnaire", "CreateTime", tested + " 10:00:00");
        ToDoListActivityTest.click(todo, 0);
        ServiceReminderActivity service = follow(ServiceReminderActivity.class);
        ListView birthdays = list(service, CustomerBirthdayFragment.class, 8);
        assertEquals("王芳", TradingReminderActivityTest.cell(birthdays, 0, R.id.tv_value1));
        assertEquals(born, TradingReminderActivityTest.cell(birthdays, 0, R.id.tv_value2));
        assertEquals("3", TradingReminderActivityTest.cell(birthdays, 0, R.id.tv_value4));
        assertEquals("230.00", TradingReminderActivityTest.cell(birthdays, 0, R.id.tv_value6));
        // Tapping the first birthday row opens client details for that customer's AccountId.
        Intent client = tapRow(birthdays, 0);
        assertEquals(ClientDetailsNewActivity.class.getName(), client.getComponent().getClassName());
        assertEquals("2001", client.getStringExtra(IntentUtil.IntentKey.AccountId));

        TabLayout tabs = service.findViewById(R.id.tb_top);
        // Tabs are selected by index: 1 is product distribution, 2 is visits, 4 is questionnaires.
        tabs.getTabAt(1).select();
        ListView distributions = list(service, ProductDistributionFragment.class, 2);
        assertEquals("YY20265006", TradingReminderActivityTest.cell(distributions, 0, R.id.tv_order_number));
        // Distribution rows open the booking's subscription detail keyed by BookingId, not client
        // details.
        Intent booking = tapRow(distributions, 0);
        assertEquals(SubscriptionDetailActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals("5006", booking.getStringExtra("BookingId"));

        tabs.getTabAt(2).select();
        ListView visits = list(service, VisitFragment.class, 3);
        assertEquals("静湖稳健1号第1期", TradingReminderActivityTest.cell(visits, 1, R.id.tv_value1));
        Intent visited = tapRow(visits, 1);
        assertEquals("2005", visited.getStringExtra(IntentUtil.IntentKey.AccountId));

        tabs.getTabAt(4).select();
        ListView questionnaires = list(service, QuestionnaireFragment.class, 2);
        assertEquals("王芳", TradingReminderActivityTest.cell(questionnaires, 0, R.id.tv_value2));
        // Parsing tested back into a LocalDate and adding one year reproduces the expiry date that
        // the questionnaire tab shows.
        assertEquals(java.time.LocalDate.parse(tested).plusYears(1).toString(), TradingReminderActivityTest.cell(questionnaires, 0, R.id.tv_value9));
    }

    @Test
    public void searchUsesTheOpenTabsKeys() {
        ServiceReminderActivity service = open(3);
        // Waiting for the call list first makes sure the call tab is the open tab when search is
        // tapped.
        list(service, CallProcessingFragment.class, 3);
        service.ivCommonTitleBarRight.performClick();
        ServiceReminderSearchActivity search = follow(ServiceReminderSearchActivity.class);
        search.findViewById(R.id.tv_search).performClick();
        // The empty-keyword prompt asks for the caller, which shows that the search key follows
        // the tab that was open.
        assertEquals("请输入来电对象", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_keyword)).setText("孙");
        search.findViewById(R.id.tv_search).performClick();
        ListView found = search.findViewById(R.id.lv_common_list);
        // The one-character keyword matches exactly one of the three calls.
        waitUntil("按来电对象", () -> TradingReminderActivityTest.rows(found) == 1);
        assertEquals("变更预留联系电话", TradingReminderActivityTest.cell(found, 0, R.id.tv_value2));
    }
}
