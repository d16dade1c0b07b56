/*
 * Dropdown options for attachment type, as BaseBean status plus DataBean id-label pairs, shared by
 * the two attachment screens.
 */
package com.bm.lpgj.bean.client;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

/**
 * 下拉数据-附件类型（客户附件和预约附件共用）。
 */
public class FuJianTypeBean extends BaseBean {

    /**
     * This list may be null or empty, so check it before building a picker.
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
         * AttachingTypeId : 1
         * AttachingType : string
         */

        private String AttachingTypeId;
        private String AttachingType;

        /**
         * The id is kept as a string, so compare it with equals; the AttachingType label is for
         * display only.
         */
        public String getAttachingTypeId() {
            return AttachingTypeId;
        }

        public void setAttachingTypeId(String AttachingTypeId) {
            this.AttachingTypeId = AttachingTypeId;
        }

        public String getAttachingType() {
            return AttachingType;
        }

        public void setAttachingType(String AttachingType) {
            this.AttachingType = AttachingType;
        }
    }
}
