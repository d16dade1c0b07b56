/*
 * Carries reference details for a personal client as a list of DataBean records. Each record has
 * seven strings: profession type, education level, marital status, children info, religious
 * belief, hobby and memos. The doc block shows samples such as 11 and 0 kept as text, and
 * ChildrenInfo holding a date-like string, so nothing is parsed on the way in or out.
 */
package com.bm.lpgj.bean.client;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

/**
 * 个人客户基础信息参考信息
 */
public class ClientCanKaoBean extends BaseBean {
    /**
     * ProfessionType : 11
     * EducationLevel : 0
     * MaritalStatus : 0
     * ChildrenInfo : 19999-01-01
     * ReligiousBelief : 11
     * Hobby : 111
     * Memos : 1111
     */

    private List<DataBean> data;

    /**
     * Returns the list reference set through setData, or null if setData was never called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Covers ground similar to the DataBean in CanKaoBean but under different field names such as
     * ProfessionType and MaritalStatus, so the two types are not interchangeable.
     */
    public static class DataBean {
        private String ProfessionType;     //职业类别
        private String EducationLevel;     //教育程度
        private String MaritalStatus;     //婚姻状态
        /**
         * A single string; the sample shows a date-like value, and this class imposes no structure
         * on it.
         */
        private String ChildrenInfo;     //子女信息
        private String ReligiousBelief;     //宗教信仰
        private String Hobby;     //爱好
        private String Memos;     //备注

        public String getProfessionType() {
            return ProfessionType;
        }

        public void setProfessionType(String professionType) {
            ProfessionType = professionType;
        }

        public String getEducationLevel() {
            return EducationLevel;
        }

        public void setEducationLevel(String educationLevel) {
            EducationLevel = educationLevel;
        }

        public String getMaritalStatus() {
            return MaritalStatus;
        }

        public void setMaritalStatus(String maritalStatus) {
            MaritalStatus = maritalStatus;
        }

        public String getChildrenInfo() {
            return ChildrenInfo;
        }

        public void setChildrenInfo(String childrenInfo) {
            ChildrenInfo = childrenInfo;
        }

        public String getReligiousBelief() {
            return ReligiousBelief;
        }

        public void setReligiousBelief(String religiousBelief) {
            ReligiousBelief = religiousBelief;
        }

        public String getHobby() {
            return Hobby;
        }

        public void setHobby(String hobby) {
            Hobby = hobby;
        }

        public String getMemos() {
            return Memos;
        }

        /**
         * Stored exactly as given, with no length limit or trimming in this class.
         */
        public void setMemos(String memos) {
            Memos = memos;
        }
    }
}
