/*
 * Holds a list of DataBean entries, each pairing an int page count with a list of
 * BookingBenefitsBean records whose seven fields are all strings. Accessors only store and return
 * references; nothing is validated or converted.
 */
package com.bm.lpgj.bean.deal;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class ContractAccountBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * PageCount is a primitive int, so it reads as 0 until set, the same value an empty result
         * could carry.
         */
        private int PageCount;
        private List<BookingBenefitsBean> bookingBenefits;

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public List<BookingBenefitsBean> getBookingBenefits() {
            return bookingBenefits;
        }

        public void setBookingBenefits(List<BookingBenefitsBean> bookingBenefits) {
            this.bookingBenefits = bookingBenefits;
        }

        /**
         * The field spellings, including BenfitHistoryID and the lower-case useBank, are matched
         * exactly by their accessor names. Any code that maps by field or accessor name depends on
         * these spellings as written.
         */
        public static class BookingBenefitsBean {
            private String BenfitHistoryID;
            /**
             * BookingId is a String here but an int in EditDetailBean, so passing it between the
             * two beans needs a conversion.
             */
            private String BookingId;
            private String useBank;
            private String Beneficiary;
            private String AccountNo;
            private String ModifiedUser;
            private String ModifiedTime;

            public String getBeneficiary() {
                return Beneficiary;
            }

            /**
             * The assignment needs no this prefix: the parameter beneficiary differs in case from
             * the field Beneficiary, so the two names do not clash.
             */
            public void setBeneficiary(String beneficiary) {
                Beneficiary = beneficiary;
            }

            public String getUseBank() {
                return useBank;
            }

            public void setUseBank(String useBank) {
                this.useBank = useBank;
            }

            public String getAccountNo() {
                return AccountNo;
            }

            public void setAccountNo(String AccountNo) {
                this.AccountNo = AccountNo;
            }

            public String getModifiedUser() {
                return ModifiedUser;
            }

            public void setModifiedUser(String ModifiedUser) {
                this.ModifiedUser = ModifiedUser;
            }

            public String getModifiedTime() {
                return ModifiedTime;
            }

            public void setModifiedTime(String ModifiedTime) {
                this.ModifiedTime = ModifiedTime;
            }

            public String getBenfitHistoryID() {
                return BenfitHistoryID;
            }

            public void setBenfitHistoryID(String BenfitHistoryID) {
                this.BenfitHistoryID = BenfitHistoryID;
            }

            public String getBookingId() {
                return BookingId;
            }

            public void setBookingId(String BookingId) {
                this.BookingId = BookingId;
            }
        }
    }
}
