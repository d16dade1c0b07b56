/*
 * A response model for choosing a product during a redemption booking. The data list wraps
 * DataBean objects, and each DataBean nests a Products list of ProductsBean rows with an id, a
 * name and an open-day value. Getting to a product takes two levels, and either list may be null
 * or empty.
 */
package com.bm.lpgj.bean.deal;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

/**
 * 预约赎回-选择产品（ChooseProduct）。
 */
public class RansomSearchProductBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Products : [{"ProductId":"string","ProductName":"string","PurchaseOpenDay":"string"}]
         */

        private List<ProductsBean> Products;

        /**
         * This returns the inner list as stored, so it needs its own null check apart from the
         * outer data list.
         */
        public List<ProductsBean> getProducts() {
            return Products;
        }

        public void setProducts(List<ProductsBean> Products) {
            this.Products = Products;
        }

        public static class ProductsBean {
            /**
             * ProductId : string
             * ProductName : string
             * PurchaseOpenDay : string
             */

            private String ProductId;
            private String ProductName;
            private String PurchaseOpenDay;

            /**
             * The product is identified by this id, and ProductName is only the text shown.
             */
            public String getProductId() {
                return ProductId;
            }

            public void setProductId(String ProductId) {
                this.ProductId = ProductId;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            /**
             * The open day is kept as text, and nothing here parses it, so any date comparison
             * needs its own parsing.
             */
            public String getPurchaseOpenDay() {
                return PurchaseOpenDay;
            }

            public void setPurchaseOpenDay(String PurchaseOpenDay) {
                this.PurchaseOpenDay = PurchaseOpenDay;
            }
        }
    }
}
