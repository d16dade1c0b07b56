/*
 * Models a response whose data is a list of personal-client records, plus a type marker string. A
 * record holds name, sex, ID document type and number, and a validity range with a forever flag.
 * It also holds a contact address split into country, province, city, zip and street, an email, an
 * area code with a main phone, and the ActualBeneficiary, Liabilities and DefaultRecord fields,
 * all as Strings. Flags use 1/0 text codes, so tests compare strings.
 */
package com.bm.lpgj.bean.client;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class BuLuPersonalClientBean extends BaseBean {

    /**
     * Left unset, type is null. Putting the constant first in equals avoids a NullPointerException
     * when the field was never set.
     */
    private String type;//返回数据的标识，默认是空
    /**
     * Null until it is filled or set, so check for null and empty before reading an element.
     */
    private List<DataBean> data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The field names keep the key spelling, for example Mainlyphone and PersonEmail, so a rename
     * would no longer line up with the incoming keys.
     */
    public static class DataBean {

        private String AccountName;//姓名
        private String AccountSex;//性别
        private String IDDocumenttype;//证件类型
        /**
         * The number for the document type in IDDocumenttype. Keeping it as text preserves leading
         * zeros and letters.
         */
        private String IDNumber;
        /**
         * "1".equals(getIsForever()) is the null-tolerant test. Boolean.parseBoolean would read
         * "1" as false.
         */
        private String IsForever;//证件是否永久有效 1 是 0 否
        private String FromIDEffectDate;//起始有效日期
        /**
         * The end of the validity range that FromIDEffectDate begins. Nothing here stops it from
         * holding a value when IsForever is "1", and nothing checks the order of the two dates.
         */
        private String IDEffectDate;

        private String PreferredCountry;//联系地址 国家
        private String PreferredProvince;//联系地址 省
        private String PreferredCity;//联系地址 市
        /**
         * Kept as text so leading zeros survive.
         */
        private String PreferredZip;//联系地址 邮编
        private String PreferredAddress;//联系地址

        private String PersonEmail;//电子邮箱
        /**
         * The area code and the number are separate, and joining them for display is left to
         * callers.
         */
        private String MainlyphoneAreaCode;//首要联系电话区号
        private String Mainlyphone;//首要联系电话

        private String ActualBeneficiary;//实际受益人 0 1
        private String Liabilities;//对金融产品负债
        private String DefaultRecord;//当事人是否违法被政府处罚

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

        /**
         * Assigns without this because the lowercase parameter does not shadow the capitalized
         * field.
         */
        public void setIsForever(String isForever) {
            IsForever = isForever;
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

        public void setPersonEmail(String personEmail) {
            PersonEmail = personEmail;
        }

        public String getMainlyphoneAreaCode() {
            return MainlyphoneAreaCode;
        }

        /**
         * Stores the parameter Mainlyphone_AreaCode in MainlyphoneAreaCode unchanged; the names
         * differ, so there is no shadowing.
         */
        public void setMainlyphoneAreaCode(String Mainlyphone_AreaCode) {
            this.MainlyphoneAreaCode = Mainlyphone_AreaCode;
        }

        public String getMainlyphone() {
            return Mainlyphone;
        }

        public void setMainlyphone(String Mainlyphone) {
            this.Mainlyphone = Mainlyphone;
        }

        /**
         * Returns the 0/1 text code, or null if it is unset, so a missing answer and "0" are
         * different.
         */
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

        /**
         * Stores the text as given; no fixed set of answers is enforced.
         */
        public void setDefaultRecord(String DefaultRecord) {
            this.DefaultRecord = DefaultRecord;
        }
    }
}
