/*
 * Robolectric tests for the home tab of MainFrameActivity, run against the test server that is
 * reset and partly rewritten before each case. setUp stores dates relative to the current day.
 * home() logs an adviser in and builds the main screen, then waits for the home content. Each test
 * then reads the tiles, the disclosure list, the reported location or the calendar page.
 * AMapLocationClient is replaced by ShadowAMapLocationClient, so the location test hands fixes to
 * the listener the app registered.
 */
package com.bm.lpgj.fragment.mainframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.bm.lpgj.AppTestSupport;
import com.bm.lpgj.R;
import com.bm.lpgj.activity.MainFrameActivity;
import com.bm.lpgj.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/** 首页：待办条数、标规与信息披露（B1），登录位置上报（B2），投资日历（B4） */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAMapLocationClient.class)
public class HomePageFragmentTest extends AppTestSupport {

    /**
     * Screen built by home(); every test calls home() first, so text() and the view lookups read
     * from the current test's activity.
     */
    private MainFrameActivity main;

    @Before
    public void setUp() {
        resetServer();
        // The open days get one fixed value, so the calendar test can match exact rows carrying
        // it.
        updateServer("ims_calendar", "OpenDay", "2000-01-01");
        // 客户都在 40 年前的今天出生：生日提醒里有本人的每位客户
        updateServer("customer", "BirthDate", java.time.LocalDate.now().minusYears(40).toString());
        // 有效问卷都在 10 天后满一年到期
        updateServer("risk_questionnaire", "CreateTime", java.time.LocalDate.now().minusYears(1).plusDays(10) + " 10:00:00");
    }

    /**
     * Logs in with the shared password and builds MainFrameActivity through its whole lifecycle.
     * It then waits until the home container is visible, which is taken as the sign that the home
     * data has been shown.
     */
    private void home(String loginId) {
        loggedInAs(loginId, "123456");
        main = Robolectric.buildActivity(MainFrameActivity.class).setup().get();
        waitUntil("首页数据", () -> main.findViewById(R.id.ll_homepage_main).getVisibility() == View.VISIBLE);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Builds a fix with the given error code and fixed province, city and district. The location
     * test passes 12 for a fix the app must not report and 0 for one it must.
     */
    private static AMapLocation location(int errorCode) {
        AMapLocation l = new AMapLocation("lbs");
        l.setErrorCode(errorCode);
        l.setProvince("上海市");
        l.setCity("上海市");
        l.setDistrict("浦东新区");
        return l;
    }

    @Test
    public void dashboardShowsTheFourReminderCountsTheTargetAndTheLatestDisclosures() {
        home("zhangsan");
        assertEquals("张三", text(R.id.tv_homepage_user_name));
        assertTrue(((android.widget.ImageView) main.findViewById(R.id.iv_homepage_user_icon)).getDrawable() != null);
        // These counts depend on the server data for zhangsan and on the birthday and
        // questionnaire dates set in setUp.
        assertEquals("15", text(R.id.tv_homepage_JiaoYiLei));
        assertEquals("16", text(R.id.tv_homepage_FuWuLei));
        assertEquals("0", text(R.id.tv_homepage_YeWuLei));
        assertEquals("2", text(R.id.tv_homepage_YuYueLei));
        assertEquals("1280.5", text(R.id.tv_homepage_BiaoGui));
        // Five entries are expected; the first row is checked by building its view directly
        // through the adapter's getView.
        ListView infos = (ListView) main.findViewById(R.id.lv_homepage_XinXiPiLu_list);
        assertEquals(5, infos.getAdapter().getCount());
        View first = infos.getAdapter().getView(0, null, infos);
        assertEquals("关于2026年元旦假期交易安排的公告", ((TextView) first.findViewById(R.id.tv_item_homepage_xinxipilu_title)).getText().toString());
        assertEquals("2026-12-15", ((TextView) first.findViewById(R.id.tv_item_homepage_xinxipilu_date)).getText().toString());
    }

    @Test
    public void anAdviserWithoutATargetSeesZeroAndOnlyHisOwnReminders() {
        // lisi has no target, so the tile shows 0; his reminder counts cover only his own
        // customers and so are lower than zhangsan's.
        home("lisi");
        assertEquals("0", text(R.id.tv_homepage_BiaoGui));
        assertEquals("3", text(R.id.tv_homepage_JiaoYiLei));
        assertEquals("2", text(R.id.tv_homepage_FuWuLei));
        assertEquals("0", text(R.id.tv_homepage_YeWuLei));
    }

    @Test
    public void aLocationThatArrivesIsReportedAndAFailedOneIsNot() {
        home("zhangsan");
        // The failed fix goes first; if it were reported, the count check below would find two
        // entries.
        ShadowAMapLocationClient.listener.onLocationChanged(location(12));
        ShadowAMapLocationClient.listener.onLocationChanged(location(0));
        waitUntil("位置上报", () -> serverTable("coordinate_log").contains("浦东新区"));
        // The stored coordinate is province, city and district joined without separators: 上海市 +
        // 上海市 + 浦东新区.
        assertTrue(serverTable("coordinate_log").contains("\"Coordinate\":\"上海市上海市浦东新区\",\"UserId\":1001"));
        // Counts entries by splitting the table text on the Coordinate key: one entry gives two
        // pieces, so the length minus one is 1.
        assertEquals(1, serverTable("coordinate_log").split("\"Coordinate\"").length - 1);
    }

    @Test
    public void calendarTileOpensTheInvestmentCalendarPageListingTheStoredOpenDays() {
        home("zhangsan");
        // The tile starts WebViewActivity with the calendar URL as its url extra; the test opens
        // that intent and checks that the WebView loaded the same URL.
        main.findViewById(R.id.ll_rili).performClick();
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(SERVER + "statics/date/date.html", web.getStringExtra("url"));
        WebViewActivity page = open(web);
        assertEquals(SERVER + "statics/date/date.html", shadowOf((WebView) page.findViewById(R.id.webView_web_view)).getLastLoadedUrl());
        // The page is fetched straight from the server because Robolectric's WebView only records
        // the loaded URL and renders nothing.
        String calendar = fetch(SERVER + "statics/date/date.html", null);
        // Both expected rows carry the open day stored in setUp, one for each of the two
        // operations listed.
        assertTrue(calendar, calendar.contains("<tr><td>2000-01-01</td><td>申购</td><td>静湖货币A</td><td>王芳</td></tr>"));
        assertTrue(calendar, calendar.contains("<tr><td>2000-01-01</td><td>赎回</td><td>远山稳健债券A</td><td>孙磊</td></tr>"));
    }
}
