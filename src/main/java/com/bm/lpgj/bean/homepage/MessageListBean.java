/*
 * Holds a paged list of messages, each with a record id, a title, a type, content and a sender.
 * The outer object keeps its own state and msg Strings plus a list of page objects, and each page
 * has a PageCount and its messages. Accessors are pass-throughs, so unset values read 0 or null.
 */
package com.bm.lpgj.bean.homepage;

import java.util.List;

/**
 * Unlike the other beans in this package, it does not extend BaseBean and instead declares state
 * and msg itself, so it cannot be used where a BaseBean is required.
 */
public class MessageListBean  {

    /**
     * state and msg are plain Strings; this class gives no meaning to any particular value.
     */
    private String state;
    private String msg;
    /**
     * Pages come as a list, so callers must check for null or empty before reading the first
     * element.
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
         * Only PageCount is kept, so the total number of messages cannot be read from this bean.
         */
        private int PageCount;
        private List<ListMsgBean> listMsg;

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public List<ListMsgBean> getListMsg() {
            return listMsg;
        }

        public void setListMsg(List<ListMsgBean> listMsg) {
            this.listMsg = listMsg;
        }

        public static class ListMsgBean {

            private String Recordid;
            private String Title;
            /**
             * MsgType is free text, so any branching on it is up to the caller.
             */
            private String MsgType;
            private String MsgContent;
            private String Sender;

            public String getRecordid() {
                return Recordid;
            }

            public void setRecordid(String Recordid) {
                this.Recordid = Recordid;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getMsgType() {
                return MsgType;
            }

            public void setMsgType(String MsgType) {
                this.MsgType = MsgType;
            }

            public String getMsgContent() {
                return MsgContent;
            }

            public void setMsgContent(String MsgContent) {
                this.MsgContent = MsgContent;
            }

            public String getSender() {
                return Sender;
            }

            public void setSender(String Sender) {
                this.Sender = Sender;
            }
        }
    }
}
