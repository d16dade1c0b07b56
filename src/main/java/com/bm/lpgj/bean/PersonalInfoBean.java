/*
 * Models a response whose data is a list of personal-profile records. Each record carries
 * identity, organisation placement, level, contact and date values. Every value of a record is
 * held as a String, dates included, so parsing and formatting are left to callers. The class adds
 * only this list and its accessors to what it inherits from BaseBean.
 */
package com.bm.lpgj.bean;

import java.util.List;

public class PersonalInfoBean extends BaseBean {

    /**
     * Null until it is filled or set, so check it for null and for an empty list before reading
     * the first record.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record. The field names keep the capitalized key spelling listed in the sample below, so
     * renaming a field would stop it lining up with those keys.
     */
    public static class DataBean {
        /**
         * UserName : string
         * EmployeeCode : string
         * EntryDate : string
         * Institution : string
         * PositiveDate : string
         * Team : string
         * Educationlevel : string
         * Gender : string
         * PostionLevel : string
         * Phone : string
         * ExpirationDate : string
         */

        private String UserName;
        private String EmployeeCode;
        /**
         * EntryDate, PositiveDate and ExpirationDate are plain text, so comparing them means
         * parsing first. String order matches date order only if every value shares one
         * zero-padded format.
         */
        private String EntryDate;
        private String Institution;
        private String PositiveDate;
        private String Team;
        private String Educationlevel;
        private String Gender;
        private String PostionLevel;
        /**
         * Phone is kept as text, which preserves leading zeros and any separators that a numeric
         * type would lose.
         */
        private String Phone;
        private String ExpirationDate;

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getGender() {
            return Gender;
        }

        public void setGender(String Gender) {
            this.Gender = Gender;
        }

        public String getEducationlevel() {
            return Educationlevel;
        }

        public void setEducationlevel(String Educationlevel) {
            this.Educationlevel = Educationlevel;
        }

        public String getEmployeeCode() {
            return EmployeeCode;
        }

        public void setEmployeeCode(String EmployeeCode) {
            this.EmployeeCode = EmployeeCode;
        }

        public String getPostionLevel() {
            return PostionLevel;
        }

        public void setPostionLevel(String PostionLevel) {
            this.PostionLevel = PostionLevel;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getEntryDate() {
            return EntryDate;
        }

        public void setEntryDate(String EntryDate) {
            this.EntryDate = EntryDate;
        }

        public String getPositiveDate() {
            return PositiveDate;
        }

        public void setPositiveDate(String PositiveDate) {
            this.PositiveDate = PositiveDate;
        }

        public String getTeam() {
            return Team;
        }

        public void setTeam(String Team) {
            this.Team = Team;
        }

        public String getInstitution() {
            return Institution;
        }

        public void setInstitution(String Institution) {
            this.Institution = Institution;
        }

        public String getExpirationDate() {
            return ExpirationDate;
        }

        public void setExpirationDate(String ExpirationDate) {
            this.ExpirationDate = ExpirationDate;
        }
    }
}
