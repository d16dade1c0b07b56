/*
 * Wraps a list of records in a data field of a BaseBean subclass. Each record holds begin and end
 * time strings, a manager, an organization and a position. Unlike the records in LoginBean, these
 * do not implement Parcelable, so they cannot be put into a Bundle as they are.
 */
package com.bm.lpgj.bean.user;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class ZhiJiSistoryBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * All fields are Strings that default to null when unset. The accessors keep the field's
     * spelling, as in getPostion, so callers must use that exact spelling.
     */
    public static class DataBean {
        private String BeginTime;
        private String EndTime;
        private String Manager;
        private String Organization;
        private String Postion;

        public String getBeginTime() {
            return BeginTime;
        }

        public void setBeginTime(String BeginTime) {
            this.BeginTime = BeginTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getPostion() {
            return Postion;
        }

        public void setPostion(String Postion) {
            this.Postion = Postion;
        }

        public String getManager() {
            return Manager;
        }

        public void setManager(String Manager) {
            this.Manager = Manager;
        }

        public String getOrganization() {
            return Organization;
        }

        public void setOrganization(String Organization) {
            this.Organization = Organization;
        }
    }
}
