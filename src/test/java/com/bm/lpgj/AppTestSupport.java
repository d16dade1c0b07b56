/*
 * Shared base for the app's Robolectric tests. It calls the stub server by reflection, starting it
 * once when the class loads and publishing its address, and resetServer, updateServer and
 * serverTable drive that same server. The other helpers act like a user or the system: loggedInAs
 * stores a session, waitUntil and nextStarted pump the main looper until a condition holds or a
 * launch appears, open and follow build the target activity, and the find and click helpers walk
 * view trees depth first.
 */
package com.bm.lpgj;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bm.lpgj.activity.MainFrameActivity;
import com.bm.lpgj.util.SharedUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarevex.util.sharedpreferences.SharedPreferencesUtil;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/**
 * 测试公共部分:替身服务器(stubs/server,经系统类加载器只起一份)、等待主线程上的网络回调、跟随界面跳转。
 */
public abstract class AppTestSupport {

    /** 替身服务器地址;在应用的 RequestUrl 加载之前写入 lpgj.server */
    protected static final String SERVER = server("start");

    /**
     * Looks up a static method of the stub server by name with one String parameter per argument,
     * invokes it and returns its result as a string; e.g. server("update", t, c, v) calls
     * update(String, String, String). Reflection failures become unchecked exceptions.
     */
    private static String server(String method, Object... args) {
        try {
            Class<?> c = ClassLoader.getSystemClassLoader().loadClass("lpgj.stubserver.StubServer");
            Class<?>[] types = new Class<?>[args.length];
            java.util.Arrays.fill(types, String.class);
            Object r = c.getMethod(method, types).invoke(null, args);
            // Only the start call writes the property; other calls just return their result.
            if ("start".equals(method)) {
                System.setProperty("lpgj.server", (String) r);
            }
            return r == null ? null : r.toString();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 每个测试像一台新装的设备:同一个外部存储目录(应用把路径记在静态常量里),
     * 清空应用的存储(它只在第一次 init 时打开文件,之后一直用那一个)。
     */
    @Before
    public void freshDevice() {
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("target/sdcard").toAbsolutePath());
        SharedPreferencesUtil.removeAll();
    }

    /** 服务器各表回到种子数据 */
    protected static void resetServer() {
        server("reset");
    }

    /** 把服务器某表每一行的某列改成给定值 */
    protected static void updateServer(String table, String column, String value) {
        server("update", table, column, value);
    }

    /** 服务器某表的全部行(JSON) */
    protected static String serverTable(String table) {
        return server("dump", table);
    }

    /**
     * 已登录的会话:向替身服务器登录(它发一个新令牌),再像 LoginActivity 登录成功后那样存下账号与令牌。
     */
    protected static void loggedInAs(String loginId, String password) {
        try {
            // Credentials travel in the query string of a POST; the first element of the
            // response's data array is read as the user.
            HttpURLConnection c = (HttpURLConnection) new URL(SERVER + "api/V1/WAccount/Login?LoginId=" + loginId
                    + "&PassWord=" + password + "&LocalAddr=").openConnection();
            c.setRequestMethod("POST");
            String body;
            try (InputStream in = c.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            // Throws if the body is not an object with a non-empty data array.
            JsonObject user = JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
            // Stored through SharedUtil so the app's own reads find the session.
            SharedUtil.setAccount(loginId);
            SharedUtil.setPassword(password);
            SharedUtil.setUserId(user.get("UserId").getAsString());
            SharedUtil.setFAToken(user.get("FAToken").getAsString());
            SharedUtil.setUserName(user.get("UserName").getAsString());
            SharedUtil.setUserPhone(user.get("Phone").getAsString());
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** 主界面（登录之后进入的那个），点开底部的一项（R.id.ll_main_frame_item0…4） */
    protected static MainFrameActivity mainFrame(int tab) {
        // setup takes the activity through creation and resume before the tab view is clicked.
        MainFrameActivity main = Robolectric.buildActivity(MainFrameActivity.class).setup().get();
        main.findViewById(tab).performClick();
        return main;
    }

    /** 像浏览器那样取一页:form 为 null 时 GET,否则把它当表单(application/x-www-form-urlencoded)POST;返回页面文字 */
    protected static String fetch(String url, String form) {
        try {
            // A non-200 status fails the test with the URL as the message; IO errors become
            // unchecked exceptions.
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            if (form != null) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // form must already be URL-encoded; it is sent as UTF-8 bytes.
                c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            }
            org.junit.Assert.assertEquals(url, 200, c.getResponseCode());
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** 让主线程处理消息,直到条件成立;最多等 15 秒 */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // Measured in wall-clock time, so the 15 s limit counts real waiting, not looper time.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // 主线程的时钟跟着走,界面的重绘(Choreographer 的帧)才会执行
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            // The condition is checked after each advance, so one that is already true still costs
            // one 10 ms step.
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, which is what ends the loop on timeout.
                fail("等待超时: " + what);
            }
            try {
                // The real sleep lets background threads, such as network callbacks, make progress
                // between steps.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** 应用最近一次启动的界面意图(等它出现) */
    protected static Intent nextStarted() {
        // A one-element array lets the lambda hand the intent out; getNextStartedActivity also
        // removes it from the queue, so each call returns a different launch.
        Intent[] next = new Intent[1];
        waitUntil("界面跳转", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** 像系统一样创建并显示该意图所指的界面 */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) {
        assertNotNull(intent.getComponent());
        try {
            // The class named by the intent's component is built with that intent, so getIntent
            // inside the activity returns it.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** 像用户那样点列表里显示着该文字的那一行(在 root 下的任意一层列表里找) */
    protected static boolean clickRowWithText(View root, String text) {
        // Only rows currently present as children are searched, so an item outside the visible
        // rows is not found.
        if (root instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (findText(row, text) != null) {
                    // 行里还有列表时点最里层的那一行
                    if (!clickRowWithText(row, text)) {
                        // Child index maps to adapter position by adding the first visible
                        // position; e.g. first visible 5 and child 2 gives position 7.
                        int position = list.getFirstVisiblePosition() + i;
                        list.performItemClick(row, position, list.getItemIdAtPosition(position));
                    }
                    return true;
                }
            }
            // A list without a matching row returns false, so the caller moves on to its siblings.
            return false;
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickRowWithText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** 点显示着该文字的控件,在应用所有窗口里找(弹窗如 HintDialog 是 PopupWindow,有自己的窗口);找不到返回 false */
    protected static boolean clickInWindows(String text) {
        // Pending main-thread work runs first so windows about to be shown exist.
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<View> windows = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        // Windows are scanned from last to first, and hidden ones skipped, so the most recently
        // added shown window is tried first.
        for (int i = windows.size() - 1; i >= 0; i--) {
            TextView found = windows.get(i).isShown() ? findText(windows.get(i), text) : null;
            if (found != null) {
                found.performClick();
                return true;
            }
        }
        return false;
    }

    /** root 下第一个该类型(并显示着该文字,text 为 null 时不论文字)的控件 */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(View root, Class<T> type, String text) {
        // The root is checked before its children, depth first; when text is non-null, any view
        // matching type must be a TextView or the cast throws.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 点日期框,在日期对话框里选定日期,点“确定” */
    protected static void pickDate(Activity screen, int field, int year, int month, int day) {
        screen.findViewById(field).performClick();
        // The click must open an AlertDialog, since the latest dialog is cast to one.
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, hence month - 1; e.g. month 3 becomes 2, which
        // DatePicker treats as March.
        find(dialog.getWindow().getDecorView(), android.widget.DatePicker.class, null).updateDate(year, month - 1, day);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** root 下显示着该文字的 TextView(没有则为 null) */
    protected static TextView findText(View root, String text) {
        // contentEquals compares the whole text, so partial matches are not found; text must not
        // be null.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 跟随应用的下一次跳转,并检查目的界面 */
    protected static <T extends Activity> T follow(Class<T> expected) {
        Intent intent = nextStarted();
        // Fails unless the launch targets exactly the expected class, before the activity is
        // created.
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(intent);
    }
}
