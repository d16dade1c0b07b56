/*
 * Holds confirmed transaction details: each DataBean pairs TotalPageCount with a list of
 * PublicBookingDetailList rows. Each row gives transaction and TA account ids, account name and
 * code, fund code and name, BusinessCodeAckCN, a confirm date, confirmed volume and amount,
 * Charge, WorkDay and Net, all as strings.
 */
package com.bm.lpgj.bean.publicplace;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class TransactionDetailBean extends BaseBean{

    private List<DataBean> data;

    public List<DataBean> getData() {

        return data;
    }

    public static class DataBean {

        private String TotalPageCount;
        /**
         * getPublicBookingDetailList returns the stored list, not a copy, and returns null when
         * the field was never filled.
         */
        private List<PublicBookingDetailList> publicBookingDetailList;

        public String getTotalPageCount() {
            return TotalPageCount;
        }

        public List<PublicBookingDetailList> getPublicBookingDetailList() {
            return publicBookingDetailList;
        }
    }

    public static class PublicBookingDetailList {

        private String TransactionAccountId;
        private String TAAccountId;
        private String AccountName;
        private String FundCode;
        private String FundName;
        private String BusinessCodeAckCN;
        private String TransactionCFMDate;
        /**
         * CofirmedVol, CofirmedAmount, Charge and Net are text that a caller must parse before any
         * arithmetic: new BigDecimal("1000.00") gives 1000.00 with its scale kept, while null or
         * text such as "--" throws.
         */
        private String CofirmedVol;
        private String CofirmedAmount;
        private String Charge;
        private String WorkDay;
        private String AccountCode;
        private String Net;

        public String getAccountName() {
            return AccountName;
        }

        public String getFundCode() {
            return FundCode;
        }

        public String getFundName() {
            return FundName;
        }

        public String getTransactionAccountId() {
            return TransactionAccountId;
        }

        public String getTAAccountId() {
            return TAAccountId;
        }

        public String getBusinessCodeAckCN() {
            return BusinessCodeAckCN;
        }

        public String getTransactionCFMDate() {
            return TransactionCFMDate;
        }

        public String getCofirmedVol() {
            return CofirmedVol;
        }

        public String getCofirmedAmount() {
            return CofirmedAmount;
        }

        public String getCharge() {
            return Charge;
        }

        public String getWorkDay() {
            return WorkDay;
        }

        public String getAccountCode() {
            return AccountCode;
        }

        public String getNet() {
            return Net;
        }
    }
}
