/*
 * Holds the values of a redemption for editing, nested two levels: the outer bean has one
 * DataBean, which has one BasicBean where every value lives. Reaching a value takes
 * getData().getBasic(), and either step may return null. BasicBean holds the
 * RansomAddInfoBean.DataBean fields except AccountType, CompanyContract and ContacMobilephone. It
 * adds the four RansomCheckBean values and Redeemshare, so it can be filled from those two beans
 * together.
 */
package com.bm.lpgj.bean.deal;

import com.bm.lpgj.bean.BaseBean;

public class RansomEditInfoBean extends BaseBean {

    /**
     * Null until setData runs; no empty default is created.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Only a wrapper for Basic, whose field name is capitalised like the values inside it.
     */
    public static class DataBean {

        private BasicBean Basic;

        public BasicBean getBasic() {
            return Basic;
        }

        public void setBasic(BasicBean Basic) {
            this.Basic = Basic;
        }

        /**
         * All seventeen fields are Strings with no defaults, so each reads null until set. Shares
         * and amounts must be parsed before any arithmetic.
         */
        public static class BasicBean {

            private String SubProductId;
            private String AccountName;
            private String ProductName;
            private String CustomerID;
            /**
             * Spelled Redeemshare with a lower-case s, as in RansomReviewDetailBean's BasicBean.
             * The redeem log beans spell it RedeemShare, so the accessor names differ by case
             * between them.
             */
            private String Redeemshare;
            private String ProductId;
            private String ContractNo;
            private String RedeemFee;
            private String PartRedeem;
            /**
             * Named Currency as in RansomAddInfoBean, while ProductBean and RansomReviewDetailBean
             * use CurrencyType, so copying between them needs the names mapped.
             */
            private String Currency;
            private String ReferenceAmount;
            /**
             * RedeemOpenDayShow matches RansomAddInfoBean, while RansomReviewDetailBean has
             * RedeemOpenDay and no field of this name.
             */
            private String RedeemOpenDayShow;
            private String OpenShare;
            private String SYAmount;
            private String SYShare;
            private String ClosedShare;
            private String ClosePeriodRedeem;

            public String getSubProductId() {
                return SubProductId;
            }

            /**
             * As in every setter here, the parameter shadows the field, so dropping this. would
             * assign the parameter to itself and leave the field unchanged.
             */
            public void setSubProductId(String SubProductId) {
                this.SubProductId = SubProductId;
            }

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

            public String getRedeemshare() {
                return Redeemshare;
            }

            public void setRedeemshare(String Redeemshare) {
                this.Redeemshare = Redeemshare;
            }

            public String getProductId() {
                return ProductId;
            }

            public void setProductId(String ProductId) {
                this.ProductId = ProductId;
            }

            public String getContractNo() {
                return ContractNo;
            }

            public void setContractNo(String ContractNo) {
                this.ContractNo = ContractNo;
            }

            public String getRedeemFee() {
                return RedeemFee;
            }

            public void setRedeemFee(String RedeemFee) {
                this.RedeemFee = RedeemFee;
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

            public String getReferenceAmount() {
                return ReferenceAmount;
            }

            public void setReferenceAmount(String ReferenceAmount) {
                this.ReferenceAmount = ReferenceAmount;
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

            public String getSYAmount() {
                return SYAmount;
            }

            public void setSYAmount(String SYAmount) {
                this.SYAmount = SYAmount;
            }

            public String getSYShare() {
                return SYShare;
            }

            public void setSYShare(String SYShare) {
                this.SYShare = SYShare;
            }

            public String getClosedShare() {
                return ClosedShare;
            }

            public void setClosedShare(String ClosedShare) {
                this.ClosedShare = ClosedShare;
            }

            public String getClosePeriodRedeem() {
                return ClosePeriodRedeem;
            }

            public void setClosePeriodRedeem(String ClosePeriodRedeem) {
                this.ClosePeriodRedeem = ClosePeriodRedeem;
            }
        }
    }
}
