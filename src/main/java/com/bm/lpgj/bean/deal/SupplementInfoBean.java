/*
 * Carries one record of customer, bank-account, identity-document and contact details as plain
 * fields. The outer object holds a single DataBean rather than a list, so readers take data
 * directly and need only a null check before reading fields. Every field is a String with a
 * pass-through getter and setter, so unset values read null and no format, date or code is checked
 * here. Some setters assign by bare field name and others through this, which matters when
 * renaming parameters.
 */
package com.bm.lpgj.bean.deal;

import com.bm.lpgj.bean.BaseBean;

public class SupplementInfoBean extends BaseBean {

    /**
     * A single object, not a list like the paged beans. An absent record leaves this null, and
     * callers must test it before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Identity, account and contact values all stay as text, so numbers such as AccountNo or
         * IDNumber keep any leading zeros exactly as set.
         */
        private String CustomerName;
        /**
         * AccountNo, SubBank, Bank, AccountType, BankProvince, BankCity and LargeBankNo each hold
         * one part of the account's bank details as its own String; this class combines none of
         * them.
         */
        private String AccountNo;
        private String SubBank;
        /**
         * DefaultRecord, Status and ImgStatus are plain Strings with no allowed values defined
         * here, so any interpretation belongs to the caller.
         */
        private String DefaultRecord;
        private String Bank;
        private String AccountType;
        private String Status;
        private String MainMobilephone;
        private String BankProvince;
        private String BankCity;
        private String LargeBankNo;
        private String ImgStatus;
        private String IDDocumenttype;
        private String IDNumber;
        /**
         * IsForever is text, not a boolean, so code that branches on it must compare against
         * whatever string values the caller expects.
         */
        private String IsForever;
        /**
         * Both effect dates are unparsed Strings, so ordering them or comparing them with today
         * requires parsing by the caller; nothing here checks that the start comes before the end.
         */
        private String FromIDEffectDate;
        private String IDEffectDate;
        /**
         * The preferred-address parts are stored separately and never joined in this class, so
         * display code must assemble them and cope with any of them being null.
         */
        private String PreferredCountry;
        private String PreferredProvince;
        private String PreferredCity;
        private String PreferredZip;
        private String PreferredAddress;
        private String PersonEmail;
        /**
         * The area code and the number are kept apart, and MainMobilephone is a third, independent
         * field; none is derived from another.
         */
        private String MainlyphoneAreaCode;
        private String Mainlyphone;
        private String ActualBeneficiary;
        private String Liabilities;

        public String getMainMobilephone() {
            return MainMobilephone;
        }

        /**
         * The bare name on the left resolves to the field only because the parameter starts
         * lowercase. Renaming the parameter to MainMobilephone would turn this into a
         * self-assignment that leaves the field unchanged; the setters for ImgStatus, the bank
         * fields, DefaultRecord, AccountType and Status depend on the same case difference.
         */
        public void setMainMobilephone(String mainMobilephone) {
            MainMobilephone = mainMobilephone;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public String getAccountNo() {
            return AccountNo;
        }

        public void setAccountNo(String AccountNo) {
            this.AccountNo = AccountNo;
        }

        public String getSubBank() {
            return SubBank;
        }

        public void setSubBank(String SubBank) {
            this.SubBank = SubBank;
        }

        public String getImgStatus() {
            return ImgStatus;
        }

        public void setImgStatus(String imgStatus) {
            ImgStatus = imgStatus;
        }

        public String getBankProvince() {
            return BankProvince;
        }

        public void setBankProvince(String bankProvince) {
            BankProvince = bankProvince;
        }

        public String getBankCity() {
            return BankCity;
        }

        public void setBankCity(String bankCity) {
            BankCity = bankCity;
        }

        public String getLargeBankNo() {
            return LargeBankNo;
        }

        public void setLargeBankNo(String largeBankNo) {
            LargeBankNo = largeBankNo;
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

        public String getIsForever() {
            return IsForever;
        }

        public void setIsForever(String IsForever) {
            this.IsForever = IsForever;
        }

        public String getFromIDEffectDate() {
            return FromIDEffectDate;
        }

        public void setFromIDEffectDate(String FromIDEffectDate) {
            this.FromIDEffectDate = FromIDEffectDate;
        }

        public String getIDEffectDate() {
            return IDEffectDate;
        }

        public void setIDEffectDate(String IDEffectDate) {
            this.IDEffectDate = IDEffectDate;
        }

        public String getPreferredCountry() {
            return PreferredCountry;
        }

        public void setPreferredCountry(String PreferredCountry) {
            this.PreferredCountry = PreferredCountry;
        }

        public String getPreferredProvince() {
            return PreferredProvince;
        }

        public void setPreferredProvince(String PreferredProvince) {
            this.PreferredProvince = PreferredProvince;
        }

        public String getPreferredCity() {
            return PreferredCity;
        }

        public void setPreferredCity(String PreferredCity) {
            this.PreferredCity = PreferredCity;
        }

        public String getPreferredZip() {
            return PreferredZip;
        }

        public void setPreferredZip(String PreferredZip) {
            this.PreferredZip = PreferredZip;
        }

        public String getPreferredAddress() {
            return PreferredAddress;
        }

        public void setPreferredAddress(String PreferredAddress) {
            this.PreferredAddress = PreferredAddress;
        }

        public String getPersonEmail() {
            return PersonEmail;
        }

        public void setPersonEmail(String PersonEmail) {
            this.PersonEmail = PersonEmail;
        }

        public String getMainlyphoneAreaCode() {
            return MainlyphoneAreaCode;
        }

        public void setMainlyphoneAreaCode(String MainlyphoneAreaCode) {
            this.MainlyphoneAreaCode = MainlyphoneAreaCode;
        }

        public String getMainlyphone() {
            return Mainlyphone;
        }

        public void setMainlyphone(String Mainlyphone) {
            this.Mainlyphone = Mainlyphone;
        }

        public String getActualBeneficiary() {
            return ActualBeneficiary;
        }

        public void setActualBeneficiary(String ActualBeneficiary) {
            this.ActualBeneficiary = ActualBeneficiary;
        }

        public String getLiabilities() {
            return Liabilities;
        }

        public void setLiabilities(String Liabilities) {
            this.Liabilities = Liabilities;
        }

        public String getDefaultRecord() {
            return DefaultRecord;
        }

        public void setDefaultRecord(String defaultRecord) {
            DefaultRecord = defaultRecord;
        }

        public String getBank() {
            return Bank;
        }

        public void setBank(String bank) {
            Bank = bank;
        }

        public String getAccountType() {
            return AccountType;
        }

        public void setAccountType(String accountType) {
            AccountType = accountType;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }
    }
}
