/*
 * Wraps a list of DataBase entries, each holding two status strings, PublicStatus and
 * RedeemStatus; the class has only getters, so no code in it assigns these fields.
 */
package com.bm.lpgj.bean.publicplace;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class BookingStatusBean extends BaseBean{

    private List<DataBase> data;

    public List<DataBase> getData() {

        return data;
    }

    public static class DataBase {

        private String PublicStatus;
        private String RedeemStatus;

        public String getPublicStatus() {
            return PublicStatus;
        }

        public String getRedeemStatus() {
            return RedeemStatus;
        }
    }
}
