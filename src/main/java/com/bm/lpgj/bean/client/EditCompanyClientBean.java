/*
 * Holds a list of company client records. Each record has five String fields, read and written
 * through plain accessors that store and return values unchanged.
 */
package com.bm.lpgj.bean.client;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class EditCompanyClientBean extends BaseBean {

    /**
     * Null until setData runs. The list reference is stored, not copied, so later changes the
     * caller makes to that list are visible here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String AccountSource;
        private String AccountName;
        private String AccountType;
        /**
         * OrganizationIDNumber is a String, so leading zeros or letters in an identifier are kept
         * exactly as written.
         */
        private String OrganizationIDNumber;
        /**
         * Requireriskfree uses that exact spelling in its field, getter and setter alike; it is
         * text like the others and is never read as a boolean here.
         */
        private String Requireriskfree;

        public String getAccountSource() {
            return AccountSource;
        }

        public void setAccountSource(String AccountSource) {
            this.AccountSource = AccountSource;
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

        public String getOrganizationIDNumber() {
            return OrganizationIDNumber;
        }

        public void setOrganizationIDNumber(String OrganizationIDNumber) {
            this.OrganizationIDNumber = OrganizationIDNumber;
        }

        public String getRequireriskfree() {
            return Requireriskfree;
        }

        public void setRequireriskfree(String Requireriskfree) {
            this.Requireriskfree = Requireriskfree;
        }
    }
}
