/*
 * Holds a paged list of report entries: each DataBean carries a page count and PORList, whose
 * PORListBean rows give an id, a title, a creation time and a path. Every accessor just stores or
 * returns its field, so lists are shared by reference and unset values stay null or 0.
 */
package com.bm.lpgj.bean.product;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class BaoGaoBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int PageCount;
        private List<PORListBean> PORList;

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int pageCount) {
            PageCount = pageCount;
        }

        public List<PORListBean> getPORList() {
            return PORList;
        }

        /**
         * The parameter has the same name as the field PORList, which is why the setter writes
         * through this.PORList.
         */
        public void setPORList(List<PORListBean> PORList) {
            this.PORList = PORList;
        }

        public static class PORListBean {
            private String OperationReportId;
            private String OptTitle;
            private String CreateTime;
            /**
             * Path is kept as a raw String; nothing here joins it to a base path or checks it.
             */
            private String Path;

            public String getOperationReportId() {
                return OperationReportId;
            }

            public void setOperationReportId(String OperationReportId) {
                this.OperationReportId = OperationReportId;
            }

            public String getOptTitle() {
                return OptTitle;
            }

            public void setOptTitle(String OptTitle) {
                this.OptTitle = OptTitle;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getPath() {
                return Path;
            }

            public void setPath(String Path) {
                this.Path = Path;
            }
        }
    }
}
