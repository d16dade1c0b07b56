/*
 * Holds a paged list of customer birthday rows, each with identity fields, a birthday and some
 * holding figures. The outer object wraps a list of page objects; each page has a PageCount and a
 * list of rows. Every accessor is a pass-through with no parsing, so counts that were never set
 * read 0, and text fields read null.
 */
package com.bm.lpgj.bean.homepage;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class CustomerBirthdayBean extends BaseBean {

    /**
     * Pages arrive as a list, so callers must check for null or empty before reading the first
     * element.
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
         * There is no total count, only PageCount, so paging logic has just the page count to go
         * on.
         */
        private int PageCount;
        private List<ListBean> list;

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String CustomerId;
            private String CustomerType;
            private String CustomerName;
            /**
             * Birthday is unparsed text, so any test such as whether it falls today needs the
             * caller to parse it, and a null value must be handled.
             */
            private String Birthday;
            private String CustomerState;
            /**
             * BookingCount and SubscriptionProductions are ints, which default to 0, whereas
             * KeepProductions is a String and defaults to null, so the two kinds of figure need
             * different empty checks.
             */
            private int BookingCount;
            private int SubscriptionProductions;
            /**
             * Scale values stay as text, so totals or comparisons need parsing first.
             */
            private String SubscriptionScale;
            private String KeepProductions;
            /**
             * KeepScaleRMB and KeepScaleUsa are independent fields; nothing here converts between
             * them or adds them together.
             */
            private String KeepScaleRMB;
            private String KeepScaleUsa;

            public String getCustomerId() {
                return CustomerId;
            }

            public void setCustomerId(String CustomerId) {
                this.CustomerId = CustomerId;
            }

            public String getCustomerType() {
                return CustomerType;
            }

            public void setCustomerType(String CustomerType) {
                this.CustomerType = CustomerType;
            }

            public String getCustomerName() {
                return CustomerName;
            }

            public void setCustomerName(String CustomerName) {
                this.CustomerName = CustomerName;
            }

            public String getBirthday() {
                return Birthday;
            }

            public void setBirthday(String Birthday) {
                this.Birthday = Birthday;
            }

            public String getCustomerState() {
                return CustomerState;
            }

            public void setCustomerState(String CustomerState) {
                this.CustomerState = CustomerState;
            }

            public int getBookingCount() {
                return BookingCount;
            }

            public void setBookingCount(int BookingCount) {
                this.BookingCount = BookingCount;
            }

            public int getSubscriptionProductions() {
                return SubscriptionProductions;
            }

            public void setSubscriptionProductions(int SubscriptionProductions) {
                this.SubscriptionProductions = SubscriptionProductions;
            }

            public String getSubscriptionScale() {
                return SubscriptionScale;
            }

            public void setSubscriptionScale(String SubscriptionScale) {
                this.SubscriptionScale = SubscriptionScale;
            }

            public String getKeepProductions() {
                return KeepProductions;
            }

            public void setKeepProductions(String KeepProductions) {
                this.KeepProductions = KeepProductions;
            }

            public String getKeepScaleRMB() {
                return KeepScaleRMB;
            }

            public void setKeepScaleRMB(String KeepScaleRMB) {
                this.KeepScaleRMB = KeepScaleRMB;
            }

            public String getKeepScaleUsa() {
                return KeepScaleUsa;
            }

            public void setKeepScaleUsa(String KeepScaleUsa) {
                this.KeepScaleUsa = KeepScaleUsa;
            }
        }
    }
}
