/*
 * Holds a paged list of redemption records: a list of DataBean, each with page counts and a list
 * of RedeemLogBean rows. The paging numbers are int and default to 0, so a DataBean never filled
 * reports zero pages and zero records, the same as an empty result. Each RedeemLogBean keeps its
 * shares and amounts as Strings. It is a separate class from the identically shaped RedeemLogBean
 * in RansomReviewDetailBean, so one cannot be assigned to the other without copying fields.
 */
package com.bm.lpgj.bean.deal;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class RansomRecordBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * PageCount and TotalCount are set independently. Nothing here keeps them consistent with
         * each other or with the size of RedeemLog.
         */
        private int PageCount;
        private int TotalCount;
        /**
         * May be null when not set, even while TotalCount is above 0, so it has to be checked
         * before iterating.
         */
        private List<RedeemLogBean> RedeemLog;

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public List<RedeemLogBean> getRedeemLog() {
            return RedeemLog;
        }

        public void setRedeemLog(List<RedeemLogBean> RedeemLog) {
            this.RedeemLog = RedeemLog;
        }

        /**
         * SurvivingShare, RedeemShare, ActualRedeemShare and ActualRedeemAmount are kept as text.
         * Any arithmetic, such as comparing requested and actual shares, needs parsing first.
         */
        public static class RedeemLogBean {

            private String BookingNo;
            private String PurchaseOpenDay;
            private String IsProductClose;
            private String SurvivingShare;
            private String RedeemShare;
            private String ActualRedeemShare;
            private String ActualRedeemAmount;
            /**
             * ProfiLoss is spelled this way in both redeem log classes, and renaming the field
             * alone would not change getProfiLoss or setProfiLoss.
             */
            private String ProfiLoss;

            public String getBookingNo() {
                return BookingNo;
            }

            public void setBookingNo(String BookingNo) {
                this.BookingNo = BookingNo;
            }

            public String getPurchaseOpenDay() {
                return PurchaseOpenDay;
            }

            public void setPurchaseOpenDay(String PurchaseOpenDay) {
                this.PurchaseOpenDay = PurchaseOpenDay;
            }

            public String getIsProductClose() {
                return IsProductClose;
            }

            public void setIsProductClose(String IsProductClose) {
                this.IsProductClose = IsProductClose;
            }

            public String getSurvivingShare() {
                return SurvivingShare;
            }

            public void setSurvivingShare(String SurvivingShare) {
                this.SurvivingShare = SurvivingShare;
            }

            public String getRedeemShare() {
                return RedeemShare;
            }

            public void setRedeemShare(String RedeemShare) {
                this.RedeemShare = RedeemShare;
            }

            public String getActualRedeemShare() {
                return ActualRedeemShare;
            }

            public void setActualRedeemShare(String ActualRedeemShare) {
                this.ActualRedeemShare = ActualRedeemShare;
            }

            public String getActualRedeemAmount() {
                return ActualRedeemAmount;
            }

            public void setActualRedeemAmount(String ActualRedeemAmount) {
                this.ActualRedeemAmount = ActualRedeemAmount;
            }

            public String getProfiLoss() {
                return ProfiLoss;
            }

            public void setProfiLoss(String ProfiLoss) {
                this.ProfiLoss = ProfiLoss;
            }
        }
    }
}
