/*
 * Carries personal client base information as a list of DataBean records. Each record holds
 * fifteen string fields: name parts, gender, identity card type, number and term, nationality,
 * residence, address, phone, email and source. Values are stored and returned unchanged with no
 * parsing, so CardTerm and the like stay raw strings. getData returns the list reference given to
 * setData and is null until then.
 */
package com.bm.lpgj.bean.client;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

/**
 * Follows the same shape as the organization bean in this package: a List of DataBean under data,
 * ending in a CustomerSource field.
 */
public class ClientBaseInfo_GeRenBean extends BaseBean {


    /**
     * A list even when it describes one client; reading the first record with get(0) fails on null
     * with a NullPointerException and on an empty list with an IndexOutOfBoundsException.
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
         * Surname and English name are stored apart from CustomerName; nothing in this class
         * derives one from another.
         */
        private String CustomerSurname;
        private String CustomerEnglishName;
        private String CustomerGender;
        /**
         * Card type, number and term are three independent strings, so one can be set while the
         * others stay null.
         */
        private String CardType;
        private String CardNo;
        private String CardTerm;
        /**
         * CustomerCountry and the three CustomerResident fields are independent, so the resident
         * country may differ from the country field.
         */
        private String CustomerCountry;
        private String CustomerResidentCountry;
        private String CustomerResidentProvice;
        private String CustomerResidentCity;
        private String CustomerAddress;
        private String CustomerTelephone;
        private String CustomerEmail;
        private String CustomerSource;

        public String getCustomerName() {
            return CustomerName;
        }

        /**
         * All setters here assign directly with no trimming or validation; an empty string stays
         * empty and stays distinct from null.
         */
        public void setCustomerName(String customerName) {
            CustomerName = customerName;
        }

        public String getCustomerSurname() {
            return CustomerSurname;
        }

        public void setCustomerSurname(String customerSurname) {
            CustomerSurname = customerSurname;
        }

        public String getCustomerEnglishName() {
            return CustomerEnglishName;
        }

        public void setCustomerEnglishName(String customerEnglishName) {
            CustomerEnglishName = customerEnglishName;
        }

        public String getCustomerGender() {
            return CustomerGender;
        }

        public void setCustomerGender(String customerGender) {
            CustomerGender = customerGender;
        }

        public String getCardType() {
            return CardType;
        }

        public void setCardType(String cardType) {
            CardType = cardType;
        }

        public String getCardNo() {
            return CardNo;
        }

        public void setCardNo(String cardNo) {
            CardNo = cardNo;
        }

        public String getCardTerm() {
            return CardTerm;
        }

        public void setCardTerm(String cardTerm) {
            CardTerm = cardTerm;
        }

        public String getCustomerCountry() {
            return CustomerCountry;
        }

        public void setCustomerCountry(String customerCountry) {
            CustomerCountry = customerCountry;
        }

        public String getCustomerResidentCountry() {
            return CustomerResidentCountry;
        }

        public void setCustomerResidentCountry(String customerResidentCountry) {
            CustomerResidentCountry = customerResidentCountry;
        }

        public String getCustomerResidentProvice() {
            return CustomerResidentProvice;
        }

        public void setCustomerResidentProvice(String customerResidentProvice) {
            CustomerResidentProvice = customerResidentProvice;
        }

        public String getCustomerResidentCity() {
            return CustomerResidentCity;
        }

        public void setCustomerResidentCity(String customerResidentCity) {
            CustomerResidentCity = customerResidentCity;
        }

        public String getCustomerAddress() {
            return CustomerAddress;
        }

        public void setCustomerAddress(String customerAddress) {
            CustomerAddress = customerAddress;
        }

        public String getCustomerTelephone() {
            return CustomerTelephone;
        }

        public void setCustomerTelephone(String customerTelephone) {
            CustomerTelephone = customerTelephone;
        }

        public String getCustomerEmail() {
            return CustomerEmail;
        }

        public void setCustomerEmail(String customerEmail) {
            CustomerEmail = customerEmail;
        }

        /**
         * Shares its name with the CustomerSource field of the organization bean, so both beans
         * expose a getCustomerSource accessor.
         */
        public String getCustomerSource() {
            return CustomerSource;
        }

        public void setCustomerSource(String customerSource) {
            CustomerSource = customerSource;
        }
    }
}
