/*
 * A response model for the user's performance summary: status and message from BaseBean, plus a
 * list of DataBean rows that each carry three figures as strings.
 */
package com.bm.lpgj.bean;

import java.util.List;

/**
 * 我的-业绩信息（QueryUserPerInfo）。
 */
public class MyYeJiBean extends BaseBean {

    /**
     * This list may be null or empty when the response has no figures, so check it before
     * indexing.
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
         * NewScale : string
         * StandScale : string
         * BookingCount : string
         */

        private String NewScale;
        /**
         * The figures are kept as text, so any arithmetic or formatting, such as
         * DecimalFormatUtils.formatMoney, works on the string and must parse it first.
         */
        private String StandScale;
        private String BookingCount;

        public String getNewScale() {
            return NewScale;
        }

        public void setNewScale(String NewScale) {
            this.NewScale = NewScale;
        }

        public String getStandScale() {
            return StandScale;
        }

        public void setStandScale(String StandScale) {
            this.StandScale = StandScale;
        }

        public String getBookingCount() {
            return BookingCount;
        }

        public void setBookingCount(String BookingCount) {
            this.BookingCount = BookingCount;
        }
    }
}
