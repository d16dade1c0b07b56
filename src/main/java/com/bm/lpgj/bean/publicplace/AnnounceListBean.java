/*
 * Holds a response made of a list of DataBean entries, each carrying a list of
 * FundAnnouncementList rows with Name, Path and UploaderTime strings. Callers reach a row through
 * getData, then getFundAnnouncementList.
 */
package com.bm.lpgj.bean.publicplace;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class AnnounceListBean extends BaseBean{

    private List<DataBean> data;

    public List<DataBean> getData() {

        return data;
    }

    public static class DataBean {
        /**
         * The field shares its name with its element type; Java keeps type names and field names
         * apart, so both uses compile and the getter returns the list.
         */
        private List<FundAnnouncementList> FundAnnouncementList;

        public List<FundAnnouncementList> getFundAnnouncementList() {
            return FundAnnouncementList;
        }
    }

    public static class FundAnnouncementList {
        private String Name;
        private String Path;
        private String UploaderTime;

        public String getName() {
            return Name;
        }

        public String getPath() {
            return Path;
        }

        public String getUploaderTime() {
            return UploaderTime;
        }
    }
}
