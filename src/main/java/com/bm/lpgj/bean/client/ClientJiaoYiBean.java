/*
 * Holds one response's payload as a small tree. The outer object keeps a single DataBean, and that
 * DataBean holds two parallel detail objects: one with USD-suffixed fields and one with
 * RMB-suffixed fields. Each detail object carries the same twenty-two String properties in the
 * same order, differing only by suffix, so a field added to one side has to be mirrored on the
 * other to keep the two views aligned. No method computes, validates or converts anything. Every
 * getter returns exactly the reference last passed to its setter, or null if none was.
 */
package com.bm.lpgj.bean.client;

import com.bm.lpgj.bean.BaseBean;

/**
 * Adds only the data member to whatever BaseBean provides. Unlike the list-based beans in this
 * package, data here is one object rather than a List.
 */
public class ClientJiaoYiBean extends BaseBean {

    /**
     * Starts as null, and nothing here creates the nested objects. A caller reading
     * getData().getCustomerBookingDetailUSD() must check for null at each level.
     */
    private DataBean data;

    /**
     * Returns the stored DataBean instance itself, not a copy, so changes made through it are seen
     * by every later reader of this bean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole payload, including both currency details, in one step. Passing null
     * clears it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an outer ClientJiaoYiBean. Its two members are
     * independent, and either may be null while the other is set.
     */
    public static class DataBean {

        /**
         * Field names start with capitals and are reused unchanged as setter parameter names, so
         * each setter needs this. to reach the field. Without it the parameter would be assigned
         * to itself and the field would stay null.
         */
        private CustomerBookingDetailUSDBean CustomerBookingDetailUSD;
        private CustomerBookingDetailRMBBean CustomerBookingDetailRMB;

        /**
         * Returns null until setCustomerBookingDetailUSD is called; no default object is supplied.
         */
        public CustomerBookingDetailUSDBean getCustomerBookingDetailUSD() {
            return CustomerBookingDetailUSD;
        }

        public void setCustomerBookingDetailUSD(CustomerBookingDetailUSDBean CustomerBookingDetailUSD) {
            this.CustomerBookingDetailUSD = CustomerBookingDetailUSD;
        }

        /**
         * Same contract as the USD pair. The RMB detail is never derived from the USD one or the
         * other way round.
         */
        public CustomerBookingDetailRMBBean getCustomerBookingDetailRMB() {
            return CustomerBookingDetailRMB;
        }

        public void setCustomerBookingDetailRMB(CustomerBookingDetailRMBBean CustomerBookingDetailRMB) {
            this.CustomerBookingDetailRMB = CustomerBookingDetailRMB;
        }

        /**
         * USD view of the booking details. Every value is kept as text, so amounts are not parsed
         * here. A caller adding ScaleAUSD and ScaleBUSD, say "1.5" and "2", must convert each
         * first, or string concatenation gives "1.52" instead of 3.5.
         */
        public static class CustomerBookingDetailUSDBean {

            /**
             * The A, B and C scale values are separate strings. Nothing here relates them to each
             * other or to ProductScaleUSD, so any total is the caller's to compute.
             */
            private String ScaleAUSD;
            private String ScaleBUSD;
            private String ScaleCUSD;
            /**
             * StockScaleUSD and ProductScaleUSD are plain text like the rest, and no method
             * derives either from the other fields.
             */
            private String StockScaleUSD;
            private String ProductScaleUSD;
            private String ANetScaleUSD;
            private String AFixedIncomeUSD;
            private String ASecondaryMarketUSD;
            private String APrimaryMarketUSD;
            /**
             * Like every field here, ABookingNumUSD is text. Ordering such values as text puts
             * "10" before "9", so parse them before any numeric comparison.
             */
            private String ABookingNumUSD;
            private String ABookingScaleUSD;
            private String AClearingScaleUSD;
            /**
             * ProductTypeLevelUSD sits among the amount fields but is stored the same way, as
             * unparsed text.
             */
            private String ProductTypeLevelUSD;
            private String ClearingScaleUSD;
            private String NetScaleUSD;
            private String SNetScaleUSD;
            private String SFixedIncomeUSD;
            private String SSecondaryMarketUSD;
            private String PrimaryMarketUSD;
            private String NewScaleUSD;
            /**
             * Both time fields are plain strings with no format check, so their format is whatever
             * the supplier of the values used. Confirm that format before parsing or comparing
             * them.
             */
            private String BookingTimeUSD;
            private String RecentBookingTimeUSD;

            /**
             * Each getter returns the stored reference without defaulting, so an unset field reads
             * as null, not as a placeholder value.
             */
            public String getScaleAUSD() {
                return ScaleAUSD;
            }

            /**
             * Each setter stores its argument as given, with no trimming, validation or null
             * check. A malformed value only surfaces when some caller parses it.
             */
            public void setScaleAUSD(String ScaleAUSD) {
                this.ScaleAUSD = ScaleAUSD;
            }

            public String getScaleBUSD() {
                return ScaleBUSD;
            }

            public void setScaleBUSD(String ScaleBUSD) {
                this.ScaleBUSD = ScaleBUSD;
            }

            public String getScaleCUSD() {
                return ScaleCUSD;
            }

            public void setScaleCUSD(String ScaleCUSD) {
                this.ScaleCUSD = ScaleCUSD;
            }

            public String getStockScaleUSD() {
                return StockScaleUSD;
            }

            public void setStockScaleUSD(String StockScaleUSD) {
                this.StockScaleUSD = StockScaleUSD;
            }

            public String getProductScaleUSD() {
                return ProductScaleUSD;
            }

            public void setProductScaleUSD(String ProductScaleUSD) {
                this.ProductScaleUSD = ProductScaleUSD;
            }

            public String getANetScaleUSD() {
                return ANetScaleUSD;
            }

            public void setANetScaleUSD(String ANetScaleUSD) {
                this.ANetScaleUSD = ANetScaleUSD;
            }

            /**
             * The A-prefixed group, ANetScaleUSD through AClearingScaleUSD, has no stored link to
             * its S-prefixed or unprefixed peers. Setting one leaves the others untouched.
             */
            public String getAFixedIncomeUSD() {
                return AFixedIncomeUSD;
            }

            public void setAFixedIncomeUSD(String AFixedIncomeUSD) {
                this.AFixedIncomeUSD = AFixedIncomeUSD;
            }

            public String getASecondaryMarketUSD() {
                return ASecondaryMarketUSD;
            }

            public void setASecondaryMarketUSD(String ASecondaryMarketUSD) {
                this.ASecondaryMarketUSD = ASecondaryMarketUSD;
            }

            public String getAPrimaryMarketUSD() {
                return APrimaryMarketUSD;
            }

            public void setAPrimaryMarketUSD(String APrimaryMarketUSD) {
                this.APrimaryMarketUSD = APrimaryMarketUSD;
            }

            public String getABookingNumUSD() {
                return ABookingNumUSD;
            }

            public void setABookingNumUSD(String ABookingNumUSD) {
                this.ABookingNumUSD = ABookingNumUSD;
            }

            public String getABookingScaleUSD() {
                return ABookingScaleUSD;
            }

            public void setABookingScaleUSD(String ABookingScaleUSD) {
                this.ABookingScaleUSD = ABookingScaleUSD;
            }

            public String getAClearingScaleUSD() {
                return AClearingScaleUSD;
            }

            public void setAClearingScaleUSD(String AClearingScaleUSD) {
                this.AClearingScaleUSD = AClearingScaleUSD;
            }

            public String getProductTypeLevelUSD() {
                return ProductTypeLevelUSD;
            }

            public void setProductTypeLevelUSD(String ProductTypeLevelUSD) {
                this.ProductTypeLevelUSD = ProductTypeLevelUSD;
            }

            /**
             * ClearingScaleUSD is a separate field from AClearingScaleUSD, and setting one never
             * updates the other.
             */
            public String getClearingScaleUSD() {
                return ClearingScaleUSD;
            }

            public void setClearingScaleUSD(String ClearingScaleUSD) {
                this.ClearingScaleUSD = ClearingScaleUSD;
            }

            public String getNetScaleUSD() {
                return NetScaleUSD;
            }

            public void setNetScaleUSD(String NetScaleUSD) {
                this.NetScaleUSD = NetScaleUSD;
            }

            public String getSNetScaleUSD() {
                return SNetScaleUSD;
            }

            public void setSNetScaleUSD(String SNetScaleUSD) {
                this.SNetScaleUSD = SNetScaleUSD;
            }

            public String getSFixedIncomeUSD() {
                return SFixedIncomeUSD;
            }

            public void setSFixedIncomeUSD(String SFixedIncomeUSD) {
                this.SFixedIncomeUSD = SFixedIncomeUSD;
            }

            public String getSSecondaryMarketUSD() {
                return SSecondaryMarketUSD;
            }

            public void setSSecondaryMarketUSD(String SSecondaryMarketUSD) {
                this.SSecondaryMarketUSD = SSecondaryMarketUSD;
            }

            /**
             * PrimaryMarketUSD and APrimaryMarketUSD are distinct fields. There is no S-prefixed
             * primary-market field alongside SNetScaleUSD, SFixedIncomeUSD and
             * SSecondaryMarketUSD, so code walking the S fields finds only those three.
             */
            public String getPrimaryMarketUSD() {
                return PrimaryMarketUSD;
            }

            public void setPrimaryMarketUSD(String PrimaryMarketUSD) {
                this.PrimaryMarketUSD = PrimaryMarketUSD;
            }

            public String getNewScaleUSD() {
                return NewScaleUSD;
            }

            public void setNewScaleUSD(String NewScaleUSD) {
                this.NewScaleUSD = NewScaleUSD;
            }

            public String getBookingTimeUSD() {
                return BookingTimeUSD;
            }

            public void setBookingTimeUSD(String BookingTimeUSD) {
                this.BookingTimeUSD = BookingTimeUSD;
            }

            /**
             * Returns null until set, even if BookingTimeUSD is set; the two times are never
             * copied from one another.
             */
            public String getRecentBookingTimeUSD() {
                return RecentBookingTimeUSD;
            }

            /**
             * Last setter of the USD view. The RMB class below repeats the same set with an RMB
             * suffix.
             */
            public void setRecentBookingTimeUSD(String RecentBookingTimeUSD) {
                this.RecentBookingTimeUSD = RecentBookingTimeUSD;
            }
        }

        /**
         * RMB counterpart of the USD class, matching it field for field in the same order. The
         * same rules apply: values are text only and null when unset, and no conversion links an
         * RMB value to its USD partner.
         */
        public static class CustomerBookingDetailRMBBean {

            private String ScaleARMB;
            private String ScaleBRMB;
            private String ScaleCRMB;
            private String StockScaleRMB;
            private String ProductScaleRMB;
            private String ANetScaleRMB;
            private String AFixedIncomeRMB;
            private String ASecondaryMarketRMB;
            private String APrimaryMarketRMB;
            private String ABookingNumRMB;
            private String ABookingScaleRMB;
            private String AClearingScaleRMB;
            private String ProductTypeLevelRMB;
            /**
             * As on the USD side, ClearingScaleRMB and AClearingScaleRMB are stored independently.
             */
            private String ClearingScaleRMB;
            private String NetScaleRMB;
            private String SNetScaleRMB;
            private String SFixedIncomeRMB;
            private String SSecondaryMarketRMB;
            private String PrimaryMarketRMB;
            private String NewScaleRMB;
            private String BookingTimeRMB;
            private String RecentBookingTimeRMB;

            public String getScaleARMB() {
                return ScaleARMB;
            }

            public void setScaleARMB(String ScaleARMB) {
                this.ScaleARMB = ScaleARMB;
            }

            public String getScaleBRMB() {
                return ScaleBRMB;
            }

            public void setScaleBRMB(String ScaleBRMB) {
                this.ScaleBRMB = ScaleBRMB;
            }

            public String getScaleCRMB() {
                return ScaleCRMB;
            }

            public void setScaleCRMB(String ScaleCRMB) {
                this.ScaleCRMB = ScaleCRMB;
            }

            public String getStockScaleRMB() {
                return StockScaleRMB;
            }

            public void setStockScaleRMB(String StockScaleRMB) {
                this.StockScaleRMB = StockScaleRMB;
            }

            public String getProductScaleRMB() {
                return ProductScaleRMB;
            }

            public void setProductScaleRMB(String ProductScaleRMB) {
                this.ProductScaleRMB = ProductScaleRMB;
            }

            /**
             * Behaves exactly like getANetScaleUSD, but for the RMB view; the two never share a
             * value.
             */
            public String getANetScaleRMB() {
                return ANetScaleRMB;
            }

            public void setANetScaleRMB(String ANetScaleRMB) {
                this.ANetScaleRMB = ANetScaleRMB;
            }

            public String getAFixedIncomeRMB() {
                return AFixedIncomeRMB;
            }

            public void setAFixedIncomeRMB(String AFixedIncomeRMB) {
                this.AFixedIncomeRMB = AFixedIncomeRMB;
            }

            public String getASecondaryMarketRMB() {
                return ASecondaryMarketRMB;
            }

            public void setASecondaryMarketRMB(String ASecondaryMarketRMB) {
                this.ASecondaryMarketRMB = ASecondaryMarketRMB;
            }

            public String getAPrimaryMarketRMB() {
                return APrimaryMarketRMB;
            }

            public void setAPrimaryMarketRMB(String APrimaryMarketRMB) {
                this.APrimaryMarketRMB = APrimaryMarketRMB;
            }

            public String getABookingNumRMB() {
                return ABookingNumRMB;
            }

            public void setABookingNumRMB(String ABookingNumRMB) {
                this.ABookingNumRMB = ABookingNumRMB;
            }

            public String getABookingScaleRMB() {
                return ABookingScaleRMB;
            }

            public void setABookingScaleRMB(String ABookingScaleRMB) {
                this.ABookingScaleRMB = ABookingScaleRMB;
            }

            public String getAClearingScaleRMB() {
                return AClearingScaleRMB;
            }

            public void setAClearingScaleRMB(String AClearingScaleRMB) {
                this.AClearingScaleRMB = AClearingScaleRMB;
            }

            public String getProductTypeLevelRMB() {
                return ProductTypeLevelRMB;
            }

            public void setProductTypeLevelRMB(String ProductTypeLevelRMB) {
                this.ProductTypeLevelRMB = ProductTypeLevelRMB;
            }

            public String getClearingScaleRMB() {
                return ClearingScaleRMB;
            }

            public void setClearingScaleRMB(String ClearingScaleRMB) {
                this.ClearingScaleRMB = ClearingScaleRMB;
            }

            public String getNetScaleRMB() {
                return NetScaleRMB;
            }

            public void setNetScaleRMB(String NetScaleRMB) {
                this.NetScaleRMB = NetScaleRMB;
            }

            public String getSNetScaleRMB() {
                return SNetScaleRMB;
            }

            public void setSNetScaleRMB(String SNetScaleRMB) {
                this.SNetScaleRMB = SNetScaleRMB;
            }

            public String getSFixedIncomeRMB() {
                return SFixedIncomeRMB;
            }

            public void setSFixedIncomeRMB(String SFixedIncomeRMB) {
                this.SFixedIncomeRMB = SFixedIncomeRMB;
            }

            public String getSSecondaryMarketRMB() {
                return SSecondaryMarketRMB;
            }

            public void setSSecondaryMarketRMB(String SSecondaryMarketRMB) {
                this.SSecondaryMarketRMB = SSecondaryMarketRMB;
            }

            public String getPrimaryMarketRMB() {
                return PrimaryMarketRMB;
            }

            public void setPrimaryMarketRMB(String PrimaryMarketRMB) {
                this.PrimaryMarketRMB = PrimaryMarketRMB;
            }

            public String getNewScaleRMB() {
                return NewScaleRMB;
            }

            public void setNewScaleRMB(String NewScaleRMB) {
                this.NewScaleRMB = NewScaleRMB;
            }

            public String getBookingTimeRMB() {
                return BookingTimeRMB;
            }

            public void setBookingTimeRMB(String BookingTimeRMB) {
                this.BookingTimeRMB = BookingTimeRMB;
            }

            public String getRecentBookingTimeRMB() {
                return RecentBookingTimeRMB;
            }

            /**
             * Stores the value as given. Like every setter here it returns void, so calls cannot
             * be chained.
             */
            public void setRecentBookingTimeRMB(String RecentBookingTimeRMB) {
                this.RecentBookingTimeRMB = RecentBookingTimeRMB;
            }
        }
    }
}
