/*
 * Reminder counts for the home page, as BaseBean status plus Key-Value entries with one entry per
 * reminder name.
 */
package com.bm.lpgj.bean.homepage;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

/**
 * 待办提醒条数（GetRemind）。Key 为提醒名称，Value 为条数（服务端可能给数字或文本）。
 */
public class ReminderBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Key : string
         * Value : 0
         */

        private String Key;
        /**
         * This is stored as a String so that both numeric and text values fit, but turning it into
         * a count needs Integer.parseInt, which throws on non-numeric text.
         */
        private String Value;

        public String getKey() {
            return Key;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }
}
