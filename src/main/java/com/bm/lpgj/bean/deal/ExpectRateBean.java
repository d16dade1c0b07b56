/*
 * The expected rate looked up for a subscription amount, returned as BaseBean status plus a list
 * of entries with one string field each.
 */
package com.bm.lpgj.bean.deal;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

/**
 * 根据认购金额查询的预期收益率。
 */
public class ExpectRateBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * ExpectedRate : string
         */

        private String ExpectedRate;

        /**
         * The rate is text, so any arithmetic needs Double.parseDouble first, which throws on
         * non-numeric input.
         */
        public String getExpectedRate() {
            return ExpectedRate;
        }

        public void setExpectedRate(String ExpectedRate) {
            this.ExpectedRate = ExpectedRate;
        }
    }
}
