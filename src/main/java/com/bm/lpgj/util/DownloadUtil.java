/*
 * Holds DownloadInfo, the Serializable task description that is passed through an Intent to
 * DownloadService.
 */
package com.bm.lpgj.util;

import java.io.Serializable;

/**
 * 下载相关
 */
public class DownloadUtil {

    /**
     * 一个下载任务：下载地址、保存路径（含文件名）和文件类型（如 "apk"）。
     * 通过 Intent 传给 DownloadService，所以实现 Serializable。
     */
    public static class DownloadInfo implements Serializable {
        /**
         * A fixed serial version keeps instances readable when an Intent is deserialized.
         */
        private static final long serialVersionUID = 1L;

        private String url;
        private String saveFilePath;
        /**
         * Only the exact lowercase text "apk" triggers installation in DownloadService, and any
         * other value, including null, just saves the file.
         */
        private String fileType;

        public DownloadInfo() {
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSaveFilePath() {
            return saveFilePath;
        }

        public void setSaveFilePath(String saveFilePath) {
            this.saveFilePath = saveFilePath;
        }

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }
    }
}
