/*
 * Holds a list of personal client records, each with ten String fields read and written through
 * plain accessors. No value is validated or normalized, so an ID number, a date or a phone number
 * is stored exactly as given.
 */
package com.bm.lpgj.bean.client;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class EditPersonalClientBean extends BaseBean {

    /**
     * Null until setData is called. An empty list and null are different states, and callers
     * should handle both.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * AccountName sits beside separate EnglishSurname and EnglishName fields. Nothing here
         * keeps them consistent, so updating one leaves the others unchanged.
         */
        private String AccountName;
        private String AccountSex;
        private String EnglishSurname;
        private String EnglishName;
        private String Nationality;
        private String AccountSource;
        /**
         * IDDocumenttype and IDNumber are independent strings, and nothing checks that the number
         * fits the document type.
         */
        private String IDDocumenttype;
        /**
         * Kept as text, so an ID number with leading zeros or letters survives intact. Converting
         * it to a numeric type would lose those.
         */
        private String IDNumber;
        /**
         * BirthDate has no format check. Parse it only after confirming the format the data uses.
         */
        private String BirthDate;
        private String MainMobilephone;

        public String getAccountName() {
            return AccountName;
        }

        public void setAccountName(String AccountName) {
            this.AccountName = AccountName;
        }

        public String getAccountSex() {
            return AccountSex;
        }

        public void setAccountSex(String AccountSex) {
            this.AccountSex = AccountSex;
        }

        public String getEnglishSurname() {
            return EnglishSurname;
        }

        public void setEnglishSurname(String EnglishSurname) {
            this.EnglishSurname = EnglishSurname;
        }

        public String getEnglishName() {
            return EnglishName;
        }

        public void setEnglishName(String EnglishName) {
            this.EnglishName = EnglishName;
        }

        public String getNationality() {
            return Nationality;
        }

        public void setNationality(String Nationality) {
            this.Nationality = Nationality;
        }

        public String getAccountSource() {
            return AccountSource;
        }

        public void setAccountSource(String AccountSource) {
            this.AccountSource = AccountSource;
        }

        public String getIDDocumenttype() {
            return IDDocumenttype;
        }

        public void setIDDocumenttype(String IDDocumenttype) {
            this.IDDocumenttype = IDDocumenttype;
        }

        public String getIDNumber() {
            return IDNumber;
        }

        public void setIDNumber(String IDNumber) {
            this.IDNumber = IDNumber;
        }

        public String getBirthDate() {
            return BirthDate;
        }

        public void setBirthDate(String BirthDate) {
            this.BirthDate = BirthDate;
        }

        public String getMainMobilephone() {
            return MainMobilephone;
        }

        public void setMainMobilephone(String MainMobilephone) {
            this.MainMobilephone = MainMobilephone;
        }
    }
}
