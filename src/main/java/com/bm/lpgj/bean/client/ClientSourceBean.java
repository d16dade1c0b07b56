/*
 * Dropdown options for customer source: BaseBean status plus DataBean pairs of an id and a display
 * label, both kept as strings.
 */
package com.bm.lpgj.bean.client;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

/**
 * 下拉数据-客户来源。
 */
public class ClientSourceBean extends BaseBean {

    /**
     * This is null or empty when the server returns no options, so a list built from it needs that
     * check first.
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
         * AccountSourceId : 1
         * AccountSource : string
         */

        private String AccountSourceId;
        /**
         * This is the label shown to the user, while the matching AccountSourceId identifies the
         * choice.
         */
        private String AccountSource;

        public String getAccountSourceId() {
            return AccountSourceId;
        }

        public void setAccountSourceId(String AccountSourceId) {
            this.AccountSourceId = AccountSourceId;
        }

        public String getAccountSource() {
            return AccountSource;
        }

        public void setAccountSource(String AccountSource) {
            this.AccountSource = AccountSource;
        }
    }
}
