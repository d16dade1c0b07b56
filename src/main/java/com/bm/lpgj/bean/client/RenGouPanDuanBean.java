/*
 * Holds one list of DataBean records whose string fields describe an account's type, several
 * yes/no flags, a product name, currency and contact values. The flags are strings rather than
 * booleans, so a caller tests them as text, for example "true".equals(getIsContract()), which also
 * treats null as not set.
 */
package com.bm.lpgj.bean.client;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class RenGouPanDuanBean extends BaseBean{

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String AccountType;//0  个人 1机构
        private String IsInvestors;//true 是合格投资人
        private String IsContract;//true 已签署电子合同
        private String IsProduct;//true有产品
        private String SubProductName;
        private String CurrencyType; //交易币种  外币提示  不允许认购
        private String Attribute;
        /**
         * Declared after the other fields and in among the methods; where a field is declared in a
         * Java class has no effect on how its getter and setter work.
         */
        private String  CompanyContract;

        public String getCompanyContract() {
            return CompanyContract;
        }

        /**
         * The parameter differs from the field only in letter case, and Java names are
         * case-sensitive, so the plain assignment writes the field. If the parameter were renamed
         * to CompanyContract, it would assign to itself and leave the field unchanged unless this.
         * were added.
         */
        public void setCompanyContract(String companyContract) {
            CompanyContract = companyContract;
        }

        private String  ContacMobilephone;

        public String getContacMobilephone() {
            return ContacMobilephone;
        }

        public void setContacMobilephone(String contacMobilephone) {
            ContacMobilephone = contacMobilephone;
        }

        public String getAccountType() {
            return AccountType;
        }

        public void setAccountType(String AccountType) {
            this.AccountType = AccountType;
        }

        public String getIsInvestors() {
            return IsInvestors;
        }

        public void setIsInvestors(String IsInvestors) {
            this.IsInvestors = IsInvestors;
        }

        public String getIsContract() {
            return IsContract;
        }

        public void setIsContract(String IsContract) {
            this.IsContract = IsContract;
        }

        public String getIsProduct() {
            return IsProduct;
        }

        public void setIsProduct(String IsProduct) {
            this.IsProduct = IsProduct;
        }

        public String getSubProductName() {
            return SubProductName;
        }

        public void setSubProductName(String SubProductName) {
            this.SubProductName = SubProductName;
        }

        public String getCurrencyType() {
            return CurrencyType;
        }

        public void setCurrencyType(String CurrencyType) {
            this.CurrencyType = CurrencyType;
        }

        public String getAttribute() {
            return Attribute;
        }

        public void setAttribute(String attribute) {
            Attribute = attribute;
        }
    }
}
