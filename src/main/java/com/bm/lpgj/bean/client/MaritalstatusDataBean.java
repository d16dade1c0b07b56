/*
 * Dropdown options for marital status, as BaseBean status plus DataBean id-label pairs kept as
 * strings.
 */
package com.bm.lpgj.bean.client;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

/**
 * 下拉数据-婚姻状况。
 */
public class MaritalstatusDataBean extends BaseBean {

    /**
     * This list is null or empty when there are no options, so check it before filling a picker.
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
         * MaritalStatuslId : 1
         * MaritalStatus : string
         */

        private String MaritalStatuslId;
        private String MaritalStatus;

        /**
         * The id carries the selection, and MaritalStatus is only the label shown; ids are text,
         * so compare them with equals.
         */
        public String getMaritalStatuslId() {
            return MaritalStatuslId;
        }

        public void setMaritalStatuslId(String MaritalStatuslId) {
            this.MaritalStatuslId = MaritalStatuslId;
        }

        public String getMaritalStatus() {
            return MaritalStatus;
        }

        public void setMaritalStatus(String MaritalStatus) {
            this.MaritalStatus = MaritalStatus;
        }
    }
}
