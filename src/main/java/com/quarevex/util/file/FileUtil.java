/*
 * Small file helpers that create a directory tree when it is missing, delete a file while treating
 * absence as success, and ask the media scanner to index a file so gallery apps list it.
 */
package com.quarevex.util.file;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * Description:文件和文件夹操作
 */
public class FileUtil {

    /**
     * 创建图片等文件的文件夹（已存在时不处理）
     *
     * @return 文件夹是否存在
     */
    public static boolean initPicDri(String dirPath) {
        return isDirExists(dirPath);
    }

    /**
     * 判断文件夹是否存在，不存在就创建
     *
     * @return 文件夹是否存在
     */
    public static boolean isDirExists(String dirPath) {
        File dir = new File(dirPath);
        if (dir.isDirectory()) {
            return true;
        }
        // mkdirs also creates missing parents, and it returns false when a plain file already
        // occupies the path or creation fails.
        return dir.mkdirs();
    }

    /**
     * 删除文件（不存在时不处理）
     *
     * @return 文件是否已不存在
     */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return true;
        }
        // Returns false only when the file exists and cannot be deleted.
        return file.delete();
    }

    /**
     * 通知系统相册扫描新文件，使其出现在相册中
     */
    public static void notificationGallery(Context context, String filePath) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{filePath}, null, null);
    }
}
