/*
 * Holds a paged list of customer records. data is a list of DataBean, each with three int counts
 * and a customerPageDatas list of CustomerPageDatasBean rows. Each row keeps identifiers, status
 * and grade values, and amount fields, all as strings, with separate fields for the ones suffixed
 * Usa. The classes only store and return values, so paging arithmetic, parsing and null handling
 * fall to callers.
 */
package com.bm.lpgj.bean.client;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class ZhunClientBean  extends BaseBean{

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The three counts are primitive ints, so an unset count reads as 0 and cannot be told
         * apart from a real 0. The list below, by contrast, stays null until it is set.
         */
        private int PageCount;
        /**
         * Spelled ToltalCount here, with getToltalCount and setToltalCount to match, while
         * GuanLianJiGouBean uses TotalCount. Code handling both classes must call the right getter
         * for each.
         */
        private int ToltalCount;
        private int OtherCount;

        /**
         * Unlike the capitalised fields around it, this one starts in lower case. The accessor
         * names are built the same way, so the difference matters to code that reads fields by
         * their declared name rather than through the accessors.
         */
        private List<CustomerPageDatasBean> customerPageDatas;

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public int getToltalCount() {
            return ToltalCount;
        }

        public void setToltalCount(int ToltalCount) {
            this.ToltalCount = ToltalCount;
        }

        public int getOtherCount() {
            return OtherCount;
        }

        public void setOtherCount(int OtherCount) {
            this.OtherCount = OtherCount;
        }

        public List<CustomerPageDatasBean> getCustomerPageDatas() {
            return customerPageDatas;
        }

        public void setCustomerPageDatas(List<CustomerPageDatasBean> customerPageDatas) {
            this.customerPageDatas = customerPageDatas;
        }

        public static class CustomerPageDatasBean {
            private String CustomerId;
            private String CustomerCode;
            private String CustomerType;
            private String AccountStatus;
            private String RiskLevel;
            private String TradeStatus;
            private String LuCaizhu;
            /**
             * Amounts such as TotalPaymentSize are Strings, so sorting rows by them compares text:
             * "900" sorts after "1000" because '9' is greater than '1'. Parse them to numbers
             * first for numeric order or sums.
             */
            private String TotalProduction;
            private String TotalPaymentSize;
            /**
             * Each Usa field holds a value separate from its counterpart without the suffix;
             * nothing here converts one into the other or keeps them in step.
             */
            private String TotalPaymentSizeUsa;
            private String ContinueProduction;
            private String ContinueProductionSize;
            private String ContinueProductionSizeUsa;
            private String AccountGrade;
            private String AccountName;
            private String InvestorsType;



            public String getInvestorsType() {
                return InvestorsType;
            }

            /**
             * The parameter differs from the field only in the case of its first letter, which is
             * why the assignment needs no this. The setters below use this. because their
             * parameters share the field's exact name.
             */
            public void setInvestorsType(String investorsType) {
                InvestorsType = investorsType;
            }

            public String getAccountGrade() {
                return AccountGrade;
            }

            public void setAccountGrade(String accountGrade) {
                AccountGrade = accountGrade;
            }

            public String getAccountName() {
                return AccountName;
            }

            public void setAccountName(String accountName) {
                AccountName = accountName;
            }

            public String getCustomerId() {
                return CustomerId;
            }

            public void setCustomerId(String CustomerId) {
                this.CustomerId = CustomerId;
            }

            public String getCustomerCode() {
                return CustomerCode;
            }

            public void setCustomerCode(String CustomerCode) {
                this.CustomerCode = CustomerCode;
            }

            public String getCustomerType() {
                return CustomerType;
            }

            public void setCustomerType(String CustomerType) {
                this.CustomerType = CustomerType;
            }

            public String getAccountStatus() {
                return AccountStatus;
            }

            public void setAccountStatus(String AccountStatus) {
                this.AccountStatus = AccountStatus;
            }

            public String getRiskLevel() {
                return RiskLevel;
            }

            public void setRiskLevel(String RiskLevel) {
                this.RiskLevel = RiskLevel;
            }

            public String getTradeStatus() {
                return TradeStatus;
            }

            public void setTradeStatus(String TradeStatus) {
                this.TradeStatus = TradeStatus;
            }

            public String getLuCaizhu() {
                return LuCaizhu;
            }

            public void setLuCaizhu(String LuCaizhu) {
                this.LuCaizhu = LuCaizhu;
            }

            public String getTotalProduction() {
                return TotalProduction;
            }

            public void setTotalProduction(String TotalProduction) {
                this.TotalProduction = TotalProduction;
            }

            public String getTotalPaymentSize() {
                return TotalPaymentSize;
            }

            public void setTotalPaymentSize(String TotalPaymentSize) {
                this.TotalPaymentSize = TotalPaymentSize;
            }

            public String getTotalPaymentSizeUsa() {
                return TotalPaymentSizeUsa;
            }

            public void setTotalPaymentSizeUsa(String TotalPaymentSizeUsa) {
                this.TotalPaymentSizeUsa = TotalPaymentSizeUsa;
            }

            public String getContinueProduction() {
                return ContinueProduction;
            }

            public void setContinueProduction(String ContinueProduction) {
                this.ContinueProduction = ContinueProduction;
            }

            public String getContinueProductionSize() {
                return ContinueProductionSize;
            }

            public void setContinueProductionSize(String ContinueProductionSize) {
                this.ContinueProductionSize = ContinueProductionSize;
            }

            public String getContinueProductionSizeUsa() {
                return ContinueProductionSizeUsa;
            }

            public void setContinueProductionSizeUsa(String ContinueProductionSizeUsa) {
                this.ContinueProductionSizeUsa = ContinueProductionSizeUsa;
            }
        }
    }
}
