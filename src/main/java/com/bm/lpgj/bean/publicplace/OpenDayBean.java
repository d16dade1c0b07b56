/*
 * Lists a fund's open days: each DataBean holds a list of OpenDay rows, and each row gives the
 * day, its type, buy and redeem start and end times, a load date and a process status, all as
 * strings read through getters.
 */
package com.bm.lpgj.bean.publicplace;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class OpenDayBean extends BaseBean{

    private List<DataBean> data;

    public List<DataBean> getData() {

        return data;
    }

    public static class DataBean {

        private List<OpenDay> OpenDay;

        public List<OpenDay> getOpenDay() {
            return OpenDay;
        }
    }

    /**
     * Inside this class the identifier OpenDay names both the class and its first field;
     * getOpenDay returns that String field, not an instance of the class.
     */
    public static class OpenDay {

        private String OpenDay;
        private String OpenDayType;
        private String BuyStartTime;
        private String BuyEndTime;
        private String RedeemStartTime;
        private String RedeemEndTime;
        private String LoadDate;
        private String ProcessStatus;

        public String getOpenDay() {
            return OpenDay;
        }

        public String getOpenDayType() {
            return OpenDayType;
        }

        public String getBuyStartTime() {
            return BuyStartTime;
        }

        public String getBuyEndTime() {
            return BuyEndTime;
        }

        public String getRedeemStartTime() {
            return RedeemStartTime;
        }

        public String getRedeemEndTime() {
            return RedeemEndTime;
        }

        public String getLoadDate() {
            return LoadDate;
        }

        public String getProcessStatus() {
            return ProcessStatus;
        }
    }
}
