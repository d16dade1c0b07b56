/*
 * Holds a paged list of attachment records. data is a list of page objects, each pairing an int
 * PageCount with a models list whose entries describe one file through seven String fields.
 * Accessors store and return values unchanged.
 */
package com.bm.lpgj.bean.client;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class FuJianBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Declared as an int, so an unset page count reads as 0 rather than null.
         */
        private int PageCount;
        /**
         * Lower-case, unlike its neighbour PageCount, while the accessors are getModels and
         * setModels. It is null until set, so check it before iterating.
         */
        private List<ModelsBean> models;

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public List<ModelsBean> getModels() {
            return models;
        }

        public void setModels(List<ModelsBean> models) {
            this.models = models;
        }

        public static class ModelsBean {

            /**
             * Path and DBpath are two independent strings, and setting one never updates the
             * other.
             */
            private String Path;
            private String AttachingType;
            private String AttachingName;
            /**
             * FileSize is text, so sizes cannot be compared numerically until parsed; as strings,
             * "90" sorts after "100".
             */
            private String FileSize;
            /**
             * Uploder and UplodeTime keep that spelling in field, getter and setter alike.
             */
            private String Uploder;
            private String UplodeTime;
            private String DBpath;

            public String getPath() {
                return Path;
            }

            public void setPath(String Path) {
                this.Path = Path;
            }

            public String getAttachingType() {
                return AttachingType;
            }

            public void setAttachingType(String AttachingType) {
                this.AttachingType = AttachingType;
            }

            public String getAttachingName() {
                return AttachingName;
            }

            public void setAttachingName(String AttachingName) {
                this.AttachingName = AttachingName;
            }

            public String getFileSize() {
                return FileSize;
            }

            public void setFileSize(String FileSize) {
                this.FileSize = FileSize;
            }

            public String getUploder() {
                return Uploder;
            }

            public void setUploder(String Uploder) {
                this.Uploder = Uploder;
            }

            public String getUplodeTime() {
                return UplodeTime;
            }

            public void setUplodeTime(String UplodeTime) {
                this.UplodeTime = UplodeTime;
            }

            public String getDBpath() {
                return DBpath;
            }

            public void setDBpath(String DBpath) {
                this.DBpath = DBpath;
            }
        }
    }
}
