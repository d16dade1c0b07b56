/*
 * Holds a response in three nested levels: a list of DataBean entries, each wrapping a list of
 * ListAttachsBean records whose six attributes are all strings. Nothing is computed or checked.
 * Each getter returns the stored reference unchanged and each setter replaces it, so reading a
 * level that was never set gives null.
 */
package com.bm.lpgj.bean.deal;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class AttachmentListBean extends BaseBean {

    /**
     * Null until setData is called. getData returns this same list object rather than a copy, so a
     * caller that adds or removes entries changes what every other holder of this bean sees.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Holds the attachment records for one entry and stays null until set. Callers walking
         * data, then listAttachs, must check both lists for null.
         */
        private List<ListAttachsBean> listAttachs;

        public List<ListAttachsBean> getListAttachs() {
            return listAttachs;
        }

        public void setListAttachs(List<ListAttachsBean> listAttachs) {
            this.listAttachs = listAttachs;
        }

        /**
         * FileSize and UpTime are held as text rather than as numbers or dates. Sorting by size or
         * time, or summing sizes, needs the caller to parse them first.
         */
        public static class ListAttachsBean {
            private String AttachmentType;
            private String AttachmentName;
            private String FileSize;
            private String Uploader;
            private String UpTime;
            private String Path;

            public String getAttachmentType() {
                return AttachmentType;
            }

            public void setAttachmentType(String AttachmentType) {
                this.AttachmentType = AttachmentType;
            }

            public String getAttachmentName() {
                return AttachmentName;
            }

            public void setAttachmentName(String AttachmentName) {
                this.AttachmentName = AttachmentName;
            }

            public String getFileSize() {
                return FileSize;
            }

            public void setFileSize(String FileSize) {
                this.FileSize = FileSize;
            }

            public String getUploader() {
                return Uploader;
            }

            public void setUploader(String Uploader) {
                this.Uploader = Uploader;
            }

            public String getUpTime() {
                return UpTime;
            }

            public void setUpTime(String UpTime) {
                this.UpTime = UpTime;
            }

            public String getPath() {
                return Path;
            }

            public void setPath(String Path) {
                this.Path = Path;
            }
        }
    }
}
