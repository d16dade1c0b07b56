/*
 * Holds selectable option entries as a two-level tree. Each DataBean has an int id, a name, an int
 * BelongFiled and a typed list of ChildBean. Each ChildBean repeats those three fields but holds
 * its own child as an untyped Object. The samples in the doc blocks show child as null, so callers
 * check each level for null before iterating.
 */
package com.bm.lpgj.bean.client;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class CanKaoSelectBean extends BaseBean {
    /**
     * FiledNameID : 8271
     * FiledName : 配偶子女
     * BelongFiled : 0
     * child : null
     */

    private List<DataBean> data;

    /**
     * Returns the stored list itself; callers that modify it change the bean's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The int fields default to 0 when never set, so an unset id or BelongFiled reads as 0,
         * the same value the sample shows for BelongFiled.
         */
        private int FiledNameID;
        private String FiledName;
        private int BelongFiled;
        /**
         * Null rather than empty when there are no children; getChild returns this reference
         * directly.
         */
        private List<ChildBean> child;

        public int getFiledNameID() {
            return FiledNameID;
        }

        public void setFiledNameID(int filedNameID) {
            FiledNameID = filedNameID;
        }

        public String getFiledName() {
            return FiledName;
        }

        public void setFiledName(String filedName) {
            FiledName = filedName;
        }

        public int getBelongFiled() {
            return BelongFiled;
        }

        public void setBelongFiled(int belongFiled) {
            BelongFiled = belongFiled;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public void setChild(List<ChildBean> child) {
            this.child = child;
        }

        /**
         * Static nested inside DataBean, so instances are created without any outer DataBean.
         */
        public static class ChildBean {
            /**
             * FiledNameID : 8271
             * FiledName : 配偶子女
             * BelongFiled : 0
             * child : null
             */

            private int FiledNameID;
            private String FiledName;
            private int BelongFiled;
            /**
             * Declared Object, so anything nested below this second level is untyped and a caller
             * must cast it before use.
             */
            private Object child;

            public int getFiledNameID() {
                return FiledNameID;
            }

            public void setFiledNameID(int filedNameID) {
                FiledNameID = filedNameID;
            }

            public String getFiledName() {
                return FiledName;
            }

            public void setFiledName(String filedName) {
                FiledName = filedName;
            }

            public int getBelongFiled() {
                return BelongFiled;
            }

            public void setBelongFiled(int belongFiled) {
                BelongFiled = belongFiled;
            }

            public Object getChild() {
                return child;
            }

            public void setChild(Object child) {
                this.child = child;
            }
        }
    }
}
