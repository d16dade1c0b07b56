/*
 * Drives the startup screen under Robolectric against a test server that is reset before each
 * test. It covers routing after launch to the guide, login or gesture screen, the version-check
 * dialog, the APK download with its install hand-off, and the path taken when permissions are
 * refused. Each launch builds a fresh activity, so the screen it reaches depends on the
 * preferences or server rows changed just before that launch call.
 */
package com.bm.lpgj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import com.bm.lpgj.AppTestSupport;
import com.bm.lpgj.activity.user.LoginActivity;
import com.bm.lpgj.activity.user.VerifyGestureActivity;
import com.bm.lpgj.service.DownloadService;
import com.bm.lpgj.util.FilePathConstant;
import com.bm.lpgj.util.SharedUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** 启动与检测更新(A1) */
@RunWith(RobolectricTestRunner.class)
public class StartupPageActivityTest extends AppTestSupport {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Server rows changed by updateServer in one test must not carry into the next, so every
        // test starts from the reset server.
        resetServer();
        // Makes the package manager report that the app may request package installs, which the
        // download test needs before it checks the install intent.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
    }

    private StartupPageActivity launch() {
        // The three permissions are granted before setup so the activity does not stop at a
        // permission request; the last test builds the activity without this helper to reach the
        // refusal path.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        return Robolectric.buildActivity(StartupPageActivity.class).setup().get();
    }

    @Test
    public void launchChecksVersionThenShowsGuideOnFirstRunElseLoginOrGesture() {
        // With no stored last version code, the launch is treated as a first run and goes to the
        // guide; the startup also creates the download directory.
        launch();
        follow(GuideActivity.class);
        assertTrue(new File(FilePathConstant.downloadDir).isDirectory());

        // Storing a last version code of 1 makes the next launch skip the guide and go to login.
        SharedUtil.setLastVersionCode(1);
        launch();
        follow(LoginActivity.class);

        // A stored user id together with a gesture lock sends the launch to gesture verification
        // instead of login.
        SharedUtil.setUserId("1002");
        SharedUtil.setGestureLock("0124");
        launch();
        follow(VerifyGestureActivity.class);
    }

    @Test
    public void newerVersionConfirmDownloadsTheApkAndOffersTheInstall() throws Exception {
        // Setting the server's app version to 2 is what makes the update dialog appear in this
        // test.
        updateServer("app_version", "APPEdition", "2");
        StartupPageActivity startup = launch();
        // The version check answers asynchronously, so the test polls until the dialog exists and
        // is showing.
        waitUntil("更新提示", () -> startup.hintDialog != null && startup.hintDialog.isShowing());
        assertEquals("检测到新版本，是否更新？", startup.hintDialog.tvContent.getText().toString());

        startup.hintDialog.tvConfirm.performClick();
        assertTrue(startup.isFinishing());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        // Robolectric only records started services, so the download service is created and given
        // one start command by hand.
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);

        // The finished download must start a VIEW intent with the APK MIME type, and the saved
        // file must match the server's stub APK, compared as UTF-8 text.
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(FilePathConstant.downloadDir, "lpgj.apk");
        assertEquals(new String(Files.readAllBytes(new File("stubs/server/files/lpgj.apk").toPath()), "UTF-8"),
                new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void cancellingAnUpdateQuitsWhenCompulsoryAndGoesOnOtherwise() {
        updateServer("app_version", "APPEdition", "2");
        StartupPageActivity free = launch();
        waitUntil("更新提示", () -> free.hintDialog != null && free.hintDialog.isShowing());
        // Cancelling an optional update continues normal startup, which goes to the guide here
        // because no version code is stored.
        free.hintDialog.tvCancel.performClick();
        follow(GuideActivity.class);

        // Marking the update as compulsory on the server turns the same cancel click into quitting
        // the startup screen.
        updateServer("app_version", "CompulsoryRenewal", "是");
        StartupPageActivity compulsory = launch();
        waitUntil("更新提示", () -> compulsory.hintDialog != null && compulsory.hintDialog.isShowing());
        compulsory.hintDialog.tvCancel.performClick();
        assertTrue(compulsory.isFinishing());
    }

    @Test
    public void updateLinkThatIsNoApkIsRefused() {
        updateServer("app_version", "APPEdition", "2");
        // Pointing the update URL at an HTML page makes confirm show a toast and start no download
        // service.
        updateServer("app_version", "URL", SERVER + "files/statics/date/date.html");
        StartupPageActivity startup = launch();
        waitUntil("更新提示", () -> startup.hintDialog != null && startup.hintDialog.isShowing());
        startup.hintDialog.tvConfirm.performClick();
        assertEquals("下载链接不是APK链接", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app).getNextStartedService());
    }

    @Test
    public void refusedPermissionLeadsToTheSettingsDialog() {
        // The activity is built without granting permissions so that it requests them; that
        // request is then answered with request code 111 and three denials (-1).
        StartupPageActivity startup = Robolectric.buildActivity(StartupPageActivity.class).setup().get();
        String[] asked = shadowOf(startup).getLastRequestedPermission().requestedPermissions;
        startup.onRequestPermissionsResult(111, asked, new int[]{-1, -1, -1});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button of the settings dialog must end with the startup screen finishing;
        // this is polled because finishing may not be immediate.
        waitUntil("关闭启动页", startup::isFinishing);
    }
}
