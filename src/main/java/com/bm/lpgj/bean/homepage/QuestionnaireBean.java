/*
 * Holds a list of DataBean pages, each with a page count, a total count and a list of
 * questionnaire records, one per customer. No class here has a setter, and no code here writes
 * these private fields. They get values only from code that sets private fields directly, such as
 * reflection; otherwise every getter returns null.
 */
package com.bm.lpgj.bean.homepage;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class QuestionnaireBean extends BaseBean{

    /**
     * Null until filled. getData returns this same list object, so any change a caller makes to it
     * shows up here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }
    public static class DataBean {

        /**
         * PageCount and TotalCount are Strings here, so a caller must parse them before comparing
         * or adding them, and must handle null when they were never filled.
         */
        private String PageCount;
        private String TotalCount;
        private List<QuestionnaireList> list;

        public String getPageCount() {
            return PageCount;
        }

        public String getTotalCount() {
            return TotalCount;
        }

        public List<QuestionnaireList> getList() {
            return list;
        }

        public static class QuestionnaireList{
            /**
             * Every record field is a String that defaults to null. Dates and times such as
             * TestTime and ExpiryDate stay as text, since nothing here parses them.
             */
            private  String CustomerCode;
            private String QuestionNo;
            private String CustomerName;
            private String Level;
            private String QuestionStatus;
            private String EntryMethod;
            private String ValidityPeriod;
            private String TestTime;
            private String ExpiryDate;

            public String getCustomerCode() {
                return CustomerCode;
            }

            public String getQuestionNo() {
                return QuestionNo;
            }

            public String getCustomerName() {
                return CustomerName;
            }

            public String getLevel() {
                return Level;
            }

            public String getQuestionStatus() {
                return QuestionStatus;
            }

            public String getEntryMethod() {
                return EntryMethod;
            }

            public String getValidityPeriod() {
                return ValidityPeriod;
            }

            public String getTestTime() {
                return TestTime;
            }

            public String getExpiryDate() {
                return ExpiryDate;
            }
        }


    }
}
