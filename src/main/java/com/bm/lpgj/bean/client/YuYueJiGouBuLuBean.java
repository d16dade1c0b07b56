/*
 * Holds a list of DataBean records, each a flat set of fifty values describing an organization
 * account. These cover bank account details, organization and legal-person identity documents with
 * their validity dates, contact numbers and address, licence numbers with begin and end dates, and
 * a few status and source values. Every value except CustomerName is a String, dates included, and
 * nothing is parsed, checked or derived: each setter just stores its argument. The accessors
 * appear in a different order from the field declarations, which has no effect in Java.
 */
package com.bm.lpgj.bean.client;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class YuYueJiGouBuLuBean extends BaseBean {

    /**
     * Null until setData runs. getData returns this same list reference, so edits a caller makes
     * through it change what this object holds.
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
         * The bank fields are stored one by one; nothing here assembles them into a single account
         * description or checks that the bank province and city agree.
         */
        private String AccountNo;
        private String SubBank;
        private String BankProvince;
        private String BankCity;
        private String LargeBankNo;
        private String Bank;
        /**
         * Kept apart from ContacMobilephone below. Setting one leaves the other unchanged, so
         * callers must pick the one they mean.
         */
        private String BookingContacMobilephone;
        /**
         * Status is free text here; this class defines no set of allowed values.
         */
        private String Status;
        private String OrganizationIDNumber;
        /**
         * The IsForever flags are strings, not booleans, so their meaning depends on the text a
         * caller stores. Nothing ties them to whether the matching EffectDate is filled.
         */
        private String OrganizationIsForever;
        /**
         * FromOrganizationIDEffectDate and OrganizationIDEffectDate form a start/end pair held as
         * two independent strings. No order or format is enforced, so an end that comes before its
         * start is stored as given.
         */
        private String FromOrganizationIDEffectDate;
        private String OrganizationIDEffectDate;
        private String ActualBeneficiary;
        private String Liabilities;
        private String DefaultRecord;
        /**
         * Declared as Object rather than String, so the getter can return any type or null.
         * Callers must check with instanceof before casting, because casting a non-String value to
         * String throws ClassCastException.
         */
        private Object CustomerName;
        private String CompanyContract;
        /**
         * The area code and the number are separate fields, as are SwitchboardAreaCode and
         * Switchboard below. Nothing here joins them, so any combined phone text must be built by
         * the caller.
         */
        private String ContactPhoneAreaCode;
        private String ContactPhone;
        private String ContacMobilephone;
        /**
         * Stored exactly as given, with no format check on the address.
         */
        private String CompanyContacEmail;
        private String SwitchboardAreaCode;
        private String Switchboard;
        private String CompanyCountry;
        private String CompanyProvince;
        private String CompanyCity;
        private String CompanyAddress;
        private String CompanyZip;
        /**
         * Pairs with FromLegalIDEffectDate, which is declared at the end of the field list. Like
         * the organization pair, both are plain strings with no order check between them.
         */
        private String LegalIDEffectDate;
        private String LegalIsForever;
        private String LegalIDNumber;
        /**
         * The document type and the number are independent strings; nothing checks the number
         * against the type.
         */
        private String LegalIDDocumenttype;
        private String LegalPerson;
        private String AccountLicense;
        private String TaxRegistration;
        private String BusinessLicense;
        /**
         * ISProfit starts with two capitals, so its bean property name stays ISProfit, while
         * CompanyZip becomes companyZip. Code that maps properties by name sees these two
         * different shapes.
         */
        private String ISProfit;
        /**
         * The three Begin/End pairs match the licence fields above them by name only. Setting a
         * licence number neither sets nor clears its dates.
         */
        private String AccountLicenseBegin;
        private String AccountLicenseEnd;
        private String TaxRegistionBegin;
        private String TaxRegistionEnd;
        private String BusinessLicenseBegin;
        private String BusinessLicenseEnd;
        /**
         * Like every date here, this is text in whatever format the setter receives. Comparing two
         * such values with compareTo orders them correctly only when both use the same zero-padded
         * year-month-day layout.
         */
        private String CompanyContactBirthday;
        /**
         * legalBirthday and legalMobile start in lower case, unlike the other fields, so for them
         * the field name and the bean property name coincide. For LegalPerson, by contrast, the
         * field is LegalPerson and the property is legalPerson.
         */
        private String legalBirthday;
        private String legalMobile;
        private String AccountType;
        private String AccountSource;
        /**
         * AccounName keeps this spelling in getAccounName and setAccounName, so callers have to
         * use those exact names.
         */
        private String AccounName;
        private String FromLegalIDEffectDate;

        public String getAccounName() {
            return AccounName;
        }

        /**
         * The parameter differs from the field only in the case of its first letter, so the plain
         * assignment reaches the field. A parameter named exactly AccounName would shadow the
         * field, and the assignment would change nothing without this.
         */
        public void setAccounName(String accounName) {
            AccounName = accounName;
        }

        public String getAccountType() {
            return AccountType;
        }

        public void setAccountType(String accountType) {
            AccountType = accountType;
        }

        public String getAccountSource() {
            return AccountSource;
        }

        public void setAccountSource(String accountSource) {
            AccountSource = accountSource;
        }

        public String getLegalBirthday() {
            return legalBirthday;
        }

        public void setLegalBirthday(String legalBirthday) {
            this.legalBirthday = legalBirthday;
        }

        public String getLegalMobile() {
            return legalMobile;
        }

        public void setLegalMobile(String legalMobile) {
            this.legalMobile = legalMobile;
        }

        public String getCompanyContactBirthday() {
            return CompanyContactBirthday;
        }

        public void setCompanyContactBirthday(String companyContactBirthday) {
            CompanyContactBirthday = companyContactBirthday;
        }

        public String getBusinessLicenseBegin() {
            return BusinessLicenseBegin;
        }

        public void setBusinessLicenseBegin(String businessLicenseBegin) {
            BusinessLicenseBegin = businessLicenseBegin;
        }

        public String getBusinessLicenseEnd() {
            return BusinessLicenseEnd;
        }

        public void setBusinessLicenseEnd(String businessLicenseEnd) {
            BusinessLicenseEnd = businessLicenseEnd;
        }

        public String getTaxRegistionBegin() {
            return TaxRegistionBegin;
        }

        public void setTaxRegistionBegin(String taxRegistionBegin) {
            TaxRegistionBegin = taxRegistionBegin;
        }

        public String getTaxRegistionEnd() {
            return TaxRegistionEnd;
        }

        public void setTaxRegistionEnd(String taxRegistionEnd) {
            TaxRegistionEnd = taxRegistionEnd;
        }

        public String getAccountLicenseBegin() {
            return AccountLicenseBegin;
        }

        public void setAccountLicenseBegin(String accountLicenseBegin) {
            AccountLicenseBegin = accountLicenseBegin;
        }

        public String getAccountLicenseEnd() {
            return AccountLicenseEnd;
        }

        public void setAccountLicenseEnd(String accountLicenseEnd) {
            AccountLicenseEnd = accountLicenseEnd;
        }

        public String getISProfit() {
            return ISProfit;
        }

        public void setISProfit(String ISProfit) {
            this.ISProfit = ISProfit;
        }

        public String getBusinessLicense() {
            return BusinessLicense;
        }

        public void setBusinessLicense(String businessLicense) {
            BusinessLicense = businessLicense;
        }

        public String getTaxRegistration() {
            return TaxRegistration;
        }

        public void setTaxRegistration(String taxRegistration) {
            TaxRegistration = taxRegistration;
        }

        public String getAccountLicense() {
            return AccountLicense;
        }

        public void setAccountLicense(String accountLicense) {
            AccountLicense = accountLicense;
        }

        public String getLegalPerson() {
            return LegalPerson;
        }

        public void setLegalPerson(String legalPerson) {
            LegalPerson = legalPerson;
        }

        public String getLegalIDDocumenttype() {
            return LegalIDDocumenttype;
        }

        public void setLegalIDDocumenttype(String legalIDDocumenttype) {
            LegalIDDocumenttype = legalIDDocumenttype;
        }

        public String getLegalIDNumber() {
            return LegalIDNumber;
        }

        public void setLegalIDNumber(String legalIDNumber) {
            LegalIDNumber = legalIDNumber;
        }

        public String getLegalIsForever() {
            return LegalIsForever;
        }

        public void setLegalIsForever(String legalIsForever) {
            LegalIsForever = legalIsForever;
        }

        public String getFromLegalIDEffectDate() {
            return FromLegalIDEffectDate;
        }

        public void setFromLegalIDEffectDate(String fromLegalIDEffectDate) {
            FromLegalIDEffectDate = fromLegalIDEffectDate;
        }

        public String getLegalIDEffectDate() {
            return LegalIDEffectDate;
        }

        public void setLegalIDEffectDate(String legalIDEffectDate) {
            LegalIDEffectDate = legalIDEffectDate;
        }

        public String getCompanyCountry() {
            return CompanyCountry;
        }

        public void setCompanyCountry(String companyCountry) {
            CompanyCountry = companyCountry;
        }

        public String getCompanyProvince() {
            return CompanyProvince;
        }

        public void setCompanyProvince(String companyProvince) {
            CompanyProvince = companyProvince;
        }

        public String getCompanyCity() {
            return CompanyCity;
        }

        public void setCompanyCity(String companyCity) {
            CompanyCity = companyCity;
        }

        public String getCompanyAddress() {
            return CompanyAddress;
        }

        public void setCompanyAddress(String companyAddress) {
            CompanyAddress = companyAddress;
        }

        public String getCompanyZip() {
            return CompanyZip;
        }

        public void setCompanyZip(String companyZip) {
            CompanyZip = companyZip;
        }

        public String getSwitchboardAreaCode() {
            return SwitchboardAreaCode;
        }

        public void setSwitchboardAreaCode(String switchboardAreaCode) {
            SwitchboardAreaCode = switchboardAreaCode;
        }

        public String getSwitchboard() {
            return Switchboard;
        }

        public void setSwitchboard(String switchboard) {
            Switchboard = switchboard;
        }

        public String getCompanyContract() {
            return CompanyContract;
        }

        public void setCompanyContract(String companyContract) {
            CompanyContract = companyContract;
        }

        public String getContactPhoneAreaCode() {
            return ContactPhoneAreaCode;
        }

        public void setContactPhoneAreaCode(String contactPhoneAreaCode) {
            ContactPhoneAreaCode = contactPhoneAreaCode;
        }

        public String getContactPhone() {
            return ContactPhone;
        }

        public void setContactPhone(String contactPhone) {
            ContactPhone = contactPhone;
        }

        public String getContacMobilephone() {
            return ContacMobilephone;
        }

        public void setContacMobilephone(String contacMobilephone) {
            ContacMobilephone = contacMobilephone;
        }

        public String getCompanyContacEmail() {
            return CompanyContacEmail;
        }

        public void setCompanyContacEmail(String companyContacEmail) {
            CompanyContacEmail = companyContacEmail;
        }

        public String getOrganizationIDNumber() {
            return OrganizationIDNumber;
        }

        public void setOrganizationIDNumber(String organizationIDNumber) {
            OrganizationIDNumber = organizationIDNumber;
        }

        public String getOrganizationIsForever() {
            return OrganizationIsForever;
        }

        public void setOrganizationIsForever(String organizationIsForever) {
            OrganizationIsForever = organizationIsForever;
        }

        public String getFromOrganizationIDEffectDate() {
            return FromOrganizationIDEffectDate;
        }

        public void setFromOrganizationIDEffectDate(String fromOrganizationIDEffectDate) {
            FromOrganizationIDEffectDate = fromOrganizationIDEffectDate;
        }

        public String getOrganizationIDEffectDate() {
            return OrganizationIDEffectDate;
        }

        public void setOrganizationIDEffectDate(String organizationIDEffectDate) {
            OrganizationIDEffectDate = organizationIDEffectDate;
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

        public Object getCustomerName() {
            return CustomerName;
        }

        /**
         * Accepts any object, including null, and stores the reference unchanged.
         */
        public void setCustomerName(Object customerName) {
            CustomerName = customerName;
        }

        public String getAccountNo() {
            return AccountNo;
        }

        /**
         * The setters from here on give their parameter exactly the field's name, so they need
         * this. to reach the field. Dropping this. would assign the parameter to itself and leave
         * the field as it was.
         */
        public void setAccountNo(String AccountNo) {
            this.AccountNo = AccountNo;
        }

        public String getSubBank() {
            return SubBank;
        }

        public void setSubBank(String SubBank) {
            this.SubBank = SubBank;
        }

        public String getBankProvince() {
            return BankProvince;
        }

        public void setBankProvince(String BankProvince) {
            this.BankProvince = BankProvince;
        }

        public String getBankCity() {
            return BankCity;
        }

        public void setBankCity(String BankCity) {
            this.BankCity = BankCity;
        }

        public String getLargeBankNo() {
            return LargeBankNo;
        }

        public void setLargeBankNo(String LargeBankNo) {
            this.LargeBankNo = LargeBankNo;
        }

        public String getBank() {
            return Bank;
        }

        public void setBank(String Bank) {
            this.Bank = Bank;
        }

        public String getBookingContacMobilephone() {
            return BookingContacMobilephone;
        }

        public void setBookingContacMobilephone(String BookingContacMobilephone) {
            this.BookingContacMobilephone = BookingContacMobilephone;
        }

        public String getStatus() {
            return Status;
        }

        /**
         * Stores the value without checking it against any list; passing null clears it.
         */
        public void setStatus(String Status) {
            this.Status = Status;
        }
    }
}
