/*
 * Options for the product term on a new booking, as BaseBean status plus DataBean id-label pairs
 * kept as strings.
 */
package com.bm.lpgj.bean.deal;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

/**
 * 新建预约单-产品期限。
 */
public class ProductPeriod extends BaseBean {

    /**
     * This list may be null or empty when no terms exist, so check it before building a picker.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * SubProductPeriodId : 1
         * ProductPeriod : string
         */

        private String SubProductPeriodId;
        private String ProductPeriod;

        /**
         * The id identifies the selected term and is text even when numeric, so use equals;
         * ProductPeriod is the label shown.
         */
        public String getSubProductPeriodId() {
            return SubProductPeriodId;
        }

        public void setSubProductPeriodId(String SubProductPeriodId) {
            this.SubProductPeriodId = SubProductPeriodId;
        }

        public String getProductPeriod() {
            return ProductPeriod;
        }

        public void setProductPeriod(String ProductPeriod) {
            this.ProductPeriod = ProductPeriod;
        }
    }
}
