/*
 * Holds a customer selection result: a type string, then a list of DataBean entries, each wrapping
 * a listSC list of ListSCBean rows with id, name, type and code strings. Getters return the stored
 * objects directly, so the lists are shared with any caller that reads them.
 */
package com.bm.lpgj.bean.deal;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class SelectCustomerBean extends BaseBean {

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
        private List<ListSCBean> listSC;

        public List<ListSCBean> getListSC() {
            return listSC;
        }

        public void setListSC(List<ListSCBean> listSC) {
            this.listSC = listSC;
        }

        public static class ListSCBean {

            private String CustomerId;
            private String CustomerName;
            private String CustomerType;//"CustomerType": "客户类型"
            private String CustomerCode;

            public String getCustomerId() {
                return CustomerId;
            }

            /**
             * The parameter differs from the field only in the case of its first letter, which is
             * what lets the unqualified assignment reach the field; renaming the parameter to
             * CustomerId would shadow the field and turn this into a self-assignment that leaves
             * it null.
             */
            public void setCustomerId(String customerId) {
                CustomerId = customerId;
            }

            public String getCustomerName() {
                return CustomerName;
            }

            public void setCustomerName(String customerName) {
                CustomerName = customerName;
            }

            public String getCustomerType() {
                return CustomerType;
            }

            public void setCustomerType(String customerType) {
                CustomerType = customerType;
            }

            public String getCustomerCode() {
                return CustomerCode;
            }

            public void setCustomerCode(String customerCode) {
                CustomerCode = customerCode;
            }
        }
    }

}
