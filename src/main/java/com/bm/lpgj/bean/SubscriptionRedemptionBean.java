/*
 * Models a response whose data is a single object holding four counts, for today and for tomorrow,
 * for two kinds of request, all kept as Strings. Neither class declares a setter. Values can
 * therefore reach the private fields only through code that writes fields directly, such as
 * reflection.
 */
package com.bm.lpgj.bean;

public class SubscriptionRedemptionBean extends BaseBean{


    /**
     * data : {"TodaySubScriptionCount":"0","TomorrowRedeemCount":"78","TomorrowSubScriptionCount":"0","TodayRedeemCount":"12"}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * TodaySubScriptionCount : 0
         * TomorrowRedeemCount : 78
         * TomorrowSubScriptionCount : 0
         * TodayRedeemCount : 12
         */

        private String TodaySubScriptionCount;
        /**
         * The counts are text, for example "78". Parse them with Integer.parseInt before any
         * arithmetic; it throws on null or non-numeric text.
         */
        private String TomorrowRedeemCount;
        private String TomorrowSubScriptionCount;
        private String TodayRedeemCount;

        public String getTodaySubScriptionCount() {
            return TodaySubScriptionCount;
        }

        public String getTomorrowRedeemCount() {
            return TomorrowRedeemCount;
        }

        public String getTomorrowSubScriptionCount() {
            return TomorrowSubScriptionCount;
        }

        public String getTodayRedeemCount() {
            return TodayRedeemCount;
        }
    }
}
