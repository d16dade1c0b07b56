/*
 * Holds booking records: each DataBean pairs TotalPageCount with a list of PublicBookingList rows.
 * Each row carries a FundBookingId, account and fund names, FundCodeT2, Amount, booking and
 * capital status, CfmSign, ExpenseDiscount and BookingTime, all as strings.
 */
package com.bm.lpgj.bean.publicplace;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class ReservationListBean extends BaseBean{

    private List<DataBean> data;

    public List<DataBean> getData() {

        return data;
    }

    public static class DataBean {

        private String TotalPageCount;
        /**
         * The getter returns the stored list reference, so changes made through it stay in this
         * bean.
         */
        private List<PublicBookingList> publicBookingList;

        public String getTotalPageCount() {
            return TotalPageCount;
        }

        public List<PublicBookingList> getPublicBookingList() {
            return publicBookingList;
        }
    }

    public static class PublicBookingList {

        private String FundBookingId;
        private String AccountName;
        private String FundCodeT2;
        private String FundName;
        /**
         * Amount and ExpenseDiscount are text: new BigDecimal("5000") parses Amount to 5000, while
         * null or non-numeric text throws, so callers check before parsing.
         */
        private String Amount;
        private String BookingStatus;
        private String CapitalStatus;
        private String CfmSign;
        private String ExpenseDiscount;
        private String BookingTime;

        public String getFundBookingId() {
            return FundBookingId;
        }

        public String getAccountName() {
            return AccountName;
        }

        public String getFundCodeT2() {
            return FundCodeT2;
        }

        public String getFundName() {
            return FundName;
        }

        public String getAmount() {
            return Amount;
        }

        public String getBookingStatus() {
            return BookingStatus;
        }

        public String getCapitalStatus() {
            return CapitalStatus;
        }

        public String getCfmSign() {
            return CfmSign;
        }

        public String getExpenseDiscount() {
            return ExpenseDiscount;
        }

        public String getBookingTime() {
            return BookingTime;
        }
    }
}
