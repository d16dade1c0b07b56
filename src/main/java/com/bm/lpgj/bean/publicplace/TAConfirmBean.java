/*
 * Wraps a list of DataBase entries, each holding only a TAConfirmStatus string read through
 * getTAConfirmStatus; the class has no setters.
 */
package com.bm.lpgj.bean.publicplace;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

public class TAConfirmBean extends BaseBean{

    private List<DataBase> data;

    public List<DataBase> getData() {

        return data;
    }

    public static class DataBase {

        private String TAConfirmStatus;

        public String getTAConfirmStatus() {
            return TAConfirmStatus;
        }
    }
}
