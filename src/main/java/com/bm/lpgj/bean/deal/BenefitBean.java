/*
 * Options for the benefit type on a new booking, as BaseBean status plus DataBean id-label pairs
 * kept as strings.
 */
package com.bm.lpgj.bean.deal;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

/**
 * 新建预约单-受益权益类型。
 */
public class BenefitBean extends BaseBean {

    /**
     * This list may be null or empty when the product has no benefit types, so check it before
     * use.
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
         * ProductBenefitId : 1
         * BenefitType : string
         */

        private String ProductBenefitId;
        private String BenefitType;

        /**
         * The id carries the choice, and BenefitType is the label shown; the id is text, so
         * compare it with equals.
         */
        public String getProductBenefitId() {
            return ProductBenefitId;
        }

        public void setProductBenefitId(String ProductBenefitId) {
            this.ProductBenefitId = ProductBenefitId;
        }

        public String getBenefitType() {
            return BenefitType;
        }

        public void setBenefitType(String BenefitType) {
            this.BenefitType = BenefitType;
        }
    }
}
