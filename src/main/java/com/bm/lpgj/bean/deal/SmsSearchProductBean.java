/*
 * Holds a product search result as a list of DataBean rows, each with an int sub-product id, a
 * name, a purchase open day and an appointment start time.
 */
package com.bm.lpgj.bean.deal;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class SmsSearchProductBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * SubProductID is an int here, while SelectProductBean.ListSPBean stores the same-named
         * value as a String. Passing one to the other therefore needs String.valueOf or
         * Integer.parseInt, and the latter throws NumberFormatException on non-numeric text.
         */
        private int SubProductID;
        private String SubProductName;
        private String PurchaseOpenDay;
        private String AppointmentStartTime;

        public String getSubProductName() {
            return SubProductName;
        }

        public void setSubProductName(String SubProductName) {
            this.SubProductName = SubProductName;
        }

        public int getSubProductID() {
            return SubProductID;
        }

        public void setSubProductID(int SubProductID) {
            this.SubProductID = SubProductID;
        }

        public String getPurchaseOpenDay() {
            return PurchaseOpenDay;
        }

        public void setPurchaseOpenDay(String PurchaseOpenDay) {
            this.PurchaseOpenDay = PurchaseOpenDay;
        }

        public String getAppointmentStartTime() {
            return AppointmentStartTime;
        }

        public void setAppointmentStartTime(String AppointmentStartTime) {
            this.AppointmentStartTime = AppointmentStartTime;
        }
    }
}
