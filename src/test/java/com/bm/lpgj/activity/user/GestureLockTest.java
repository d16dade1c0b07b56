/*
 * Drives the screens that set, unlock and change the gesture under Robolectric, feeding synthetic
 * touch strokes through draw and then checking toasts, hint text, the gesture kept through
 * SharedUtil and which activity is opened next. setUp calls resetServer before every test, and the
 * tests that log in read the server's user table afterwards. draw idles the main looper after each
 * stroke, so the pad is ready before the next stroke or assertion.
 */
package com.bm.lpgj.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.bm.lpgj.AppTestSupport;
import com.bm.lpgj.R;
import com.bm.lpgj.activity.MainFrameActivity;
import com.bm.lpgj.activity.my.setting.UpdateGesturePasswordActivity;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.view.gesturelock.GestureLockView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** 设置手势(A6)、手势解锁(A7)、修改手势(A8) */
@RunWith(RobolectricTestRunner.class)
public class GestureLockTest extends AppTestSupport {

    @Before
    public void setUp() {
        resetServer();
    }

    /** 用手指依次划过这些点(0..8,从左上角起逐行) */
    private static void draw(Activity screen, int viewId, String points) {
        GestureLockView pad = screen.findViewById(viewId);
        // The pad is treated as a 3x3 grid of square cells whose side is a third of its shorter
        // edge, so the grid still fits if the view is not square.
        float cell = Math.min(pad.getWidth(), pad.getHeight()) / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length(); i++) {
            // A digit character becomes its point index; for example '5' gives 5, which is column
            // 5 % 3 = 2 and row 5 / 3 = 1, touched at (2.5 * cell, 1.5 * cell).
            int p = points.charAt(i) - '0';
            // Only the first point is a DOWN; every later point is a MOVE of the same gesture, so
            // each stroke is one continuous drag.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Event times rise by one millisecond per point from the same down time t, which keeps
            // the events in order for the view.
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, cell * (p % 3) + cell / 2, cell * (p / 3) + cell / 2, 0));
        }
        // The UP comes one millisecond after the last MOVE; its coordinates are 0,0.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + points.length(), MotionEvent.ACTION_UP, 0, 0, 0));
        // 松手半秒后手势板清空
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void firstGestureIsDrawnTwiceThenSavedAndTheMainFrameOpens() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateGesturePasswordActivity.class)
                .putExtra(IntentUtil.IntentKey.pageType, 103);
        // The extra pageType is set to 103 in the intent before the activity is built and set up.
        UpdateGesturePasswordActivity set = Robolectric.buildActivity(UpdateGesturePasswordActivity.class, intent).setup().get();
        int pad = R.id.gestureLockView_update_gesture_lock;
        // Three points are one fewer than the four the toast asks for, so nothing is taken as the
        // first drawing.
        draw(set, pad, "012");
        assertEquals("密码长度不能少于4位，请重新绘制", ShadowToast.getTextOfLatestToast());
        draw(set, pad, "0125");
        assertEquals("再次绘制图案进行确认", text(set, R.id.tv_update_gesture_lock_hint));
        // The second drawing differs from "0125" in its last point only, and that is enough to get
        // the mismatch toast.
        draw(set, pad, "0124");
        assertEquals("确认密码错误，请重新绘制", ShadowToast.getTextOfLatestToast());
        set.findViewById(R.id.tv_update_gesture_lock_confirm).performClick();
        // Confirming after a failed confirmation keeps nothing, so the stored gesture is still the
        // empty string.
        assertEquals("", SharedUtil.getGestureLock());
        draw(set, pad, "0125");
        set.findViewById(R.id.tv_update_gesture_lock_confirm).performClick();
        assertEquals("0125", SharedUtil.getGestureLock());
        follow(MainFrameActivity.class);
    }

    @Test
    public void rightGestureLogsInAgainWithTheStoredAccountAndFiveWrongOnesGoToLogin() {
        // With an account, a password and a gesture stored, drawing the right gesture logs in with
        // the stored account, checked below by the user id 1002 and the token found in the
        // server's user table.
        SharedUtil.setAccount("lisi");
        SharedUtil.setPassword("123456");
        SharedUtil.setGestureLock("03678");
        int pad = R.id.gestureLockView_verify_gesture_lock;

        VerifyGestureActivity unlock = Robolectric.buildActivity(VerifyGestureActivity.class).setup().get();
        draw(unlock, pad, "03678");
        follow(MainFrameActivity.class);
        assertEquals("1002", SharedUtil.getUserId());
        assertTrue(serverTable("user").contains(SharedUtil.getFAToken()));

        VerifyGestureActivity wrong = Robolectric.buildActivity(VerifyGestureActivity.class).setup().get();
        // The hint counts down the attempts left: the first wrong drawing shows 4, the fourth
        // shows 1.
        for (int i = 4; i > 0; i--) {
            draw(wrong, pad, "0124");
            assertEquals("手势密码错误，剩余" + i + "次", text(wrong, R.id.tv_user_verify_gesture_hint));
        }
        // The fifth wrong drawing shows no count and opens the login screen instead.
        draw(wrong, pad, "0124");
        follow(LoginActivity.class);
    }

    @Test
    public void accountLoginFromTheGestureScreenForgetsTheGesture() {
        SharedUtil.setGestureLock("03678");
        VerifyGestureActivity unlock = Robolectric.buildActivity(VerifyGestureActivity.class).setup().get();
        // Choosing account login on the unlock screen clears the stored gesture, checked as the
        // empty string below.
        unlock.findViewById(R.id.tv_user_verify_gesture_account_login).performClick();
        follow(LoginActivity.class);
        assertEquals("", SharedUtil.getGestureLock());
    }

    @Test
    public void gestureIsChangedFromMyAfterTheOldOneIsDrawn() {
        // Changing the gesture needs a logged-in user with a stored gesture, reached through the
        // fifth tab of the main frame and its change-gesture row.
        loggedInAs("lisi", "123456");
        SharedUtil.setGestureLock("03678");
        MainFrameActivity main = mainFrame(R.id.ll_main_frame_item4);
        waitUntil("我的", () -> clickRowWithText(main.getWindow().getDecorView(), "修改手势密码"));
        UpdateGesturePasswordActivity change = follow(UpdateGesturePasswordActivity.class);
        int pad = R.id.gestureLockView_update_gesture_lock;
        // The first drawing on the change screen is checked against the old gesture "03678", so a
        // wrong one is refused with a toast.
        draw(change, pad, "0124");
        assertEquals("原手势密码错误，请重新绘制", ShadowToast.getTextOfLatestToast());
        // After the old gesture is drawn, the new one "2468" must be drawn twice before confirm
        // stores it and finishes the screen.
        draw(change, pad, "03678");
        draw(change, pad, "2468");
        draw(change, pad, "2468");
        change.findViewById(R.id.tv_update_gesture_lock_confirm).performClick();
        assertEquals("2468", SharedUtil.getGestureLock());
        assertTrue(change.isFinishing());
    }
}
