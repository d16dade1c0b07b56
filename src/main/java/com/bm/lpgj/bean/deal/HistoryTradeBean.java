/*
 * Holds a list of DataBean entries, each with an int page count and a list of ListBean trade
 * records whose eight fields are all strings. Accessors store and return references unchanged;
 * nothing is parsed or validated.
 */
package com.bm.lpgj.bean.deal;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class HistoryTradeBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A primitive int, so it reads 0 until set.
         */
        private int PageCount;
        /**
         * Null until setList is called. getList returns this list itself rather than a copy.
         */
        private List<ListBean> list;

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String ProductName;
            private String AccountName;
            private String ContractNo;
            private String TransactionType;
            private String BenefitType;
            /**
             * Amount and Share are text, so summing trades or comparing sizes needs each value
             * parsed first.
             */
            private String Amount;
            private String Share;
            /**
             * The date field here is TransactionCfmDate, while ContractTradeRecordBean uses
             * TransactionCfmDateShow. Code that reads both beans must use each name as written.
             * Both are strings, so ordering by date needs parsing.
             */
            private String TransactionCfmDate;

            public String getContractNo() {
                return ContractNo;
            }

            public void setContractNo(String ContractNo) {
                this.ContractNo = ContractNo;
            }

            public String getAccountName() {
                return AccountName;
            }

            public void setAccountName(String AccountName) {
                this.AccountName = AccountName;
            }

            public String getTransactionType() {
                return TransactionType;
            }

            public void setTransactionType(String TransactionType) {
                this.TransactionType = TransactionType;
            }

            public String getBenefitType() {
                return BenefitType;
            }

            public void setBenefitType(String BenefitType) {
                this.BenefitType = BenefitType;
            }

            public String getTransactionCfmDate() {
                return TransactionCfmDate;
            }

            public void setTransactionCfmDate(String TransactionCfmDate) {
                this.TransactionCfmDate = TransactionCfmDate;
            }

            public String getShare() {
                return Share;
            }

            public void setShare(String Share) {
                this.Share = Share;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getAmount() {
                return Amount;
            }

            public void setAmount(String Amount) {
                this.Amount = Amount;
            }
        }
    }
}
