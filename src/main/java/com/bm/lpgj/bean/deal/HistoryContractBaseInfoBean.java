/*
 * Holds a list of DataBean entries, each carrying one DetailBean. That DetailBean groups three
 * single objects: BasicBean with twelve string fields, ShareBean with six share and amount
 * strings, and AccountInfoBean with four string fields. Any level may be null until its setter
 * runs, so a read such as getDetail().getShare().getRedeemAmount() needs a null check at each
 * step. Nothing is computed; the share and amount figures are stored side by side with no
 * consistency enforced between them.
 */
package com.bm.lpgj.bean.deal;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class HistoryContractBaseInfoBean extends BaseBean {

    /**
     * Null until setData is called. getData returns this list itself, so changes made through it
     * are shared.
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
         * A single object per entry, not a list as in the other beans. It stays null until
         * setDetail is called.
         */
        private DetailBean detail;

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        /**
         * Each of basic, share and AccountInfo starts null and is filled only by its own setter.
         * Any one group can be missing while the others are present.
         */
        public static class DetailBean {
            private BasicBean basic;
            private ShareBean share;
            /**
             * This field starts with a capital letter while basic and share do not. Its accessors
             * are still getAccountInfo and setAccountInfo, so code mapping by field name and code
             * mapping by accessor name see different spellings.
             */
            private AccountInfoBean AccountInfo;

            public BasicBean getBasic() {
                return basic;
            }

            public void setBasic(BasicBean basic) {
                this.basic = basic;
            }

            public ShareBean getShare() {
                return share;
            }

            public void setShare(ShareBean share) {
                this.share = share;
            }

            public AccountInfoBean getAccountInfo() {
                return AccountInfo;
            }

            public void setAccountInfo(AccountInfoBean AccountInfo) {
                this.AccountInfo = AccountInfo;
            }

            /**
             * All twelve fields are strings, including Amount and BookingFee. Arithmetic on them
             * needs parsing, and a null or non-numeric value makes the parse fail.
             */
            public static class BasicBean {
                private String ContractNo;
                private String ProductName;
                private String Attribute;
                private String ContractStatus;
                private String BenefitType;
                private String AccountName;
                private String IDType;
                private String IDNumber;
                private String Amount;
                private String BookingFee;
                private String CurrencyType;
                private String ProductPeriod;

                public String getProductPeriod() {
                    return ProductPeriod;
                }

                /**
                 * No this prefix is needed: the parameter productPeriod differs in case from the
                 * field ProductPeriod.
                 */
                public void setProductPeriod(String productPeriod) {
                    ProductPeriod = productPeriod;
                }

                public String getContractNo() {
                    return ContractNo;
                }

                public void setContractNo(String ContractNo) {
                    this.ContractNo = ContractNo;
                }

                public String getProductName() {
                    return ProductName;
                }

                public void setProductName(String ProductName) {
                    this.ProductName = ProductName;
                }

                public String getAttribute() {
                    return Attribute;
                }

                public void setAttribute(String Attribute) {
                    this.Attribute = Attribute;
                }

                public String getContractStatus() {
                    return ContractStatus;
                }

                public void setContractStatus(String ContractStatus) {
                    this.ContractStatus = ContractStatus;
                }

                public String getBenefitType() {
                    return BenefitType;
                }

                public void setBenefitType(String BenefitType) {
                    this.BenefitType = BenefitType;
                }

                public String getAccountName() {
                    return AccountName;
                }

                public void setAccountName(String AccountName) {
                    this.AccountName = AccountName;
                }

                public String getIDType() {
                    return IDType;
                }

                public void setIDType(String IDType) {
                    this.IDType = IDType;
                }

                public String getIDNumber() {
                    return IDNumber;
                }

                public void setIDNumber(String IDNumber) {
                    this.IDNumber = IDNumber;
                }

                public String getAmount() {
                    return Amount;
                }

                public void setAmount(String Amount) {
                    this.Amount = Amount;
                }

                public String getBookingFee() {
                    return BookingFee;
                }

                public void setBookingFee(String BookingFee) {
                    this.BookingFee = BookingFee;
                }

                public String getCurrencyType() {
                    return CurrencyType;
                }

                public void setCurrencyType(String CurrencyType) {
                    this.CurrencyType = CurrencyType;
                }
            }

            /**
             * Share counts and amounts come in three pairs (initial, surviving and redeemed).
             * Nothing checks, for example, that Survivingshare plus Redeemshare equals
             * Initialshare; any such check must parse the strings first.
             */
            public static class ShareBean {
                private String Initialshare;
                /**
                 * Spelled InitalAmount in the field and in both accessors, the same spelling
                 * HistoryContractBean uses, so references must match it.
                 */
                private String InitalAmount;
                private String Survivingshare;
                private String SurvivingAmount;
                private String Redeemshare;
                private String RedeemAmount;

                public String getInitialshare() {
                    return Initialshare;
                }

                public void setInitialshare(String Initialshare) {
                    this.Initialshare = Initialshare;
                }

                public String getInitalAmount() {
                    return InitalAmount;
                }

                public void setInitalAmount(String InitalAmount) {
                    this.InitalAmount = InitalAmount;
                }

                public String getSurvivingshare() {
                    return Survivingshare;
                }

                public void setSurvivingshare(String Survivingshare) {
                    this.Survivingshare = Survivingshare;
                }

                public String getSurvivingAmount() {
                    return SurvivingAmount;
                }

                public void setSurvivingAmount(String SurvivingAmount) {
                    this.SurvivingAmount = SurvivingAmount;
                }

                public String getRedeemshare() {
                    return Redeemshare;
                }

                public void setRedeemshare(String Redeemshare) {
                    this.Redeemshare = Redeemshare;
                }

                public String getRedeemAmount() {
                    return RedeemAmount;
                }

                public void setRedeemAmount(String RedeemAmount) {
                    this.RedeemAmount = RedeemAmount;
                }
            }

            /**
             * Four string fields stored and returned unchanged. Nothing links Beneficiary to
             * BeneficiaryIdNo.
             */
            public static class AccountInfoBean {
                private String Bank;
                private String SubBank;
                private String BeneficiaryIdNo;
                private String Beneficiary;

                public String getBank() {
                    return Bank;
                }

                public void setBank(String Bank) {
                    this.Bank = Bank;
                }

                public String getSubBank() {
                    return SubBank;
                }

                public void setSubBank(String SubBank) {
                    this.SubBank = SubBank;
                }

                public String getBeneficiaryIdNo() {
                    return BeneficiaryIdNo;
                }

                public void setBeneficiaryIdNo(String BeneficiaryIdNo) {
                    this.BeneficiaryIdNo = BeneficiaryIdNo;
                }

                public String getBeneficiary() {
                    return Beneficiary;
                }

                public void setBeneficiary(String Beneficiary) {
                    this.Beneficiary = Beneficiary;
                }
            }
        }
    }
}
