/*
 * Holds a list of organization customer summary records, each with nineteen String fields and a
 * plain getter and setter for every one. Besides the organization's own figures, a record carries
 * several separate name, birthday and mobile fields for people linked to it, all independent of
 * one another. Nothing validates or converts values: each setter stores its argument, and each
 * getter returns it.
 */
package com.bm.lpgj.bean.client;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class ClientZhaiYao_JiGouBean extends BaseBean {

    /**
     * Null until setData is called. The getter hands back the stored list itself, so adding or
     * removing elements through it changes this bean's contents.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Unlike the personal summary record, this class has setters, so records can be filled field
     * by field. Its risk value is named RiskLevel rather than CustomerRiskLevel, so code shared
     * between the two record kinds must map the names.
     */
    public static class DataBean {

        private String CustomerName;
        private String CustomerCode;
        private String RiskLevel;
        private String InvestorType;
        private String CustomerLevel;
        private String SurvivingScaleAverageMonth;
        /**
         * DayMaxScale and SurvivingScaleAverageMonth are text. Parse them before comparing, since
         * as strings "900" sorts after "1000".
         */
        private String DayMaxScale;
        private String LegalRepresentative;
        /**
         * LRBirthday, LRMobile, OCBirthday and OCMobile are independent strings with no format
         * check; whatever value arrives, null included, is stored as is.
         */
        private String LRBirthday;
        private String LRMobile;
        private String OrganizationContacter;
        private String OCBirthday;
        private String OCMobile;
        private String AccumulatedSubscriptionScale;
        private String AccumulatedTimes;
        private String SurvivingScale;
        private String SurvivingProducts;
        private String ContractCount;
        /**
         * RiskQuestionnaire is kept apart from RiskLevel, and setting one never changes the other.
         */
        private String RiskQuestionnaire;

        public String getCustomerName() {
            return CustomerName;
        }

        /**
         * Setters store the argument as given, with no trimming or null check. The field and the
         * parameter share a name, so this. is what makes the assignment reach the field.
         */
        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public String getCustomerCode() {
            return CustomerCode;
        }

        public void setCustomerCode(String CustomerCode) {
            this.CustomerCode = CustomerCode;
        }

        public String getRiskLevel() {
            return RiskLevel;
        }

        public void setRiskLevel(String RiskLevel) {
            this.RiskLevel = RiskLevel;
        }

        public String getInvestorType() {
            return InvestorType;
        }

        public void setInvestorType(String InvestorType) {
            this.InvestorType = InvestorType;
        }

        public String getCustomerLevel() {
            return CustomerLevel;
        }

        public void setCustomerLevel(String CustomerLevel) {
            this.CustomerLevel = CustomerLevel;
        }

        public String getSurvivingScaleAverageMonth() {
            return SurvivingScaleAverageMonth;
        }

        public void setSurvivingScaleAverageMonth(String SurvivingScaleAverageMonth) {
            this.SurvivingScaleAverageMonth = SurvivingScaleAverageMonth;
        }

        public String getDayMaxScale() {
            return DayMaxScale;
        }

        public void setDayMaxScale(String DayMaxScale) {
            this.DayMaxScale = DayMaxScale;
        }

        public String getLegalRepresentative() {
            return LegalRepresentative;
        }

        public void setLegalRepresentative(String LegalRepresentative) {
            this.LegalRepresentative = LegalRepresentative;
        }

        /**
         * Getter names keep the field's capitalization, such as getLRBirthday and getOCMobile. Any
         * code that finds properties by method name sees exactly these spellings.
         */
        public String getLRBirthday() {
            return LRBirthday;
        }

        public void setLRBirthday(String LRBirthday) {
            this.LRBirthday = LRBirthday;
        }

        public String getLRMobile() {
            return LRMobile;
        }

        public void setLRMobile(String LRMobile) {
            this.LRMobile = LRMobile;
        }

        public String getOrganizationContacter() {
            return OrganizationContacter;
        }

        public void setOrganizationContacter(String OrganizationContacter) {
            this.OrganizationContacter = OrganizationContacter;
        }

        public String getOCBirthday() {
            return OCBirthday;
        }

        public void setOCBirthday(String OCBirthday) {
            this.OCBirthday = OCBirthday;
        }

        public String getOCMobile() {
            return OCMobile;
        }

        public void setOCMobile(String OCMobile) {
            this.OCMobile = OCMobile;
        }

        public String getAccumulatedSubscriptionScale() {
            return AccumulatedSubscriptionScale;
        }

        public void setAccumulatedSubscriptionScale(String AccumulatedSubscriptionScale) {
            this.AccumulatedSubscriptionScale = AccumulatedSubscriptionScale;
        }

        public String getAccumulatedTimes() {
            return AccumulatedTimes;
        }

        public void setAccumulatedTimes(String AccumulatedTimes) {
            this.AccumulatedTimes = AccumulatedTimes;
        }

        public String getSurvivingScale() {
            return SurvivingScale;
        }

        public void setSurvivingScale(String SurvivingScale) {
            this.SurvivingScale = SurvivingScale;
        }

        public String getSurvivingProducts() {
            return SurvivingProducts;
        }

        public void setSurvivingProducts(String SurvivingProducts) {
            this.SurvivingProducts = SurvivingProducts;
        }

        public String getContractCount() {
            return ContractCount;
        }

        public void setContractCount(String ContractCount) {
            this.ContractCount = ContractCount;
        }

        public String getRiskQuestionnaire() {
            return RiskQuestionnaire;
        }

        /**
         * Last setter. Like the others it returns void and accepts null, which clears the field.
         */
        public void setRiskQuestionnaire(String RiskQuestionnaire) {
            this.RiskQuestionnaire = RiskQuestionnaire;
        }
    }
}
