/*
 * Holds a paged product list: each DataBean carries PageCount, TotalCount and ProductList, a list
 * of ProductListBean rows. Each row has an id, a name, a NetControl value, a big-type name and a
 * creation time. Accessors only pass references in and out, so callers share the lists, and each
 * value is null or 0 until set.
 */
package com.bm.lpgj.bean.product;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class ChegnLiListBean extends BaseBean{

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int PageCount;
        /**
         * Both counts are ints that are set separately. With PageCount 3 and TotalCount 25, for
         * example, nothing here checks that they agree with each other or with the list size.
         */
        private int TotalCount;
        private List<ProductListBean> ProductList;

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int pageCount) {
            PageCount = pageCount;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int totalCount) {
            TotalCount = totalCount;
        }

        public List<ProductListBean> getProductList() {
            return ProductList;
        }

        public void setProductList(List<ProductListBean> productList) {
            ProductList = productList;
        }

        public static class ProductListBean {
            private String ProductId;
            private String ProductName;
            /**
             * NetControl is a String even when it holds a number, so comparing it compares text
             * unless the caller parses it first.
             */
            private String NetControl;
            private String ProductBigType;
            private String CreateTime;

            public String getProductId() {
                return ProductId;
            }

            /**
             * These setters name their parameters after the capitalised fields, so each must
             * assign through this; without this. the value would be written back to the parameter
             * and the field would stay unchanged.
             */
            public void setProductId(String ProductId) {
                this.ProductId = ProductId;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getNetControl() {
                return NetControl;
            }

            public void setNetControl(String NetControl) {
                this.NetControl = NetControl;
            }

            public String getProductBigType() {
                return ProductBigType;
            }

            public void setProductBigType(String ProductBigType) {
                this.ProductBigType = ProductBigType;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }
        }
    }
}
