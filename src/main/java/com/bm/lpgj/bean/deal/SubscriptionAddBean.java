/*
 * Holds a list of DataBean rows, each carrying eight strings: booking id, product and customer
 * names, account type, company contract, mobile phone, booking fee and purchase open day. No
 * method reads one field to set another; each getter and setter pair just stores and returns its
 * own value.
 */
package com.bm.lpgj.bean.deal;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

/**
 * 认购新增 Bean
 */
public class SubscriptionAddBean extends BaseBean {

    /**
     * The list is returned as stored, so a caller that edits it edits this bean; getData returns
     * null until setData runs.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String BookingId;
        private String ProductName;
        private String CustomerName;
        private String AccountType;
        private String CompanyContract;
        private String ContacMobilephone;
        /**
         * BookingFee and PurchaseOpenDay are plain strings, so any sum of fees or comparison of
         * days must parse them first and handle null for rows where they were never set.
         */
        private String BookingFee;
        private String PurchaseOpenDay;

        public String getBookingId() {
            return BookingId;
        }

        public void setBookingId(String BookingId) {
            this.BookingId = BookingId;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public String getAccountType() {
            return AccountType;
        }

        public void setAccountType(String AccountType) {
            this.AccountType = AccountType;
        }

        public String getCompanyContract() {
            return CompanyContract;
        }

        public void setCompanyContract(String CompanyContract) {
            this.CompanyContract = CompanyContract;
        }

        public String getContacMobilephone() {
            return ContacMobilephone;
        }

        public void setContacMobilephone(String ContacMobilephone) {
            this.ContacMobilephone = ContacMobilephone;
        }

        public String getBookingFee() {
            return BookingFee;
        }

        public void setBookingFee(String BookingFee) {
            this.BookingFee = BookingFee;
        }

        public String getPurchaseOpenDay() {
            return PurchaseOpenDay;
        }

        public void setPurchaseOpenDay(String PurchaseOpenDay) {
            this.PurchaseOpenDay = PurchaseOpenDay;
        }
    }
}
