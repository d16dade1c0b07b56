/*
 * Describes a paged product listing: getData gives DataBean entries, each with PageCount and
 * TotalCount as strings and a list of ProductList rows of fund details. All fields are private
 * with getters only, so no code in this class writes them and an unfilled field reads as null.
 * Callers go from data to a DataBean, then to its ProductList rows.
 */
package com.bm.lpgj.bean.publicplace;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class FundListBean extends BaseBean{

    private List<DataBean> data;

    public List<DataBean> getData() {

        return data;
    }

    public static class DataBean {

        /**
         * The counts are held as text, so using them as numbers needs parsing, and
         * Integer.parseInt throws NumberFormatException on null or non-numeric text.
         */
        private String PageCount;
        private String TotalCount;
        private List<ProductList> ProductList;

        public String getPageCount() {
            return PageCount;
        }

        public String getTotalCount() {
            return TotalCount;
        }

        public List<ProductList> getProductList() {
            return ProductList;
        }
    }

    /**
     * Each row keeps every value as a String, including identifiers and flags such as DailyOpen
     * and IsSet, so callers compare them as strings.
     */
    public static class ProductList {

        private String FundId;
        private String FundName;
        private String FundCode;
        private String FundType;
        private String FundTypeName;
        private String FundStatusName;
        private String DailyOpen;
        private String IsSet;
        private String CurrencyType;
        private String ProcessStatus;
        private String OpenDayID;
        private String OpenDay;

        public String getFundId() {
            return FundId;
        }

        public String getFundName() {
            return FundName;
        }

        public String getFundType() {
            return FundType;
        }

        public String getFundCode() {
            return FundCode;
        }

        public String getFundTypeName() {
            return FundTypeName;
        }

        public String getFundStatusName() {
            return FundStatusName;
        }

        public String getIsSet() {
            return IsSet;
        }

        public String getCurrencyType() {
            return CurrencyType;
        }

        public String getProcessStatus() {
            return ProcessStatus;
        }

        public String getOpenDayID() {
            return OpenDayID;
        }

        public String getOpenDay() {
            return OpenDay;
        }

        public String getDailyOpen() {
            return DailyOpen;
        }

    }
}
