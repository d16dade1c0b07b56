/*
 * Drives the app's first launch step by step under Robolectric, each host action being followed by
 * nextStarted or open from AppTestSupport to reach the next screen. The screen helper is the
 * shared capture step: it lets the main looper run for a fixed time, forces a 720x1280 measure and
 * layout of the window, draws it into a bitmap and writes a numbered PNG, with count keeping the
 * visiting order.
 */
package com.bm.lpgj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.bm.lpgj.activity.GuideActivity;
import com.bm.lpgj.activity.StartupPageActivity;
import com.bm.lpgj.activity.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 启动:在 Robolectric 上从 MyApp 与 StartupPageActivity 运行应用,连替身服务器,
 * 由"宿主"做用户会做的事(授予所请求的权限、允许安装未知来源应用、点过引导页),
 * 打印到达的每个界面并把截图存到 target/screens/,停在等待用户的登录界面。
 * 运行: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestSupport {

    /**
     * Running screenshot number, prefixed to file names so they sort in visiting order.
     */
    private int count = 0;

    @Test
    public void start() throws IOException {
        System.out.println("替身服务器: " + SERVER);
        StartupPageActivity startup = Robolectric.buildActivity(StartupPageActivity.class).setup().get();
        screen(startup);

        // 宿主:应用请求权限时,用户点"允许"
        shadowOf(startup).getNextStartedActivity(); // 系统的权限请求界面
        String[] asked = shadowOf(startup).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // requested permission is reported as granted.
        int[] granted = new int[asked.length];
        startup.onRequestPermissionsResult(111, asked, granted);

        // 宿主:应用要求"安装未知应用"权限时,用户去设置里打开再返回
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog is present only if the app asked for the install permission; otherwise this
        // step is skipped.
        if (dialog != null && dialog.isShowing()) {
            screen(startup);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Intent settings = nextStarted();
            System.out.println("系统设置: " + settings.getAction());
            // The setting is switched on before the result returns so the app's check after coming
            // back finds it allowed.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
            shadowOf(startup).receiveResult(settings, Activity.RESULT_OK, null);
        }

        Activity next = open(nextStarted());
        screen(next);
        if (next instanceof GuideActivity) {
            // 引导页:翻到最后一张并点击
            androidx.viewpager.widget.ViewPager pager = next.findViewById(R.id.guide_viewpager);
            // The jump is made without animation so the last page is in place once the looper
            // runs.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            screen(next);
            pager.getChildAt(pager.getChildCount() - 1).performClick();
            next = follow(LoginActivity.class);
            screen(next);
        }
        System.out.println("等待用户: " + next.getClass().getSimpleName());
    }

    private void screen(Activity activity) throws IOException {
        // 等图片(Glide 在后台线程解码)和网络应答落到界面上
        long end = System.currentTimeMillis() + 1500;
        // The wait is fixed rather than conditional: the main looper advances in 10 ms steps with
        // real sleeps between, giving other threads time to post their results.
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
        View root = activity.getWindow().getDecorView();
        int w = 720;
        int h = 1280;
        // Exact specs give every screenshot the same 720x1280 size whatever size the window had.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Names look like 01-StartupPageActivity.png; count is bumped first so numbering starts at
        // 1.
        File file = new File(dir, String.format("%02d-%s.png", ++count, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("界面 " + count + ": " + activity.getClass().getSimpleName() + " -> " + file.getPath());
    }
}
