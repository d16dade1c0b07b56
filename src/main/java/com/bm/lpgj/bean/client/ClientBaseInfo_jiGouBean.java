/*
 * Carries organization client base information as a list of DataBean records with twenty-three
 * string fields. They cover profit status and the organization code, business licence, tax
 * registration and account licence, each paired with a Term field. The rest cover company
 * location, the legal representative and a company contact. Every value is a String with no
 * conversion, so term dates and the profit flag pass through exactly as set. getData returns the
 * stored list reference and is null until setData runs.
 */
package com.bm.lpgj.bean.client;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class ClientBaseInfo_jiGouBean extends BaseBean {


    /**
     * A list even for one organization, so callers must handle null and an empty list before
     * reading the first record.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String CustomerName;
        /**
         * A String rather than a boolean, so any text can be stored; checks against it have to
         * compare strings.
         */
        private String IsProfit;
        /**
         * Each registration document is a number field paired with a Term field; the two are set
         * separately, so one can be present without the other.
         */
        private String OrganizationCode;
        private String OrganizationTerm;
        private String BusinessLicense;
        private String BusinessLicenseTerm;
        private String TaxRegistration;
        private String TaxRegistrationTerm;
        private String AccountLicence;
        private String AccountLicenceTerm;
        /**
         * The location runs country, province, city, address, the same order as the residence
         * fields of the personal bean.
         */
        private String CompanyContry;
        private String CompanyProvince;
        private String CompanyCity;
        private String CompanyAddress;
        /**
         * Legal representative details: a name and telephone plus an ID type, number and term,
         * matching the card fields of the personal bean.
         */
        private String LegalPerson;
        private String LegalTelephone;
        private String LegalIDType;
        private String LegalIDNumber;
        private String LegalIDTerm;
        /**
         * The contact person group is separate from the legal representative, and setting one
         * group never fills the other.
         */
        private String CompanyContact;
        private String CompanyContactTelephone;
        private String CompanyContactEmail;
        private String CustomerSource;

        /**
         * Like every getter here, returns null until the matching setter has been called.
         */
        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String customerName) {
            CustomerName = customerName;
        }

        public String getIsProfit() {
            return IsProfit;
        }

        public void setIsProfit(String isProfit) {
            IsProfit = isProfit;
        }

        public String getOrganizationCode() {
            return OrganizationCode;
        }

        public void setOrganizationCode(String organizationCode) {
            OrganizationCode = organizationCode;
        }

        public String getOrganizationTerm() {
            return OrganizationTerm;
        }

        public void setOrganizationTerm(String organizationTerm) {
            OrganizationTerm = organizationTerm;
        }

        public String getBusinessLicense() {
            return BusinessLicense;
        }

        public void setBusinessLicense(String businessLicense) {
            BusinessLicense = businessLicense;
        }

        public String getBusinessLicenseTerm() {
            return BusinessLicenseTerm;
        }

        public void setBusinessLicenseTerm(String businessLicenseTerm) {
            BusinessLicenseTerm = businessLicenseTerm;
        }

        public String getTaxRegistration() {
            return TaxRegistration;
        }

        public void setTaxRegistration(String taxRegistration) {
            TaxRegistration = taxRegistration;
        }

        public String getTaxRegistrationTerm() {
            return TaxRegistrationTerm;
        }

        public void setTaxRegistrationTerm(String taxRegistrationTerm) {
            TaxRegistrationTerm = taxRegistrationTerm;
        }

        public String getAccountLicence() {
            return AccountLicence;
        }

        public void setAccountLicence(String accountLicence) {
            AccountLicence = accountLicence;
        }

        public String getAccountLicenceTerm() {
            return AccountLicenceTerm;
        }

        public void setAccountLicenceTerm(String accountLicenceTerm) {
            AccountLicenceTerm = accountLicenceTerm;
        }

        public String getCompanyContry() {
            return CompanyContry;
        }

        public void setCompanyContry(String companyContry) {
            CompanyContry = companyContry;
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

        public String getLegalPerson() {
            return LegalPerson;
        }

        public void setLegalPerson(String legalPerson) {
            LegalPerson = legalPerson;
        }

        public String getLegalTelephone() {
            return LegalTelephone;
        }

        public void setLegalTelephone(String legalTelephone) {
            LegalTelephone = legalTelephone;
        }

        public String getLegalIDType() {
            return LegalIDType;
        }

        public void setLegalIDType(String legalIDType) {
            LegalIDType = legalIDType;
        }

        public String getLegalIDNumber() {
            return LegalIDNumber;
        }

        /**
         * Stores the ID number unchanged; no format or length check happens in this class.
         */
        public void setLegalIDNumber(String legalIDNumber) {
            LegalIDNumber = legalIDNumber;
        }

        public String getLegalIDTerm() {
            return LegalIDTerm;
        }

        public void setLegalIDTerm(String legalIDTerm) {
            LegalIDTerm = legalIDTerm;
        }

        public String getCompanyContact() {
            return CompanyContact;
        }

        public void setCompanyContact(String companyContact) {
            CompanyContact = companyContact;
        }

        public String getCompanyContactTelephone() {
            return CompanyContactTelephone;
        }

        public void setCompanyContactTelephone(String companyContactTelephone) {
            CompanyContactTelephone = companyContactTelephone;
        }

        public String getCompanyContactEmail() {
            return CompanyContactEmail;
        }

        public void setCompanyContactEmail(String companyContactEmail) {
            CompanyContactEmail = companyContactEmail;
        }

        public String getCustomerSource() {
            return CustomerSource;
        }

        /**
         * Assigns directly, so the last value set wins and an earlier one is not kept.
         */
        public void setCustomerSource(String customerSource) {
            CustomerSource = customerSource;
        }
    }
}
