/*
 * Tests the redemption list and holds the static helpers that the other trade tests import. row
 * and text read what a list row shows, rows counts the data rows, stored reads back server-side
 * records, and popup returns the newest popup window. The test filters by status, revokes an order
 * and searches. After each step it checks both the screen and, where stored, the server record.
 */
package com.bm.lpgj.activity.trade.ransom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bm.lpgj.AppTestSupport;
import com.bm.lpgj.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarevex.view.TagFlowGridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 赎回列表(I10):按状态筛选、搜索、撤销 */
@RunWith(RobolectricTestRunner.class)
public class RansomActivityTest extends AppTestSupport {

    @Before
    public void setUp() {
        resetServer();
        loggedInAs("zhangsan", "123456");
    }

    /** 列表第 i 行(用户看到的那一行) */
    public static View row(ListView lv, int i) {
        // Asks the adapter for a fresh row view rather than a laid-out child, so rows that are off
        // screen or not yet drawn can still be read.
        return lv.getAdapter().getView(i, null, lv);
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    public static int rows(ListView lv) {
        // Footers are not data rows: seven adapter items with one footer count as 6.
        return lv.getAdapter().getCount() - lv.getFooterViewsCount();
    }

    /** 服务器某表中某列等于给定值的最后一行 */
    public static JsonObject stored(String table, String column, String value) {
        // Scans every row in order and keeps the last match, so when a value appears twice the
        // later row wins. If nothing matches, null is returned.
        JsonObject last = null;
        for (JsonElement e : JsonParser.parseString(serverTable(table)).getAsJsonArray()) {
            if (value.equals(e.getAsJsonObject().get(column).getAsString())) {
                last = e.getAsJsonObject();
            }
        }
        return last;
    }

    public static PopupWindow popup() {
        // The dialogs here are popup windows, so the latest one Robolectric recorded is the dialog
        // that was just opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void listFiltersByStatusSearchesAndRevokes() {
        RansomActivity ransom = Robolectric.buildActivity(RansomActivity.class).setup().get();
        ListView lv = ransom.findViewById(R.id.lv_common_list);
        waitUntil("赎回列表", () -> rows(lv) == 6);
        // Row 0 is SH20260304006, the order that is revoked below.
        assertEquals("SH20260304006", text(row(lv, 0), R.id.tv_ransom_code));
        assertEquals("王芳", text(row(lv, 0), R.id.tv1));

        // 筛选 赎回单状态 = 预约成功
        ransom.ivCommonTitleBarRight.performClick();
        View dialog = popup().getContentView();
        ListView groups = dialog.findViewById(R.id.lv_filtrate_dialog_list);
        // The first filter group holds the status tags, and tag 1 is the booking-success status.
        TagFlowGridView tags = row(groups, 0).findViewById(R.id.tagFlow_item_filtrate_group_list);
        tags.getChildAt(1).performClick();
        dialog.findViewById(R.id.tv_filtrate_dialog_confirm).performClick();
        // Three of the six orders have that status.
        waitUntil("预约成功的赎回单", () -> rows(lv) == 3);
        for (int i = 0; i < 3; i++) {
            assertEquals("预约成功", text(row(lv, i), R.id.tv4));
        }

        // 撤销第一行(SH20260304006),确认后列表重新载入
        row(lv, 0).findViewById(R.id.ll_remove).performClick();
        ((ViewGroup) popup().getContentView()).findViewById(R.id.tv_hint_dialog_confirm).performClick();
        // Revoking reloads the filtered list, which drops to two rows, and the stored status
        // becomes void.
        waitUntil("撤销后的列表", () -> rows(lv) == 2);
        assertEquals("作废", stored("redemption", "RedeemNo", "SH20260304006").get("Status").getAsString());

        // 搜索:不填关键字是个提示;按客户搜王芳
        ransom.llCommonTitleBarRight.getChildAt(0).performClick();
        SearchRansomActivity search = follow(SearchRansomActivity.class);
        search.findViewById(R.id.tv_search).performClick();
        // An empty keyword toasts the hint of the default condition, the order number.
        assertEquals("请输入赎回单号", ShadowToast.getTextOfLatestToast());
        // Radio id 3 searches by client. The revoked order is still returned, now with the void
        // status.
        search.frg.check(3);
        search.et_keyword.setText("王芳");
        search.findViewById(R.id.tv_search).performClick();
        waitUntil("搜索结果", () -> rows(search.lvList) == 2);
        assertEquals("作废", text(row(search.lvList, 0), R.id.tv4));
        assertEquals("预约成功", text(row(search.lvList, 1), R.id.tv4));
    }
}
