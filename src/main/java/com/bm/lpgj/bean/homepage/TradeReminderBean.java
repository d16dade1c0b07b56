/*
 * Holds a paged list of booking rows: each DataBean pairs a page count with ListNoMake, a list of
 * ListNoMakeBean entries. The accessors only read and write the fields, storing the very lists and
 * values passed in. Values that look numeric, such as BookingAmount, are Strings, while BookingId
 * and PageCount are ints that default to 0 when unset.
 */
package com.bm.lpgj.bean.homepage;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class TradeReminderBean extends BaseBean{

    /**
     * Null until set; setData keeps the caller's list itself rather than a copy.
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
         * Defaults to 0 when never set, which a caller cannot tell apart from a real count of
         * zero.
         */
        private int PageCount;
        /**
         * The field name starts with a capital letter and matches getListNoMake and setListNoMake,
         * so code that fills fields by name must spell it ListNoMake.
         */
        private List<ListNoMakeBean> ListNoMake;

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int pageCount) {
            PageCount = pageCount;
        }

        public List<ListNoMakeBean> getListNoMake() {
            return ListNoMake;
        }

        public void setListNoMake(List<ListNoMakeBean> listNoMake) {
            ListNoMake = listNoMake;
        }

        public static class ListNoMakeBean {
            /**
             * BookingId is the only int in a row and reads as 0 when unset, so a 0 here may mean
             * the id was never filled.
             */
            private int BookingId;
            private String OrderCode;
            private String OrderType;
            private String CustomerName;
            private String ProductionName;
            private String Term;
            private String BenefitType;
            private String OpenDate;
            /**
             * BookingAmount is text, so amounts must be parsed before summing. For example, "1000"
             * and "500.5" become 1500.5 only after conversion, and a null or non-numeric value
             * makes that parse fail.
             */
            private String BookingAmount;
            private String BookingDate;
            /**
             * The three state fields are separate Strings; nothing here links them, and each is
             * read and written on its own.
             */
            private String SupplementState;
            private String OrderState;
            private String AmountState;

            public int getBookingId() {
                return BookingId;
            }

            public void setBookingId(int bookingId) {
                BookingId = bookingId;
            }

            public String getOrderCode() {
                return OrderCode;
            }

            public void setOrderCode(String orderCode) {
                OrderCode = orderCode;
            }

            public String getOrderType() {
                return OrderType;
            }

            public void setOrderType(String orderType) {
                OrderType = orderType;
            }

            public String getCustomerName() {
                return CustomerName;
            }

            public void setCustomerName(String customerName) {
                CustomerName = customerName;
            }

            public String getProductionName() {
                return ProductionName;
            }

            public void setProductionName(String productionName) {
                ProductionName = productionName;
            }

            public String getTerm() {
                return Term;
            }

            public void setTerm(String term) {
                Term = term;
            }

            public String getBenefitType() {
                return BenefitType;
            }

            public void setBenefitType(String benefitType) {
                BenefitType = benefitType;
            }

            public String getOpenDate() {
                return OpenDate;
            }

            public void setOpenDate(String openDate) {
                OpenDate = openDate;
            }

            public String getBookingAmount() {
                return BookingAmount;
            }

            public void setBookingAmount(String bookingAmount) {
                BookingAmount = bookingAmount;
            }

            public String getBookingDate() {
                return BookingDate;
            }

            public void setBookingDate(String bookingDate) {
                BookingDate = bookingDate;
            }

            public String getSupplementState() {
                return SupplementState;
            }

            public void setSupplementState(String supplementState) {
                SupplementState = supplementState;
            }

            public String getOrderState() {
                return OrderState;
            }

            public void setOrderState(String orderState) {
                OrderState = orderState;
            }

            public String getAmountState() {
                return AmountState;
            }

            public void setAmountState(String amountState) {
                AmountState = amountState;
            }
        }
    }
}
