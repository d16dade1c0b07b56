/*
 * A response model for a product's net-value trend chart. Each DataBean gives a title, the
 * vertical-axis bounds and an ordered TrendsList of dated points. Every value is a string,
 * including the bounds and the net values, so a chart must parse each one before plotting. A blank
 * or malformed value makes that parse throw.
 */
package com.bm.lpgj.bean.product;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

/**
 * 产品净值走势（QueryProductTrends）。MaxRose/MinRose 是纵轴范围（浮点数文本），DocDate 为 yyyy-MM-dd HH:mm:ss，ProdctNet 为净值文本。
 */
public class JingZhiGraphicBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Title : string
         * MaxRose : 1.2
         * MinRose : 0.9
         * TrendsList : [{"DocDate":"2019-01-01 00:00:00","ProdctNet":"1.0"}]
         */

        private String Title;
        /**
         * MaxRose and MinRose are text, so they need Double.parseDouble, and equal bounds give a
         * zero range on the axis.
         */
        private String MaxRose;
        private String MinRose;
        private List<TrendsListBean> TrendsList;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getMaxRose() {
            return MaxRose;
        }

        public void setMaxRose(String MaxRose) {
            this.MaxRose = MaxRose;
        }

        public String getMinRose() {
            return MinRose;
        }

        public void setMinRose(String MinRose) {
            this.MinRose = MinRose;
        }

        public List<TrendsListBean> getTrendsList() {
            return TrendsList;
        }

        public void setTrendsList(List<TrendsListBean> TrendsList) {
            this.TrendsList = TrendsList;
        }

        public static class TrendsListBean {
            /**
             * DocDate : 2019-01-01 00:00:00
             * ProdctNet : 1.0
             */

            private String DocDate;
            /**
             * The net value is text, so for example "1.0" parses to 1.0, and points stay in the
             * order the server sends.
             */
            private String ProdctNet;

            /**
             * This is full timestamp text, so showing only the day needs a SimpleDateFormat with
             * the pattern yyyy-MM-dd HH:mm:ss to parse it first.
             */
            public String getDocDate() {
                return DocDate;
            }

            public void setDocDate(String DocDate) {
                this.DocDate = DocDate;
            }

            public String getProdctNet() {
                return ProdctNet;
            }

            public void setProdctNet(String ProdctNet) {
                this.ProdctNet = ProdctNet;
            }
        }
    }
}
