/*
 * Describes a paged product listing like the other list beans, but its ProductList rows also carry
 * OpenDayType and BigSell and, alone among these rows, have setters. Data comes out through
 * getData, DataBean.getProductList and the row getters, and any code holding a row can overwrite
 * its values.
 */
package com.bm.lpgj.bean.publicplace;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class SaleundBean extends BaseBean{

    private List<DataBean> data;

    public List<DataBean> getData() {

        return data;
    }

    public static class DataBean {

        private String PageCount;
        private String TotalCount;
        /**
         * getProductList returns this list itself, so rows changed through their setters stay
         * changed for every later reader.
         */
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
     * Rows can be built or edited from outside through the setters, but the two counts on DataBean
     * are not updated when rows change, so adding rows leaves TotalCount as it was.
     */
    public static class ProductList {

        private String FundId;
        private String FundName;
        private String FundCode;
        private String FundType;
        private String FundTypeName;
        private String FundStatusName;
        private String DailyOpen;
        private String OpenDayID;
        private String OpenDay;
        private String OpenDayType;
        private String BigSell;

        /**
         * Each setter overwrites one field with no check; passing null clears it, and the matching
         * getter then returns null.
         */
        public void setFundId(String fundId) {
            FundId = fundId;
        }

        public void setFundName(String fundName) {
            FundName = fundName;
        }

        public void setFundType(String fundType) {
            FundType = fundType;
        }

        public void setFundCode(String fundCode) {
            FundCode = fundCode;
        }

        public void setFundTypeName(String fundTypeName) {
            FundTypeName = fundTypeName;
        }

        public void setFundStatusName(String fundStatusName) {
            FundStatusName = fundStatusName;
        }

        public void setDailyOpen(String dailyOpen) {
            DailyOpen = dailyOpen;
        }

        public void setOpenDayID(String openDayID) {
            OpenDayID = openDayID;
        }

        public void setOpenDay(String openDay) {
            OpenDay = openDay;
        }

        public void setOpenDayType(String openDayType) {
            OpenDayType = openDayType;
        }

        public void setBigSell(String bigSell) {
            BigSell = bigSell;
        }

        /**
         * Each getter returns whatever the last setter stored, or the field's filled value if no
         * setter has run.
         */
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

        public String getDailyOpen() {
            return DailyOpen;
        }

        public String getOpenDayID() {
            return OpenDayID;
        }

        public String getOpenDay() {
            return OpenDay;
        }

        public String getOpenDayType() {
            return OpenDayType;
        }

        public String getBigSell() {
            return BigSell;
        }
    }
}
