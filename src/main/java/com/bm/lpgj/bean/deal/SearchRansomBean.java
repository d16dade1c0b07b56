/*
 * Holds a three-level result object: the outer class carries state and msg strings plus a list of
 * DataBean entries, each DataBean carries page and total counts plus a list of RedeemProductsBean
 * rows, and each row carries seven string fields. No method checks or converts a value. Each
 * getter returns exactly what its setter last stored: null for unset objects and 0 for unset ints.
 */
package com.bm.lpgj.bean.deal;

import java.util.List;

/**
 * Declares its own state and msg fields instead of extending BaseBean, unlike SelectCustomerBean
 * and the other deal beans, so code that takes a BaseBean cannot be given this class.
 */
public class SearchRansomBean {

    private String state;
    private String msg;
    private List<DataBean> data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the returned list
     * changes this bean; it is null until setData is called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * PageCount and TotalCount are plain ints, so a DataBean that never had them set reports
         * 0, the same as a count that was set to 0.
         */
        private int PageCount;
        private int TotalCount;
        private List<RedeemProductsBean> RedeemProducts;

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public List<RedeemProductsBean> getRedeemProducts() {
            return RedeemProducts;
        }

        public void setRedeemProducts(List<RedeemProductsBean> RedeemProducts) {
            this.RedeemProducts = RedeemProducts;
        }

        public static class RedeemProductsBean {

            private String ProductName;
            private String ContractNo;
            private String IDNumber;
            /**
             * OpenDay, OpenShare and ClosedShare are kept as strings, so any date or share
             * arithmetic has to parse them first and handle null for rows where they were never
             * set.
             */
            private String OpenDay;
            private String OpenShare;
            private String ClosedShare;
            private String AccountName;

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getContractNo() {
                return ContractNo;
            }

            public void setContractNo(String ContractNo) {
                this.ContractNo = ContractNo;
            }

            public String getIDNumber() {
                return IDNumber;
            }

            public void setIDNumber(String IDNumber) {
                this.IDNumber = IDNumber;
            }

            public String getOpenDay() {
                return OpenDay;
            }

            public void setOpenDay(String OpenDay) {
                this.OpenDay = OpenDay;
            }

            public String getOpenShare() {
                return OpenShare;
            }

            public void setOpenShare(String OpenShare) {
                this.OpenShare = OpenShare;
            }

            public String getClosedShare() {
                return ClosedShare;
            }

            public void setClosedShare(String ClosedShare) {
                this.ClosedShare = ClosedShare;
            }

            public String getAccountName() {
                return AccountName;
            }

            public void setAccountName(String AccountName) {
                this.AccountName = AccountName;
            }
        }
    }
}
