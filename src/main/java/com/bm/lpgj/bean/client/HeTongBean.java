/*
 * Holds contract records as nested mutable holders. data is a list of DataBean, each DataBean
 * wraps a models list, and each ModelsBean is one contract row whose ten fields are all strings.
 * Reading a row takes two list lookups, data then models, and either list can be null because
 * nothing initialises them. No arithmetic or validation happens in these classes.
 */
package com.bm.lpgj.bean.client;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class HeTongBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until setModels is called. Callers can meet both an empty list and a null list and
         * need to check for each separately.
         */
        private List<ModelsBean> models;

        public List<ModelsBean> getModels() {
            return models;
        }

        public void setModels(List<ModelsBean> models) {
            this.models = models;
        }

        public static class ModelsBean {
            private String ContractNo;
            private String ProductName;
            private String ProductPeriod;
            private String PlacementDate;
            /**
             * Amount and share fields are Strings, so sums need parsing first: joining "100" and
             * "50" with + gives "10050", not 150. Nothing here ties the initial, redeemed and
             * surviving values to one another.
             */
            private String InitalAmount;
            private String Initialshare;
            private String RequireRedeemAmount;
            private String Redeemshare;
            private String Survivingshare;
            /**
             * Unlike its neighbours, this field starts in lower case. Its accessor names are
             * formed the same way as the others, so the difference matters to code that looks up
             * fields by their declared names, which sees survivingAmount beside Survivingshare.
             */
            private String survivingAmount;

            public String getContractNo() {
                return ContractNo;
            }

            public void setContractNo(String ContractNo) {
                this.ContractNo = ContractNo;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getProductPeriod() {
                return ProductPeriod;
            }

            public void setProductPeriod(String ProductPeriod) {
                this.ProductPeriod = ProductPeriod;
            }

            public String getPlacementDate() {
                return PlacementDate;
            }

            public void setPlacementDate(String PlacementDate) {
                this.PlacementDate = PlacementDate;
            }

            /**
             * The getter and setter keep the field's spelling InitalAmount, so callers must use
             * exactly these names.
             */
            public String getInitalAmount() {
                return InitalAmount;
            }

            public void setInitalAmount(String InitalAmount) {
                this.InitalAmount = InitalAmount;
            }

            public String getInitialshare() {
                return Initialshare;
            }

            public void setInitialshare(String Initialshare) {
                this.Initialshare = Initialshare;
            }

            public String getRequireRedeemAmount() {
                return RequireRedeemAmount;
            }

            public void setRequireRedeemAmount(String RequireRedeemAmount) {
                this.RequireRedeemAmount = RequireRedeemAmount;
            }

            public String getRedeemshare() {
                return Redeemshare;
            }

            public void setRedeemshare(String Redeemshare) {
                this.Redeemshare = Redeemshare;
            }

            public String getSurvivingshare() {
                return Survivingshare;
            }

            public void setSurvivingshare(String Survivingshare) {
                this.Survivingshare = Survivingshare;
            }

            public String getSurvivingAmount() {
                return survivingAmount;
            }

            public void setSurvivingAmount(String survivingAmount) {
                this.survivingAmount = survivingAmount;
            }
        }
    }
}
