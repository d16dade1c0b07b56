/*
 * Carries two lists of ID and Value pairs, one under FundTypeSelect and one under
 * FundStatusSelect, both inside each DataBean of the data list.
 */
package com.bm.lpgj.bean.publicplace;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class FundStatusBean extends BaseBean{

    private List<DataBean> data;

    public List<DataBean> getData() {

        return data;
    }

    public static class DataBean {

        /**
         * These two fields have no private modifier, so other classes in the same package can read
         * or replace them directly without the getters.
         */
        List<DataBase> FundTypeSelect;
        List<DataBase> FundStatusSelect;

        public List<DataBase> getFundTypeSelect() {
            return FundTypeSelect;
        }

        public List<DataBase> getFundStatusSelect() {
            return FundStatusSelect;
        }
    }

    public static class DataBase {

        private String ID;
        private String Value;

        public String getID() {
            return ID;
        }

        public String getValue() {
            return Value;
        }
    }
}
