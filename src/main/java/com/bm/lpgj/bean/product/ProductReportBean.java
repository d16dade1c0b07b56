/*
 * Holds a paged list of information items: each DataBean gives PageCount, TotalCount and
 * listInfos, a list of ListInfosBean rows with an id, a title and a date. Accessors only move
 * references, so the list is shared with the caller, and unset fields stay null or 0.
 */
package com.bm.lpgj.bean.product;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class ProductReportBean extends BaseBean{

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int PageCount;
        /**
         * TotalCount is stored apart from PageCount and from the list size; nothing here keeps
         * them in step.
         */
        private int TotalCount;
        private List<ListInfosBean> listInfos;

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int pageCount) {
            PageCount = pageCount;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int totalCount) {
            TotalCount = totalCount;
        }

        public List<ListInfosBean> getListInfos() {
            return listInfos;
        }

        public void setListInfos(List<ListInfosBean> listInfos) {
            this.listInfos = listInfos;
        }

        public static class ListInfosBean {
            /**
             * InforId and InforTitle are spelled differently from InfoDate, and each getter and
             * setter repeats its own field's spelling exactly, so code that matches names must
             * follow each one.
             */
            private String InforId;
            private String InforTitle;
            private String InfoDate;

            public String getInforId() {
                return InforId;
            }

            public void setInforId(String inforId) {
                InforId = inforId;
            }

            public String getInforTitle() {
                return InforTitle;
            }

            public void setInforTitle(String inforTitle) {
                InforTitle = inforTitle;
            }

            public String getInfoDate() {
                return InfoDate;
            }

            public void setInfoDate(String infoDate) {
                InfoDate = infoDate;
            }
        }
    }
}
