/*
 * Holds a paged visit list plus a type string: data is a list of DataBean, each with a page count
 * and NewCarvelist rows naming a customer, an id, a product and a state. Every accessor is a
 * direct read or write, so the same list objects are shared with callers.
 */
package com.bm.lpgj.bean.homepage;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class VisitBean extends BaseBean{

    /**
     * type sits beside data at the top level, and no code here ties the two together; setting one
     * leaves the other unchanged.
     */
    private String type;
    private List<DataBean> data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Reads as 0 if never set.
         */
        private int PageCount;
        private List<NewCarvelistBean> NewCarvelist;

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int pageCount) {
            PageCount = pageCount;
        }

        public List<NewCarvelistBean> getNewCarvelist() {
            return NewCarvelist;
        }

        public void setNewCarvelist(List<NewCarvelistBean> newCarvelist) {
            NewCarvelist = newCarvelist;
        }

        /**
         * Each row is five Strings, all null until set.
         */
        public static class NewCarvelistBean {
            private String CustomerName;
            private String CustomerId;
            private String FA;
            private String ProductName;
            private String States;

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String productName) {
                ProductName = productName;
            }

            public String getCustomerName() {
                return CustomerName;
            }

            public void setCustomerName(String customerName) {
                CustomerName = customerName;
            }

            public String getCustomerId() {
                return CustomerId;
            }

            public void setCustomerId(String customerId) {
                CustomerId = customerId;
            }

            public String getFA() {
                return FA;
            }

            /**
             * The parameter has the same name as the field, so the assignment must go through
             * this.FA; a bare FA would just assign the parameter to itself.
             */
            public void setFA(String FA) {
                this.FA = FA;
            }

            public String getStates() {
                return States;
            }

            public void setStates(String states) {
                States = states;
            }
        }
    }
}
