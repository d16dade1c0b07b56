/*
 * Carries one personal client record as a nested DataBean of string fields. These cover the ID
 * document, contact details, bank account and current residence. The record is stored with setData
 * and read back with getData. Every value, dates and flags included, is kept as a String with no
 * parsing or checks, so callers do any formatting and validation. Anything BaseBean declares is
 * inherited here as well.
 */
package com.bm.lpgj.bean.client;

import com.bm.lpgj.bean.BaseBean;

/**
 * Unlike the list-based beans in this package, data here is a single DataBean, not a List, so
 * callers read its fields directly and get no index to manage.
 */
public class BuLuYuYuePersonalClientBean extends BaseBean {

    /**
     * Null until setData is called; no default DataBean is created, so getData returns null and
     * callers must check before reading any field.
     */
    private DataBean data;


    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given, so later changes made through that DataBean object show up
     * through getData too.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer instance; every field is a String and
     * starts as null until its setter runs.
     */
    public static class DataBean {
        /**
         * Flag-like fields such as this one, Status, IsForever and ImgStatus are plain strings;
         * the class imposes no fixed set of values on them.
         */
        private String DefaultRecord;//默认账户标志
        private String Status;
        private String Liabilities;//负债情况
        /**
         * The area code is stored apart from the number in Mainlyphone; joining the two is left to
         * callers.
         */
        private String MainlyphoneAreaCode;//主要联系电话区号
        private String MainMobilephone;//主要联系电话
        private String CustomerName;//证件持有人
        private String AccountType;//账户种类
        private String AccountNo;//账户
        private String SubBank;//支行
        private String LargeBankNo;//大额行号
        private String Mainlyphone;//主要联系电话
        private String BankCity;//所在城市
        private String PreferredProvince;//现居住地址省份
        private String IDNumber;//证件号码
        private String IDEffectDate;//证件有效期截止时间
        private String PersonEmail;//邮箱
        private String IDDocumenttype;//证件类型
        private String FromIDEffectDate;//证件有效期开始时间
        private String BankProvince;//所在省份
        private String PreferredZip;//现居住地址邮编
        private String PreferredCity;//现居住地址所在城市
        private String PreferredCountry;//现居住地址国家
        private String Bank;//银行
        private String ActualBeneficiary;//实际受益人
        /**
         * Stored apart from FromIDEffectDate and IDEffectDate; nothing in this class links it to
         * them, so any rule between these fields lives with callers.
         */
        private String IsForever;
        private String ImgStatus;//图片状态
        private String PreferredAddress;
        private String AccountSex;
        private String AccountSource;

        public String getAccountSex() {
            return AccountSex;
        }

        /**
         * Setters like this one assign the capitalized field without this., which works because
         * the lowercase parameter name does not shadow the field.
         */
        public void setAccountSex(String accountSex) {
            AccountSex = accountSex;
        }

        public String getAccountSource() {
            return AccountSource;
        }

        public void setAccountSource(String accountSource) {
            AccountSource = accountSource;
        }

        /**
         * Kept separate from Mainlyphone and MainlyphoneAreaCode; each is read and written on its
         * own, so setting one leaves the others unchanged.
         */
        public String getMainMobilephone() {
            return MainMobilephone;
        }

        public void setMainMobilephone(String mainMobilephone) {
            MainMobilephone = mainMobilephone;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String customerName) {
            CustomerName = customerName;
        }

        public String getAccountNo() {
            return AccountNo;
        }

        public void setAccountNo(String accountNo) {
            AccountNo = accountNo;
        }

        public String getSubBank() {
            return SubBank;
        }

        public void setSubBank(String subBank) {
            SubBank = subBank;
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

        /**
         * The parameter has exactly the field's name, so this. is what reaches the field; without
         * it the parameter would be assigned to itself and the field would stay null.
         */
        public void setIDDocumenttype(String IDDocumenttype) {
            this.IDDocumenttype = IDDocumenttype;
        }

        public String getIDNumber() {
            return IDNumber;
        }

        /**
         * Same shadowing as setIDDocumenttype: the parameter matches the field name, so this. is
         * required.
         */
        public void setIDNumber(String IDNumber) {
            this.IDNumber = IDNumber;
        }

        public String getIsForever() {
            return IsForever;
        }

        public void setIsForever(String isFoever) {
            IsForever = isFoever;
        }

        public String getFromIDEffectDate() {
            return FromIDEffectDate;
        }

        public void setFromIDEffectDate(String fromIDEffectDate) {
            FromIDEffectDate = fromIDEffectDate;
        }

        public String getIDEffectDate() {
            return IDEffectDate;
        }

        /**
         * Same shadowing again; dropping this. here would leave IDEffectDate null after the call.
         */
        public void setIDEffectDate(String IDEffectDate) {
            this.IDEffectDate = IDEffectDate;
        }


        public String getPreferredCountry() {
            return PreferredCountry;
        }

        public void setPreferredCountry(String preferredCountry) {
            PreferredCountry = preferredCountry;
        }

        public String getPreferredProvince() {
            return PreferredProvince;
        }

        public void setPreferredProvince(String preferredProvince) {
            PreferredProvince = preferredProvince;
        }

        public String getPreferredCity() {
            return PreferredCity;
        }

        public void setPreferredCity(String preferredCity) {
            PreferredCity = preferredCity;
        }

        public String getPreferredZip() {
            return PreferredZip;
        }

        public void setPreferredZip(String preferredZip) {
            PreferredZip = preferredZip;
        }

        public String getPreferredAddress() {
            return PreferredAddress;
        }

        public void setPreferredAddress(String preferredAddress) {
            PreferredAddress = preferredAddress;
        }

        public String getPersonEmail() {
            return PersonEmail;
        }

        /**
         * An empty string passed in is kept as empty, which callers can tell apart from the null
         * of an unset field.
         */
        public void setPersonEmail(String personEmail) {
            PersonEmail = personEmail;
        }

        public String getMainlyphoneAreaCode() {
            return MainlyphoneAreaCode;
        }

        public void setMainlyphoneAreaCode(String mainlyphoneAreaCode) {
            MainlyphoneAreaCode = mainlyphoneAreaCode;
        }

        public String getMainlyphone() {
            return Mainlyphone;
        }

        public void setMainlyphone(String mainlyphone) {
            Mainlyphone = mainlyphone;
        }

        public String getActualBeneficiary() {
            return ActualBeneficiary;
        }

        public void setActualBeneficiary(String actualBeneficiary) {
            ActualBeneficiary = actualBeneficiary;
        }

        public String getLiabilities() {
            return Liabilities;
        }

        public void setLiabilities(String liabilities) {
            Liabilities = liabilities;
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

        /**
         * Returns null until setStatus is called, as every getter in DataBean does.
         */
        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }
    }
}
