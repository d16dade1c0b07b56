/*
 * Holds the detail of a redemption under review, nested four levels deep: a list of DataBean, each
 * holding one RedeemsBean. Each RedeemsBean groups a BasicBean of request values, an attachment
 * count and a single RedeemLogBean. A value is reached by a chain such as
 * getData().get(0).getRedeems().getBasic().getRedeemStatus(), and every link may be null because
 * nothing is created by default. Apart from AttachmentCount, every value is a String, so statuses,
 * dates and amounts arrive and leave as text with no checks.
 */
package com.bm.lpgj.bean.deal;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class RansomReviewDetailBean extends BaseBean {

    /**
     * A list, though each entry wraps one redemption; it is null until set and returned without
     * copying.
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
         * Lower-case field name, unlike most fields in these beans; the accessors are still
         * getRedeems and setRedeems.
         */
        private RedeemsBean redeems;

        public RedeemsBean getRedeems() {
            return redeems;
        }

        public void setRedeems(RedeemsBean redeems) {
            this.redeems = redeems;
        }

        /**
         * basic and redeemLog may each be null while AttachmentCount is 0, since nothing fills
         * them on construction.
         */
        public static class RedeemsBean {

            private BasicBean basic;
            /**
             * An int defaults to 0, so an unset count cannot be told apart from a redemption with
             * no attachments.
             */
            private int AttachmentCount;
            /**
             * A single RedeemLogBean, whereas RansomRecordBean.DataBean holds a list of its own
             * RedeemLogBean. The two classes have the same fields but are distinct types.
             */
            private RedeemLogBean redeemLog;

            public BasicBean getBasic() {
                return basic;
            }

            public void setBasic(BasicBean basic) {
                this.basic = basic;
            }

            public int getAttachmentCount() {
                return AttachmentCount;
            }

            public void setAttachmentCount(int AttachmentCount) {
                this.AttachmentCount = AttachmentCount;
            }

            public RedeemLogBean getRedeemLog() {
                return redeemLog;
            }

            public void setRedeemLog(RedeemLogBean redeemLog) {
                this.redeemLog = redeemLog;
            }

            /**
             * All eighteen fields are Strings, and the accessors follow a different order from the
             * fields. Each setter takes a lower-case parameter and assigns the field without this.
             */
            public static class BasicBean {

                private String RedeemId;
                /**
                 * ProductId is a String here, as in the ransom beans, but an int in
                 * ProductBean.DataBean, so matching ids across them needs a conversion.
                 */
                private String ProductId;
                private String AccountName;
                private String ProductName;
                private String RedeemNo;
                private String RedeemTime;
                private String FAName;
                /**
                 * RedeemStatus, RedeemCheckStatus and ImageStatus are three separate text fields.
                 * This class neither links them nor limits their values, so any check of those
                 * values falls to the code that reads them.
                 */
                private String RedeemStatus;
                /**
                 * Named CurrencyType as in ProductBean, while RansomAddInfoBean and
                 * RansomEditInfoBean call their field Currency.
                 */
                private String CurrencyType;
                private String ContractNo;
                /**
                 * Named RedeemOpenDay, while the add and edit beans have RedeemOpenDayShow, so
                 * copying between them needs the names mapped.
                 */
                private String RedeemOpenDay;
                /**
                 * Redeemshare with a lower-case s matches RansomEditInfoBean but not the
                 * RedeemShare field of RedeemLogBean below. getRedeemshare and getRedeemShare are
                 * therefore different methods on different classes.
                 */
                private String Redeemshare;
                private String RedeemFee;
                private String ReferenceAmount;
                private String RedeemCheckStatus;
                private String RedeemComments;
                /**
                 * RedeemComments and RejectDescription are free text held apart; a null in either
                 * means it was never set.
                 */
                private String RejectDescription;
                private String ImageStatus;

                public String getRedeemNo() {
                    return RedeemNo;
                }

                public void setRedeemNo(String redeemNo) {
                    RedeemNo = redeemNo;
                }

                public String getProductName() {
                    return ProductName;
                }

                public void setProductName(String productName) {
                    ProductName = productName;
                }

                public String getAccountName() {
                    return AccountName;
                }

                public void setAccountName(String accountName) {
                    AccountName = accountName;
                }

                public String getRedeemStatus() {
                    return RedeemStatus;
                }

                public void setRedeemStatus(String redeemStatus) {
                    RedeemStatus = redeemStatus;
                }

                public String getRedeemOpenDay() {
                    return RedeemOpenDay;
                }

                public void setRedeemOpenDay(String redeemOpenDay) {
                    RedeemOpenDay = redeemOpenDay;
                }

                public String getRedeemshare() {
                    return Redeemshare;
                }

                public void setRedeemshare(String redeemshare) {
                    Redeemshare = redeemshare;
                }

                public String getFAName() {
                    return FAName;
                }

                /**
                 * The parameter keeps the upper-case A and N of the field name, and the accessors
                 * getFAName and setFAName use the field name unchanged.
                 */
                public void setFAName(String fAName) {
                    FAName = fAName;
                }

                public String getCurrencyType() {
                    return CurrencyType;
                }

                public void setCurrencyType(String currencyType) {
                    CurrencyType = currencyType;
                }

                public String getImageStatus() {
                    return ImageStatus;
                }

                public void setImageStatus(String imageStatus) {
                    ImageStatus = imageStatus;
                }

                public String getRedeemId() {
                    return RedeemId;
                }

                public void setRedeemId(String redeemId) {
                    RedeemId = redeemId;
                }

                public String getRedeemFee() {
                    return RedeemFee;
                }

                public void setRedeemFee(String redeemFee) {
                    RedeemFee = redeemFee;
                }

                public String getReferenceAmount() {
                    return ReferenceAmount;
                }

                public void setReferenceAmount(String referenceAmount) {
                    ReferenceAmount = referenceAmount;
                }

                public String getRedeemCheckStatus() {
                    return RedeemCheckStatus;
                }

                public void setRedeemCheckStatus(String redeemCheckStatus) {
                    RedeemCheckStatus = redeemCheckStatus;
                }

                public String getContractNo() {
                    return ContractNo;
                }

                public void setContractNo(String contractNo) {
                    ContractNo = contractNo;
                }

                public String getRedeemTime() {
                    return RedeemTime;
                }

                public void setRedeemTime(String redeemTime) {
                    RedeemTime = redeemTime;
                }

                public String getRedeemComments() {
                    return RedeemComments;
                }

                public void setRedeemComments(String redeemComments) {
                    RedeemComments = redeemComments;
                }

                public String getRejectDescription() {
                    return RejectDescription;
                }

                public void setRejectDescription(String rejectDescription) {
                    RejectDescription = rejectDescription;
                }

                public String getProductId() {
                    return ProductId;
                }

                public void setProductId(String productId) {
                    ProductId = productId;
                }
            }

            /**
             * Same eight String fields as RansomRecordBean's RedeemLogBean. Its setters use this.
             * because each parameter shadows its field. IsProductClose is kept as text, and this
             * class gives it no meaning.
             */
            public static class RedeemLogBean {

                private String BookingNo;
                private String PurchaseOpenDay;
                private String IsProductClose;
                private String SurvivingShare;
                /**
                 * RedeemShare and ActualRedeemShare are separate Strings, so any gap between them
                 * has to be worked out by parsing both.
                 */
                private String RedeemShare;
                private String ActualRedeemShare;
                private String ActualRedeemAmount;
                private String ProfiLoss;

                public String getBookingNo() {
                    return BookingNo;
                }

                public void setBookingNo(String BookingNo) {
                    this.BookingNo = BookingNo;
                }

                public String getPurchaseOpenDay() {
                    return PurchaseOpenDay;
                }

                public void setPurchaseOpenDay(String PurchaseOpenDay) {
                    this.PurchaseOpenDay = PurchaseOpenDay;
                }

                public String getIsProductClose() {
                    return IsProductClose;
                }

                public void setIsProductClose(String IsProductClose) {
                    this.IsProductClose = IsProductClose;
                }

                public String getSurvivingShare() {
                    return SurvivingShare;
                }

                public void setSurvivingShare(String SurvivingShare) {
                    this.SurvivingShare = SurvivingShare;
                }

                public String getRedeemShare() {
                    return RedeemShare;
                }

                public void setRedeemShare(String RedeemShare) {
                    this.RedeemShare = RedeemShare;
                }

                public String getActualRedeemShare() {
                    return ActualRedeemShare;
                }

                public void setActualRedeemShare(String ActualRedeemShare) {
                    this.ActualRedeemShare = ActualRedeemShare;
                }

                public String getActualRedeemAmount() {
                    return ActualRedeemAmount;
                }

                public void setActualRedeemAmount(String ActualRedeemAmount) {
                    this.ActualRedeemAmount = ActualRedeemAmount;
                }

                public String getProfiLoss() {
                    return ProfiLoss;
                }

                public void setProfiLoss(String ProfiLoss) {
                    this.ProfiLoss = ProfiLoss;
                }
            }
        }
    }
}
