/*
 * Carries trading limits grouped by investor kind and trade kind. Each DataBean holds four
 * DataBase rule sets, for person and organization under SubBuy and PurBuy, and two
 * RedemptionDataBase rule sets for person and organization selling. DataBase gives first and
 * continued per-trade minimum and maximum, TDSumMax and StepUnit, while RedemptionDataBase gives
 * PerMin, PerMax and HoldMin. All values are strings.
 */
package com.bm.lpgj.bean.publicplace;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class RulesBean extends BaseBean{
    private List<DataBean> data;

    public List<DataBean> getData() {

        return data;
    }

    public static class DataBean {

        /**
         * Any of these six references is null when it was never filled, so a caller must check it
         * before calling getFirstPerMin or getPerMin on it.
         */
        private DataBase PersonSubBuy;
        private DataBase OrganizationSubBuy;
        private DataBase PersonPurBuy;
        private DataBase OrganizationPurBuy;
        private RedemptionDataBase PersonSell;
        private RedemptionDataBase OrganizationSell;

        public DataBase getPersonSubBuy() {
            return PersonSubBuy;
        }

        public DataBase getOrganizationSubBuy() {
            return OrganizationSubBuy;
        }

        public DataBase getPersonPurBuy() {
            return PersonPurBuy;
        }

        public DataBase getOrganizationPurBuy() {
            return OrganizationPurBuy;
        }

        public RedemptionDataBase getPersonSell() {
            return PersonSell;
        }

        public RedemptionDataBase getOrganizationSell() {
            return OrganizationSell;
        }

    }

    public static class RedemptionDataBase {

        private String PerMin;
        private String PerMax;
        private String HoldMin;

        public String getPerMin() {
            return PerMin;
        }

        public String getPerMax() {
            return PerMax;
        }

        public String getHoldMin() {
            return HoldMin;
        }
    }

    public static class DataBase {

        private String FirstPerMin;
        private String FirstPerMax;
        private String ConPerMin;
        private String ConPerMax;
        private String TDSumMax;
        /**
         * Limits are text, and comparing them as strings gives the wrong order:
         * "999".compareTo("1000") is positive. Both sides must therefore be parsed to numbers
         * before an amount is checked against a limit.
         */
        private String StepUnit;

        public String getFirstPerMin() {
            return FirstPerMin;
        }

        public String getFirstPerMax() {
            return FirstPerMax;
        }

        public String getConPerMin() {
            return ConPerMin;
        }

        public String getConPerMax() {
            return ConPerMax;
        }

        public String getTDSumMax() {
            return TDSumMax;
        }

        public String getStepUnit() {
            return StepUnit;
        }
    }
}
