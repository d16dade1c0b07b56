/*
 * Launches the system camera and gallery for results and saves a drawable as a JPEG file. toCamera
 * picks a file under galleryPath named by time, records it in the static photoCameraPath and gives
 * the camera a Uri to write into, so the caller's result handler reads the picture from that path.
 * The gallery result goes to getGalleryPhotoPath, which turns the returned Uri into a file path.
 * Both static path fields are shared by all callers, and each camera launch overwrites
 * photoCameraPath.
 */
package com.quarevex.util.file;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;

import androidx.core.content.FileProvider;

import com.quarevex.R;
import com.quarevex.util.MessageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

/**
 * Description:拍照、相册选图和保存图片到相册
 */
public class PhotoUtil {

    /**
     * 拍照的请求码
     */
    private static final int REQUEST_CODE_CAMERA = 100;

    /**
     * 相册选图的请求码
     */
    private static final int REQUEST_CODE_GALLERY = 200;

    /**
     * 相册文件夹（以 / 结尾），拍照和保存的图片都放在这里
     */
    public static String galleryPath = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";

    /**
     * 最近一次拍照的图片路径，拍照返回 RESULT_OK 后从这里取
     */
    public static String photoCameraPath = "";

    /**
     * 打开系统相机拍照，结果以请求码 100 返回
     */
    public static void toCamera(Activity activity) {
        // Creates the folder before the camera is told to write a file into it.
        FileUtil.isDirExists(galleryPath);
        // The file name carries the capture time down to the second.
        File file = new File(galleryPath, "IMG_" + DateFormat.format("yyyyMMdd_HHmmss",
                Calendar.getInstance(Locale.CHINA)) + ".jpg");
        // Kept in a static field so the result handler, which runs after the camera returns, knows
        // where the picture was written.
        photoCameraPath = file.getAbsolutePath();

        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7 a file:// Uri may not leave the app; the manifest's FileProvider
            // (authority = package name + ".fileprovider") shares the file instead.
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grant flags let the camera app write to the content Uri it is given.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * 打开系统相册选一张图片，结果以请求码 200 返回
     */
    public static void toGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    /**
     * 从相册返回的数据中取图片的文件路径，取不到时返回空字符串
     */
    public static String getGalleryPhotoPath(Context context, Intent data) {
        if (data == null || data.getData() == null) {
            return "";
        }
        Uri uri = data.getData();
        // A file: Uri already carries the path, while content Uris are looked up through the
        // resolver.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = "";
        // Asks only for the DATA column, which holds the file path; a missing column, row or value
        // leaves the path empty.
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0 && cursor.getString(index) != null) {
                    path = cursor.getString(index);
                }
            }
            // Closed whether or not a row was found.
            cursor.close();
        }
        return path;
    }

    /**
     * 把资源图片保存到相册，并提示保存结果
     *
     * @param resId        图片资源ID
     * @param saveFilePath 保存的文件路径
     */
    public static void saveImageToGallery(Context context, int resId, String saveFilePath) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        File file = new File(saveFilePath);
        // Fails early when the resource cannot be decoded or the parent folder cannot be made; a
        // bare file name with no parent skips the folder check.
        if (bitmap == null || (file.getParentFile() != null && !FileUtil.isDirExists(file.getParent()))) {
            MessageUtil.showToast(context, context.getString(R.string.save_failure));
            return;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Writes JPEG at quality 100, the highest setting, whatever extension the file name
            // has.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            // The scanner is told and success is shown only after the write finishes without an
            // exception.
            FileUtil.notificationGallery(context, saveFilePath);
            MessageUtil.showToast(context, context.getString(R.string.save_successful));
        } catch (IOException e) {
            e.printStackTrace();
            MessageUtil.showToast(context, context.getString(R.string.save_failure));
        } finally {
            // Closed in finally so the stream is released on both the success and failure paths; a
            // close error is only printed.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
