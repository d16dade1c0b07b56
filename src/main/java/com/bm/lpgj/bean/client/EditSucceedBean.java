/*
 * The result of saving a customer: BaseBean status plus an optional list whose Accountid names a
 * conflicting customer.
 */
package com.bm.lpgj.bean.client;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

/**
 * 客户新建/编辑结果。data 为空或 Accountid 为空表示没有疑似冲突；否则 Accountid 是冲突的客户，提交冲突审核时使用。
 */
public class EditSucceedBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Accountid : string
         */

        private String Accountid;

        /**
         * Null and empty string both mean there is no conflict, so test with TextUtils.isEmpty
         * rather than only for null.
         */
        public String getAccountid() {
            return Accountid;
        }

        public void setAccountid(String Accountid) {
            this.Accountid = Accountid;
        }
    }
}
