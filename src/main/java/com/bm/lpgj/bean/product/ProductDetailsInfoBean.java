/*
 * Product detail content, as BaseBean status plus entries that each pair a title with an HTML
 * body.
 */
package com.bm.lpgj.bean.product;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

/**
 * 产品详情-信息（Content 为 HTML）。
 */
public class ProductDetailsInfoBean extends BaseBean {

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
         * Content : string
         */

        private String Title;
        private String Content;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        /**
         * This returns raw markup, so it suits a WebView or Html.fromHtml; set directly on a
         * TextView, the tags would show as text.
         */
        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }
    }
}
