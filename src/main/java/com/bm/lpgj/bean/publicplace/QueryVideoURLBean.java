/*
 * Holds a single DataBean rather than a list, whose only value is the DoubleRecordURL string
 * returned by getDoubleRecordURL.
 */
package com.bm.lpgj.bean.publicplace;

import com.bm.lpgj.bean.BaseBean;

public class QueryVideoURLBean extends BaseBean{

    private DataBean data;

    public DataBean getData() {

        return data;
    }

    public static class DataBean {

        private String DoubleRecordURL;

        public String getDoubleRecordURL() {
            return DoubleRecordURL;
        }
    }


}
