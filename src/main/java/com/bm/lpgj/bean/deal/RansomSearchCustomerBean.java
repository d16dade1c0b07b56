/*
 * A response model for choosing a customer during a redemption booking. The data list wraps
 * DataBean objects, and each DataBean nests an Accounts list of AccountsBean rows. Reaching a
 * customer therefore takes two levels, data and then Accounts, and either list may be null or
 * empty. Each row carries an id, a name, a code and a type label, all as strings.
 */
package com.bm.lpgj.bean.deal;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

/**
 * 预约赎回-选择客户（ChooseAccount）。
 */
public class RansomSearchCustomerBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Accounts : [{"Accountid":"string","AccountName":"string","AccountCode":"string","AccountType":"个人客户"}]
         */

        private List<AccountsBean> Accounts;

        /**
         * This returns the inner list as stored, so callers must check for null both here and on
         * the outer data list.
         */
        public List<AccountsBean> getAccounts() {
            return Accounts;
        }

        public void setAccounts(List<AccountsBean> Accounts) {
            this.Accounts = Accounts;
        }

        public static class AccountsBean {
            /**
             * Accountid : string
             * AccountName : string
             * AccountCode : string
             * AccountType : 个人客户
             */

            private String Accountid;
            private String AccountName;
            private String AccountCode;
            private String AccountType;

            /**
             * The id identifies the selection, while AccountName and AccountCode are for display,
             * so two rows can share a name and still differ by id.
             */
            public String getAccountid() {
                return Accountid;
            }

            public void setAccountid(String Accountid) {
                this.Accountid = Accountid;
            }

            public String getAccountName() {
                return AccountName;
            }

            public void setAccountName(String AccountName) {
                this.AccountName = AccountName;
            }

            public String getAccountCode() {
                return AccountCode;
            }

            public void setAccountCode(String AccountCode) {
                this.AccountCode = AccountCode;
            }

            /**
             * The type arrives as a label, such as the individual-customer text, rather than an
             * id, so comparisons are string matches on that label.
             */
            public String getAccountType() {
                return AccountType;
            }

            public void setAccountType(String AccountType) {
                this.AccountType = AccountType;
            }
        }
    }
}
