/*
 * Holds a list of DataBean entries, each wrapping a list of ListFunBean records that carry a
 * title, an icon path and an int count. Accessors do no checking.
 */
package com.bm.lpgj.bean.deal;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class DealMenuBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListFunBean> listFun;

        public List<ListFunBean> getListFun() {
            return listFun;
        }

        public void setListFun(List<ListFunBean> listFun) {
            this.listFun = listFun;
        }

        public static class ListFunBean {
            private String FunTitle;
            /**
             * IconPath is stored as given; nothing here checks or resolves it.
             */
            private String IconPath;
            /**
             * Count is a primitive int, so an entry whose count was never set reads as 0.
             */
            private int Count;

            public String getFunTitle() {
                return FunTitle;
            }

            public void setFunTitle(String FunTitle) {
                this.FunTitle = FunTitle;
            }

            public String getIconPath() {
                return IconPath;
            }

            public void setIconPath(String IconPath) {
                this.IconPath = IconPath;
            }

            public int getCount() {
                return Count;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }
        }
    }
}
