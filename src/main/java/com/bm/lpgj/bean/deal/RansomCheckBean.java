/*
 * Holds a single DataBean with four String values (the redeem fee, the reference amount and the SY
 * amount and share), with no parsing or checks. All four fields reappear under the same names in
 * RansomEditInfoBean's BasicBean, so a check result can be copied into it field by field.
 */
package com.bm.lpgj.bean.deal;

import com.bm.lpgj.bean.BaseBean;

public class RansomCheckBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each value is null until set; showing one as a number needs parsing and a null check
         * first.
         */
        private String RedeemFee;
        private String ReferenceAmount;
        private String SYAmount;
        private String SYShare;

        public String getSYShare() {
            return SYShare;
        }

        public void setSYShare(String SYShare) {
            this.SYShare = SYShare;
        }

        public String getSYAmount() {
            return SYAmount;
        }

        public void setSYAmount(String SYAmount) {
            this.SYAmount = SYAmount;
        }

        public String getReferenceAmount() {
            return ReferenceAmount;
        }

        public void setReferenceAmount(String ReferenceAmount) {
            this.ReferenceAmount = ReferenceAmount;
        }

        public String getRedeemFee() {
            return RedeemFee;
        }

        public void setRedeemFee(String RedeemFee) {
            this.RedeemFee = RedeemFee;
        }
    }
}
