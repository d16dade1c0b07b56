/*
 * Holds summary data: four int counters, an achievements target kept as text, and a list of
 * information items, each with a menu id, a title and a date string. The outer object wraps a list
 * of these summaries. Accessors only store and return values, so counters never set read 0, and
 * the target and the list read null.
 */
package com.bm.lpgj.bean.homepage;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class HomePageBean extends BaseBean {

    /**
     * Each element is a full summary, so a reader must guard against a null or empty list before
     * reading counts.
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
         * The four counters are independent ints; nothing here sums them or checks them against
         * each other.
         */
        private int TransactionsCount;
        private int ServicesCount;
        private int BusinessesCount;
        private int AppointmentsCount;
        /**
         * The target is a String, so it cannot be compared with the int counters without parsing.
         */
        private String AchievementsTarget;
        /**
         * The field name starts with a capital letter like the others; the accessors are spelled
         * getInfomations and setInfomations to match.
         */
        private List<InfomationsBean> Infomations;

        public int getTransactionsCount() {
            return TransactionsCount;
        }

        public void setTransactionsCount(int TransactionsCount) {
            this.TransactionsCount = TransactionsCount;
        }

        public int getServicesCount() {
            return ServicesCount;
        }

        public void setServicesCount(int ServicesCount) {
            this.ServicesCount = ServicesCount;
        }

        public int getBusinessesCount() {
            return BusinessesCount;
        }

        public void setBusinessesCount(int BusinessesCount) {
            this.BusinessesCount = BusinessesCount;
        }

        public int getAppointmentsCount() {
            return AppointmentsCount;
        }

        public void setAppointmentsCount(int AppointmentsCount) {
            this.AppointmentsCount = AppointmentsCount;
        }

        public String getAchievementsTarget() {
            return AchievementsTarget;
        }

        public void setAchievementsTarget(String AchievementsTarget) {
            this.AchievementsTarget = AchievementsTarget;
        }

        public List<InfomationsBean> getInfomations() {
            return Infomations;
        }

        public void setInfomations(List<InfomationsBean> Infomations) {
            this.Infomations = Infomations;
        }

        public static class InfomationsBean {

            /**
             * MenuId is an int, so an item whose MenuId was never set reads 0.
             */
            private int MenuId;
            private String InfoTitle;
            /**
             * DateStr is unparsed text and is shown or compared as the caller decides.
             */
            private String DateStr;

            public int getMenuId() {
                return MenuId;
            }

            public void setMenuId(int MenuId) {
                this.MenuId = MenuId;
            }

            public String getInfoTitle() {
                return InfoTitle;
            }

            public void setInfoTitle(String InfoTitle) {
                this.InfoTitle = InfoTitle;
            }

            public String getDateStr() {
                return DateStr;
            }

            public void setDateStr(String DateStr) {
                this.DateStr = DateStr;
            }
        }
    }
}
