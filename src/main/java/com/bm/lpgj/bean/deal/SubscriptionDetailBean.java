/*
 * Holds a subscription detail result as a list of DataBean entries, each pairing three int counts
 * with one DetailBean. DetailBean groups four sub-objects: ProcessBean with status strings,
 * BenefitInfoBean with beneficiary bank details, TransInfoBean with ids, amounts, booking time and
 * three int display values, and ProInfoBean with product terms and dates. A reader goes from data
 * to an entry, then through getDetail to one of the four getters, and any step can yield null
 * because nothing here creates the nested objects. The counts are stored apart from detail, and no
 * method relates them.
 */
package com.bm.lpgj.bean.deal;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

/**
 * 认购详情 Bean
 */
public class SubscriptionDetailBean extends BaseBean {

    /**
     * data stays null until setData is called; the list is held by reference, so the caller's list
     * and this bean share any later changes.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each entry's counts and its detail are independent fields: setting detail does not update
     * ContractCount, AttachCount or PaymentInfoCount, so these numbers need not match anything
     * inside detail.
     */
    public static class DataBean {

        /**
         * The three counts are primitive ints and read 0 when never set, the same value as a
         * genuine count of zero.
         */
        private int ContractCount;
        private int AttachCount;
        private int PaymentInfoCount;
        /**
         * detail holds no default object, so getDetail returns null until setDetail stores one.
         */
        private DetailBean detail;

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public int getContractCount() {
            return ContractCount;
        }

        public void setContractCount(int ContractCount) {
            this.ContractCount = ContractCount;
        }

        public int getAttachCount() {
            return AttachCount;
        }

        public void setAttachCount(int AttachCount) {
            this.AttachCount = AttachCount;
        }

        public int getPaymentInfoCount() {
            return PaymentInfoCount;
        }

        public void setPaymentInfoCount(int PaymentInfoCount) {
            this.PaymentInfoCount = PaymentInfoCount;
        }

        /**
         * DetailBean only links the four sections together; each section is its own static class
         * with its own accessors, and any of the four references can be null independently of the
         * others.
         */
        public static class DetailBean {

            private ProcessBean Process;
            private BenefitInfoBean BenefitInfo;
            private TransInfoBean TransInfo;
            /**
             * proInfo starts with a lowercase letter, while Process, BenefitInfo and TransInfo are
             * capitalized, so code that maps fields or keys by their exact name sees this one
             * differently.
             */
            private ProInfoBean proInfo;

            public ProInfoBean getProInfo() {
                return proInfo;
            }

            public void setProInfo(ProInfoBean proInfo) {
                this.proInfo = proInfo;
            }

            public TransInfoBean getTransInfo() {
                return TransInfo;
            }

            public void setTransInfo(TransInfoBean TransInfo) {
                this.TransInfo = TransInfo;
            }

            public ProcessBean getProcess() {
                return Process;
            }

            public void setProcess(ProcessBean Process) {
                this.Process = Process;
            }

            public BenefitInfoBean getBenefitInfo() {
                return BenefitInfo;
            }

            public void setBenefitInfo(BenefitInfoBean BenefitInfo) {
                this.BenefitInfo = BenefitInfo;
            }

            /**
             * ProcessBean holds the progress of the booking as ten strings: booking, complement,
             * order and amount statuses, a hang-up reason, notice print and contract use values,
             * the two close-account values and a comment.
             */
            public static class ProcessBean {

                /**
                 * The four status fields are free-form strings with no enum or value check
                 * limiting what they hold, so comparisons against a status must use equals rather
                 * than ==.
                 */
                private String BookingStatus;
                private String ComplementStatus;
                private String OrderStatus;
                private String AmountStatus;
                /**
                 * HangUpReason is a plain string that is null until set; nothing here ties it to
                 * OrderStatus or any other status field.
                 */
                private String HangUpReason;
                private String NoticePrint;
                private String ContractUse;
                /**
                 * AllowCloseAccount and CloseAccount are strings, not booleans, so checking them
                 * means comparing text and handling null explicitly.
                 */
                private String AllowCloseAccount;
                private String CloseAccount;
                private String Comment;

                public String getBookingStatus() {
                    return BookingStatus;
                }

                public void setBookingStatus(String BookingStatus) {
                    this.BookingStatus = BookingStatus;
                }

                public String getComplementStatus() {
                    return ComplementStatus;
                }

                public void setComplementStatus(String ComplementStatus) {
                    this.ComplementStatus = ComplementStatus;
                }

                public String getOrderStatus() {
                    return OrderStatus;
                }

                public void setOrderStatus(String OrderStatus) {
                    this.OrderStatus = OrderStatus;
                }

                public String getAmountStatus() {
                    return AmountStatus;
                }

                public void setAmountStatus(String AmountStatus) {
                    this.AmountStatus = AmountStatus;
                }

                public String getHangUpReason() {
                    return HangUpReason;
                }

                public void setHangUpReason(String HangUpReason) {
                    this.HangUpReason = HangUpReason;
                }

                public String getNoticePrint() {
                    return NoticePrint;
                }

                public void setNoticePrint(String NoticePrint) {
                    this.NoticePrint = NoticePrint;
                }

                public String getContractUse() {
                    return ContractUse;
                }

                public void setContractUse(String ContractUse) {
                    this.ContractUse = ContractUse;
                }

                public String getAllowCloseAccount() {
                    return AllowCloseAccount;
                }

                public void setAllowCloseAccount(String AllowCloseAccount) {
                    this.AllowCloseAccount = AllowCloseAccount;
                }

                public String getCloseAccount() {
                    return CloseAccount;
                }

                public void setCloseAccount(String CloseAccount) {
                    this.CloseAccount = CloseAccount;
                }

                public String getComment() {
                    return Comment;
                }
            }

            /**
             * BenefitInfoBean holds beneficiary and bank account details as eight strings,
             * including bank name, branch, province and city.
             */
            public static class BenefitInfoBean {

                private String Benefiter;
                /**
                 * AccountNumber and LargePaymentNumber are strings, so leading zeros and long
                 * digit runs survive unchanged, which an int or long field would drop or overflow.
                 */
                private String AccountNumber;
                private String BankName;
                private String Branch;
                private String BankProvice;
                private String BankCity;
                private String LargePaymentNumber;
                private String InvestorType;

                public String getBenefiter() {
                    return Benefiter;
                }

                public void setBenefiter(String Benefiter) {
                    this.Benefiter = Benefiter;
                }

                public String getAccountNumber() {
                    return AccountNumber;
                }

                public void setAccountNumber(String AccountNumber) {
                    this.AccountNumber = AccountNumber;
                }

                public String getBankName() {
                    return BankName;
                }

                public void setBankName(String BankName) {
                    this.BankName = BankName;
                }

                public String getBranch() {
                    return Branch;
                }

                public void setBranch(String Branch) {
                    this.Branch = Branch;
                }

                public String getBankProvice() {
                    return BankProvice;
                }

                public void setBankProvice(String BankProvice) {
                    this.BankProvice = BankProvice;
                }

                public String getBankCity() {
                    return BankCity;
                }

                public void setBankCity(String BankCity) {
                    this.BankCity = BankCity;
                }

                public String getLargePaymentNumber() {
                    return LargePaymentNumber;
                }

                public void setLargePaymentNumber(String LargePaymentNumber) {
                    this.LargePaymentNumber = LargePaymentNumber;
                }

                public String getInvestorType() {
                    return InvestorType;
                }

                public void setInvestorType(String InvestorType) {
                    this.InvestorType = InvestorType;
                }
            }

            /**
             * TransInfoBean carries the transaction side of the booking: customer and booking
             * identifiers, contract code, order type, customer name and type, three amounts,
             * currency, booking time, supply status, sign type and three int display values.
             */
            public static class TransInfoBean {

                /**
                 * CustomerID, BookingCode, BookingId and ContractCode are strings, so ids compare
                 * with equals and keep any leading zeros.
                 */
                private String CustomerID;
                private String BookingCode;
                private String BookingId;
                private String ContractCode;
                private String OrderType;
                private String CustomeName;
                private String CustomeType;
                /**
                 * SubscriptionAmount, MustPayAmount and ArriveAmount are held as text, so
                 * comparing what arrived against what must be paid means parsing both and deciding
                 * how to treat null or blank values. For example, new
                 * BigDecimal("50000").compareTo(new BigDecimal("100000")) is negative, while
                 * comparing the raw strings "50000" and "100000" puts "50000" last.
                 */
                private String SubscriptionAmount;
                private String Currency;
                private String MustPayAmount;
                private String ArriveAmount;
                /**
                 * BookingTime is a string that is never parsed here, so ordering bookings by time
                 * depends on the text format the values arrive in.
                 */
                private String BookingTime;
                private String FAorAccount;
                private String FA;
                private String SupplyStatus;
                private String SignType;
                /**
                 * The three Show values are ints that read 0 when never set; no method here turns
                 * them into booleans, so callers decide which numbers mean show.
                 */
                private int ShowSigningBtn;
                private int ShowCancelSigningBtn;
                private int ShowDoubleRecordCheck;

                public String getBookingCode() {
                    return BookingCode;
                }

                public void setBookingCode(String BookingCode) {
                    this.BookingCode = BookingCode;
                }

                public String getFAorAccount() {
                    return FAorAccount;
                }

                public void setFAorAccount(String FAorAccount) {
                    this.FAorAccount = FAorAccount;
                }

                public String getCustomerID() {
                    return CustomerID;
                }

                public void setCustomerID(String CustomerID) {
                    this.CustomerID = CustomerID;
                }

                public String getBookingId() {
                    return BookingId;
                }

                public void setBookingId(String BookingId) {
                    this.BookingId = BookingId;
                }

                public String getContractCode() {
                    return ContractCode;
                }

                public void setContractCode(String ContractCode) {
                    this.ContractCode = ContractCode;
                }

                public String getOrderType() {
                    return OrderType;
                }

                public void setOrderType(String OrderType) {
                    this.OrderType = OrderType;
                }

                public String getCustomeName() {
                    return CustomeName;
                }

                public void setCustomeName(String CustomeName) {
                    this.CustomeName = CustomeName;
                }

                public String getCustomeType() {
                    return CustomeType;
                }

                public void setCustomeType(String CustomeType) {
                    this.CustomeType = CustomeType;
                }

                public String getSubscriptionAmount() {
                    return SubscriptionAmount;
                }

                public void setSubscriptionAmount(String SubscriptionAmount) {
                    this.SubscriptionAmount = SubscriptionAmount;
                }

                public String getCurrency() {
                    return Currency;
                }

                public void setCurrency(String Currency) {
                    this.Currency = Currency;
                }

                public String getMustPayAmount() {
                    return MustPayAmount;
                }

                public void setMustPayAmount(String MustPayAmount) {
                    this.MustPayAmount = MustPayAmount;
                }

                public String getArriveAmount() {
                    return ArriveAmount;
                }

                public void setArriveAmount(String ArriveAmount) {
                    this.ArriveAmount = ArriveAmount;
                }

                public String getBookingTime() {
                    return BookingTime;
                }

                public void setBookingTime(String BookingTime) {
                    this.BookingTime = BookingTime;
                }

                public String getFA() {
                    return FA;
                }

                public void setFA(String FA) {
                    this.FA = FA;
                }

                public String getSignType() {
                    return SignType;
                }

                public void setSignType(String SignType) {
                    this.SignType = SignType;
                }

                public String getSupplyStatus() {
                    return SupplyStatus;
                }

                /**
                 * Unlike the neighbouring setters, this one takes a lowercase parameter and
                 * assigns the field without this; the difference in case is what keeps the
                 * parameter from shadowing SupplyStatus.
                 */
                public void setSupplyStatus(String supplyStatus) {
                    SupplyStatus = supplyStatus;
                }

                public int getShowSigningBtn() {
                    return ShowSigningBtn;
                }

                public void setShowSigningBtn(int ShowSigningBtn) {
                    this.ShowSigningBtn = ShowSigningBtn;
                }

                public int getShowCancelSigningBtn() {
                    return ShowCancelSigningBtn;
                }

                public void setShowCancelSigningBtn(int ShowCancelSigningBtn) {
                    this.ShowCancelSigningBtn = ShowCancelSigningBtn;
                }

                public int getShowDoubleRecordCheck() {
                    return ShowDoubleRecordCheck;
                }
            }

            /**
             * ProInfoBean describes the booked product with eight strings: name, type, due time,
             * earn type, profit rate, open date, close-account date and last payment date.
             */
            public static class ProInfoBean {

                private String ProductName;
                private String ProductType;
                private String ProductDueTime;
                private String ProductEarnType;
                /**
                 * ProfitRate is text, so its unit and format are not fixed here; a value such as
                 * "5.5" needs Double.parseDouble or new BigDecimal before any calculation, and
                 * either call throws NumberFormatException on non-numeric text.
                 */
                private String ProfitRate;
                /**
                 * OpenDate, CloseAccountDate and LastPaymentDate are unparsed strings; comparing
                 * them as strings orders them correctly only when every value shares one
                 * fixed-width, zero-padded format with the year first.
                 */
                private String OpenDate;
                private String CloseAccountDate;
                private String LastPaymentDate;

                public String getProductName() {
                    return ProductName;
                }

                public void setProductName(String ProductName) {
                    this.ProductName = ProductName;
                }

                public String getProductType() {
                    return ProductType;
                }

                public void setProductType(String ProductType) {
                    this.ProductType = ProductType;
                }

                public String getProductDueTime() {
                    return ProductDueTime;
                }

                public void setProductDueTime(String ProductDueTime) {
                    this.ProductDueTime = ProductDueTime;
                }

                public String getProductEarnType() {
                    return ProductEarnType;
                }

                public void setProductEarnType(String ProductEarnType) {
                    this.ProductEarnType = ProductEarnType;
                }

                public String getProfitRate() {
                    return ProfitRate;
                }

                public void setProfitRate(String ProfitRate) {
                    this.ProfitRate = ProfitRate;
                }

                public String getOpenDate() {
                    return OpenDate;
                }

                public void setOpenDate(String OpenDate) {
                    this.OpenDate = OpenDate;
                }

                public String getCloseAccountDate() {
                    return CloseAccountDate;
                }

                public void setCloseAccountDate(String CloseAccountDate) {
                    this.CloseAccountDate = CloseAccountDate;
                }

                public String getLastPaymentDate() {
                    return LastPaymentDate;
                }

                public void setLastPaymentDate(String LastPaymentDate) {
                    this.LastPaymentDate = LastPaymentDate;
                }
            }
        }
    }
}
