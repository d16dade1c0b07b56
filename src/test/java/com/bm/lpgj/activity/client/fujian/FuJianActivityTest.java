/*
 * Covers a client's attachment screen. setUp walks from the main frame through the formal client
 * list to one organisation's details, then builds the attachment activity from the intent that
 * details started. One test opens an attachment in the PDF viewer and compares the downloaded
 * bytes; the other goes through the add form's checks, the camera permission prompt, a simulated
 * camera result, the upload, and then the reloaded list and the server table. The screen is held
 * as a controller so the test can take it through a stop and restart to make it reload.
 */
package com.bm.lpgj.activity.client.fujian;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.lpgj.AppTestSupport;
import com.bm.lpgj.R;
import com.bm.lpgj.activity.MainFrameActivity;
import com.bm.lpgj.activity.client.ClientDetailsNewActivity;
import com.bm.lpgj.activity.client.EditClientTest;
import com.bm.lpgj.activity.client.ZhengShiClientListActivity;
import com.bm.lpgj.activity.product.PDFShowActivity;
import com.bm.lpgj.bean.client.FuJianBean;
import com.bm.lpgj.util.IntentUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** 客户附件(F16)：列表、打开一份、拍照新建并上传 */
@RunWith(RobolectricTestRunner.class)
public class FuJianActivityTest extends AppTestSupport {

    /**
     * A controller rather than the activity itself, so lifecycle steps can be driven after setUp.
     */
    private ActivityController<FuJianActivity> fuJian;

    @Before
    public void setUp() {
        resetServer();
        loggedInAs("zhangsan", "123456");
        // 启动时用户已给了存储权限（StartupPageActivity 申请的），相机权限还没有
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainFrameActivity main = mainFrame(R.id.ll_main_frame_item3);
        main.findViewById(R.id.ll_zheng_shi_client_new_clientList).performClick();
        ZhengShiClientListActivity list = follow(ZhengShiClientListActivity.class);
        ListView lv = list.findViewById(R.id.lv_common_list);
        // The client list loads from the server, so the row is found by name once it appears
        // instead of by a fixed position.
        waitUntil("客户列表", () -> names(lv).contains("上海恒信投资有限公司"));
        shadowOf(lv).performItemClick(names(lv).indexOf("上海恒信投资有限公司"));
        ClientDetailsNewActivity d = follow(ClientDetailsNewActivity.class);
        waitUntil("机构详情", () -> d.findViewById(R.id.ll_client_details_fuJian).isShown());
        d.findViewById(R.id.ll_client_details_fuJian).performClick();
        // Building from the intent the details screen started gives the attachment screen the same
        // extras the app passed it.
        fuJian = Robolectric.buildActivity(FuJianActivity.class, nextStarted()).setup();
    }

    private static List<String> names(ListView lv) {
        List<String> out = new ArrayList<>();
        // Inflates each row from the adapter to read the name; a row without that TextView adds an
        // empty string so positions stay in line with the adapter.
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            TextView name = lv.getAdapter().getView(i, null, lv).findViewById(R.id.tv_item_client_zheng_shi_name);
            out.add(name == null ? "" : name.getText().toString());
        }
        return out;
    }

    /** 附件列表的行 */
    private List<FuJianBean.DataBean.ModelsBean> rows() {
        List<FuJianBean.DataBean.ModelsBean> out = new ArrayList<>();
        ListAdapter a = ((ListView) fuJian.get().findViewById(R.id.lv_common_list)).getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            // Only attachment beans are kept, so other adapter entries are skipped.
            if (a.getItem(i) instanceof FuJianBean.DataBean.ModelsBean) {
                out.add((FuJianBean.DataBean.ModelsBean) a.getItem(i));
            }
        }
        return out;
    }

    @Test
    public void attachmentOpensInThePdfViewer() throws Exception {
        waitUntil("附件列表", () -> rows().size() == 2);
        assertEquals("营业执照.pdf", rows().get(0).getAttachingName());
        ListView lv = fuJian.get().findViewById(R.id.lv_common_list);
        // 到底后显示条数的那一行:点它什么也不打开
        fuJian.get().onFooterLoad(fuJian.get().findViewById(R.id.pullToRefreshView_common));
        waitUntil("到底显示条数", () -> fuJian.get().findViewById(R.id.ll_list_footer).getVisibility() == View.VISIBLE);
        // The last position is the footer row, and clicking it must start no activity.
        shadowOf(lv).performItemClick(lv.getCount() - 1);
        assertEquals(null, shadowOf(fuJian.get()).getNextStartedActivity());
        shadowOf(lv).performItemClick(0);
        PDFShowActivity pdf = follow(PDFShowActivity.class);
        assertEquals("附件", pdf.getIntent().getStringExtra(IntentUtil.IntentKey.pageTitle));
        // pdfium 的本地库在 JVM 上载不进来：下载完交给 PDFView 后提示"加载pdf失败"
        waitUntil("PDF 下载", () -> "加载pdf失败".equals(ShadowToast.getTextOfLatestToast()));
        // The download is saved under external storage as lujiazui.pdf, and its bytes must equal
        // the server's notice.pdf, so the whole file is compared.
        File saved = new File(Environment.getExternalStorageDirectory(), "FundKeeper/download/lujiazui.pdf");
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/info/notice.pdf").toPath()), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void newAttachmentNeedsTypeAndFileThenATakenPhotoIsUploadedAndListed() throws Exception {
        fuJian.get().findViewById(R.id.btn_client_fu_jian_add).performClick();
        AddFuJianActivity add = follow(AddFuJianActivity.class);
        // An empty submit reports the type first and, once a type is picked, the path, each by the
        // hint of its field, so the checks run type before file.
        add.findViewById(R.id.btn_add_fu_jian_submit).performClick();
        assertEquals(((TextView) add.findViewById(R.id.tv_add_fu_jian_type)).getHint().toString(), ShadowToast.getTextOfLatestToast());
        EditClientTest.pick(add, R.id.tv_add_fu_jian_type, "资产证明");
        add.findViewById(R.id.btn_add_fu_jian_submit).performClick();
        assertEquals(((TextView) add.findViewById(R.id.tv_add_fu_jian_path)).getHint().toString(), ShadowToast.getTextOfLatestToast());

        // 系统问相机权限，用户允许
        Dialog before = ShadowDialog.getLatestDialog();
        add.findViewById(R.id.tv_add_fu_jian_path).performClick();
        // Clicking the path asks only for CAMERA, since storage was granted in setUp.
        ShadowActivity.PermissionsRequest asked = shadowOf(add).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.CAMERA), List.of(asked.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric does not answer the request itself, so the grant is set on the application
        // and the callback is called by hand with the request code the activity used.
        add.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Dialog choose = ShadowDialog.getLatestDialog();
        // The source chooser must be a new dialog, not the one showing before the click.
        assertTrue(choose != before && choose.isShowing());
        choose.findViewById(R.id.tv_dialog_select_photo_camera).performClick();

        // 相机把照片写进应用给的地址，返回 RESULT_OK
        Intent camera = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 16 by 12 JPEG gives a small, known byte count to compare with the stored file and the
        // listed size.
        ImageIO.write(new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        // 应用的 FileProvider 把外部存储映射为 /external/
        Files.write(new File(Environment.getExternalStorageDirectory(), output.getPath().substring("/external/".length())).toPath(), jpeg.toByteArray());
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, null);
        String path = ((TextView) add.findViewById(R.id.tv_add_fu_jian_path)).getText().toString();
        // The path field holds a local file path whose length must equal the JPEG's size.
        assertEquals(jpeg.size(), new File(path).length());

        add.findViewById(R.id.btn_add_fu_jian_submit).performClick();
        waitUntil("上传", add::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // Taking the screen through pause, stop, restart, start and resume makes it reload its
        // list, so the upload shows as the third row.
        fuJian.pause().stop().restart().start().resume();
        waitUntil("列表里有新附件", () -> rows().size() == 3);
        FuJianBean.DataBean.ModelsBean added = rows().get(2);
        assertEquals(new File(path).getName(), added.getAttachingName());
        assertEquals("资产证明", added.getAttachingType());
        assertEquals("张三", added.getUploder());
        // FileSize is the byte count as a string.
        assertEquals(String.valueOf(jpeg.size()), added.getFileSize());
        JsonObject stored = null;
        // The loop keeps the last row of the attachment table as the one just uploaded; 2005 is
        // the organisation opened in setUp.
        for (JsonElement e : JsonParser.parseString(serverTable("customer_attachment")).getAsJsonArray()) {
            stored = e.getAsJsonObject();
        }
        assertEquals("2005", stored.get("AccountId").getAsString());
    }
}
