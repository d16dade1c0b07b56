/*
 * Holds per-account fund holdings: each DataBean pairs a TotalPageCount string with a list of
 * PublicAccountFundVolModel rows giving investor, fund and account codes, volume figures and an
 * update time. Every field is a private String or list read through a getter, and nothing in the
 * class assigns them.
 */
package com.bm.lpgj.bean.publicplace;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class FundUnitsBean extends BaseBean{

    private List<DataBean> data;

    public List<DataBean> getData() {

        return data;
    }

    public static class DataBean {

        private String TotalPageCount;
        private List<PublicAccountFundVolModel> publicAccountFundVolModel;

        public String getTotalPageCount() {
            return TotalPageCount;
        }

        public List<PublicAccountFundVolModel> getPublicAccountFundVolModel() {
            return publicAccountFundVolModel;
        }
    }

    public static class PublicAccountFundVolModel {

        private String InvestorName;
        private String FundCode;
        private String AccountCode;
        private String FundName;
        /**
         * Volumes arrive as text, so summing TotalVol, FrozenVol or RedeemingVol needs parsing
         * first: new BigDecimal("100.50") gives 100.50, while a null value makes the constructor
         * throw.
         */
        private String TotalVol;
        private String FrozenVol;
        private String RedeemingVol;
        private String TodayCfmVol;
        private String UpdateTime;

        public String getInvestorName() {
            return InvestorName;
        }

        public String getFundCode() {
            return FundCode;
        }

        public String getFundName() {
            return FundName;
        }

        public String getTotalVol() {
            return TotalVol;
        }

        public String getFrozenVol() {
            return FrozenVol;
        }

        public String getRedeemingVol() {
            return RedeemingVol;
        }

        public String getTodayCfmVol() {
            return TodayCfmVol;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public String getAccountCode() {
            return AccountCode;
        }
    }
}
