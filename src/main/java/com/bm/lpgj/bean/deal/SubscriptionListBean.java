/*
 * Holds a paged list of subscription bookings as plain data. The outer object wraps a list of page
 * objects, and each page carries page and total counts plus the booking rows themselves. Nothing
 * here computes or validates: every getter returns its field as stored, and every setter
 * overwrites it. Unset int fields therefore read 0, and unset String or List fields read null.
 * Readers walk from data to a page's listAppSingles and then to each row's getters.
 */
package com.bm.lpgj.bean.deal;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class SubscriptionListBean extends BaseBean {

    /**
     * The page data arrives wrapped in a list, so a reader must check for null or empty before
     * taking an element. An empty list yields no page object at all, rather than one with zero
     * counts.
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
         * Both counts default to 0 when never set, so a page that was never filled looks the same
         * as one reporting zero rows.
         */
        private int PageCount;
        private int TotalCount;
        /**
         * Stays null until setListAppSingles runs. The setter stores the caller's list reference,
         * not a copy, so later changes to that list show through the getter.
         */
        private List<ListAppSinglesBean> listAppSingles;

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

        public List<ListAppSinglesBean> getListAppSingles() {
            return listAppSingles;
        }

        public void setListAppSingles(List<ListAppSinglesBean> listAppSingles) {
            this.listAppSingles = listAppSingles;
        }

        public static class ListAppSinglesBean {

            /**
             * BookingId and BookingNo are separate Strings, and neither is derived from the other
             * in this class.
             */
            private String BookingId;
            private String BookingNo;
            private String ProductName;
            /**
             * ProductId and CustomerId are ints, while the names beside them are Strings, so an
             * absent id reads 0 rather than null.
             */
            private int ProductId;
            private String CustomerName;
            private int CustomerId;
            private String OrderState;
            private String OpenDate;
            /**
             * Amounts are kept as text, so any sum or comparison must parse them first and handle
             * null or non-numeric values; Currency is a separate String field.
             */
            private String AppointAmount;
            private String ArriveAcount;
            private String Currency;
            /**
             * These state fields are free-form Strings with no allowed values defined here, so any
             * test for a particular state belongs to the caller.
             */
            private String SupplementState;
            private String DocmentsState;
            private String MoneyState;
            private String BookingTime;
            private String DoubleRecordStatus;

            public String getBookingId() {
                return BookingId;
            }

            public void setBookingId(String BookingId) {
                this.BookingId = BookingId;
            }

            public String getBookingNo() {
                return BookingNo;
            }

            public void setBookingNo(String BookingNo) {
                this.BookingNo = BookingNo;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public int getProductId() {
                return ProductId;
            }

            public void setProductId(int ProductId) {
                this.ProductId = ProductId;
            }

            public String getCustomerName() {
                return CustomerName;
            }

            public void setCustomerName(String CustomerName) {
                this.CustomerName = CustomerName;
            }

            public int getCustomerId() {
                return CustomerId;
            }

            public void setCustomerId(int CustomerId) {
                this.CustomerId = CustomerId;
            }

            public String getOrderState() {
                return OrderState;
            }

            public void setOrderState(String OrderState) {
                this.OrderState = OrderState;
            }

            public String getOpenDate() {
                return OpenDate;
            }

            public void setOpenDate(String OpenDate) {
                this.OpenDate = OpenDate;
            }

            public String getAppointAmount() {
                return AppointAmount;
            }

            public void setAppointAmount(String AppointAmount) {
                this.AppointAmount = AppointAmount;
            }

            public String getArriveAcount() {
                return ArriveAcount;
            }

            public void setArriveAcount(String ArriveAcount) {
                this.ArriveAcount = ArriveAcount;
            }

            public String getCurrency() {
                return Currency;
            }

            public void setCurrency(String Currency) {
                this.Currency = Currency;
            }

            public String getSupplementState() {
                return SupplementState;
            }

            public void setSupplementState(String SupplementState) {
                this.SupplementState = SupplementState;
            }

            public String getDocmentsState() {
                return DocmentsState;
            }

            public void setDocmentsState(String DocmentsState) {
                this.DocmentsState = DocmentsState;
            }

            public String getMoneyState() {
                return MoneyState;
            }

            public void setMoneyState(String MoneyState) {
                this.MoneyState = MoneyState;
            }

            public String getBookingTime() {
                return BookingTime;
            }

            public void setBookingTime(String BookingTime) {
                this.BookingTime = BookingTime;
            }

            /**
             * DoubleRecordStatus has no setter in this class, so no code here assigns it, and this
             * getter returns null unless the field is written by reflection.
             */
            public String getDoubleRecordStatus() {
                return DoubleRecordStatus;
            }
        }
    }
}
