/*
 * Holds a paged list of product period rows: each DataBean has a page count and PPList, whose
 * PPListBean entries give a title, a sub-product id and an open date. Accessors only store and
 * return values, with no copying and no checks.
 */
package com.bm.lpgj.bean.product;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class QiShuBean extends BaseBean {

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
         * Null until setPPList runs; the setter keeps the passed list itself.
         */
        private List<PPListBean> PPList;

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int pageCount) {
            PageCount = pageCount;
        }

        public List<PPListBean> getPPList() {
            return PPList;
        }

        public void setPPList(List<PPListBean> PPList) {
            this.PPList = PPList;
        }

        public static class PPListBean {
            private String ProductTitle;
            /**
             * SubProductID is a String, so ids match only by exact text, and OpenDate stays as
             * unparsed text.
             */
            private String SubProductID;
            private String OpenDate;
            public String getProductTitle() {
                return ProductTitle;
            }

            public void setProductTitle(String ProductTitle) {
                this.ProductTitle = ProductTitle;
            }

            public String getSubProductID() {
                return SubProductID;
            }

            public void setSubProductID(String SubProductID) {
                this.SubProductID = SubProductID;
            }

            public String getOpenDate() {
                return OpenDate;
            }

            public void setOpenDate(String OpenDate) {
                this.OpenDate = OpenDate;
            }
        }
    }
}
