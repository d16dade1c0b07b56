/*
 * Robolectric tests for rows of the 我的 tab: personal information, rank history, the privacy
 * statement and the update check. openMenu logs in, builds the main screen on the fourth tab and
 * clicks a row by its label. follow then takes the screen that click started, and shown waits for
 * a text to appear on it. Server data is reset before each test; the update test sets the stored
 * app version to 2 to make the server offer an update.
 */
package com.bm.lpgj.fragment.mainframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.bm.lpgj.AppTestSupport;
import com.bm.lpgj.R;
import com.bm.lpgj.activity.MainFrameActivity;
import com.bm.lpgj.activity.WebViewActivity;
import com.bm.lpgj.activity.my.personal.PersonalInfoActivity;
import com.bm.lpgj.activity.my.personal.ZhiJiHistoryActivity;
import com.bm.lpgj.service.DownloadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 我的:个人信息(J2)、职级变动历史(J3)、隐私声明(J6)、检测更新(J7) */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest extends AppTestSupport {

    @Before
    public void setUp() {
        resetServer();
    }

    /** 登录后在"我的"里点一项菜单 */
    private static void openMenu(String login, String item) {
        loggedInAs(login, "123456");
        MainFrameActivity main = mainFrame(R.id.ll_main_frame_item4);
        // The click sits inside waitUntil because the row may only exist once the menu has loaded;
        // a true result from clickRowWithText ends the wait.
        waitUntil(item, () -> clickRowWithText(main.getWindow().getDecorView(), item));
    }

    /**
     * Waits for a view showing the text under the screen's decor view and returns it. The lookup
     * runs again after the wait because the condition cannot hand its result out.
     */
    private static View shown(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        waitUntil(text, () -> findText(root, text) != null);
        return findText(root, text);
    }

    @Test
    public void personalInfoShowsTheAdvisersRecord() {
        openMenu("zhangsan", "个人信息");
        PersonalInfoActivity info = follow(PersonalInfoActivity.class);
        shown(info, "张三");
        for (String value : new String[]{"男", "FA0001", "高级理财师", "13800138000"}) {
            assertNotNull(value, findText(info.getWindow().getDecorView(), value));
        }
        ListView list = info.findViewById(R.id.lv_personal_info_list);
        // Selecting the last position scrolls the list so its bottom rows are built; only then can
        // the last entry's texts be found.
        list.setSelection(list.getCount() - 1);
        shown(info, "2025-03-01");
        assertNotNull(findText(info.getWindow().getDecorView(), "财富一部一组"));
    }

    @Test
    public void rankHistoryListsThePositionsOrSaysThereAreNone() {
        openMenu("zhangsan", "职级变动历史");
        ZhiJiHistoryActivity history = follow(ZhiJiHistoryActivity.class);
        shown(history, "高级理财师");
        assertNotNull(findText(history.getWindow().getDecorView(), "理财经理"));

        // lisi has no rank history, so the empty-state view must become shown instead of rows.
        openMenu("lisi", "职级变动历史");
        ZhiJiHistoryActivity none = follow(ZhiJiHistoryActivity.class);
        View empty = none.findViewById(R.id.tv_zhiji_history_empty);
        waitUntil("无记录", empty::isShown);
    }

    @Test
    public void privacyStatementOpensTheBundledPage() {
        openMenu("lisi", "隐私声明");
        WebViewActivity page = follow(WebViewActivity.class);
        WebView web = page.findViewById(R.id.webView_web_view);
        // The page comes from the app's assets rather than the server, so only the loaded URL and
        // the visible title are checked.
        assertEquals("file:///android_asset/yssm.html", shadowOf(web).getLastLoadedUrl());
        assertNotNull(findText(page.getWindow().getDecorView(), "隐私声明"));
    }

    @Test
    public void updateCheckSaysCurrentOrOffersTheDownload() {
        openMenu("lisi", "检测更新");
        // With the stored version unchanged, the check ends with this toast and no dialog.
        waitUntil("已是最新", () -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // Setting the server's version to 2 makes the same check offer a download, confirmed with
        // 确定.
        updateServer("app_version", "APPEdition", "2");
        openMenu("lisi", "检测更新");
        waitUntil("更新提示", () -> clickInWindows("确定"));
        Intent download;
        do { // 首页的定位也启动了高德的定位服务
            download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!DownloadService.class.getName().equals(download.getComponent().getClassName()));
        // The download service must be started with a downloadInfo extra.
        assertTrue(download.hasExtra("downloadInfo"));
    }
}
