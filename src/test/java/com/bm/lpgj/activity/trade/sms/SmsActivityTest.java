/*
 * Drives the SMS-frequency screens end to end under Robolectric: the list, the search screen, the
 * create form (customer, then product, then frequency) and the edit form. setUp resets the server
 * and logs the adviser in before each test. The tests then click views by id and check toasts,
 * list rows and the rows the server stored. Two private helpers cover the two kinds of chooser.
 * pick completes a started list-picker activity and hands its result back to the caller; choose
 * turns the NumberPicker in the latest dialog. Row-reading helpers are imported from
 * RansomActivityTest.
 */
package com.bm.lpgj.activity.trade.sms;

import static com.bm.lpgj.activity.trade.ransom.RansomActivityTest.row;
import static com.bm.lpgj.activity.trade.ransom.RansomActivityTest.rows;
import static com.bm.lpgj.activity.trade.ransom.RansomActivityTest.stored;
import static com.bm.lpgj.activity.trade.ransom.RansomActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bm.lpgj.AppTestSupport;
import com.bm.lpgj.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 净值短信频率定制(I15):列表、搜索、新建(客户→产品→频率)、编辑 */
@RunWith(RobolectricTestRunner.class)
public class SmsActivityTest extends AppTestSupport {

    @Before
    public void setUp() {
        // The reset comes before the login so that each test starts from the same server data; the
        // list checks depend on exact counts, such as four rows at the start.
        resetServer();
        loggedInAs("zhangsan", "123456");
    }

    /** 选择界面里勾第 index 行再确定,结果交回调用的界面 */
    private static void pick(Activity caller, int index) {
        // The picker is not started by the caller's lifecycle here; the intent the caller last
        // started is opened by hand, so the caller must have clicked its trigger just before this
        // call.
        Intent intent = nextStarted();
        Activity picker = open(intent);
        ListView lv = picker.findViewById(R.id.lv_list);
        // The index must be below the adapter count, so the rows must have arrived before the
        // radio button of row index is clicked.
        waitUntil("可选的行", () -> lv.getAdapter().getCount() > index);
        row(lv, index).findViewById(R.id.rb_check).performClick();
        picker.findViewById(R.id.bt_ok).performClick();
        // The result goes back by hand with the same intent, so the caller's result handler sees
        // the request it made; the picker's own result code and data are passed through unchanged.
        shadowOf(caller).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** 在弹出的选择器里转到第 value 项,点确定 */
    private static void choose(int value) {
        // Both the first NumberPicker and the TextView labelled 确定 are looked up under the content
        // root of the latest dialog.
        ViewGroup root = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // value is the picker position: in the first test, 0 is stored as 一个月 and 2 as 不发送.
        find(root, NumberPicker.class, null).setValue(value);
        find(root, TextView.class, "确定").performClick();
    }

    @Test
    public void newSettingThenEditItFromTheList() {
        ActivityController<SmsActivity> screen = Robolectric.buildActivity(SmsActivity.class).setup();
        SmsActivity sms = screen.get();
        ListView lv = sms.findViewById(R.id.lv_common_list);
        // Four settings exist before the new one is added; after saving, there should be five.
        waitUntil("频率列表", () -> rows(lv) == 4);
        assertEquals("孙磊", text(row(lv, 0), R.id.tv_customer_name));

        sms.findViewById(R.id.bt_supplement).performClick();
        NewSmsActivity add = follow(NewSmsActivity.class);
        // The list is paused and stopped so that restart().resume() later runs its return path,
        // and the refreshed list can be checked.
        screen.pause().stop();
        add.findViewById(R.id.tv_select_product).performClick();
        // Choosing the product before a customer is refused with a toast, so the selection order
        // matters.
        assertEquals("请选择客户", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.tv_select_customer).performClick();
        pick(add, 2);
        assertEquals("刘洋", ((TextView) add.findViewById(R.id.tv_select_customer)).getText().toString());
        // Commit checks the product before the frequency; each missing field is reported alone, in
        // that order.
        add.findViewById(R.id.bt_commit).performClick();
        assertEquals("请选择产品", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.tv_select_product).performClick();
        pick(add, 0);
        assertEquals("远山成长A期", ((TextView) add.findViewById(R.id.tv_select_product)).getText().toString());
        add.findViewById(R.id.bt_commit).performClick();
        assertEquals("请选择短信频率", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.tv_select_frequency).performClick();
        choose(0);
        add.findViewById(R.id.bt_commit).performClick();
        waitUntil("保存后关闭", add::isFinishing);
        // The stored row is found by its account name in the sms_frequency table.
        JsonObject created = stored("sms_frequency", "AccountName", "刘洋");
        assertEquals("一个月", created.get("SMSFrequency").getAsString());
        // SubProductId comes from the first row of the product picker.
        assertEquals(4003, created.get("SubProductId").getAsInt());

        // 回到列表,新设置在最前;编辑它的频率
        screen.restart().resume();
        // The new setting appears as row 0, ahead of the four older ones.
        waitUntil("新设置在列表里", () -> rows(lv) == 5);
        assertEquals("刘洋", text(row(lv, 0), R.id.tv_customer_name));
        row(lv, 0).findViewById(R.id.ll_edit).performClick();
        EditSmsActivity edit = follow(EditSmsActivity.class);
        assertEquals("远山成长A期", ((TextView) edit.findViewById(R.id.tv_select_product)).getText().toString());
        edit.findViewById(R.id.tv_select_frequency).performClick();
        // Position 2 replaces the frequency chosen at creation; the same stored row is then read
        // again.
        choose(2);
        edit.findViewById(R.id.bt_commit).performClick();
        waitUntil("保存后关闭", edit::isFinishing);
        assertEquals("不发送", stored("sms_frequency", "AccountName", "刘洋").get("SMSFrequency").getAsString());
    }

    @Test
    public void searchAndTheStandInRefusesASecondSettingForTheSameHolding() {
        SmsActivity sms = Robolectric.buildActivity(SmsActivity.class).setup().get();
        // The right icon of the title bar opens SearchSmsActivity; the search kind is set by
        // checking radio index 1.
        sms.ivCommonTitleBarRight.performClick();
        SearchSmsActivity search = follow(SearchSmsActivity.class);
        search.frg.check(1);
        search.et_keyword.setText("静湖");
        search.findViewById(R.id.tv_search).performClick();
        // Three rows are expected to match the keyword.
        waitUntil("静湖的设置", () -> rows(search.lvList) == 3);

        // The form is built directly instead of being opened from the list.
        NewSmsActivity add = Robolectric.buildActivity(NewSmsActivity.class).setup().get();
        add.findViewById(R.id.tv_select_customer).performClick();
        // The first customer and the first product form a pair that already has a setting, so
        // commit is refused and the form stays open.
        pick(add, 0);
        add.findViewById(R.id.tv_select_product).performClick();
        pick(add, 0);
        add.findViewById(R.id.tv_select_frequency).performClick();
        choose(1);
        add.findViewById(R.id.bt_commit).performClick();
        // The refusal toast is waited for rather than asserted at once; String.valueOf also copes
        // with no toast yet (null).
        waitUntil("重复的设置被拒", () -> "该客户的此产品已有定制，请编辑".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(!add.isFinishing());
    }
}
