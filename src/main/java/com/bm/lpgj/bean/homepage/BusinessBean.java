/*
 * Holds a paged list of customer rows, each with an id, name, code, type and approval status. The
 * outer object wraps a list of page objects, and each page carries PageCount, TotalCount and its
 * rows. Every accessor is a plain pass-through, so unset ints read 0 and unset Strings and Lists
 * read null.
 */
package com.bm.lpgj.bean.homepage;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class BusinessBean extends BaseBean {

    /**
     * Page data comes as a list, so readers must guard against a null or empty list before taking
     * an element.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int PageCount;
        private int TotalCount;
        /**
         * The setter stores the given list reference, so later edits to that list show through
         * getListConflict.
         */
        private List<ListConflictBean> listConflict;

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

        public List<ListConflictBean> getListConflict() {
            return listConflict;
        }

        public void setListConflict(List<ListConflictBean> listConflict) {
            this.listConflict = listConflict;
        }

        public static class ListConflictBean {

            /**
             * CustomerId is a String here, unlike the int ids in some other beans, so it cannot be
             * compared with those ids without conversion.
             */
            private String CustomerId;
            private String CustomerName;
            private String CustomerCode;
            private String CustomerType;
            /**
             * ApproveStatus is free text with no allowed values defined here.
             */
            private String ApproveStatus;

            public String getCustomerId() {
                return CustomerId;
            }

            public void setCustomerId(String CustomerId) {
                this.CustomerId = CustomerId;
            }

            public String getCustomerName() {
                return CustomerName;
            }

            public void setCustomerName(String CustomerName) {
                this.CustomerName = CustomerName;
            }

            public String getCustomerCode() {
                return CustomerCode;
            }

            public void setCustomerCode(String CustomerCode) {
                this.CustomerCode = CustomerCode;
            }

            public String getCustomerType() {
                return CustomerType;
            }

            public void setCustomerType(String CustomerType) {
                this.CustomerType = CustomerType;
            }

            public String getApproveStatus() {
                return ApproveStatus;
            }

            public void setApproveStatus(String ApproveStatus) {
                this.ApproveStatus = ApproveStatus;
            }
        }
    }
}
