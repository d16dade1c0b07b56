/*
 * Holds a paged series of net-value rows: each DataBean gives a page count and PNList, whose
 * PNListBean entries carry SumNet, SumRose, Net, DocDate and ReferenceValue. Every accessor is a
 * direct field read or write, so lists are shared and unset values are null or 0.
 */
package com.bm.lpgj.bean.product;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class JingZhiBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int PageCount;
        private List<PNListBean> PNList;

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int pageCount) {
            PageCount = pageCount;
        }

        public List<PNListBean> getPNList() {
            return PNList;
        }

        public void setPNList(List<PNListBean> PNList) {
            this.PNList = PNList;
        }

        public static class PNListBean {
            /**
             * All five values are Strings, so numeric work such as comparing Net with SumNet needs
             * parsing first, and sorting on DocDate compares text unless the caller converts it.
             */
            private String SumNet;
            private String SumRose;
            private String Net;
            private String DocDate;
            private String ReferenceValue;

            public String getSumNet() {
                return SumNet;
            }

            /**
             * Each parameter has the same name as its field, which is why every setter here
             * assigns through this.
             */
            public void setSumNet(String SumNet) {
                this.SumNet = SumNet;
            }

            public String getSumRose() {
                return SumRose;
            }

            public void setSumRose(String SumRose) {
                this.SumRose = SumRose;
            }

            public String getNet() {
                return Net;
            }

            public void setNet(String Net) {
                this.Net = Net;
            }

            public String getDocDate() {
                return DocDate;
            }

            public void setDocDate(String DocDate) {
                this.DocDate = DocDate;
            }

            public String getReferenceValue() {
                return ReferenceValue;
            }

            public void setReferenceValue(String ReferenceValue) {
                this.ReferenceValue = ReferenceValue;
            }
        }
    }
}
