/*
 * Holds a paged list of questionnaire records. data is a list of page objects, each with a
 * PageCount, a Payments list of records and an IsEvaluated flag. Unlike the String-only beans
 * here, PageCount is an int and the two flags are primitive booleans. An unset value therefore
 * reads as 0 or false, never null, and cannot be told apart from a real 0 or false.
 */
package com.bm.lpgj.bean.client;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class FengXianBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Defaults to 0 when unset, so a caller looping up to PageCount simply runs no iterations.
         */
        private int PageCount;
        /**
         * Null until set. Check it before iterating, since a for-each over null throws
         * NullPointerException.
         */
        private List<PaymentsBean> Payments;
        private boolean IsEvaluated;

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public List<PaymentsBean> getPayments() {
            return Payments;
        }

        public void setPayments(List<PaymentsBean> Payments) {
            this.Payments = Payments;
        }

        /**
         * Accessor names differ from the field: isEvaluated and setEvaluated read and write
         * IsEvaluated. Code that matches properties by field name and code that matches by method
         * name will see different names.
         */
        public boolean isEvaluated() {
            return IsEvaluated;
        }

        /**
         * The parameter is lower-case, so unlike the other setters no this. is needed to reach the
         * capitalized field.
         */
        public void setEvaluated(boolean evaluated) {
            IsEvaluated = evaluated;
        }

        public static class PaymentsBean {

            private String AccountQuestionnaireID;
            private String AccountQuestionnaireNum;
            private String Status;
            /**
             * TotalScole, like the other record values, is a String. Parse it before arithmetic:
             * "40" plus "5" concatenates to "405".
             */
            private String TotalScole;
            private String FailureStatus;
            private String RiskTolerance;
            private String CreateType;
            /**
             * CreateTime has no format check. It compares as plain text unless it is parsed first.
             */
            private String CreateTime;
            /**
             * Primitive boolean, false by default. Its isEdit and setEdit accessors follow the
             * same naming as isEvaluated.
             */
            private boolean IsEdit;

            public boolean isEdit() {
                return IsEdit;
            }

            public void setEdit(boolean edit) {
                IsEdit = edit;
            }

            public String getAccountQuestionnaireID() {
                return AccountQuestionnaireID;
            }

            public void setAccountQuestionnaireID(String AccountQuestionnaireID) {
                this.AccountQuestionnaireID = AccountQuestionnaireID;
            }

            public String getAccountQuestionnaireNum() {
                return AccountQuestionnaireNum;
            }

            public void setAccountQuestionnaireNum(String AccountQuestionnaireNum) {
                this.AccountQuestionnaireNum = AccountQuestionnaireNum;
            }

            public String getStatus() {
                return Status;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }

            public String getTotalScole() {
                return TotalScole;
            }

            public void setTotalScole(String TotalScole) {
                this.TotalScole = TotalScole;
            }

            public String getFailureStatus() {
                return FailureStatus;
            }

            public void setFailureStatus(String FailureStatus) {
                this.FailureStatus = FailureStatus;
            }

            public String getRiskTolerance() {
                return RiskTolerance;
            }

            public void setRiskTolerance(String RiskTolerance) {
                this.RiskTolerance = RiskTolerance;
            }

            public String getCreateType() {
                return CreateType;
            }

            public void setCreateType(String CreateType) {
                this.CreateType = CreateType;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }
        }
    }
}
