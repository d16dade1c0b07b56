/*
 * Carries a list of client reference entries, each a DataBean of nine string fields such as
 * occupation, workplace, marital status, belief and hobby. The doc block above data shows a sample
 * entry where most values are the text 0, so even number-like values are held as strings. getData
 * hands back the list stored by setData, so the caller and the bean share the same list.
 */
package com.bm.lpgj.bean.client;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class CanKaoBean extends BaseBean {


    /**
     * Occupation : 0
     * WorkPlace : 北京金融街
     * Maritalstatus : 0
     * Belief : 0
     * Other : 0
     * Hobby : 0
     * Children : 0
     * Educationlevel : 0
     * IndustryType : 0
     */

    private List<DataBean> data;

    /**
     * Returns the same list reference stored by setData, or null if none was set; an empty list
     * passes through as empty, so callers handle both before indexing.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * All nine fields start null, and nothing here requires them to be set together or in any
     * order.
     */
    public static class DataBean {
        private String Occupation;
        private String WorkPlace;
        private String Maritalstatus;
        private String Belief;
        private String Other;
        private String Hobby;
        private String Children;
        private String Educationlevel;
        private String IndustryType;

        /**
         * Reads as null when the entry never had this value set, just like every other getter
         * here.
         */
        public String getEducationlevel() {
            return Educationlevel;
        }

        public void setEducationlevel(String  educationlevel) {
            Educationlevel = educationlevel;
        }

        public String getOccupation() {
            return Occupation;
        }

        public void setOccupation(String occupation) {
            Occupation = occupation;
        }

        public String getIndustryType() {
            return IndustryType;
        }

        public void setIndustryType(String industryType) {
            IndustryType = industryType;
        }

        public String getWorkPlace() {
            return WorkPlace;
        }

        public void setWorkPlace(String workPlace) {
            WorkPlace = workPlace;
        }

        public String getBelief() {
            return Belief;
        }

        public void setBelief(String belief) {
            Belief = belief;
        }

        public String getMaritalstatus() {
            return Maritalstatus;
        }

        public void setMaritalstatus(String maritalstatus) {
            Maritalstatus = maritalstatus;
        }

        public String getChildren() {
            return Children;
        }

        public void setChildren(String children) {
            Children = children;
        }

        public String getOther() {
            return Other;
        }

        public void setOther(String other) {
            Other = other;
        }

        public String getHobby() {
            return Hobby;
        }

        public void setHobby(String hobby) {
            Hobby = hobby;
        }


    }
}
