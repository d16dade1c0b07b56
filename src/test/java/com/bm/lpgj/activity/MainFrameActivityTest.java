/*
 * Tests the main frame activity against the stub server, reset to its seed data with a logged-in
 * session before each test. The first test checks the starting page, that bottom-bar items move
 * the static pager and the selection state, and that no calendar hint appears when no open day is
 * today or tomorrow. The second sets every calendar row's open day to today and checks the hint's
 * counts, that only a nonzero row opens the detail page, and that the page at that URL lists the
 * expected rows.
 */
package com.bm.lpgj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.bm.lpgj.AppTestSupport;
import com.bm.lpgj.R;
import com.bm.lpgj.util.TimeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** 主框架：五个页签与底部栏、登录后的申赎日历提示（B3） */
@RunWith(RobolectricTestRunner.class)
public class MainFrameActivityTest extends AppTestSupport {

    @Before
    public void setUp() {
        resetServer();
        loggedInAs("zhangsan", "123456");
    }

    private MainFrameActivity open() {
        return Robolectric.buildActivity(MainFrameActivity.class).setup().get();
    }

    /** 已显示的申赎日历提示框（没有则 null） */
    private static Dialog calendarHint() {
        // The hint is recognised as the shown dialog containing the rlay_today view.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.rlay_today) != null).findFirst().orElse(null);
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void opensOnHomeAndTheBottomBarSwitchesPages() {
        // Moving every open day to a fixed past day keeps the hint from appearing.
        updateServer("ims_calendar", "OpenDay", "2000-01-01");
        MainFrameActivity main = open();
        // Index 2 is the page the activity opens on, read through its static viewPager.
        assertEquals(2, MainFrameActivity.viewPager.getCurrentItem());
        assertTrue(main.findViewById(R.id.tv_main_frame_item2).isSelected());

        int[] items = {R.id.ll_main_frame_item0, R.id.ll_main_frame_item1, R.id.ll_main_frame_item3, R.id.ll_main_frame_item4};
        int[] pages = {0, 1, 3, 4};
        // Items 0, 1, 3 and 4 are clicked in turn, each moving the pager to the matching page.
        for (int i = 0; i < items.length; i++) {
            main.findViewById(items[i]).performClick();
            assertEquals(pages[i], MainFrameActivity.viewPager.getCurrentItem());
        }
        assertTrue(main.findViewById(R.id.iv_main_frame_item4).isSelected());
        assertFalse(main.findViewById(R.id.tv_main_frame_item2).isSelected());
        waitUntil("首页数据", () -> main.findViewById(R.id.ll_homepage_main).getVisibility() == android.view.View.VISIBLE);
        // A further second of wall time, with the looper pumping, gives the hint request time to
        // answer before asserting it did not show.
        long end = System.currentTimeMillis() + 1000;
        waitUntil("提示的应答", () -> System.currentTimeMillis() > end);
        assertNull("开放日都不在今明两天：不提示", calendarHint());
    }

    @Test
    public void todaysOpenDaysShowTheCalendarHintWhoseRowOpensTheDetailPage() {
        updateServer("ims_calendar", "OpenDay", TimeUtil.getToDay());
        open();
        waitUntil("日历提示", () -> calendarHint() != null);
        Dialog d = calendarHint();
        // Counts come from the seeded calendar rows now all dated today: two subscriptions and one
        // redemption today, none tomorrow.
        assertEquals("2", text(d, R.id.tv_today_subScription));
        assertEquals("1", text(d, R.id.tv_today_redeem));
        assertEquals("0", text(d, R.id.tv_tomorrow_subScription));

        // Tomorrow is clicked first and must launch nothing, so the one launch taken next comes
        // from the today row.
        d.findViewById(R.id.rlay_tomorrow).performClick();
        d.findViewById(R.id.rlay_today).performClick();
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(SERVER + "statics/detail/detail.html?date=" + TimeUtil.getToDay() + "&from=2", web.getStringExtra("url"));
        assertNull("明天两项都是 0：点明天那一行不打开", org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
        WebViewActivity page = open(web);
        assertEquals(web.getStringExtra("url"), org.robolectric.Shadows.shadowOf((android.webkit.WebView) page.findViewById(R.id.webView_web_view)).getLastLoadedUrl());
        // The detail URL is fetched directly to check that the server's page lists the three
        // seeded rows in order.
        String day = fetch(web.getStringExtra("url"), null);
        assertTrue(day, day.contains("<tr><td>申购</td><td>静湖货币A</td><td>王芳</td></tr>\n<tr><td>申购</td><td>静湖货币A</td><td>陈明</td></tr>\n"
                + "<tr><td>赎回</td><td>远山稳健债券A</td><td>孙磊</td></tr>"));
        d.findViewById(R.id.iv_close).performClick();
        assertFalse(d.isShowing());
    }
}
