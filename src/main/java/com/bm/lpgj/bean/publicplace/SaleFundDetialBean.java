/*
 * Holds one fund's full sale detail: getData gives a list of DataBean entries, each a flat record
 * of strings covering identity, dates, fees, labels, status flags, bank account, purchase limits
 * and rules. Nothing here parses or checks a value; every field is a private String read through a
 * getter, and no code in the class assigns them. Callers that need numbers, dates or flags must
 * convert the strings themselves and handle null when a value is absent.
 */
package com.bm.lpgj.bean.publicplace;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class SaleFundDetialBean extends BaseBean{

    private List<DataBean> data;

    public List<DataBean> getData() {

        return data;
    }

    public static class DataBean {

        private String FundId;
        private String TaNo;
        private String FundCode;
        private String FundName;
        private String CurrencyType;
        private String ProductSuptime;
        private String DailyOpen;
        private String PTGMSYYED;//平台购买适用余额
        private String RiskLevelName;
        /**
         * IPOStartDate and IPOEndDate are plain text, so comparing dates means parsing them with a
         * matching pattern; comparing the strings directly only orders them correctly when both
         * use the same fixed-width pattern.
         */
        private String IPOStartDate;
        private String IPOEndDate;
        private String FundTypeName;
        /**
         * The fees are strings, so a caller computing a charge must parse them, and nothing here
         * normalizes or checks their format.
         */
        private String ManagerFee;
        private String HostFee;
        private String SellFee;
        private String FundLabel1;
        private String FundLabel2;
        private String ShareClasses;
        private String Invalid;//是否失效
        private String Scalingrate;//拆分比例
        private String RefindId;
        private String Creater;
        private String Uploader;
        private String LastUpDatetime;
        private String IsSet;//是否插队
        private String ProcessStatus;//交易处理状态
        private String CollectFeeType;//收费方式
        private String AccuMulativeNav;
        private String FundManagingCompany;//基金管理公司
        private String FundMgr;//基金经理
        private String FundStatus;
        /**
         * Bank, BankAccountName and BankAccountNo are returned by their getters exactly as stored;
         * nothing here masks or trims the account number.
         */
        private String Bank;//开户行1
        private String BankAccountName;//账户名称
        private String BankAccountNo;//银行卡号
        /**
         * SingleDayBuyLimit and SingleCumuBuyLimit are limits held as text: "50000" must become
         * 50000 before an amount is checked against it, since "9".compareTo("50000") is positive.
         */
        private String SingleDayBuyLimit;//单日累计申购上限
        private String FundContactName;//基金代销联系人
        private String AcctNumLimit;//产品持有账户数下限
        private String SingleCumuBuyLimit;//单个账户累计申购上限
        /**
         * SellRule, BuyRule and CapitalRule are single strings, and any structure inside them is
         * left for callers to interpret.
         */
        private String SellRule;
        private String BuyRule;
        private String FundLabel3;
        private String FaceValue;//票面金额
        private String BigSell;//单日大额赎回
        private String Dividend;//属性（收益类型/红利方式）
        private String SYKHS;
        private String ExpenseDiscount;//费率折扣
        private String TotalQuota;//特惠金额总额
        private String CapitalRule;//拆分规则
        private String MorSixM;//6个月及以上
        private String ProductStatusControl;//产品当前状态



        /**
         * The getters follow no field order; each returns the field of the matching name, or null
         * when it is unset.
         */
        public String getFundId() {
            return FundId;
        }

        public String getTaNo() {
            return TaNo;
        }

        public String getFundTypeName() {
            return FundTypeName;
        }

        public String getIsSet() {
            return IsSet;
        }

        public String getIPOStartDate() {
            return IPOStartDate;
        }

        public String getCollectFeeType() {
            return CollectFeeType;
        }

        public String getInvalid() {
            return Invalid;
        }

        public String getProductSuptime() {
            return ProductSuptime;
        }

        public String getFundContactName() {
            return FundContactName;
        }

        public String getFundLabel3() {
            return FundLabel3;
        }

        public String getFundMgr() {
            return FundMgr;
        }

        public String getBankAccountNo() {
            return BankAccountNo;
        }

        public String getHostFee() {
            return HostFee;
        }

        public String getSingleCumuBuyLimit() {
            return SingleCumuBuyLimit;
        }

        public String getTotalQuota() {
            return TotalQuota;
        }

        public String getMorSixM() {
            return MorSixM;
        }

        public String getFundCode() {
            return FundCode;
        }

        public String getFaceValue() {
            return FaceValue;
        }

        public String getIPOEndDate() {
            return IPOEndDate;
        }

        public String getRiskLevelName() {
            return RiskLevelName;
        }

        public String getShareClasses() {
            return ShareClasses;
        }

        public String getFundName() {
            return FundName;
        }

        public String getCurrencyType() {
            return CurrencyType;
        }

        public String getDividend() {
            return Dividend;
        }

        public String getAccuMulativeNav() {
            return AccuMulativeNav;
        }

        public String getFundStatus() {
            return FundStatus;
        }

        public String getProcessStatus() {
            return ProcessStatus;
        }

        public String getCreater() {
            return Creater;
        }

        public String getUploader() {
            return Uploader;
        }

        public String getLastUpDatetime() {
            return LastUpDatetime;
        }

        public String getFundLabel1() {
            return FundLabel1;
        }

        public String getFundLabel2() {
            return FundLabel2;
        }

        public String getSellRule() {
            return SellRule;
        }

        public String getBuyRule() {
            return BuyRule;
        }

        public String getBankAccountName() {
            return BankAccountName;
        }

        public String getFundManagingCompany() {
            return FundManagingCompany;
        }

        public String getBank() {
            return Bank;
        }

        public String getSellFee() {
            return SellFee;
        }

        public String getManagerFee() {
            return ManagerFee;
        }

        public String getAcctNumLimit() {
            return AcctNumLimit;
        }

        public String getSingleDayBuyLimit() {
            return SingleDayBuyLimit;
        }

        /**
         * DailyOpen is a string flag tested by string equality, so a caller must check it for null
         * first or call equals on the literal.
         */
        public String getDailyOpen() {
            return DailyOpen;
        }

        public String getBigSell() {
            return BigSell;
        }

        public String getExpenseDiscount() {
            return ExpenseDiscount;
        }

        /**
         * getScalingrate returns the ratio text unparsed.
         */
        public String getScalingrate() {
            return Scalingrate;
        }

        public String getRefindId() {
            return RefindId;
        }

        /**
         * getProductStatusControl returns a value kept apart from FundStatus and ProcessStatus;
         * nothing here reconciles the three.
         */
        public String getProductStatusControl() {
            return ProductStatusControl;
        }

        /**
         * getSYKHS and getPTGMSYYED keep the field names exactly, so each getter name is its field
         * name with a get prefix.
         */
        public String getSYKHS() {
            return SYKHS;
        }

        public String getPTGMSYYED() {
            return PTGMSYYED;
        }

        public String getCapitalRule() {
            return CapitalRule;
        }
    }
}
