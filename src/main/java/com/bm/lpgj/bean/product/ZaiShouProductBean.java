/*
 * Holds a paged list of product summaries: each DataBean gives a page count and PSMList, a list of
 * PSMListBean rows. Each row carries a name, a type, an attribute, an expected rate, period text,
 * a purchase open day, a closing date and a sub-product id. The row type exposes these eight
 * Strings through plain getter and setter pairs, and the outer types do the same for their lists.
 * References pass through unchanged, so callers share the lists.
 */
package com.bm.lpgj.bean.product;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class ZaiShouProductBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Reads 0 when unset, the same as a real page count of zero.
         */
        private int PageCount;
        private List<PSMListBean> PSMList;

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int pageCount) {
            PageCount = pageCount;
        }

        public List<PSMListBean> getPSMList() {
            return PSMList;
        }

        public void setPSMList(List<PSMListBean> PSMList) {
            this.PSMList = PSMList;
        }

        public static class PSMListBean {
            private String ProductName;
            private String ProductType;
            private String ProductAttribute;
            /**
             * ExpectedRate is stored as text, so a value such as "5.2" must be parsed before it
             * can be compared with another rate. A null or non-numeric value makes that parse
             * fail.
             */
            private String ExpectedRate;
            private String ProductPeriodShow;
            private String PurchaseOpenDay;
            /**
             * PurchaseOpenDay and ClosingDate are unparsed Strings, so any date comparison is left
             * to the caller.
             */
            private String ClosingDate;
            private String SubProductId;

            public String getSubProductId() {
                return SubProductId;
            }

            /**
             * This setter assigns without this. and still works, because the parameter
             * subProductId starts with a lower-case letter and so does not hide the field.
             */
            public void setSubProductId(String subProductId) {
                SubProductId = subProductId;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getProductType() {
                return ProductType;
            }

            public void setProductType(String ProductType) {
                this.ProductType = ProductType;
            }

            public String getProductAttribute() {
                return ProductAttribute;
            }

            public void setProductAttribute(String ProductAttribute) {
                this.ProductAttribute = ProductAttribute;
            }

            public String getExpectedRate() {
                return ExpectedRate;
            }

            public void setExpectedRate(String ExpectedRate) {
                this.ExpectedRate = ExpectedRate;
            }

            public String getProductPeriodShow() {
                return ProductPeriodShow;
            }

            public void setProductPeriodShow(String ProductPeriodShow) {
                this.ProductPeriodShow = ProductPeriodShow;
            }

            public String getPurchaseOpenDay() {
                return PurchaseOpenDay;
            }

            public void setPurchaseOpenDay(String PurchaseOpenDay) {
                this.PurchaseOpenDay = PurchaseOpenDay;
            }

            public String getClosingDate() {
                return ClosingDate;
            }

            public void setClosingDate(String ClosingDate) {
                this.ClosingDate = ClosingDate;
            }
        }
    }
}
