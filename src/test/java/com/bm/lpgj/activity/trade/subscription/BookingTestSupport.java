/*
 * Shared base for the booking (subscription) tests. Before each test it resets the server and logs
 * the adviser in, and it provides helpers that reach the screens and choosers. openTradeMenu walks
 * the trade grid of the main frame by title, and openBookingList builds on it and waits for the
 * list to load. pick drives a NumberPicker dialog by displayed label instead of by index. choose
 * drives a list-picker activity by row text and hands the result back. serverRow finds a stored
 * row in a server table dumped as JSON. ListViewLike lets the grid be read and clicked like a
 * list.
 */
package com.bm.lpgj.activity.trade.subscription;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bm.lpgj.AppTestSupport;
import com.bm.lpgj.R;
import com.bm.lpgj.activity.MainFrameActivity;
import com.bm.lpgj.bean.deal.DealMenuBean;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** 交易(认购)各测试的共同起点:张三登录,主界面的交易页,它的菜单项 */
public abstract class BookingTestSupport extends AppTestSupport {

    @Before
    public void loggedIn() {
        resetServer();
        loggedInAs("zhangsan", "123456");
    }

    /** 主界面 → 底部"交易" → 私募菜单里点给定标题 */
    protected static void openTradeMenu(String title) {
        // The main frame is opened on the bottom tab with this id; the trade menu lives in its
        // grid R.id.gr.
        MainFrameActivity main = mainFrame(R.id.ll_main_frame_item1);
        ListViewLike grid = new ListViewLike(main.findViewById(R.id.gr));
        // The menu items arrive after the frame is shown; an empty or unset adapter counts as
        // zero.
        waitUntil("交易菜单", () -> grid.count() > 0);
        for (int i = 0; i < grid.count(); i++) {
            // Each item is a ListFunBean; the first item whose title matches is clicked, and the
            // method returns at once.
            if (title.equals(((DealMenuBean.DataBean.ListFunBean) grid.item(i)).getFunTitle())) {
                grid.click(i);
                return;
            }
        }
        // Reached only when no item carries the title, so a renamed menu entry fails the test
        // here.
        throw new AssertionError("菜单中没有 " + title);
    }

    /** 预约列表(认购管理)打开并载入 */
    protected SubscriptionActivity openBookingList() {
        openTradeMenu("认购管理");
        SubscriptionActivity list = follow(SubscriptionActivity.class);
        ListView lv = list.findViewById(R.id.lv_common_list);
        // More than one adapter entry is required before the list counts as loaded.
        waitUntil("预约列表", () -> lv.getAdapter().getCount() > 1);
        return list;
    }

    /** 列表第 i 行(跳过表头)的某个 TextView 文字 */
    protected static String rowText(ListView lv, int i, int id) {
        // getView with a null convertView builds a fresh row for position i, so rows that are not
        // laid out on screen can still be read.
        View row = lv.getAdapter().getView(i, null, lv);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** 在最近弹出的选择框里选中给定的项并按"确定" */
    protected static void pick(String option) {
        // The condition looks up the latest dialog on each check; a missing or hidden dialog, a
        // missing picker, or no displayed labels all count as not ready yet.
        waitUntil("选择框 " + option, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            NumberPicker p = d == null || !d.isShowing() ? null : find(d.getWindow().getDecorView(), NumberPicker.class, null);
            return p != null && p.getDisplayedValues() != null && Arrays.asList(p.getDisplayedValues()).contains(option);
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker picker = find(dialog.getWindow().getDecorView(), NumberPicker.class, null);
        // The label's position in the displayed values becomes the picker value; for example, with
        // labels A类 and B类, picking B类 sets 1.
        int index = Arrays.asList(picker.getDisplayedValues()).indexOf(option);
        // On a miss, the message lists every label that was offered.
        assertTrue(option + " 不在 " + Arrays.toString(picker.getDisplayedValues()), index >= 0);
        picker.setValue(index);
        find(dialog.getWindow().getDecorView(), TextView.class, "确定").performClick();
    }

    /** 从 from 打开选择界面(点 trigger),在它的列表里点文字为 rowText 的一行,按"确定",把结果交回 from */
    protected static void choose(Activity from, int trigger, String search, String rowText) {
        // The trigger is clicked first so that nextStarted yields the intent of this picker.
        from.findViewById(trigger).performClick();
        android.content.Intent started = nextStarted();
        Activity picker = open(started);
        // With a non-null search, the keyword is typed and searched before any rows are scanned;
        // null skips the search box.
        if (search != null) {
            ((android.widget.EditText) picker.findViewById(R.id.et_search)).setText(search);
            picker.findViewById(R.id.tv_search).performClick();
        }
        ListView lv = picker.findViewById(R.id.lv_list);
        // A one-element array lets the lambda hand the matched row back to the code that follows.
        View[] row = new View[1];
        waitUntil("选择 " + rowText, () -> {
            // Every adapter row is rebuilt and searched for a TextView with the wanted text; the
            // first match wins.
            for (int i = 0; i < lv.getAdapter().getCount(); i++) {
                View v = lv.getAdapter().getView(i, null, lv);
                if (find(v, TextView.class, rowText) != null) {
                    row[0] = v;
                    return true;
                }
            }
            return false;
        });
        // The row's ll_root is clicked to select it before 确定 is pressed.
        row[0].findViewById(R.id.ll_root).performClick();
        picker.findViewById(R.id.bt_ok).performClick();
        // RESULT_OK is always passed, whatever code the picker set; only its result intent is
        // taken from the picker.
        org.robolectric.Shadows.shadowOf(from).receiveResult(started, Activity.RESULT_OK,
                org.robolectric.Shadows.shadowOf(picker).getResultIntent());
    }

    /** 服务器存下的一行(主键列 key 等于 id) */
    protected static com.google.gson.JsonObject serverRow(String table, String key, long id) {
        // The whole table is parsed again on every call, and the key column is compared as a long.
        for (com.google.gson.JsonElement r : com.google.gson.JsonParser.parseString(serverTable(table)).getAsJsonArray()) {
            if (r.getAsJsonObject().get(key).getAsLong() == id) {
                return r.getAsJsonObject();
            }
        }
        // A missing id fails with the table name and id in the message.
        throw new AssertionError(table + " 中没有 " + id);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** GridView/ListView 的点击与数据 */
    protected static final class ListViewLike {
        /**
         * AbsListView covers both GridView and ListView, so one wrapper serves the grid menu as
         * well as lists.
         */
        private final android.widget.AbsListView view;

        ListViewLike(View view) {
            this.view = (android.widget.AbsListView) view;
        }

        int count() {
            // An adapter that is not yet set counts as zero, so waiting on count() before loading
            // does not throw.
            return view.getAdapter() == null ? 0 : view.getAdapter().getCount();
        }

        Object item(int i) {
            return view.getAdapter().getItem(i);
        }

        void click(int i) {
            // The freshly built row view is passed, and the position is also used as the item id.
            view.performItemClick(view.getAdapter().getView(i, null, view), i, i);
        }
    }
}
