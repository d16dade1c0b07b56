/*
 * Holds a paged list of information headlines, each with an id, a title and a date. The outer
 * object adds a type String beside the list of page objects, and each page carries PageCount and
 * its rows. Accessors store and return values as-is, so unset fields read 0 or null.
 */
package com.bm.lpgj.bean.homepage;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class InformationBean extends BaseBean {

    /**
     * type is a free String with no allowed values defined here.
     */
    private String type;
    private List<DataBean> data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Only a page count is kept, with no total row count.
         */
        private int PageCount;
        private List<ListInfosBean> listInfos;

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public List<ListInfosBean> getListInfos() {
            return listInfos;
        }

        public void setListInfos(List<ListInfosBean> listInfos) {
            this.listInfos = listInfos;
        }

        public static class ListInfosBean {

            /**
             * InforId is a String, and the getters keep the exact Infor and Info spellings of
             * their fields.
             */
            private String InforId;
            private String InforTitle;
            private String InfoDate;

            public String getInforId() {
                return InforId;
            }

            public void setInforId(String InforId) {
                this.InforId = InforId;
            }

            public String getInforTitle() {
                return InforTitle;
            }

            public void setInforTitle(String InforTitle) {
                this.InforTitle = InforTitle;
            }

            public String getInfoDate() {
                return InfoDate;
            }

            public void setInfoDate(String InfoDate) {
                this.InfoDate = InfoDate;
            }
        }
    }
}
