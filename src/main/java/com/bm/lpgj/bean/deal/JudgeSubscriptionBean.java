/*
 * Holds the result of a subscription eligibility check as a list of DataBean rows. Each row is a
 * set of text values that are read and written only through plain getters and setters, with no
 * checks or conversion. Both the outer class and DataBean declare Serializable.
 */
package com.bm.lpgj.bean.deal;

import com.bm.lpgj.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 判断是否可以申购
 */
public class JudgeSubscriptionBean extends BaseBean implements Serializable {

    /**
     * setData stores the caller's list reference as is, and getData returns that same reference,
     * so a change made through either side is seen by the other. It stays null until set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field is a String with no default, so each getter returns null until its setter runs.
     * The Is-prefixed values are held as text, and this class gives them no meaning.
     */
    public static class DataBean implements Serializable {

        /**
         * CompanyContract, ContacMobilephone and AccountType use the same names and spelling as
         * fields of RansomAddInfoBean.DataBean, so values can be copied between the two field by
         * field.
         */
        private String CompanyContract;
        private String ContacMobilephone;
        private String IsInvestors;
        private String AccountType;
        private String IsContract;
        private String IsProduct;
        private String IsBookingFee;

        public String getCompanyContract() {
            return CompanyContract;
        }

        /**
         * The parameter is lower-case, so the bare assignment reaches the field without needing
         * this.
         */
        public void setCompanyContract(String companyContract) {
            CompanyContract = companyContract;
        }

        public String getContacMobilephone() {
            return ContacMobilephone;
        }

        public void setContacMobilephone(String contacMobilephone) {
            ContacMobilephone = contacMobilephone;
        }

        public String getIsInvestors() {
            return IsInvestors;
        }

        public void setIsInvestors(String isInvestors) {
            IsInvestors = isInvestors;
        }

        public String getAccountType() {
            return AccountType;
        }

        public void setAccountType(String accountType) {
            AccountType = accountType;
        }

        public String getIsContract() {
            return IsContract;
        }

        public void setIsContract(String isContract) {
            IsContract = isContract;
        }

        public String getIsProduct() {
            return IsProduct;
        }

        public void setIsProduct(String isProduct) {
            IsProduct = isProduct;
        }

        public String getIsBookingFee() {
            return IsBookingFee;
        }

        public void setIsBookingFee(String isBookingFee) {
            IsBookingFee = isBookingFee;
        }
    }
}
