/*
 * Robolectric tests for the picture selection screens, driven the way the platform drives them. A
 * ContentProvider registered under the MediaStore authority plays the device media library, and
 * photosOnDevice writes real JPEG files and registers them there. Screens are chained by hand:
 * openFor builds the screen an activity started for a result from a parceled copy of its intent,
 * and returnResult parcels the result and delivers it to the starter. The first test walks select,
 * album, list and back, then preview and delete; the second saves a web picture from the preview.
 */
package com.quarevex.activity.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Parcel;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bm.lpgj.AppTestSupport;
import com.quarevex.R;
import com.quarevex.util.network.LoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/** 自带的选图界面：相册 → 文件夹 → 勾选 → 回到调用者；大图预览里删除、长按保存网络图片（应用里没有界面启动它，按调用者的方式启动） */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // 真实的字宽:标题要整条放得下
public class PhotoSelectActivityTest extends AppTestSupport {

    /** 设备上的媒体库（系统的 MediaStore 在 JVM 上没有）：记下登记的图片，按 mime_type 筛选、按修改时间倒序给出 */
    public static class MediaStoreOnDevice extends ContentProvider {
        /**
         * Registered rows in insertion order, held per provider instance; each photosOnDevice call
         * builds a new instance.
         */
        private final List<ContentValues> images = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            images.add(values);
            // The returned id is the row count after adding, so the first insert yields id 1.
            return ContentUris.withAppendedId(uri, images.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            List<ContentValues> rows = new ArrayList<>();
            for (ContentValues v : images) {
                // The selection string itself is ignored. Non-null args filter on their first
                // element as the mime type, and null args return every row.
                if (args == null || args[0].equals(v.getAsString(MediaStore.Images.Media.MIME_TYPE))) {
                    rows.add(v);
                }
            }
            // Newest first: photosOnDevice stores times 999, 998 and 997, so the first registered
            // file comes first.
            rows.sort((a, b) -> Long.compare(b.getAsLong(MediaStore.Images.Media.DATE_MODIFIED), a.getAsLong(MediaStore.Images.Media.DATE_MODIFIED)));
            MatrixCursor c = new MatrixCursor(projection);
            for (ContentValues v : rows) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // A column the caller asks for that a row lacks comes back as null.
                    row[i] = v.get(projection[i]);
                }
                c.addRow(row);
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** 设备上的图片：写进外部存储，再像相机那样登记进媒体库（越靠前越新） */
    private static List<String> photosOnDevice(String... names) throws Exception {
        // Registering under MediaStore.AUTHORITY routes the content resolver's media queries to
        // this provider.
        Robolectric.buildContentProvider(MediaStoreOnDevice.class).create(MediaStore.AUTHORITY);
        List<String> paths = new ArrayList<>();
        for (String name : names) {
            File f = new File(Environment.getExternalStorageDirectory(), name);
            f.getParentFile().mkdirs();
            // An 8 by 8 black JPEG gives each file real image bytes and a non-zero length for the
            // SIZE column.
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", f);
            paths.add(f.getAbsolutePath());
            ContentValues v = new ContentValues();
            // Ids follow the list position, 1 for the first name, matching the id insert returns.
            v.put(MediaStore.Images.Media._ID, paths.size());
            v.put(MediaStore.Images.Media.DISPLAY_NAME, f.getName());
            v.put(MediaStore.Images.Media.DATA, f.getAbsolutePath());
            v.put(MediaStore.Images.Media.SIZE, f.length());
            v.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // Each later name gets an older time: 999, 998 and 997 for three names.
            v.put(MediaStore.Images.Media.DATE_MODIFIED, 1000L - paths.size());
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        }
        return paths;
    }

    /** 系统在界面之间传的是意图的副本（打包再解开），不是同一批对象 */
    private static Intent delivered(Intent intent) {
        // The intent is written, the read position rewound to 0, and a new Intent built from the
        // bytes. Without the rewind, reading would start after the written data.
        Parcel p = Parcel.obtain();
        intent.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return copy;
    }

    /** 像系统那样打开 from 刚为结果启动的界面 */
    private static <T extends Activity> T openFor(Activity from, Class<T> cls) {
        // peek leaves the request on the starter's queue, so returnResult can later take the same
        // intent and answer it.
        return Robolectric.buildActivity(cls, delivered(shadowOf(from).peekNextStartedActivityForResult().intent)).setup().get();
    }

    /** 像系统那样把 from 的结果交回给 to */
    private static void returnResult(Activity from, Activity to) {
        // receiveResult pairs the result with the request started by this intent. It passes the
        // result code and a parceled copy of the result intent to the starter's onActivityResult.
        Intent started = shadowOf(to).getNextStartedActivityForResult().intent;
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), delivered(shadowOf(from).getResultIntent()));
    }

    @Test
    public void pickTwoPhotosFromAnAlbumThenDeleteOneInThePreview() throws Exception {
        // Two files in DCIM/Camera and one in Pictures/Screenshots give two folders, with IMG_1
        // the newest overall.
        List<String> photos = photosOnDevice("DCIM/Camera/IMG_1.jpg", "DCIM/Camera/IMG_2.jpg", "Pictures/Screenshots/S_1.jpg");
        PhotoSelectActivity select = Robolectric.buildActivity(PhotoSelectActivity.class).setup().get();
        GridView grid = select.findViewById(R.id.gv_photo_select_list);
        assertEquals(0, ((TextView) select.findViewById(R.id.tv_common_title_bar_title)).getLayout().getEllipsisCount(0));
        // Before anything is picked, the grid holds one cell; clicking it opens a dialog whose
        // album row is clicked next.
        assertEquals(1, grid.getAdapter().getCount());
        shadowOf(grid).performItemClick(0);
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.tv_dialog_select_photo_album).performClick();

        PhotoAlbumActivity album = openFor(select, PhotoAlbumActivity.class);
        // The album screen receives a limit of 6, which later appears as the denominator in the
        // list screen's title.
        assertEquals(6, album.getIntent().getIntExtra("totalNum", 0));
        ListView albums = album.findViewById(R.id.lv_photo_album_list);
        assertEquals(2, albums.getAdapter().getCount());
        android.view.View cameraRow = null;
        for (int i = 0; i < albums.getAdapter().getCount(); i++) {
            android.view.View row = albums.getAdapter().getView(i, null, albums);
            // Row order is not assumed: the Camera row is found by its name and must count its 2
            // pictures.
            if ("Camera".contentEquals(((TextView) row.findViewById(R.id.tv_item_photo_album_name)).getText())) {
                assertEquals("2", ((TextView) row.findViewById(R.id.tv_item_photo_album_size)).getText().toString());
                cameraRow = row;
            }
        }
        cameraRow.findViewById(R.id.ll_item_photo_album_main).performClick();

        PhotoListActivity list = openFor(album, PhotoListActivity.class);
        GridView pics = list.findViewById(R.id.gv_photo_list);
        // 每格是 110dp 高的图块
        assertEquals(Math.round(110 * list.getResources().getDisplayMetrics().density), pics.getChildAt(0).getHeight());
        // The check areas of the first two cells are clicked through views built by getView; the
        // title then reports 2 picked out of the limit of 6.
        pics.getAdapter().getView(0, null, pics).findViewById(R.id.ll_item_photo_checked).performClick();
        pics.getAdapter().getView(1, null, pics).findViewById(R.id.ll_item_photo_checked).performClick();
        assertEquals("完成(2/6)", list.tvCommonTitleBarRight.getText().toString());
        // The title's right button finishes with the selection. The result is passed back first to
        // the album screen, then from the album to the selection screen.
        list.llCommonTitleBarRight.performClick();
        returnResult(list, album);
        returnResult(album, select);
        // Two picked pictures plus the extra cell make 3, in newest-first order: IMG_1, then
        // IMG_2.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(photos.subList(0, 2), Arrays.asList(grid.getAdapter().getItem(0), grid.getAdapter().getItem(1)));

        // 点第二张看大图，删掉它
        shadowOf(grid).performItemClick(1);
        PhotoShowBigActivity big = openFor(select, PhotoShowBigActivity.class);
        assertEquals("2/2", ((TextView) big.findViewById(R.id.tv_photo_show_big_num)).getText().toString());
        // The operation button deletes the shown picture. One picture plus the extra cell remain,
        // with IMG_1 first.
        big.findViewById(R.id.ll_photo_show_big_operation).performClick();
        returnResult(big, select);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(photos.get(0), grid.getAdapter().getItem(0));
    }

    @Test
    public void savingAWebPictureFromThePreviewShowsTheProgressThenSavesIt() {
        // The intent carries a single server picture, so the page at index 0 is the one
        // long-pressed below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoShowBigActivity.class);
        intent.putStringArrayListExtra(PhotoShowBigActivity.IntentKey.listPath, new ArrayList<>(Arrays.asList(SERVER + "files/icons/rengou.png")));
        intent.putExtra(PhotoShowBigActivity.IntentKey.currentPosition, 0);
        intent.putExtra(PhotoShowBigActivity.IntentKey.operationState, 2);
        PhotoShowBigActivity big = Robolectric.buildActivity(PhotoShowBigActivity.class, intent).setup().get();
        ((ViewPager) big.findViewById(R.id.viewpager_photo_show_big)).getChildAt(0).performLongClick();
        // In the dialog opened by the long press, this row starts the save, which ends with the
        // 保存成功 toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_select_photo_camera).performClick();
        waitUntil("保存到相册", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // 第一次下载：进度框此前没显示过，也要显示出进度
        Dialog progress = ShadowDialog.getLatestDialog();
        // The latest dialog after saving must be the loading dialog, with its hint at the finished
        // 100%.
        assertTrue(progress instanceof LoadingDialog);
        assertEquals("100%", ((TextView) progress.findViewById(R.id.tv_dialog_loading_hint)).getText().toString());
    }
}
