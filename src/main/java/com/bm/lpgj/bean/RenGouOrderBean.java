/*
 * Models a paged list response whose data is a list of page chunks, each with a PageCount and a
 * models list of records. A record holds two scale figures, an account name, a user id, an
 * attribution month, a booking number and a sub-product name, all as Strings. Numeric handling and
 * month handling are therefore left to callers.
 */
package com.bm.lpgj.bean;

import java.util.List;

public class RenGouOrderBean extends BaseBean {

    /**
     * Null until it is filled or set, so check it and each models list for null or empty before
     * indexing.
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
         * A primitive int, so an absent page count reads as 0.
         */
        private int PageCount;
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
             * Scale and StandardScale are text, so summing or comparing them needs parsing first.
             * For example, "1000.50" becomes a BigDecimal, while a null or empty value would fail
             * to parse.
             */
            private String Scale;
            private String StandardScale;
            private String AccountName;
            private String UserId;
            /**
             * AttributionMonth is text too, so code that sorts by it should parse it rather than
             * rely on string order.
             */
            private String AttributionMonth;
            private String BookingNo;
            private String SubProductName;

            public String getScale() {
                return Scale;
            }

            public void setScale(String Scale) {
                this.Scale = Scale;
            }

            public String getStandardScale() {
                return StandardScale;
            }

            public void setStandardScale(String StandardScale) {
                this.StandardScale = StandardScale;
            }

            public String getUserId() {
                return UserId;
            }

            public void setUserId(String UserId) {
                this.UserId = UserId;
            }

            public String getAttributionMonth() {
                return AttributionMonth;
            }

            public void setAttributionMonth(String AttributionMonth) {
                this.AttributionMonth = AttributionMonth;
            }

            public String getBookingNo() {
                return BookingNo;
            }

            public void setBookingNo(String BookingNo) {
                this.BookingNo = BookingNo;
            }

            public String getSubProductName() {
                return SubProductName;
            }

            public void setSubProductName(String SubProductName) {
                this.SubProductName = SubProductName;
            }

            public String getAccountName() {
                return AccountName;
            }

            public void setAccountName(String AccountName) {
                this.AccountName = AccountName;
            }
        }
    }
}
