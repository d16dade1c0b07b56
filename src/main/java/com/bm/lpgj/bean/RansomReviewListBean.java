/*
 * Models a paged list response that carries its own state and msg strings rather than extending a
 * shared base. data is a list of page chunks. Each chunk holds a PageCount and a models list of
 * records with identifiers, product and account names, status codes, share amount, currency, open
 * day and type. All record values are Strings, amounts included. Only setRedeemType returns the
 * record itself for chaining; the other setters return void.
 */
package com.bm.lpgj.bean;

import java.util.List;

/**
 * 待复核的赎回列表bean
 */
public class RansomReviewListBean {
    /**
     * state : success
     * msg :
     * data : [{"PageCount":37,"models":[{"Institution":"1","ProductName":"name","RedeemId":"a9c8090e-8994-458f-bbdd-9f479adf1e42","RedeemNo":"id","ImageStatus":"已撤销","ContractNo":"prdIDHeJiao","Redeemshare":16112902.23,"CurrencyType":"CNY","RedeemStatus":"5","RedeemOpenDay":"2017-05-15T00:00:00","ReferenceAmountShow":null,"AccountName":"fadfad","RedeemType":"产品全部赎回"}]}]
     */

    private String state;
    /**
     * state and msg are plain text, and the sample shows state as success with an empty msg. A
     * check on state should therefore compare by content with equals rather than with ==.
     */
    private String msg;
    /**
     * Null until it is filled or set. Each element is one page chunk with its own models list.
     */
    private List<DataBean> data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * PageCount : 37
         * models : [{"Institution":"1","ProductName":"name","RedeemId":"a9c8090e-8994-458f-bbdd-9f479adf1e42","RedeemNo":"id","ImageStatus":"已撤销","ContractNo":"prdIDHeJiao","Redeemshare":16112902.23,"CurrencyType":"CNY","RedeemStatus":"5","RedeemOpenDay":"2017-05-15T00:00:00","ReferenceAmountShow":null,"AccountName":"fadfad","RedeemType":"产品全部赎回"}]
         */

        private int PageCount;
        /**
         * May be null or empty. PageCount is an int and reads back as 0 when missing.
         */
        private List<ModelsBean> models;

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public List<ModelsBean> getModels() {
            return models;
        }

        public void setModels(List<ModelsBean> models) {
            this.models = models;
        }

        /**
         * One record. The field names keep the key spelling from the sample above, including the
         * lowercase s in Redeemshare, so renaming a field breaks that match.
         */
        public static class ModelsBean {
            /**
             * Institution : 1
             * ProductName : name
             * RedeemId : a9c8090e-8994-458f-bbdd-9f479adf1e42
             * RedeemNo : id
             * ImageStatus : 已撤销
             * ContractNo : prdIDHeJiao
             * Redeemshare : 16112902.23
             * CurrencyType : CNY
             * RedeemStatus : 5
             * RedeemOpenDay : 2017-05-15T00:00:00
             * ReferenceAmountShow : null
             * AccountName : fadfad
             * RedeemType : 产品全部赎回
             */

            private String Institution;
            /**
             * FAName is not among the sample keys, so it stays null unless the payload or
             * setFAName supplies it.
             */
            private String FAName;
            private String ProductName;
            private String RedeemId;
            private String RedeemNo;
            private String ImageStatus;
            private String ContractNo;
            /**
             * Held as text although the sample value is a decimal. As a String, a value like
             * 16112902.23 keeps its digits as given, but any sum or comparison must parse it
             * first, for example into a BigDecimal.
             */
            private String Redeemshare;
            private String CurrencyType;
            /**
             * RedeemStatus is a code kept as text, as the sample value 5 shows, so comparisons
             * must use the String form "5".
             */
            private String RedeemStatus;
            /**
             * RedeemOpenDay is date-time text in the sample, so parse it before comparing or
             * formatting.
             */
            private String RedeemOpenDay;
            /**
             * The sample gives null here, so getReferenceAmountShow can return null and display
             * code needs a fallback.
             */
            private String ReferenceAmountShow;
            private String AccountName;
            private String RedeemType;

            public String getRedeemType() {
                return RedeemType;
            }

            /**
             * Returns this, so a call can be chained onto the result; for example,
             * model.setRedeemType(t).getRedeemType() yields t. It is the only setter in this class
             * that does so, because the rest return void.
             */
            public ModelsBean setRedeemType(String redeemType) {
                RedeemType = redeemType;
                return this;
            }

            public String getContractNo() {
                return ContractNo;
            }

            public void setContractNo(String ContractNo) {
                this.ContractNo = ContractNo;
            }

            public String getRedeemNo() {
                return RedeemNo;
            }

            public void setRedeemNo(String RedeemNo) {
                this.RedeemNo = RedeemNo;
            }

            public String getImageStatus() {
                return ImageStatus;
            }

            public void setImageStatus(String ImageStatus) {
                this.ImageStatus = ImageStatus;
            }

            public String getRedeemshare() {
                return Redeemshare;
            }

            public void setRedeemshare(String Redeemshare) {
                this.Redeemshare = Redeemshare;
            }

            public String getInstitution() {
                return Institution;
            }

            public void setInstitution(String Institution) {
                this.Institution = Institution;
            }

            public String getRedeemStatus() {
                return RedeemStatus;
            }

            public void setRedeemStatus(String RedeemStatus) {
                this.RedeemStatus = RedeemStatus;
            }

            public String getRedeemOpenDay() {
                return RedeemOpenDay;
            }

            public void setRedeemOpenDay(String RedeemOpenDay) {
                this.RedeemOpenDay = RedeemOpenDay;
            }

            public String getCurrencyType() {
                return CurrencyType;
            }

            public void setCurrencyType(String CurrencyType) {
                this.CurrencyType = CurrencyType;
            }

            public String getReferenceAmountShow() {
                return ReferenceAmountShow;
            }

            public void setReferenceAmountShow(String ReferenceAmountShow) {
                this.ReferenceAmountShow = ReferenceAmountShow;
            }

            public String getAccountName() {
                return AccountName;
            }

            public void setAccountName(String AccountName) {
                this.AccountName = AccountName;
            }

            public String getFAName() {
                return FAName;
            }

            public void setFAName(String FAName) {
                this.FAName = FAName;
            }

            public String getRedeemId() {
                return RedeemId;
            }

            public void setRedeemId(String RedeemId) {
                this.RedeemId = RedeemId;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }
        }
    }
}
