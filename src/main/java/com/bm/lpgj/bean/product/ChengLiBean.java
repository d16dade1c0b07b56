/*
 * Holds a list of DataBean entries, each wrapping listPS, a list of rows that pair a product type
 * name with a product total. This type has no page count, and its accessors only store and return
 * references.
 */
package com.bm.lpgj.bean.product;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class ChengLiBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListPSBean> listPS;

        public List<ListPSBean> getListPS() {
            return listPS;
        }

        public void setListPS(List<ListPSBean> listPS) {
            this.listPS = listPS;
        }

        public static class ListPSBean {
            private String ProductTypeName;
            /**
             * ProductTotal is a String, so adding totals across rows, such as "3" and "4" into 7,
             * needs each one parsed first, with null handled.
             */
            private String ProductTotal;

            public String getProductTypeName() {
                return ProductTypeName;
            }

            public void setProductTypeName(String ProductTypeName) {
                this.ProductTypeName = ProductTypeName;
            }

            public String getProductTotal() {
                return ProductTotal;
            }

            public void setProductTotal(String ProductTotal) {
                this.ProductTotal = ProductTotal;
            }
        }
    }
}
