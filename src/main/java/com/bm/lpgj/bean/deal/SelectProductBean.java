/*
 * Holds a product selection result: a list of DataBean entries, each wrapping a listSP list of
 * ListSPBean rows that describe one product by nine string fields, from ids and name to fee, close
 * period, currency and open date. Only ListSPBean implements Serializable, so a single row can be
 * passed where Serializable is required, while DataBean cannot.
 */
package com.bm.lpgj.bean.deal;

import com.bm.lpgj.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 选择产品 Bean
 */
public class SelectProductBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListSPBean> listSP;

        public List<ListSPBean> getListSP() {
            return listSP;
        }

        public void setListSP(List<ListSPBean> listSP) {
            this.listSP = listSP;
        }

        /**
         * All nine fields are Strings, which are themselves Serializable, so default Java
         * serialization of a row needs no extra handling for its fields.
         */
        public static class ListSPBean implements Serializable {

            private String ProductId;
            private String ProductName;
            private String SubProductID;//"SubProductID": "子产品ID",
            /**
             * BookingFee, ProductClosePeriod and ProductCloseUnit are strings, so a caller that
             * needs a numeric fee or period must parse them and decide what to do with null or
             * non-numeric text.
             */
            private String BookingFee;
            private String Deductionmethod;
            private String ProductClosePeriod;
            private String ProductCloseUnit;
            private String CurrencyType;
            private String OpenDate;

            public String getProductId() {
                return ProductId;
            }

            /**
             * As in the other setters of this class, the lowercase parameter name is what makes
             * the bare field assignment work; giving the parameter the field's exact case would
             * shadow the field.
             */
            public void setProductId(String productId) {
                ProductId = productId;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String productName) {
                ProductName = productName;
            }

            public String getSubProductID() {
                return SubProductID;
            }

            public void setSubProductID(String subProductID) {
                SubProductID = subProductID;
            }

            public String getBookingFee() {
                return BookingFee;
            }

            public void setBookingFee(String bookingFee) {
                BookingFee = bookingFee;
            }

            public String getDeductionmethod() {
                return Deductionmethod;
            }

            public void setDeductionmethod(String deductionmethod) {
                Deductionmethod = deductionmethod;
            }

            public String getProductClosePeriod() {
                return ProductClosePeriod;
            }

            public void setProductClosePeriod(String productClosePeriod) {
                ProductClosePeriod = productClosePeriod;
            }

            public String getProductCloseUnit() {
                return ProductCloseUnit;
            }

            public void setProductCloseUnit(String productCloseUnit) {
                ProductCloseUnit = productCloseUnit;
            }

            public String getCurrencyType() {
                return CurrencyType;
            }

            public void setCurrencyType(String currencyType) {
                CurrencyType = currencyType;
            }

            public String getOpenDate() {
                return OpenDate;
            }

            public void setOpenDate(String openDate) {
                OpenDate = openDate;
            }
        }
    }
}
