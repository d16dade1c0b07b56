/*
 * Describes the products offered for subscription as a list of DataBean rows. Unlike the other
 * beans in this package, DataBean mixes types: the ids and the close period are int, the booking
 * fee is double, and the rest are Strings. The int and double fields start at 0 and 0.0, so a
 * value that was never set reads the same as a real zero. The String fields start at null instead.
 */
package com.bm.lpgj.bean.deal;

import com.bm.lpgj.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * ProductBean itself does not declare Serializable while its DataBean does, so a single DataBean
 * can be serialized on its own.
 */
public class ProductBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * SubProductId and ProductId are int here but String in RansomAddInfoBean and
         * RansomEditInfoBean, so moving ids between them needs Integer.parseInt or String.valueOf.
         */
        private int SubProductId;
        private int ProductId;
        /**
         * The period is a bare number kept apart from ProductCloseUnit, and nothing in this class
         * combines the two.
         */
        private int ProductClosePeriod;
        private String ProductCloseUnit;
        private String Deductionmethod;
        /**
         * A double holds binary fractions, so a fee such as 0.1 is stored as the nearest double
         * rather than exactly. Sums and formatting should allow for that.
         */
        private double BookingFee;
        private String CurrencyType;
        private String AppointmentStartTime;
        private String PurchaseOpenDay;
        private String SubProductName;

        /**
         * The accessors do not follow the field order, so each getter and setter pair is found by
         * name rather than position.
         */
        public String getSubProductName() {
            return SubProductName;
        }

        public void setSubProductName(String subProductName) {
            SubProductName = subProductName;
        }

        public String getPurchaseOpenDay() {
            return PurchaseOpenDay;
        }

        public void setPurchaseOpenDay(String purchaseOpenDay) {
            PurchaseOpenDay = purchaseOpenDay;
        }

        public String getAppointmentStartTime() {
            return AppointmentStartTime;
        }

        public void setAppointmentStartTime(String appointmentStartTime) {
            AppointmentStartTime = appointmentStartTime;
        }

        public String getCurrencyType() {
            return CurrencyType;
        }

        public void setCurrencyType(String currencyType) {
            CurrencyType = currencyType;
        }

        public int getSubProductId() {
            return SubProductId;
        }

        public void setSubProductId(int subProductId) {
            SubProductId = subProductId;
        }

        public int getProductId() {
            return ProductId;
        }

        public void setProductId(int productId) {
            ProductId = productId;
        }

        public int getProductClosePeriod() {
            return ProductClosePeriod;
        }

        public void setProductClosePeriod(int productClosePeriod) {
            ProductClosePeriod = productClosePeriod;
        }

        public String getProductCloseUnit() {
            return ProductCloseUnit;
        }

        public void setProductCloseUnit(String productCloseUnit) {
            ProductCloseUnit = productCloseUnit;
        }

        public String getDeductionmethod() {
            return Deductionmethod;
        }

        public void setDeductionmethod(String deductionmethod) {
            Deductionmethod = deductionmethod;
        }

        public double getBookingFee() {
            return BookingFee;
        }

        public void setBookingFee(double bookingFee) {
            BookingFee = bookingFee;
        }
    }
}
