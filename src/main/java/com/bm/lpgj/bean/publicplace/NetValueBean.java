/*
 * Holds a history of net asset values: each DataBean wraps a list of FundsHistoryNavsList rows,
 * and each row gives a DateTime with UnitNav, AccumulativeNAV and Nav, all kept as strings.
 */
package com.bm.lpgj.bean.publicplace;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class NetValueBean extends BaseBean{

    private List<DataBean> data;

    public List<DataBean> getData() {

        return data;
    }

    public static class DataBean {
        /**
         * The field and its element type share the name FundsHistoryNavsList; Java resolves each
         * use from context.
         */
        private List<FundsHistoryNavsList> FundsHistoryNavsList;

        public List<FundsHistoryNavsList> getFundsHistoryNavsList() {
            return FundsHistoryNavsList;
        }
    }

    public static class FundsHistoryNavsList {
        private String DateTime;
        private String UnitNav;
        private String AccumulativeNAV;
        private String Nav;

        public String getDateTime() {
            return DateTime;
        }

        public String getUnitNav() {
            return UnitNav;
        }

        public String getAccumulativeNAV() {
            return AccumulativeNAV;
        }

        public String getNav() {
            return Nav;
        }
    }
}
