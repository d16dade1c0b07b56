/*
 * Holds information detail data: a title and content object, an error message, and a list of
 * attachments, each with a title, a time and a path. The outer object wraps a list of these.
 * Accessors only store and return values, so a detail response may leave details or listAttrs
 * null, and readers should check ErrMsg and null before using them.
 */
package com.bm.lpgj.bean.homepage;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class InfoDetailBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until setDetails is called, so reading its title or content needs a null guard.
         */
        private DetailsBean details;
        /**
         * ErrMsg sits beside details and listAttrs in the same object, so one object may carry an
         * error text together with empty or null content.
         */
        private String ErrMsg;
        private List<ListAttrsBean> listAttrs;

        public String getErrMsg() {
            return ErrMsg;
        }

        public void setErrMsg(String ErrMsg) {
            this.ErrMsg = ErrMsg;
        }

        public DetailsBean getDetails() {
            return details;
        }

        public void setDetails(DetailsBean details) {
            this.details = details;
        }

        public List<ListAttrsBean> getListAttrs() {
            return listAttrs;
        }

        public void setListAttrs(List<ListAttrsBean> listAttrs) {
            this.listAttrs = listAttrs;
        }

        /**
         * Holds the title and content as raw Strings; no formatting or markup handling happens
         * here.
         */
        public static class DetailsBean {

            private String InfoTitle;
            private String InfoContent;

            public String getInfoTitle() {
                return InfoTitle;
            }

            public void setInfoTitle(String InfoTitle) {
                this.InfoTitle = InfoTitle;
            }

            public String getInfoContent() {
                return InfoContent;
            }

            public void setInfoContent(String InfoContent) {
                this.InfoContent = InfoContent;
            }
        }

        public static class ListAttrsBean {

            /**
             * All attachment fields are text, and AttTime is not parsed into a date.
             */
            private String AttTitle;

            private String AttTime;

            private String AttPath;


            public String getAttTitle() {
                return AttTitle;
            }

            /**
             * The assignment reaches the field only because the parameter is lowercase; giving it
             * the field's exact name would turn all three attachment setters into
             * self-assignments.
             */
            public void setAttTitle(String attTitle) {
                AttTitle = attTitle;
            }

            public String getAttTime() {
                return AttTime;
            }

            public void setAttTime(String attTime) {
                AttTime = attTime;
            }

            public String getAttPath() {
                return AttPath;
            }

            public void setAttPath(String attPath) {
                AttPath = attPath;
            }
        }
    }
}
