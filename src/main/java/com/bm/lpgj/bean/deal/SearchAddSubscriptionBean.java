package com.bm.lpgj.bean.deal;

import java.util.List;

/**
 * Unlike the other beans in this package, it does not extend BaseBean and declares its own state
 * and msg fields, both Strings that stay null until set.
 */
public class SearchAddSubscriptionBean {

    private String state;
    private String msg;
    /**
     * A list of DataBean, null until setData runs and returned without copying.
     */
    private List<DataBean> data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * PageCount defaults to 0 and is set apart from ASList, so nothing here ties it to the
         * number of rows in the list.
         */
        private int PageCount;
        /**
         * May be null even when PageCount is above 0, so it has to be checked before iterating.
         */
        private List<ASListBean> ASList;

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public List<ASListBean> getASList() {
            return ASList;
        }

        public void setASList(List<ASListBean> ASList) {
            this.ASList = ASList;
        }

        /**
         * Every value, including ProductId and the XC amount and portion, is a String with no
         * default. Numbers must be parsed and nulls handled before use. The setters use this.
         * because each parameter shadows its field.
         */
        public static class ASListBean {

            private String BookingId;
            private String CustomerName;
            /**
             * ProductId is text here but an int in ProductBean.DataBean, so joining rows to
             * products needs a conversion.
             */
            private String ProductId;
            private String ProductName;
            private String ContractCode;
            private String CardId;
            /**
             * OpenDate is plain text; no date format is enforced, so comparing or sorting by it
             * needs parsing first.
             */
            private String OpenDate;
            private String XCAmount;
            private String XCPortion;

            public String getBookingId() {
                return BookingId;
            }

            public void setBookingId(String BookingId) {
                this.BookingId = BookingId;
            }

            public String getCustomerName() {
                return CustomerName;
            }

            public void setCustomerName(String CustomerName) {
                this.CustomerName = CustomerName;
            }

            public String getProductId() {
                return ProductId;
            }

            public void setProductId(String ProductId) {
                this.ProductId = ProductId;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getContractCode() {
                return ContractCode;
            }

            public void setContractCode(String ContractCode) {
                this.ContractCode = ContractCode;
            }

            public String getCardId() {
                return CardId;
            }

            public void setCardId(String CardId) {
                this.CardId = CardId;
            }

            public String getOpenDate() {
                return OpenDate;
            }

            public void setOpenDate(String OpenDate) {
                this.OpenDate = OpenDate;
            }

            public String getXCAmount() {
                return XCAmount;
            }

            public void setXCAmount(String XCAmount) {
                this.XCAmount = XCAmount;
            }

            public String getXCPortion() {
                return XCPortion;
            }

            public void setXCPortion(String XCPortion) {
                this.XCPortion = XCPortion;
            }
        }
    }
}
