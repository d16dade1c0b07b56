/*
 * Dropdown options for customer type, carried as BaseBean status plus DataBean pairs of an id and
 * a display label.
 */
package com.bm.lpgj.bean.client;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

/**
 * 下拉数据-客户类型。
 */
public class ClientTypeListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * AccountTypeId : 1
         * AccountType : 个人客户
         */

        private String AccountTypeId;
        /**
         * The label is Chinese text, such as the individual-customer value, and is meant for
         * display.
         */
        private String AccountType;

        /**
         * The id is text even when its value is numeric, so equality checks must use equals rather
         * than ==.
         */
        public String getAccountTypeId() {
            return AccountTypeId;
        }

        public void setAccountTypeId(String AccountTypeId) {
            this.AccountTypeId = AccountTypeId;
        }

        public String getAccountType() {
            return AccountType;
        }

        public void setAccountType(String AccountType) {
            this.AccountType = AccountType;
        }
    }
}
