/*
 * Holds a list of DataBean entries, each with two int counters (TotalCount and PageCount) and a
 * list of HistoryModelsBean records of thirteen string fields. Accessors only store and return
 * references. Because the counters are primitives, an unset counter reads 0, and nothing ties
 * TotalCount to the actual size of historyModels.
 */
package com.bm.lpgj.bean.deal;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class HistoryContractBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * TotalCount and PageCount are separate ints. Neither is derived from historyModels, so a
         * caller must not assume TotalCount equals historyModels.size().
         */
        private int TotalCount;
        private int PageCount;
        private List<HistoryModelsBean> historyModels;

        public int getPageCount() {
            return PageCount;
        }

        /**
         * Assigns without this because the parameter pageCount differs in case from the field
         * PageCount.
         */
        public void setPageCount(int pageCount) {
            PageCount = pageCount;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public List<HistoryModelsBean> getHistoryModels() {
            return historyModels;
        }

        public void setHistoryModels(List<HistoryModelsBean> historyModels) {
            this.historyModels = historyModels;
        }

        /**
         * All thirteen fields are strings, amounts and shares included, so totals or comparisons
         * need parsing by the caller.
         */
        public static class HistoryModelsBean {
            private String ProductName;
            private String CustomerName;
            private String ContractNo;
            private String ContractStatus;
            private String ProductPeriod;
            private String InitalAmount;
            /**
             * Here the name is InitialShare with a capital S (getInitialShare), while the
             * ShareBean in HistoryContractBaseInfoBean uses Initialshare (getInitialshare).
             * Copying between the two beans must map each accessor by hand.
             */
            private String InitialShare;
            private String Redeemshare;
            /**
             * Survivingamount has a lower-case a here, against SurvivingAmount in the ShareBean of
             * HistoryContractBaseInfoBean, so the accessor names differ in case as well.
             */
            private String Survivingamount;
            private String Survivingshare;
            private String RequireRedeemAmount;
            private String CurrencyType;
            /**
             * BookingId is a String here and an int in EditDetailBean, so passing it from one to
             * the other needs parsing.
             */
            private String BookingId;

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

            public String getContractNo() {
                return ContractNo;
            }

            public void setContractNo(String ContractNo) {
                this.ContractNo = ContractNo;
            }

            public String getContractStatus() {
                return ContractStatus;
            }

            public void setContractStatus(String ContractStatus) {
                this.ContractStatus = ContractStatus;
            }

            public String getProductPeriod() {
                return ProductPeriod;
            }

            public void setProductPeriod(String ProductPeriod) {
                this.ProductPeriod = ProductPeriod;
            }

            public String getInitalAmount() {
                return InitalAmount;
            }

            public void setInitalAmount(String InitalAmount) {
                this.InitalAmount = InitalAmount;
            }

            public String getInitialShare() {
                return InitialShare;
            }

            public void setInitialShare(String InitialShare) {
                this.InitialShare = InitialShare;
            }

            public String getRedeemshare() {
                return Redeemshare;
            }

            public void setRedeemshare(String Redeemshare) {
                this.Redeemshare = Redeemshare;
            }

            public String getSurvivingamount() {
                return Survivingamount;
            }

            public void setSurvivingamount(String Survivingamount) {
                this.Survivingamount = Survivingamount;
            }

            public String getSurvivingshare() {
                return Survivingshare;
            }

            public void setSurvivingshare(String Survivingshare) {
                this.Survivingshare = Survivingshare;
            }

            public String getRequireRedeemAmount() {
                return RequireRedeemAmount;
            }

            public void setRequireRedeemAmount(String RequireRedeemAmount) {
                this.RequireRedeemAmount = RequireRedeemAmount;
            }

            public String getCurrencyType() {
                return CurrencyType;
            }

            public void setCurrencyType(String CurrencyType) {
                this.CurrencyType = CurrencyType;
            }

            public String getBookingId() {
                return BookingId;
            }

            public void setBookingId(String BookingId) {
                this.BookingId = BookingId;
            }
        }
    }
}
