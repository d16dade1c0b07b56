/*
 * Holds product detail entries: data is a list of DataBean. Each entry carries a period title and
 * content, a purchase open day, a product id, a close period and unit, a deduction method, a
 * booking fee and RecommendList. RecommendList holds RecommendListBean rows with an id, a title, a
 * date and a path. This type has no page count. Every accessor just stores or returns its field,
 * so the nested list is shared with callers and unset values stay null.
 */
package com.bm.lpgj.bean.product;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class ZaiShouProductDetailsBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The first three setters take lower-case parameter names and assign without this., which
         * works because those names do not hide the capitalised fields. The later setters reuse
         * the field names, so they must write through this.
         */
        private String PeriodTitle;
     private String PeriodContent;
     private String PurchaseOpenDay;
        private String ProductId;
        /**
         * ProductClosePeriod and ProductCloseUnit are separate Strings; nothing here combines a
         * period such as "6" with its unit, so the caller must pair them.
         */
        private String ProductClosePeriod;
        private String ProductCloseUnit;
        private String Deductionmethod;
        /**
         * BookingFee is text, so it must be parsed before any arithmetic, with null handled when
         * it was never set.
         */
        private String BookingFee;
        /**
         * Null until set; setRecommendList keeps the caller's list reference.
         */
        private List<RecommendListBean> RecommendList;

        public String getPeriodTitle() {
            return PeriodTitle;
        }

        public void setPeriodTitle(String periodTitle) {
            PeriodTitle = periodTitle;
        }

        public String getPeriodContent() {
            return PeriodContent;
        }

        public void setPeriodContent(String periodContent) {
            PeriodContent = periodContent;
        }

        public String getPurchaseOpenDay() {
            return PurchaseOpenDay;
        }

        public void setPurchaseOpenDay(String purchaseOpenDay) {
            PurchaseOpenDay = purchaseOpenDay;
        }

        public String getProductId() {
            return ProductId;
        }

        public void setProductId(String ProductId) {
            this.ProductId = ProductId;
        }

        public String getProductClosePeriod() {
            return ProductClosePeriod;
        }

        public void setProductClosePeriod(String ProductClosePeriod) {
            this.ProductClosePeriod = ProductClosePeriod;
        }

        public String getProductCloseUnit() {
            return ProductCloseUnit;
        }

        public void setProductCloseUnit(String ProductCloseUnit) {
            this.ProductCloseUnit = ProductCloseUnit;
        }

        public String getDeductionmethod() {
            return Deductionmethod;
        }

        public void setDeductionmethod(String Deductionmethod) {
            this.Deductionmethod = Deductionmethod;
        }

        public String getBookingFee() {
            return BookingFee;
        }

        public void setBookingFee(String BookingFee) {
            this.BookingFee = BookingFee;
        }

        public List<RecommendListBean> getRecommendList() {
            return RecommendList;
        }

        public void setRecommendList(List<RecommendListBean> RecommendList) {
            this.RecommendList = RecommendList;
        }

        public static class RecommendListBean {
            private String RecommendId;
            /**
             * The field and its accessors use the spelling RecommendTile, so code that fills
             * fields by name must use that exact spelling.
             */
            private String RecommendTile;
            private String RecommendDate;
            /**
             * RecommendPath is stored as given; nothing here resolves or checks it.
             */
            private String RecommendPath;

            public String getRecommendId() {
                return RecommendId;
            }

            public void setRecommendId(String RecommendId) {
                this.RecommendId = RecommendId;
            }

            public String getRecommendTile() {
                return RecommendTile;
            }

            public void setRecommendTile(String RecommendTile) {
                this.RecommendTile = RecommendTile;
            }

            public String getRecommendDate() {
                return RecommendDate;
            }

            public void setRecommendDate(String RecommendDate) {
                this.RecommendDate = RecommendDate;
            }

            public String getRecommendPath() {
                return RecommendPath;
            }

            public void setRecommendPath(String RecommendPath) {
                this.RecommendPath = RecommendPath;
            }
        }
    }
}
