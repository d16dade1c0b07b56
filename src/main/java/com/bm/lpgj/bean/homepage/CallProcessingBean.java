/*
 * Holds a paged list of call-processing rows, each with an int ID, a customer name, a demand, a
 * state and a servicer. The outer object wraps a list of page objects; each page has a PageCount
 * and its rows but no total count. All accessors are pass-throughs, so unset fields read 0 or
 * null.
 */
package com.bm.lpgj.bean.homepage;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class CallProcessingBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Only PageCount is kept, so a total row count cannot be read from this bean; it would
         * have to be worked out from the rows actually received.
         */
        private int PageCount;
        /**
         * Stays null until set, and the setter keeps the caller's list reference rather than a
         * copy.
         */
        private List<ListCallProcessBean> listCallProcess;

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public List<ListCallProcessBean> getListCallProcess() {
            return listCallProcess;
        }

        public void setListCallProcess(List<ListCallProcessBean> listCallProcess) {
            this.listCallProcess = listCallProcess;
        }

        public static class ListCallProcessBean {

            /**
             * ID is an int, so a row whose ID was never set reads 0, not null.
             */
            private int ID;
            private String CustomerName;
            private String Demand;
            /**
             * States is free text, and no allowed values are defined in this class.
             */
            private String States;
            private String CustomerServicer;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getCustomerName() {
                return CustomerName;
            }

            public void setCustomerName(String CustomerName) {
                this.CustomerName = CustomerName;
            }

            public String getDemand() {
                return Demand;
            }

            public void setDemand(String Demand) {
                this.Demand = Demand;
            }

            public String getStates() {
                return States;
            }

            public void setStates(String States) {
                this.States = States;
            }

            public String getCustomerServicer() {
                return CustomerServicer;
            }

            public void setCustomerServicer(String CustomerServicer) {
                this.CustomerServicer = CustomerServicer;
            }
        }
    }
}
