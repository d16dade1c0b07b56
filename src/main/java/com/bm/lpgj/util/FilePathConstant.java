package com.bm.lpgj.util;

import android.os.Environment;

/**
 * 本地文件夹路径（以 / 结尾，直接拼接文件名使用）
 */
public class FilePathConstant {

    /**
     * 根目录
     */
    private static final String rootDir = Environment.getExternalStorageDirectory() + "/FundKeeper/";

    /**
     * 图片
     */
    public static final String photoDir = rootDir + "photo/";

    /**
     * 下载（安装包、附件）
     */
    public static final String downloadDir = rootDir + "download/";
}
