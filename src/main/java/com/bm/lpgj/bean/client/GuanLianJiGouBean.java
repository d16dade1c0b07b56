/*
 * Holds a paged list of customer organizations as plain mutable objects. The outer class adds a
 * data list to BaseBean; each DataBean carries page and total counts plus a list of
 * CustomerOrganizationsBean rows, and each row keeps its values as strings. Nothing is computed or
 * checked here, so callers read through the getters in that nesting order: data, then a page
 * entry, then its rows.
 */
package com.bm.lpgj.bean.client;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class GuanLianJiGouBean  extends BaseBean{
    /**
     * Null until setData is called. The getter returns this same list reference, so changes a
     * caller makes to it show up here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * These counts are primitive ints, so an unset count reads as 0, while the
         * CustomerOrganizations list stays null until it is set.
         */
        private int PageCount;
        private int TotalCount;

        private List<CustomerOrganizationsBean> CustomerOrganizations;

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public List<CustomerOrganizationsBean> getCustomerOrganizations() {
            return CustomerOrganizations;
        }

        public void setCustomerOrganizations(List<CustomerOrganizationsBean> CustomerOrganizations) {
            this.CustomerOrganizations = CustomerOrganizations;
        }

        public static class CustomerOrganizationsBean {
            private String AccountCode;
            private String AccountName;
            /**
             * Kept as a String, so any numeric use needs parsing by the caller; a null or empty
             * value reaches the getter unchanged.
             */
            private String Month_AverageSurvivingScale;
            private String CreatedateShow;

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

            public String getMonth_AverageSurvivingScale() {
                return Month_AverageSurvivingScale;
            }

            public void setMonth_AverageSurvivingScale(String Month_AverageSurvivingScale) {
                this.Month_AverageSurvivingScale = Month_AverageSurvivingScale;
            }

            public String getCreatedateShow() {
                return CreatedateShow;
            }

            public void setCreatedateShow(String CreatedateShow) {
                this.CreatedateShow = CreatedateShow;
            }
        }
    }
}
