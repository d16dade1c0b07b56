/*
 * Holds an SMS frequency listing: a list of DataBean pages, each with a page count and a Frequency
 * list of FrequencyBean records. Each record ties a record id and an account to a product name, a
 * frequency value and an operating time. All record values are strings, and no method converts or
 * checks them.
 */
package com.bm.lpgj.bean.deal;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class SmsBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * PageCount is an int that reads 0 until set, and nothing here distinguishes that from a
         * page count the setter stored as 0.
         */
        private int PageCount;
        private List<FrequencyBean> Frequency;

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public List<FrequencyBean> getFrequency() {
            return Frequency;
        }

        public void setFrequency(List<FrequencyBean> Frequency) {
            this.Frequency = Frequency;
        }

        public static class FrequencyBean {

            private String RecordId;
            /**
             * AccountId is a String here but an int in SmsSearchCustomerBean.DataBean, so moving
             * an id between the two needs a conversion such as Integer.parseInt or String.valueOf.
             */
            private String AccountId;
            private String AccountName;
            private String SMSFrequency;
            private String ProductName;
            private String OperatingTime;

            public String getRecordId() {
                return RecordId;
            }

            /**
             * setRecordId and setAccountId assign the field without this because their lowercase
             * parameters do not shadow it; the remaining setters use this with same-named
             * parameters.
             */
            public void setRecordId(String recordId) {
                RecordId = recordId;
            }

            public String getAccountId() {
                return AccountId;
            }

            public void setAccountId(String accountId) {
                AccountId = accountId;
            }

            public String getAccountName() {
                return AccountName;
            }

            public void setAccountName(String AccountName) {
                this.AccountName = AccountName;
            }

            public String getSMSFrequency() {
                return SMSFrequency;
            }

            public void setSMSFrequency(String SMSFrequency) {
                this.SMSFrequency = SMSFrequency;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getOperatingTime() {
                return OperatingTime;
            }

            public void setOperatingTime(String OperatingTime) {
                this.OperatingTime = OperatingTime;
            }
        }
    }
}
