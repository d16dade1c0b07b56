/*
 * Wraps one DataBean, not a list, that holds PageCount and TotalCount strings and a list of
 * DoubleRecord rows, each naming an account, a product, a BookingNo and a BookingId.
 */
package com.bm.lpgj.bean.publicplace;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class RecordExamineBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {

        return data;
    }

    public static class DataBean {

        private String PageCount;
        private String TotalCount;
        /**
         * This field has no private modifier, so code in the same package can read or replace the
         * list without calling getDoubleRecord.
         */
        List<DoubleRecord> DoubleRecord;

        public String getPageCount() {
            return PageCount;
        }

        public String getTotalCount() {
            return TotalCount;
        }

        public List<DoubleRecord> getDoubleRecord() {
            return DoubleRecord;
        }
    }

    public static class DoubleRecord {

        private String AccountName;
        private String ProductName;
        private String BookingNo;
        private String BookingId;

        public String getBookingNo() {
            return BookingNo;
        }

        public String getAccountName() {
            return AccountName;
        }

        public String getProductName() {
            return ProductName;
        }

        public String getBookingId() {
            return BookingId;
        }


    }
}
