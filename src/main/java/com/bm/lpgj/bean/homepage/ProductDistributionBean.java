/*
 * Holds a paged list of product allocation rows, each with booking and product identifiers, a
 * customer name, an amount, an allocation type and time, and two date strings. The outer object
 * wraps a list of page objects with PageCount, TotalCount and rows. Every accessor is a
 * pass-through, so unset counts read 0 and every row field reads null until set.
 */
package com.bm.lpgj.bean.homepage;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class ProductDistributionBean extends BaseBean {

    /**
     * Each element is a page object, so readers must handle a null or empty list before reading
     * counts or rows.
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
         * Both counts default to 0, so a page never filled cannot be told apart from one reporting
         * no rows.
         */
        private int PageCount;
        private int TotalCount;
        private List<ListBean> list;

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Every row field is a String, including ids, amounts and times, so nothing here
             * checks their format.
             */
            private String BookingId;
            private String ProductName;
            private String BookingNo;
            private String ProductPeriodShow;
            private String CustomerName;
            /**
             * SubscriptionAmount is text, so totals over rows need parsing and a plan for null or
             * non-numeric values.
             */
            private String SubscriptionAmount;
            private String AllocationType;
            /**
             * AllocationTime, CreateTime and ExpectedDate are unparsed Strings; sorting them as
             * text matches date order only if every value uses the same fixed-width format.
             */
            private String AllocationTime;
            private String CreateTime;
            private String ExpectedDate;

            public String getProductName() {
                return ProductName;
            }

            /**
             * The setters for ProductName and BookingNo rely on the lowercase parameter to reach
             * the field; renaming either parameter to match the field would make the assignment
             * write to itself and leave the field null.
             */
            public void setProductName(String productName) {
                ProductName = productName;
            }

            public String getBookingNo() {
                return BookingNo;
            }

            public void setBookingNo(String bookingNo) {
                BookingNo = bookingNo;
            }

            public String getBookingId() {
                return BookingId;
            }

            public void setBookingId(String BookingId) {
                this.BookingId = BookingId;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getExpectedDate() {
                return ExpectedDate;
            }

            public void setExpectedDate(String ExpectedDate) {
                this.ExpectedDate = ExpectedDate;
            }

            public String getAllocationType() {
                return AllocationType;
            }

            public void setAllocationType(String AllocationType) {
                this.AllocationType = AllocationType;
            }

            public String getAllocationTime() {
                return AllocationTime;
            }

            public void setAllocationTime(String AllocationTime) {
                this.AllocationTime = AllocationTime;
            }

            public String getCustomerName() {
                return CustomerName;
            }

            public void setCustomerName(String CustomerName) {
                this.CustomerName = CustomerName;
            }

            public String getSubscriptionAmount() {
                return SubscriptionAmount;
            }

            public void setSubscriptionAmount(String SubscriptionAmount) {
                this.SubscriptionAmount = SubscriptionAmount;
            }

            public String getProductPeriodShow() {
                return ProductPeriodShow;
            }

            public void setProductPeriodShow(String ProductPeriodShow) {
                this.ProductPeriodShow = ProductPeriodShow;
            }
        }
    }
}
