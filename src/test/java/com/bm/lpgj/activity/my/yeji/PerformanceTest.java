/*
 * Covers the "my" tab: the performance summary, the six-month performance chart and the
 * subscription order list with its month range. Each test resets the server, logs in and opens the
 * fourth main-frame item. Month fields are set through their year-month dialog by turning the year
 * wheel, then the month wheel, and confirming; the main looper is then idled so the result is
 * shown. Lists are checked at every adapter position, and the chart tooltip is read after a
 * synthetic touch.
 */
package com.bm.lpgj.activity.my.yeji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bm.lpgj.AppTestSupport;
import com.bm.lpgj.R;
import com.bm.lpgj.activity.MainFrameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** 我的:业绩摘要(J1)、业绩分析(J4)、认购订单(J5) */
@RunWith(RobolectricTestRunner.class)
public class PerformanceTest extends AppTestSupport {

    @Before
    public void setUp() {
        // Resetting before each test keeps data changed by other tests out of these totals.
        resetServer();
    }

    private static MainFrameActivity myTab(String login) {
        loggedInAs(login, "123456");
        MainFrameActivity main = mainFrame(R.id.ll_main_frame_item4);
        return main;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** 点开年月框,在年月对话框里选定年月,点“确定” */
    private static void pickMonth(Activity screen, int field, int year, int month) {
        screen.findViewById(field).performClick();
        // The latest dialog is taken to be the AlertDialog the field has just opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> pickers = new ArrayList<>();
        // collect walks the dialog's views in order, so index 0 is the year wheel and index 1 the
        // month wheel; the year goes first because the month range depends on it.
        collect(dialog.getWindow().getDecorView(), pickers);
        turn(pickers.get(0), year);
        turn(pickers.get(1), month);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the callbacks posted by the confirm click before the caller reads the
        // fields.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 像滚动滚轮那样停在某个值上(会通知滚轮的监听,年变了月份的范围跟着变) */
    private static void turn(NumberPicker wheel, int value) {
        try {
            // NumberPicker.setValue does not notify the value-change listener, so the private
            // setValueInternal is called with notify true; any reflection failure is rethrown
            // unchecked and fails the test.
            java.lang.reflect.Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            set.setAccessible(true);
            set.invoke(wheel, value, true);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** 列表里(翻到哪一行都算)有没有显示着该文字的一行 */
    private static boolean listed(Activity screen, String text) {
        ListView list = screen.findViewById(R.id.lv_common_list);
        // Every adapter position is inflated fresh, so rows scrolled out of view still count.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (findText(list.getAdapter().getView(i, null, list), text) != null) {
                return true;
            }
        }
        return false;
    }

    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        }
        // Recurses depth-first into ViewGroup children, appending pickers in pre-order.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void mySummaryAddsUpTheAdvisersBookings() {
        MainFrameActivity main = myTab("zhangsan");
        // The summary numbers load asynchronously, so the test waits until the order count is
        // filled.
        waitUntil("业绩摘要", () -> !text(main, R.id.tv_my_order).isEmpty());
        // 未作废的 12 单;标规按期限折成一年(36 个月的算三倍,期限取预约单所选的,如 YY20265006 选的 36 个月)
        assertEquals("12", text(main, R.id.tv_my_order));
        assertEquals("2310", text(main, R.id.tv_my_GuiMo));
        assertEquals("5625", text(main, R.id.tv_my_BiaoGui));
    }

    @Test
    public void performanceChartShowsSixMonthsFromThePickedStart() {
        MainFrameActivity main = myTab("zhangsan");
        // clickRowWithText is retried until the row is on screen and has been clicked.
        waitUntil("业绩分析", () -> clickRowWithText(main.getWindow().getDecorView(), "业绩分析"));
        YeJiFenXiActivity chart = follow(YeJiFenXiActivity.class);
        chart.findViewById(R.id.ll_yeji_fenxi_endTime).performClick();
        // Choosing the end month before any start month is refused with a toast.
        assertEquals("请选择开始日期", ShadowToast.getTextOfLatestToast());

        pickMonth(chart, R.id.ll_yeji_fenxi_startTime, 2025, 6);
        // The end month follows the start: month 6 plus five gives month 11, six months inclusive.
        assertEquals("2025-11", text(chart, R.id.tv_yeji_fenxi_endTime));
        chart.findViewById(R.id.ll_yeji_fenxi_search).performClick();
        waitUntil("柱状图", () -> chart.findViewById(R.id.ll_yeji_fenxi_searchResult).isShown());

        // 图画出来后,手指按在第一根柱子(2025-06)上看提示
        View bars = chart.findViewById(R.id.BarGraphicView);
        View graphic = chart.findViewById(R.id.rl_graphic);
        // Each retry draws the bar view into an offscreen bitmap so its bars are laid out, then
        // touches at x 0 and half height, which lands on the first bar.
        waitUntil("2025-06 的柱子", () -> {
            bars.draw(new Canvas(Bitmap.createBitmap(bars.getWidth(), bars.getHeight(), Bitmap.Config.ARGB_8888)));
            long t = SystemClock.uptimeMillis();
            graphic.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, graphic.getHeight() / 2f, 0));
            return "2025-06".equals(text(chart, R.id.tv_graphic_move_data1))
                    && "新增标规：1110.0万".equals(text(chart, R.id.tv_graphic_move_data2));
        });
        // The tooltip's third line gives the new scale for the same month.
        assertEquals("新增规模：370.0万", text(chart, R.id.tv_graphic_move_data3));
    }

    @Test
    public void subscriptionOrdersOfAMonthRange() {
        MainFrameActivity main = myTab("zhangsan");
        waitUntil("认购订单", () -> clickRowWithText(main.getWindow().getDecorView(), "认购订单"));
        RenGouOrderActivity orders = follow(RenGouOrderActivity.class);
        // 打开时先列出今年的订单
        waitUntil("今年的订单", () -> listed(orders, "YY20265001"));

        // 截止月早于起始月(今年 1 月)时不查
        pickMonth(orders, R.id.ll_ren_gou_order_end_time, 2025, 10);
        orders.findViewById(R.id.ll_ren_gou_order_search).performClick();
        assertEquals("起始日期不能大于截止日期", ShadowToast.getTextOfLatestToast());

        pickMonth(orders, R.id.ll_ren_gou_order_start_time, 2025, 6);
        orders.findViewById(R.id.ll_ren_gou_order_search).performClick();
        // Waits until the list shows orders inside the range and none outside it, since it first
        // held the current year's orders.
        waitUntil("这几个月的", () -> listed(orders, "YY20265003") && listed(orders, "YY20265011") && !listed(orders, "YY20265002") && !listed(orders, "YY20265001"));
        assertTrue(listed(orders, "孙磊"));
        assertFalse(listed(orders, "YY20265007"));

        // The end month is raised first so that start month 11 stays before it; this range holds
        // no orders and the empty hint shows.
        pickMonth(orders, R.id.ll_ren_gou_order_end_time, 2025, 12);
        pickMonth(orders, R.id.ll_ren_gou_order_start_time, 2025, 11);
        orders.findViewById(R.id.ll_ren_gou_order_search).performClick();
        waitUntil("这段时间没有订单", () -> orders.findViewById(R.id.ll_common_empty_hint).isShown());
    }
}
