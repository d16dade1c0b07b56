/*
 * Holds a list of DataBean records, each with an int id and three string fields, set and read
 * through plain accessors with no checks or conversion.
 */
package com.bm.lpgj.bean.deal;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class BankBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * BankId is a primitive int, so a record whose id was never set reads as 0 rather than
         * null. A caller cannot tell a missing id from a real 0 by this field alone.
         */
        private int BankId;
        private String Bank;
        private String SubBank;
        private String AccountNo;

        public int getBankId() {
            return BankId;
        }

        public void setBankId(int BankId) {
            this.BankId = BankId;
        }

        public String getBank() {
            return Bank;
        }

        public void setBank(String Bank) {
            this.Bank = Bank;
        }

        public String getSubBank() {
            return SubBank;
        }

        public void setSubBank(String SubBank) {
            this.SubBank = SubBank;
        }

        public String getAccountNo() {
            return AccountNo;
        }

        public void setAccountNo(String AccountNo) {
            this.AccountNo = AccountNo;
        }
    }
}
