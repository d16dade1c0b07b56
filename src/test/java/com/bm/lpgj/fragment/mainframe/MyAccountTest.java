/*
 * Robolectric tests for account actions reached from the main screen: changing the password,
 * logging out, reacting to a rejected session token and leaving the app with the back key. Each
 * test logs lisi in and builds MainFrameActivity, either on the tab myTab() selects or directly.
 * The server is reset before each case, so password and token changes do not carry over. The
 * logout and expired-session tests each run twice, once without and once with a gesture lock,
 * because the lock decides whether the login or the gesture screen comes next.
 */
package com.bm.lpgj.fragment.mainframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import com.bm.lpgj.AppTestSupport;
import com.bm.lpgj.R;
import com.bm.lpgj.activity.MainFrameActivity;
import com.bm.lpgj.activity.my.setting.UpdatePasswordActivity;
import com.bm.lpgj.activity.user.LoginActivity;
import com.bm.lpgj.activity.user.VerifyGestureActivity;
import com.bm.lpgj.util.SharedUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

/** 修改密码(A9)、退出登录(A10)、登录失效(A11)、退出程序(A12) */
@RunWith(RobolectricTestRunner.class)
public class MyAccountTest extends AppTestSupport {

    @Before
    public void setUp() {
        resetServer();
    }

    /**
     * Builds the main screen with the fourth bottom item selected, where the password row and the
     * logout button are found.
     */
    private static MainFrameActivity myTab() {
        MainFrameActivity main = mainFrame(R.id.ll_main_frame_item4);
        return main;
    }

    @Test
    public void passwordIsChangedFromMyAfterItsChecks() {
        loggedInAs("lisi", "123456");
        MainFrameActivity main = myTab();
        waitUntil("我的", () -> clickRowWithText(main.getWindow().getDecorView(), "修改密码"));
        UpdatePasswordActivity change = follow(UpdatePasswordActivity.class);
        EditText old = change.findViewById(R.id.et_update_password_oldPassword);
        EditText now = change.findViewById(R.id.et_update_password_newPassword);
        EditText again = change.findViewById(R.id.et_update_password_newPassword_verify);
        Button submit = change.findViewById(R.id.btn_update_password_submit);

        // The local checks run before any request, so their toasts are asserted at once: a
        // 6-character new password breaks the rule of at least 8 characters.
        old.setText("123456");
        now.setText("abc123");
        submit.performClick();
        assertEquals("新密码至少8个字符", ShadowToast.getTextOfLatestToast());
        now.setText("abcd1234");
        // abcd12345 has one more character than abcd1234, so the confirmation check fails next.
        again.setText("abcd12345");
        submit.performClick();
        assertEquals("确认密码错误", ShadowToast.getTextOfLatestToast());
        // With both new fields valid, only the wrong old password is left. The request goes out,
        // its answer arrives asynchronously, and the screen must stay open.
        old.setText("111111");
        again.setText("abcd1234");
        submit.performClick();
        waitUntil("服务器应答", () -> ShadowToast.getTextOfLatestToast().contains("原密码"));
        assertFalse(change.isFinishing());

        // The correct old password makes the change succeed: the screen finishes and lisi's server
        // row holds the new password.
        old.setText("123456");
        submit.performClick();
        waitUntil("修改成功", change::isFinishing);
        assertTrue(serverTable("user").contains("\"LoginId\":\"lisi\",\"PassWord\":\"abcd1234\""));
    }

    @Test
    public void logoutSignsOutAtTheServerAndOpensLoginOrTheGestureScreen() {
        loggedInAs("lisi", "123456");
        // Read before logout so the server check below can search for this exact value.
        String token = SharedUtil.getFAToken();
        MainFrameActivity main = myTab();
        main.findViewById(R.id.btn_my_logout).performClick();
        // Logout asks for confirmation first; clicking 确定 in the open dialog is what carries it
        // out.
        assertTrue(clickInWindows("确定"));
        follow(LoginActivity.class);
        assertTrue(main.isFinishing());
        // After sign-out the old token must no longer appear anywhere in the server's user table.
        assertFalse(serverTable("user").contains(token));

        loggedInAs("lisi", "123456");
        // With a gesture lock stored, logout leads to the gesture screen instead of login, and the
        // stored user id must be cleared.
        SharedUtil.setGestureLock("0125");
        MainFrameActivity again = myTab();
        again.findViewById(R.id.btn_my_logout).performClick();
        clickInWindows("确定");
        follow(VerifyGestureActivity.class);
        assertEquals("", SharedUtil.getUserId());
    }

    @Test
    public void expiredSessionClosesTheScreensAndAsksForLoginAgain() {
        loggedInAs("lisi", "123456");
        // An unknown token makes the server reject the requests MainFrameActivity sends while
        // starting. That should open login with the expiry toast and finish the main screen.
        SharedUtil.setFAToken("expired");
        MainFrameActivity main = Robolectric.buildActivity(MainFrameActivity.class).setup().get();
        follow(LoginActivity.class);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());

        loggedInAs("lisi", "123456");
        SharedUtil.setFAToken("expired");
        SharedUtil.setGestureLock("0125");
        Robolectric.buildActivity(MainFrameActivity.class).setup();
        // 前一半里其余请求的 401 也各开一次登录界面:跳过它们
        waitUntil("手势界面", () -> {
            // Takes started intents off the application's queue one at a time, dropping the login
            // ones, until one names VerifyGestureActivity.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && VerifyGestureActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals("", SharedUtil.getUserId());
    }

    @Test
    public void twoBackPressesWithinTwoSecondsExitTheApp() {
        loggedInAs("lisi", "123456");
        MainFrameActivity main = Robolectric.buildActivity(MainFrameActivity.class).setup().get();
        // Only a key-up event is sent, because the screen reacts in onKeyUp. The first press only
        // warns and keeps the screen open.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        main.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // The second press ends the process through System.exit, which would stop the test JVM. A
        // manager that refuses exit turns the call into a SecurityException the test can catch.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // An empty checkPermission lets every other permission check pass, so only exit is
            // refused.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onKeyUp(KeyEvent.KEYCODE_BACK, back);
            org.junit.Assert.fail("应退出程序");
        } catch (SecurityException exit) {
            // The message carries the status, so this checks that the exit code was 0.
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // The previous manager is restored even when an assertion fails, so later tests run
            // without it.
            System.setSecurityManager(before);
        }
        // The exception stops the app code at the exit call, so a finishing screen shows that
        // finish ran before exit.
        assertTrue(main.isFinishing());
    }
}
