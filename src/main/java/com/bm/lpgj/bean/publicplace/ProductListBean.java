/*
 * Describes a paged result whose DataBean carries page and total counts plus two separate lists of
 * the same ProductList row type, one read through getHistoryProductList and one through
 * getFundAnnouncementProductList.
 */
package com.bm.lpgj.bean.publicplace;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class ProductListBean extends BaseBean{

    private List<DataBean> data;

    public List<DataBean> getData() {

        return data;
    }

    public static class DataBean {

        private String PageCount;
        private String TotalCount;
        private List<ProductList> HistoryProductList;
        private List<ProductList> FundAnnouncementProductList;

        public String getPageCount() {
            return PageCount;
        }

        public String getTotalCount() {
            return TotalCount;
        }

        public List<ProductList> getHistoryProductList() {
            return HistoryProductList;
        }

        public List<ProductList> getFundAnnouncementProductList() {
            return FundAnnouncementProductList;
        }
    }

    /**
     * Each row carries only FundId, FundCode and FundName, so both lists share one shape; either
     * list reads as null when it was never filled.
     */
    public static class ProductList {

        private String FundId;
        private String FundCode;
        private String FundName;

        public String getFundId() {
            return FundId;
        }

        public String getFundCode() {
            return FundCode;
        }

        public String getFundName() {
            return FundName;
        }
    }
}
