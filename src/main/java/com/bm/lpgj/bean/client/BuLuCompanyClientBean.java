/*
 * Models a response whose data is a list of company-client records. Each record is a flat set of
 * String fields covering account details, license and certificate numbers with their validity
 * ranges, legal-person details, company address and phones, contact details, and three closing
 * answer fields. Yes/no values and type values arrive as code text such as 1 or 0 rather than as
 * booleans or enums, so callers compare strings. Every date is text as well, birthdays and each
 * validity start and end included. The class adds only this list and its accessors to what it
 * inherits from BaseBean.
 */
package com.bm.lpgj.bean.client;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class BuLuCompanyClientBean extends BaseBean {

    /**
     * Null until it is filled or set, so check for null and empty before reading an element.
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
         * The field names keep the capitalized key spelling, including forms such as
         * CompanyContract and ContacMobilephone. A rename would no longer match the incoming keys.
         */
        private String AccountSource;//账户来源
        private String CompanyContractBirthday;//企业联系人生日
        private String LegalPersonBirthday;//法定代表人生日
        private String LegalPersonMobile;//法定代表人手机号

        /**
         * Each validity period is split into a From field and an End field, held separately.
         * Nothing here checks that From precedes End, or that End is set.
         */
        private String BusinessLicenseEffectiveFrom;//营业执照有效期
        private String BusinessLicenseEffectiveEnd;//营业执照有效期的结束时间

        private String TaxRegistrationEffectiveFrom;//税务登记有效期
        private String TaxRegistrationEffectiveEnd;//税务登记有效期的结束时间

        private String AccountLicenseEffectiveFrom;//开户许可证有效期
        private String AccountLicenseEffectiveEnd;//开户许可证有效期的结束时间

        private String AccountName;//账户名称
        /**
         * Compare codes as text, for example with "1".equals(getAccountType()) rather than by
         * parsing. That form also returns false instead of throwing when the value is null.
         */
        private String AccountType;//账户类型 1 机构（MOF） 2 企业（MMC）
        private String OrganizationIDNumber;//组织机构代码证号
        /**
         * A flag held as text, so "1".equals(...) is the null-tolerant test. It sits beside the
         * From date and the end date of the same certificate, which are separate fields.
         */
        private String OrganizationIsForever;// 是否长期 1 是 0 否
        private String FromOrganizationIDEffectDate;//起始有效日期
        private String OrganizationIDEffectDate;//组织机构代码证有效期结束日期
        /**
         * Also a 1/0 text flag. An unset value is null, not "0", so a null check or a
         * constant-first equals keeps a missing answer from throwing.
         */
        private String ISProfit;//是否盈利  1是 0 否
        private String BusinessLicense;//营业执照号
        private String TaxRegistration;//税务登记号
        private String AccountLicense;//开户许可证
        private String LegalPerson;//法人
        private String LegalIDDocumenttype;//证件类型
        /**
         * The ID number for the document type in LegalIDDocumenttype. Keeping it as text preserves
         * leading zeros and letters.
         */
        private String LegalIDNumber;
        /**
         * Uses the same 1/0 text convention as OrganizationIsForever, applied to the legal
         * person's document and to its From and end dates below.
         */
        private String LegalIsForever;//证是否长期
        private String FromLegalIDEffectDate;//起始有效日期
        private String LegalIDEffectDate;//证件有效期结束日期
        private String CompanyCountry;//企业所在国家
        private String CompanyProvince;//企业所在省份
        private String CompanyCity;//企业所在城市
        private String CompanyAddress;//企业地址
        /**
         * Kept as text so leading zeros survive.
         */
        private String CompanyZip;//企业联系人邮编
        /**
         * The area code and the number are separate fields, and joining them is left to callers.
         * For example, "021" and "12345678" form one dialable string only after concatenation.
         */
        private String SwitchboardAreaCode;//企业总机区号
        private String Switchboard;//总机
        private String CompanyContract;//企业联系人
        private String ContactPhoneAreaCode;//企业联系人电话区号
        private String ContactPhone;//企业联系人电话
        private String ContacMobilephone;//企业联系人手机
        private String CompanyContacEmail;//企业联系人邮箱
        /**
         * ActualBeneficiary uses the 1/0 text code. Liabilities and DefaultRecord carry whatever
         * text the payload supplies, and no type or range is enforced on them.
         */
        private String ActualBeneficiary;//实际受益人 1 是 0否
        private String Liabilities;//对金融产品负债
        private String DefaultRecord;//当事人是否违法被政府处罚

        public String getAccountSource() {
            return AccountSource;
        }

        /**
         * Assigns without this because the lowercase parameter differs from the capitalized field
         * name, so there is no shadowing. The same holds for the other setters written this way.
         */
        public void setAccountSource(String accountSource) {
            AccountSource = accountSource;
        }

        public String getLegalPersonBirthday() {
            return LegalPersonBirthday;
        }

        public void setLegalPersonBirthday(String legalPersonBirthday) {
            LegalPersonBirthday = legalPersonBirthday;
        }

        public String getLegalPersonMobile() {
            return LegalPersonMobile;
        }

        public void setLegalPersonMobile(String legalPersonMobile) {
            LegalPersonMobile = legalPersonMobile;
        }

        public String getCompanyContractBirthday() {
            return CompanyContractBirthday;
        }

        /**
         * Birthdays are text like the other dates, and no format is imposed. A caller that
         * computes an age must parse them first.
         */
        public void setCompanyContractBirthday(String companyContractBirthday) {
            CompanyContractBirthday = companyContractBirthday;
        }

        public String getBusinessLicenseEffectiveFrom() {
            return BusinessLicenseEffectiveFrom;
        }

        /**
         * Sets only the start. The matching End field keeps its previous value until
         * setBusinessLicenseEffectiveEnd is called.
         */
        public void setBusinessLicenseEffectiveFrom(String businessLicenseEffectiveFrom) {
            BusinessLicenseEffectiveFrom = businessLicenseEffectiveFrom;
        }

        public String getBusinessLicenseEffectiveEnd() {
            return BusinessLicenseEffectiveEnd;
        }

        public void setBusinessLicenseEffectiveEnd(String businessLicenseEffectiveEnd) {
            BusinessLicenseEffectiveEnd = businessLicenseEffectiveEnd;
        }

        public String getTaxRegistrationEffectiveFrom() {
            return TaxRegistrationEffectiveFrom;
        }

        public void setTaxRegistrationEffectiveFrom(String taxRegistrationEffectiveFrom) {
            TaxRegistrationEffectiveFrom = taxRegistrationEffectiveFrom;
        }

        public String getTaxRegistrationEffectiveEnd() {
            return TaxRegistrationEffectiveEnd;
        }

        public void setTaxRegistrationEffectiveEnd(String taxRegistrationEffectiveEnd) {
            TaxRegistrationEffectiveEnd = taxRegistrationEffectiveEnd;
        }

        public String getAccountLicenseEffectiveFrom() {
            return AccountLicenseEffectiveFrom;
        }

        public void setAccountLicenseEffectiveFrom(String accountLicenseEffectiveFrom) {
            AccountLicenseEffectiveFrom = accountLicenseEffectiveFrom;
        }

        public String getAccountLicenseEffectiveEnd() {
            return AccountLicenseEffectiveEnd;
        }

        public void setAccountLicenseEffectiveEnd(String accountLicenseEffectiveEnd) {
            AccountLicenseEffectiveEnd = accountLicenseEffectiveEnd;
        }

        public String getAccountName() {
            return AccountName;
        }

        public void setAccountName(String AccountName) {
            this.AccountName = AccountName;
        }

        /**
         * Returns the raw code, for example "2", with no mapping to a name. It returns null when
         * the key was absent.
         */
        public String getAccountType() {
            return AccountType;
        }

        public void setAccountType(String AccountType) {
            this.AccountType = AccountType;
        }

        public String getOrganizationIDNumber() {
            return OrganizationIDNumber;
        }

        public void setOrganizationIDNumber(String OrganizationIDNumber) {
            this.OrganizationIDNumber = OrganizationIDNumber;
        }

        /**
         * Returns null when unset rather than "0", so a missing value and a stored no are
         * different.
         */
        public String getOrganizationIsForever() {
            return OrganizationIsForever;
        }

        public void setOrganizationIsForever(String OrganizationIsForever) {
            this.OrganizationIsForever = OrganizationIsForever;
        }

        public String getFromOrganizationIDEffectDate() {
            return FromOrganizationIDEffectDate;
        }

        public void setFromOrganizationIDEffectDate(String FromOrganizationIDEffectDate) {
            this.FromOrganizationIDEffectDate = FromOrganizationIDEffectDate;
        }

        public String getOrganizationIDEffectDate() {
            return OrganizationIDEffectDate;
        }

        public void setOrganizationIDEffectDate(String OrganizationIDEffectDate) {
            this.OrganizationIDEffectDate = OrganizationIDEffectDate;
        }

        /**
         * This is a text flag, and Boolean.parseBoolean would read "1" as false. Compare it with
         * "1" instead.
         */
        public String getISProfit() {
            return ISProfit;
        }

        public void setISProfit(String ISProfit) {
            this.ISProfit = ISProfit;
        }

        public String getBusinessLicense() {
            return BusinessLicense;
        }

        public void setBusinessLicense(String BusinessLicense) {
            this.BusinessLicense = BusinessLicense;
        }

        public String getTaxRegistration() {
            return TaxRegistration;
        }

        public void setTaxRegistration(String TaxRegistration) {
            this.TaxRegistration = TaxRegistration;
        }

        public String getAccountLicense() {
            return AccountLicense;
        }

        public void setAccountLicense(String AccountLicense) {
            this.AccountLicense = AccountLicense;
        }

        public String getLegalPerson() {
            return LegalPerson;
        }

        public void setLegalPerson(String LegalPerson) {
            this.LegalPerson = LegalPerson;
        }

        public String getLegalIDDocumenttype() {
            return LegalIDDocumenttype;
        }

        public void setLegalIDDocumenttype(String LegalIDDocumenttype) {
            this.LegalIDDocumenttype = LegalIDDocumenttype;
        }

        /**
         * Returns the ID number unchanged; no masking or validation happens here.
         */
        public String getLegalIDNumber() {
            return LegalIDNumber;
        }

        public void setLegalIDNumber(String LegalIDNumber) {
            this.LegalIDNumber = LegalIDNumber;
        }

        /**
         * Returns the 1/0 text flag for the legal person's document, or null if it is unset.
         */
        public String getLegalIsForever() {
            return LegalIsForever;
        }

        public void setLegalIsForever(String LegalIsForever) {
            this.LegalIsForever = LegalIsForever;
        }

        public String getFromLegalIDEffectDate() {
            return FromLegalIDEffectDate;
        }

        public void setFromLegalIDEffectDate(String FromLegalIDEffectDate) {
            this.FromLegalIDEffectDate = FromLegalIDEffectDate;
        }

        public String getLegalIDEffectDate() {
            return LegalIDEffectDate;
        }

        public void setLegalIDEffectDate(String LegalIDEffectDate) {
            this.LegalIDEffectDate = LegalIDEffectDate;
        }

        public String getCompanyCountry() {
            return CompanyCountry;
        }

        public void setCompanyCountry(String CompanyCountry) {
            this.CompanyCountry = CompanyCountry;
        }

        public String getCompanyProvince() {
            return CompanyProvince;
        }

        public void setCompanyProvince(String CompanyProvince) {
            this.CompanyProvince = CompanyProvince;
        }

        public String getCompanyCity() {
            return CompanyCity;
        }

        public void setCompanyCity(String CompanyCity) {
            this.CompanyCity = CompanyCity;
        }

        /**
         * The full street address as one text value, separate from the country, province, city and
         * zip fields.
         */
        public String getCompanyAddress() {
            return CompanyAddress;
        }

        public void setCompanyAddress(String CompanyAddress) {
            this.CompanyAddress = CompanyAddress;
        }

        public String getCompanyZip() {
            return CompanyZip;
        }

        public void setCompanyZip(String CompanyZip) {
            this.CompanyZip = CompanyZip;
        }

        /**
         * Returns the area code only; pair it with getSwitchboard to get the full number.
         */
        public String getSwitchboardAreaCode() {
            return SwitchboardAreaCode;
        }

        public void setSwitchboardAreaCode(String SwitchboardAreaCode) {
            this.SwitchboardAreaCode = SwitchboardAreaCode;
        }

        public String getSwitchboard() {
            return Switchboard;
        }

        public void setSwitchboard(String Switchboard) {
            this.Switchboard = Switchboard;
        }

        public String getCompanyContract() {
            return CompanyContract;
        }

        public void setCompanyContract(String CompanyContract) {
            this.CompanyContract = CompanyContract;
        }

        /**
         * Returns the area code only; pair it with getContactPhone. ContacMobilephone is a
         * separate mobile field with no area code.
         */
        public String getContactPhoneAreaCode() {
            return ContactPhoneAreaCode;
        }

        public void setContactPhoneAreaCode(String ContactPhoneAreaCode) {
            this.ContactPhoneAreaCode = ContactPhoneAreaCode;
        }

        public String getContactPhone() {
            return ContactPhone;
        }

        public void setContactPhone(String ContactPhone) {
            this.ContactPhone = ContactPhone;
        }

        public String getContacMobilephone() {
            return ContacMobilephone;
        }

        public void setContacMobilephone(String ContacMobilephone) {
            this.ContacMobilephone = ContacMobilephone;
        }

        public String getCompanyContacEmail() {
            return CompanyContacEmail;
        }

        public void setCompanyContacEmail(String CompanyContacEmail) {
            this.CompanyContacEmail = CompanyContacEmail;
        }

        /**
         * Returns the 1/0 text code, so "1".equals(getActualBeneficiary()) is false for both "0"
         * and null.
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
         * Stores the text as given; nothing restricts it to a fixed set of answers.
         */
        public void setDefaultRecord(String DefaultRecord) {
            this.DefaultRecord = DefaultRecord;
        }
    }
}
