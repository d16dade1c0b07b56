/*
 * Carries the values for adding a redemption as one DataBean rather than a list, holding account,
 * product, share and contact values as Strings. Fields are only stored and returned; nothing is
 * parsed or checked, so a share value such as OpenShare may be null or non-numeric. Many of the
 * same field names appear in RansomEditInfoBean's BasicBean and in JudgeSubscriptionBean.DataBean,
 * which lets values be copied between them by name.
 */
package com.bm.lpgj.bean.deal;

import com.bm.lpgj.bean.BaseBean;

public class RansomAddInfoBean extends BaseBean {

    /**
     * A single object, so getData returns null rather than an empty list when nothing was set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every setter here names its parameter exactly like the field, so this. is required. Without
     * it the parameter would be assigned to itself and the field would keep its old value.
     */
    public static class DataBean {

        private String AccountName;
        private String ProductName;
        private String CustomerID;
        private String ProductId;
        private String RedeemOpenDayShow;
        private String OpenShare;
        /**
         * OpenShare and ClosedShare are separate Strings and no total is kept. A caller needing
         * both must parse and add them itself, handling a null in either first.
         */
        private String ClosedShare;
        private String SubProductId;
        private String ContractNo;
        private String PartRedeem;
        private String Currency;
        /**
         * AccountType, CompanyContract and ContacMobilephone also exist in
         * JudgeSubscriptionBean.DataBean, but they have no counterpart in RansomEditInfoBean's
         * BasicBean.
         */
        private String AccountType;
        private String CompanyContract;
        private String ContacMobilephone;
        private String ClosePeriodRedeem;

        public String getAccountName() {
            return AccountName;
        }

        public void setAccountName(String AccountName) {
            this.AccountName = AccountName;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public String getProductId() {
            return ProductId;
        }

        public void setProductId(String ProductId) {
            this.ProductId = ProductId;
        }

        public String getRedeemOpenDayShow() {
            return RedeemOpenDayShow;
        }

        public void setRedeemOpenDayShow(String RedeemOpenDayShow) {
            this.RedeemOpenDayShow = RedeemOpenDayShow;
        }

        public String getOpenShare() {
            return OpenShare;
        }

        public void setOpenShare(String OpenShare) {
            this.OpenShare = OpenShare;
        }

        public String getClosedShare() {
            return ClosedShare;
        }

        public void setClosedShare(String ClosedShare) {
            this.ClosedShare = ClosedShare;
        }

        public String getSubProductId() {
            return SubProductId;
        }

        public void setSubProductId(String SubProductId) {
            this.SubProductId = SubProductId;
        }

        public String getContractNo() {
            return ContractNo;
        }

        public void setContractNo(String ContractNo) {
            this.ContractNo = ContractNo;
        }

        public String getPartRedeem() {
            return PartRedeem;
        }

        public void setPartRedeem(String PartRedeem) {
            this.PartRedeem = PartRedeem;
        }

        public String getCurrency() {
            return Currency;
        }

        public void setCurrency(String Currency) {
            this.Currency = Currency;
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

        public String getClosePeriodRedeem() {
            return ClosePeriodRedeem;
        }

        public void setClosePeriodRedeem(String ClosePeriodRedeem) {
            this.ClosePeriodRedeem = ClosePeriodRedeem;
        }
    }
}
