/*
 * Holds one DataBean of account counts, each kept as a String. It carries personal, organization,
 * surviving, sleep and total account counts, plus BlackDiamondNum, BlackGoldNum,
 * PlatinumAccountNum and OrdinaryCustomerNum. Unlike the other classes here, data is a single
 * object rather than a list, so callers read getData() directly without indexing.
 */
package com.bm.lpgj.bean.client;

import com.bm.lpgj.bean.BaseBean;

public class ZhengShiClientTongJiBean  extends BaseBean{

    /**
     * Null until setData runs, so getData() can return null and callers need to check before
     * reading any count.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String PersonalAccountNum;
        private String OrganizationAccountNum;
        private String SubsistingAccountNum;
        private String SleepAccountNum;
        /**
         * Stored independently of the other counts; nothing here makes it equal their sum. Because
         * every count is a String, "12" + "3" concatenates to "123", so totals must be parsed
         * first, and Integer.parseInt throws NumberFormatException on null or empty text.
         */
        private String TotalAccountNum;
        private String BlackDiamondNum;
        private String BlackGoldNum;
        private String PlatinumAccountNum;
        private String OrdinaryCustomerNum;

        public String getPersonalAccountNum() {
            return PersonalAccountNum;
        }

        public void setPersonalAccountNum(String PersonalAccountNum) {
            this.PersonalAccountNum = PersonalAccountNum;
        }

        public String getOrganizationAccountNum() {
            return OrganizationAccountNum;
        }

        public void setOrganizationAccountNum(String OrganizationAccountNum) {
            this.OrganizationAccountNum = OrganizationAccountNum;
        }

        public String getSubsistingAccountNum() {
            return SubsistingAccountNum;
        }

        public void setSubsistingAccountNum(String SubsistingAccountNum) {
            this.SubsistingAccountNum = SubsistingAccountNum;
        }

        public String getSleepAccountNum() {
            return SleepAccountNum;
        }

        public void setSleepAccountNum(String SleepAccountNum) {
            this.SleepAccountNum = SleepAccountNum;
        }

        public String getTotalAccountNum() {
            return TotalAccountNum;
        }

        public void setTotalAccountNum(String TotalAccountNum) {
            this.TotalAccountNum = TotalAccountNum;
        }

        public String getBlackDiamondNum() {
            return BlackDiamondNum;
        }

        public void setBlackDiamondNum(String blackDiamondNum) {
            BlackDiamondNum = blackDiamondNum;
        }

        public String getBlackGoldNum() {
            return BlackGoldNum;
        }

        public void setBlackGoldNum(String blackGoldNum) {
            BlackGoldNum = blackGoldNum;
        }

        public String getPlatinumAccountNum() {
            return PlatinumAccountNum;
        }

        public void setPlatinumAccountNum(String platinumAccountNum) {
            PlatinumAccountNum = platinumAccountNum;
        }

        public String getOrdinaryCustomerNum() {
            return OrdinaryCustomerNum;
        }

        public void setOrdinaryCustomerNum(String ordinaryCustomerNum) {
            OrdinaryCustomerNum = ordinaryCustomerNum;
        }
    }
}
