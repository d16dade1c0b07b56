/*
 * Holds a list of personal customer summary records, each with twenty String fields exposed
 * through getters only. DataBean declares no setters and no constructor beyond the implicit one,
 * so its own methods never assign a field. Values can only arrive by means that write private
 * fields directly, such as reflection, and reading a record never changes it.
 */
package com.bm.lpgj.bean.client;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class ClientZhaiYao_GeRenBean extends BaseBean {

    /**
     * Unlike ClientJiaoYiBean, data here is a List. It is null until setData runs, and an empty
     * list means no records, so callers must handle both cases.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested record type. Every getter returns its field untouched, and any field never
     * written stays null.
     */
    public static class DataBean {

        private String CustomerCode;
        private String CustomerName;
        private String RiskQuestionnaire;
        private String CustomerRiskLevel;
        private String InvestorType;
        private String DayMaxScale;
        /**
         * Scale and count fields, including ContractCount and OrganizationCount, are Strings, so
         * numeric use needs parsing. Check for null first, since Integer.parseInt(null) throws
         * NumberFormatException.
         */
        private String SurvivingScaleAverageMonth;
        private String CustomerLevel;
        private String CustomerBirthday;
        private String Mobile;
        private String AccumulatedSubscriptionScale;
        private String AccumulatedTimes;
        private String SurvivingScale;
        private String SurvivingProducts;
        private String ContractCount;
        private String OrganizationCount;
        /**
         * The Public-prefixed fields are separate from the unprefixed fields of the same name;
         * nothing here adds them together.
         */
        private String PublicAccumulatedSubscriptionScale;
        private String PublicAccumulatedTimes;
        private String PublicSurvivingScale;
        private String PublicSurvivingProducts;

        public String getCustomerCode() {
            return CustomerCode;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getRiskQuestionnaire() {
            return RiskQuestionnaire;
        }

        public String getCustomerRiskLevel() {
            return CustomerRiskLevel;
        }

        public String getInvestorType() {
            return InvestorType;
        }

        public String getDayMaxScale() {
            return DayMaxScale;
        }

        public String getSurvivingScaleAverageMonth() {
            return SurvivingScaleAverageMonth;
        }

        public String getCustomerLevel() {
            return CustomerLevel;
        }

        public String getCustomerBirthday() {
            return CustomerBirthday;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getAccumulatedSubscriptionScale() {
            return AccumulatedSubscriptionScale;
        }

        public String getAccumulatedTimes() {
            return AccumulatedTimes;
        }

        public String getSurvivingScale() {
            return SurvivingScale;
        }

        public String getSurvivingProducts() {
            return SurvivingProducts;
        }

        public String getContractCount() {
            return ContractCount;
        }

        public String getOrganizationCount() {
            return OrganizationCount;
        }

        public String getPublicAccumulatedSubscriptionScale() {
            return PublicAccumulatedSubscriptionScale;
        }

        public String getPublicAccumulatedTimes() {
            return PublicAccumulatedTimes;
        }

        public String getPublicSurvivingScale() {
            return PublicSurvivingScale;
        }

        public String getPublicSurvivingProducts() {
            return PublicSurvivingProducts;
        }
    }
}
