/*
 * Holds redemption records: each DataBean pairs TotalPageCount with a list of PublicRedeemList
 * rows. Each row gives the account, fund code and name, open day, redeem time, share, status, an
 * identifier and CfmSign, all as strings with getters only.
 */
package com.bm.lpgj.bean.publicplace;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class RedeemListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {

        return data;
    }

    public static class DataBean {

        private String TotalPageCount;
        /**
         * getPublicRedeemList hands back this list itself, not a copy, so a caller that sorts it
         * or removes from it changes what every later caller sees.
         */
        private List<PublicRedeemList> publicRedeemList;

        public String getTotalPageCount() {
            return TotalPageCount;
        }

        public List<PublicRedeemList> getPublicRedeemList() {
            return publicRedeemList;
        }
    }

    public static class PublicRedeemList {

        private String AccountName;
        private String FundCodeT2;
        private String FundName;
        private String OpenDay;
        private String RedeemTime;
        /**
         * RedeemShare is text, so any numeric check on it needs parsing first.
         */
        private String RedeemShare;
        private String RedeemStatus;
        private String FundReDeemId;
        private String CfmSign;

        public String getFundReDeemId() {
            return FundReDeemId;
        }

        public String getAccountName() {
            return AccountName;
        }

        public String getCfmSign() {
            return CfmSign;
        }

        public String getFundCodeT2() {
            return FundCodeT2;
        }

        public String getFundName() {
            return FundName;
        }

        public String getOpenDay() {
            return OpenDay;
        }

        public String getRedeemShare() {
            return RedeemShare;
        }

        public String getRedeemStatus() {
            return RedeemStatus;
        }

        public String getRedeemTime() {
            return RedeemTime;
        }
    }
}
