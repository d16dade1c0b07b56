/*
 * Holds a customer search result as a list of DataBean rows, each with an int account id and five
 * strings for code, name, type, company contract and mobile phone. Each setter stores its argument
 * as given, and each getter returns it unchanged.
 */
package com.bm.lpgj.bean.deal;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class SmsSearchCustomerBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * AccountId is a primitive int, so a row whose id was never set reads 0, exactly like an
         * id explicitly set to 0.
         */
        private int AccountId;
        private String AccountCode;
        private String AccountName;
        private String AccountType;
        private String CompanyContract;
        /**
         * ContacMobilephone is kept as a raw string; no format or length check happens in this
         * class.
         */
        private String ContacMobilephone;

        public int getAccountId() {
            return AccountId;
        }

        public void setAccountId(int AccountId) {
            this.AccountId = AccountId;
        }

        public String getAccountCode() {
            return AccountCode;
        }

        public void setAccountCode(String AccountCode) {
            this.AccountCode = AccountCode;
        }

        public String getAccountName() {
            return AccountName;
        }

        public void setAccountName(String AccountName) {
            this.AccountName = AccountName;
        }

        public String getAccountType() {
            return AccountType;
        }

        public void setAccountType(String AccountType) {
            this.AccountType = AccountType;
        }

        public String getCompanyContract() {
            return CompanyContract;
        }

        public void setCompanyContract(String CompanyContract) {
            this.CompanyContract = CompanyContract;
        }

        public String getContacMobilephone() {
            return ContacMobilephone;
        }

        public void setContacMobilephone(String ContacMobilephone) {
            this.ContacMobilephone = ContacMobilephone;
        }
    }
}
