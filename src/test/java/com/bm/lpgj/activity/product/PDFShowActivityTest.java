/*
 * Drives the attachment viewer from the on-sale product detail page and checks how each case ends.
 * A PDF is saved to external storage, an image is shown in an image view, a video is handed on to
 * the player, and unsupported types or empty links get a toast. Each test resets the server data
 * and logs in first. It then reaches the viewer through openOnSale and clickRow from the sibling
 * tests, so row and attachment positions depend on the server's product order.
 */
package com.bm.lpgj.activity.product;

import static com.bm.lpgj.activity.product.PrivatePlacementActivityTest.clickRow;
import static com.bm.lpgj.activity.product.SubProductDetailActivityTest.openOnSale;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.VideoView;

import com.bm.lpgj.AppTestSupport;
import com.bm.lpgj.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

/** 附件查看：PDF 下载后显示、图片、视频转播放界面、不支持的类型与空链接（G8） */
@RunWith(RobolectricTestRunner.class)
public class PDFShowActivityTest extends AppTestSupport {

    @Before
    public void setUp() {
        resetServer();
        loggedInAs("zhangsan", "123456");
        // The PDF test saves the download under external storage, so write permission is granted
        // before any viewer opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** 在售产品第 row 行详情里点第 doc 个附件 */
    private static PDFShowActivity openDocument(int row, int doc) {
        // row picks the on-sale product and doc picks the attachment in its detail list. For
        // example, (0, 1) is the first product's second attachment, which the video test expects
        // to open the player.
        ListView docs = openOnSale(row).findViewById(R.id.lv_zai_shou_product_details_fuJian);
        clickRow(docs, doc);
        return follow(PDFShowActivity.class);
    }

    @Test
    public void pdfIsDownloadedFromTheServerAndHandedToThePdfView() throws Exception {
        PDFShowActivity show = openDocument(0, 0);
        assertEquals(View.VISIBLE, show.findViewById(R.id.ll_pdf_show).getVisibility());
        File saved = new File(Environment.getExternalStorageDirectory(), "FundKeeper/download/lujiazui.pdf");
        // pdfium 的本地库（Android 的 .so）在 JVM 上载不进来：PDFView 的解码报错，界面提示"加载pdf失败"
        waitUntil("PDF 下载并交给 PDFView", () -> "加载pdf失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failure toast only shows that decoding was reached. The real check is that the file
        // saved under the fixed name lujiazui.pdf matches the server's report byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/product/jinghu_report.pdf").toPath()), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void imagesShowInTheImageViewAndVideosOpenThePlayer() throws Exception {
        PDFShowActivity image = openDocument(1, 0);
        assertEquals(View.VISIBLE, image.findViewById(R.id.sv_pdf).getVisibility());
        assertEquals(View.GONE, image.findViewById(R.id.ll_pdf_show).getVisibility());
        ImageView iv = image.findViewById(R.id.iv_pdf);
        waitUntil("图片", () -> iv.getDrawable() != null);

        PDFShowActivity video = openDocument(0, 1);
        // A video attachment makes the viewer finish itself and start the player. The player's URI
        // is then fetched over HTTP to confirm the server serves it as video/mp4.
        assertTrue(video.isFinishing());
        VideoPlayerActivity player = follow(VideoPlayerActivity.class);
        VideoView vv = player.findViewById(R.id.videoView_video_player);
        assertTrue(shadowOf(vv).getVideoURIString().endsWith("files/product/jinghu_intro.mp4"));
        HttpURLConnection get = (HttpURLConnection) new URL(shadowOf(vv).getVideoURIString()).openConnection();
        assertEquals(200, get.getResponseCode());
        assertEquals("video/mp4", get.getContentType());
    }

    @Test
    public void otherTypesAndEmptyLinksAreRefused() {
        openDocument(0, 2);
        assertEquals("此附件不支持在线预览", ShadowToast.getTextOfLatestToast());
        // Product 1's second attachment is refused with a different toast from the unsupported
        // type at (0, 2).
        openDocument(1, 1);
        assertEquals("链接不存在", ShadowToast.getTextOfLatestToast());
    }
}
