/*
 * A response model for the performance-analysis chart, where each DataBean holds the axis maximum
 * and a list of monthly ModelBean points with two numeric series and a month label.
 */
package com.bm.lpgj.bean;

import java.util.List;

/**
 * 业绩分析（PerformanceAnalysis）。Max 是柱状图的最大刻度；Model 每项是一个月：S1 新增规模，S2 新增标规。
 */
public class YeJiFenXiBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Max : 100
         * Model : [{"S1":0,"S2":0,"AttributionMonth":"2019-1"}]
         */

        private double Max;
        /**
         * There is one entry per month, kept in the order the server sends; nothing here sorts
         * them.
         */
        private List<ModelBean> Model;

        /**
         * Unlike most beans here this is numeric, so a missing Max leaves the primitive default
         * 0.0, and any scaling that divides by it would divide by zero.
         */
        public double getMax() {
            return Max;
        }

        public void setMax(double Max) {
            this.Max = Max;
        }

        public List<ModelBean> getModel() {
            return Model;
        }

        public void setModel(List<ModelBean> Model) {
            this.Model = Model;
        }

        public static class ModelBean {
            /**
             * S1 : 0
             * S2 : 0
             * AttributionMonth : string
             */

            private double S1;
            /**
             * S1 and S2 are primitive doubles, so an absent value reads as 0.0 and cannot be told
             * apart from a real zero.
             */
            private double S2;
            /**
             * The month is kept as text, and nothing here parses it into a date.
             */
            private String AttributionMonth;

            public double getS1() {
                return S1;
            }

            public void setS1(double S1) {
                this.S1 = S1;
            }

            public double getS2() {
                return S2;
            }

            public void setS2(double S2) {
                this.S2 = S2;
            }

            public String getAttributionMonth() {
                return AttributionMonth;
            }

            public void setAttributionMonth(String AttributionMonth) {
                this.AttributionMonth = AttributionMonth;
            }
        }
    }
}
