/*
 * Models a paged list response. data holds page chunks, and each chunk has a page count, a total
 * count and a list of entries identified by RedeemId. Each entry pairs two boolean flags with text
 * fields for account, contract, codes, status, open day and product. The counts are ints that read
 * as 0 when absent, while the share amount is kept as text.
 */
package com.bm.lpgj.bean;

import java.util.List;

public class RansomListBean extends BaseBean {

    /**
     * Null until it is filled or set. Each element carries its own counts and its own entry list.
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
         * PageCount : 46
         * TotalCount : 0
         * ListNoMake : [{"IsEdit":false,"IsDel":false,"AccountName":"string","RedeemShare":0,"Check":"string","ContractCode":"string","RedeemCode":"string","Status":"string","RedeemId":"string","RedeemOpenDay":"string","ProductName":"string"}]
         */

        private int PageCount;
        /**
         * Both counts are primitive ints, so a missing key reads back as 0 rather than null. A 0
         * here therefore cannot be told apart from an absent value, as in the sample, where
         * TotalCount is 0 while PageCount is 46.
         */
        private int TotalCount;
        /**
         * May be null or empty, so check both before iterating.
         */
        private List<ListNoMakeBean> ListNoMake;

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

        public List<ListNoMakeBean> getListNoMake() {
            return ListNoMake;
        }

        public void setListNoMake(List<ListNoMakeBean> ListNoMake) {
            this.ListNoMake = ListNoMake;
        }

        /**
         * One entry of ListNoMake. The field names keep the capitalized key spelling from the
         * sample.
         */
        public static class ListNoMakeBean {
            /**
             * IsEdit : false
             * IsDel : false
             * AccountName : string
             * RedeemShare : 0
             * Check : string
             * ContractCode : string
             * RedeemCode : string
             * Status : string
             * RedeemId : string
             * RedeemOpenDay : string
             * ProductName : string
             */

            private boolean IsEdit;
            /**
             * IsEdit and IsDel are primitive booleans, so they default to false when not supplied.
             * The getters follow the is-prefix convention, which produces the names isIsEdit and
             * isIsDel.
             */
            private boolean IsDel;
            private String AccountName;
            /**
             * Held as a String although the sample shows a number, so arithmetic on it needs
             * parsing. For example, "0" parses to 0, while a null or non-numeric value would fail
             * to parse.
             */
            private String RedeemShare;
            private String Check;
            private String ContractCode;
            private String RedeemCode;
            private String Status;
            private String RedeemId;
            private String RedeemOpenDay;
            private String ProductName;

            public String getContractCode() {
                return ContractCode;
            }

            public void setContractCode(String ContractCode) {
                this.ContractCode = ContractCode;
            }

            public String getStatus() {
                return Status;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }

            public String getRedeemCode() {
                return RedeemCode;
            }

            public void setRedeemCode(String RedeemCode) {
                this.RedeemCode = RedeemCode;
            }

            public String getAccountName() {
                return AccountName;
            }

            public void setAccountName(String AccountName) {
                this.AccountName = AccountName;
            }

            public String getRedeemOpenDay() {
                return RedeemOpenDay;
            }

            public void setRedeemOpenDay(String RedeemOpenDay) {
                this.RedeemOpenDay = RedeemOpenDay;
            }

            public String getRedeemShare() {
                return RedeemShare;
            }

            public void setRedeemShare(String RedeemShare) {
                this.RedeemShare = RedeemShare;
            }

            public String getCheck() {
                return Check;
            }

            public void setCheck(String Check) {
                this.Check = Check;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getRedeemId() {
                return RedeemId;
            }

            public void setRedeemId(String RedeemId) {
                this.RedeemId = RedeemId;
            }

            public boolean isIsEdit() {
                return IsEdit;
            }

            public void setIsEdit(boolean IsEdit) {
                this.IsEdit = IsEdit;
            }

            public boolean isIsDel() {
                return IsDel;
            }

            public void setIsDel(boolean IsDel) {
                this.IsDel = IsDel;
            }
        }
    }
}
