/*
 * Dropdown options for identity document type, as BaseBean status plus DataBean id-label pairs
 * kept as strings.
 */
package com.bm.lpgj.bean.client;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

/**
 * 下拉数据-证件类型。
 */
public class ZhengJianTypeBean extends BaseBean {

    /**
     * This list may be null or empty, so a picker built from it should check it first.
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
         * IDDocumentTypeId : 1
         * IDDocumentType : 身份证
         */

        private String IDDocumentTypeId;
        private String IDDocumentType;

        /**
         * The id identifies the choice and is text even when numeric, so use equals;
         * IDDocumentType is the label shown.
         */
        public String getIDDocumentTypeId() {
            return IDDocumentTypeId;
        }

        public void setIDDocumentTypeId(String IDDocumentTypeId) {
            this.IDDocumentTypeId = IDDocumentTypeId;
        }

        public String getIDDocumentType() {
            return IDDocumentType;
        }

        public void setIDDocumentType(String IDDocumentType) {
            this.IDDocumentType = IDDocumentType;
        }
    }
}
