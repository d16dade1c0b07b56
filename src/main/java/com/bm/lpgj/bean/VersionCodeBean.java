/*
 * A response model for the version check: status from BaseBean and a list of DataBean entries,
 * each giving an edition, whether the update is forced, and an address to fetch it from.
 */
package com.bm.lpgj.bean;

import java.util.List;

/**
 * 版本号（SelectAPPEditionURL）。APPEdition 是整数版本号的文本，CompulsoryRenewal 为 "是"/"否"。
 */
public class VersionCodeBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * APPEdition : 2
         * CompulsoryRenewal : 否
         * URL : string
         */

        private String APPEdition;
        /**
         * This is compared as text against the Chinese yes/no values, so only an exact string
         * match counts.
         */
        private String CompulsoryRenewal;
        /**
         * This is the kind of address DownloadService fetches through
         * DownloadUtil.DownloadInfo.getUrl.
         */
        private String URL;

        /**
         * The value is returned as text, so comparing it with an installed version code needs
         * Integer.parseInt, which throws on non-numeric input.
         */
        public String getAPPEdition() {
            return APPEdition;
        }

        public void setAPPEdition(String APPEdition) {
            this.APPEdition = APPEdition;
        }

        public String getCompulsoryRenewal() {
            return CompulsoryRenewal;
        }

        public void setCompulsoryRenewal(String CompulsoryRenewal) {
            this.CompulsoryRenewal = CompulsoryRenewal;
        }

        public String getURL() {
            return URL;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }
    }
}
