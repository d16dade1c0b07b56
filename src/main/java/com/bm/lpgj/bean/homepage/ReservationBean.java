/*
 * Holds a paged result of appointment records: data is a list of DataBean, each giving a page
 * count and a list of ListAppointsBean rows. Each level has plain getters and setters that store
 * and return references without copying, so the lists are shared with whoever sets or reads them.
 * No value is checked: unset Strings and lists stay null, and the page count stays 0.
 */
package com.bm.lpgj.bean.homepage;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class ReservationBean  extends BaseBean{
    /**
     * Null until setData runs, so code that loops over it must check for null first.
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
         * An int, so an unset value reads as 0 rather than null, and a caller cannot tell an
         * absent count from a real zero.
         */
        private int PageCount;
        private List<ListAppointsBean> listAppoints;

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int pageCount) {
            PageCount = pageCount;
        }

        public List<ListAppointsBean> getListAppoints() {
            return listAppoints;
        }

        public void setListAppoints(List<ListAppointsBean> listAppoints) {
            this.listAppoints = listAppoints;
        }

        public static class ListAppointsBean {
            /**
             * The field keeps the spelling reocrdId, and so do its getter and setter, so any code
             * that fills fields by name must use that exact spelling.
             */
            private String reocrdId;
            private String CustomerName;
            /**
             * Card type, card number and phone number are free text, so leading zeros and
             * formatting are kept as given; nothing checks their format.
             */
            private String CardType;
            private String CardID;
            private String PhoneNumber;
            private String City;
            private String Preference;
            /**
             * AppointmentTime and States are plain Strings, so any sorting by time or matching on
             * state must be done by the caller on the raw text.
             */
            private String AppointmentTime;
            private String States;

            public String getReocrdId() {
                return reocrdId;
            }

            public void setReocrdId(String reocrdId) {
                this.reocrdId = reocrdId;
            }

            public String getCustomerName() {
                return CustomerName;
            }

            public void setCustomerName(String customerName) {
                CustomerName = customerName;
            }

            public String getCardType() {
                return CardType;
            }

            public void setCardType(String cardType) {
                CardType = cardType;
            }

            public String getCardID() {
                return CardID;
            }

            public void setCardID(String cardID) {
                CardID = cardID;
            }

            public String getPhoneNumber() {
                return PhoneNumber;
            }

            public void setPhoneNumber(String phoneNumber) {
                PhoneNumber = phoneNumber;
            }

            public String getCity() {
                return City;
            }

            public void setCity(String city) {
                City = city;
            }

            public String getPreference() {
                return Preference;
            }

            public void setPreference(String preference) {
                Preference = preference;
            }

            public String getAppointmentTime() {
                return AppointmentTime;
            }

            public void setAppointmentTime(String appointmentTime) {
                AppointmentTime = appointmentTime;
            }

            public String getStates() {
                return States;
            }

            public void setStates(String states) {
                States = states;
            }
        }
    }
}
