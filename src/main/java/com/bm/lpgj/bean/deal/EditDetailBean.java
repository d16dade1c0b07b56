/*
 * Holds a list of DataBean records, each one flat record of nineteen fields. Two of them,
 * BookingId and ProductPeriodID, are ints; the rest are strings. Accessors only store and return
 * values, with no validation. An unset int reads 0 and an unset string reads null.
 */
package com.bm.lpgj.bean.deal;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class EditDetailBean extends BaseBean {
    /**
     * Null until setData is called. The getter returns the list itself, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String CurrencyType;
        /**
         * BookingId is an int here, but a String in ContractAccountBean and in
         * HistoryContractBean. Moving an id between these beans needs Integer parsing or String
         * conversion, and parsing a null or non-numeric string fails.
         */
        private int BookingId;
        private String ExpectedRate;
        private String ProductName;
        private String SubProductName;
        private String CustomerName;
        private String Attribute;
        private String AccountType;
        /**
         * BookingFeeShow and Amount hold text, so any fee or amount arithmetic must parse them
         * first.
         */
        private String BookingFeeShow;
        private String Productattribute;
        private String ProductPeriodShow;
        private String BenefitType;
        private String CompanyContract;
        /**
         * The field and its accessors use the spelling ContacMobilephone. References must match it
         * exactly.
         */
        private String ContacMobilephone;
        private String SunQuotaControl;
        private String Amount;
        /**
         * The id fields are typed differently: SubProductId and ProductBenefitId are strings,
         * while ProductPeriodID is an int that defaults to 0. Code that fills them from one source
         * must convert each field to its own type.
         */
        private String SubProductId;
        /**
         * A primitive int, so an unset period id reads as 0 rather than null.
         */
        private int ProductPeriodID;
        private String ProductBenefitId;

        public String getCurrencyType() {
            return CurrencyType;
        }

        public void setCurrencyType(String CurrencyType) {
            this.CurrencyType = CurrencyType;
        }

        public int getBookingId() {
            return BookingId;
        }

        public void setBookingId(int BookingId) {
            this.BookingId = BookingId;
        }

        public String getExpectedRate() {
            return ExpectedRate;
        }

        public void setExpectedRate(String ExpectedRate) {
            this.ExpectedRate = ExpectedRate;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getSubProductName() {
            return SubProductName;
        }

        public void setSubProductName(String SubProductName) {
            this.SubProductName = SubProductName;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public String getAttribute() {
            return Attribute;
        }

        public void setAttribute(String Attribute) {
            this.Attribute = Attribute;
        }

        public String getAccountType() {
            return AccountType;
        }

        public void setAccountType(String AccountType) {
            this.AccountType = AccountType;
        }

        public String getBookingFeeShow() {
            return BookingFeeShow;
        }

        public void setBookingFeeShow(String BookingFeeShow) {
            this.BookingFeeShow = BookingFeeShow;
        }

        public String getProductattribute() {
            return Productattribute;
        }

        public void setProductattribute(String Productattribute) {
            this.Productattribute = Productattribute;
        }

        public String getProductPeriodShow() {
            return ProductPeriodShow;
        }

        public void setProductPeriodShow(String ProductPeriodShow) {
            this.ProductPeriodShow = ProductPeriodShow;
        }

        public String getBenefitType() {
            return BenefitType;
        }

        public void setBenefitType(String BenefitType) {
            this.BenefitType = BenefitType;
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

        public String getSunQuotaControl() {
            return SunQuotaControl;
        }

        public void setSunQuotaControl(String SunQuotaControl) {
            this.SunQuotaControl = SunQuotaControl;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public String getSubProductId() {
            return SubProductId;
        }

        public void setSubProductId(String SubProductId) {
            this.SubProductId = SubProductId;
        }

        public int getProductPeriodID() {
            return ProductPeriodID;
        }

        public void setProductPeriodID(int ProductPeriodID) {
            this.ProductPeriodID = ProductPeriodID;
        }

        public String getProductBenefitId() {
            return ProductBenefitId;
        }

        public void setProductBenefitId(String ProductBenefitId) {
            this.ProductBenefitId = ProductBenefitId;
        }
    }
}
