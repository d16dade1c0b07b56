/*
 * Holds a list of DataBean entries, each pairing an int page count with a list of
 * VWRecordsofliquidationBean records of nine string fields. Nothing is derived: Amount, Share,
 * Charge and Net are stored side by side with no relation among them enforced. Accessors only
 * store and return references.
 */
package com.bm.lpgj.bean.deal;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class ContractTradeRecordBean extends BaseBean {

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
         * The field name starts with a lower-case v, but its accessors are
         * getVW_Recordsofliquidation and setVW_Recordsofliquidation. Code that maps by field or
         * accessor name sees these two different forms.
         */
        private List<VWRecordsofliquidationBean> vW_Recordsofliquidation;

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public List<VWRecordsofliquidationBean> getVW_Recordsofliquidation() {
            return vW_Recordsofliquidation;
        }

        public void setVW_Recordsofliquidation(List<VWRecordsofliquidationBean> vW_Recordsofliquidation) {
            this.vW_Recordsofliquidation = vW_Recordsofliquidation;
        }

        public static class VWRecordsofliquidationBean {
            private String ContractNo;
            private String ClearingID;
            private String IMSType;
            /**
             * The date is held as display text, so comparing or sorting by date needs the caller
             * to parse it.
             */
            private String TransactionCfmDateShow;
            /**
             * Amount, Share, Charge and Net are all strings. For example, checking that Net equals
             * Amount minus Charge, or totalling Amount over many records, needs each value parsed
             * first; a null or non-numeric value makes that parse fail.
             */
            private String Amount;
            private String Share;
            private String Charge;
            private String Net;
            private String Source;

            public String getContractNo() {
                return ContractNo;
            }

            public void setContractNo(String ContractNo) {
                this.ContractNo = ContractNo;
            }

            public String getClearingID() {
                return ClearingID;
            }

            public void setClearingID(String ClearingID) {
                this.ClearingID = ClearingID;
            }

            public String getIMSType() {
                return IMSType;
            }

            public void setIMSType(String IMSType) {
                this.IMSType = IMSType;
            }

            public String getTransactionCfmDateShow() {
                return TransactionCfmDateShow;
            }

            public void setTransactionCfmDateShow(String TransactionCfmDateShow) {
                this.TransactionCfmDateShow = TransactionCfmDateShow;
            }

            public String getAmount() {
                return Amount;
            }

            public void setAmount(String Amount) {
                this.Amount = Amount;
            }

            public String getShare() {
                return Share;
            }

            public void setShare(String Share) {
                this.Share = Share;
            }

            public String getCharge() {
                return Charge;
            }

            public void setCharge(String Charge) {
                this.Charge = Charge;
            }

            public String getNet() {
                return Net;
            }

            public void setNet(String Net) {
                this.Net = Net;
            }

            public String getSource() {
                return Source;
            }

            public void setSource(String Source) {
                this.Source = Source;
            }
        }
    }
}
