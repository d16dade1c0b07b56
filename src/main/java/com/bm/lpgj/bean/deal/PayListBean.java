/*
 * Models a payment list in three levels: the outer bean holds a list of DataBean, each DataBean
 * holds a list of ListPaymentInfoBean, and only that innermost class carries values. Reaching one
 * payment takes two list lookups, for example getData().get(0).getListPaymentInfo().get(0). Either
 * list may be null or empty at that point. No class here declares Serializable, unlike
 * JudgeSubscriptionBean.
 */
package com.bm.lpgj.bean.deal;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

/**
 * 付款列表
 */
public class PayListBean extends BaseBean {

    /**
     * Null until setData runs, and the getter hands back the stored reference without copying it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A wrapper with one list field; a null or empty listPaymentInfo means this entry has no
     * payment rows.
     */
    public static class DataBean {
        private List<ListPaymentInfoBean> listPaymentInfo;

        public List<ListPaymentInfoBean> getListPaymentInfo() {
            return listPaymentInfo;
        }

        public void setListPaymentInfo(List<ListPaymentInfoBean> listPaymentInfo) {
            this.listPaymentInfo = listPaymentInfo;
        }

        /**
         * Amounts and the time are kept as Strings, so any sum or comparison needs parsing first.
         * That parsing has to cope with null and with text that is not a number.
         */
        public static class ListPaymentInfoBean {

            private String RaiseBank;
            private String PaymentBank;
            private String AccountNumber;
            private String PaymentAmount;
            private String ReturnAmount;
            private String WriteType;
            private String PaymentTime;

            public String getRaiseBank() {
                return RaiseBank;
            }

            /**
             * Parameter and field differ in case, so the assignment writes the field without this.
             */
            public void setRaiseBank(String raiseBank) {
                RaiseBank = raiseBank;
            }

            public String getPaymentBank() {
                return PaymentBank;
            }

            public void setPaymentBank(String paymentBank) {
                PaymentBank = paymentBank;
            }

            public String getAccountNumber() {
                return AccountNumber;
            }

            public void setAccountNumber(String accountNumber) {
                AccountNumber = accountNumber;
            }

            public String getPaymentAmount() {
                return PaymentAmount;
            }

            public void setPaymentAmount(String paymentAmount) {
                PaymentAmount = paymentAmount;
            }

            public String getReturnAmount() {
                return ReturnAmount;
            }

            public void setReturnAmount(String returnAmount) {
                ReturnAmount = returnAmount;
            }

            public String getWriteType() {
                return WriteType;
            }

            public void setWriteType(String writeType) {
                WriteType = writeType;
            }

            public String getPaymentTime() {
                return PaymentTime;
            }

            public void setPaymentTime(String paymentTime) {
                PaymentTime = paymentTime;
            }
        }
    }
}
