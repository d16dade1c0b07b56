/*
 * Holds a list of DataBean entries, each wrapping a list of ListUseContractBean records with three
 * string fields. Plain accessors store and return references unchanged.
 */
package com.bm.lpgj.bean.deal;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class ContractListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListUseContractBean> listUseContract;

        public List<ListUseContractBean> getListUseContract() {
            return listUseContract;
        }

        public void setListUseContract(List<ListUseContractBean> listUseContract) {
            this.listUseContract = listUseContract;
        }

        public static class ListUseContractBean {
            private String ContractCode;
            /**
             * The field is spelled ContactStatus, not ContractStatus, and its accessors are
             * getContactStatus and setContactStatus. Callers must use that spelling.
             */
            private String ContactStatus;
            /**
             * UseTime is kept as text, so ordering records by time needs parsing by the caller.
             */
            private String UseTime;

            public String getContractCode() {
                return ContractCode;
            }

            public void setContractCode(String ContractCode) {
                this.ContractCode = ContractCode;
            }

            public String getContactStatus() {
                return ContactStatus;
            }

            public void setContactStatus(String ContactStatus) {
                this.ContactStatus = ContactStatus;
            }

            public String getUseTime() {
                return UseTime;
            }

            public void setUseTime(String UseTime) {
                this.UseTime = UseTime;
            }
        }
    }
}
