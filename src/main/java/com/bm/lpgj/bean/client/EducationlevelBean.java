/*
 * Dropdown options for education level, as BaseBean status plus DataBean id-label pairs kept as
 * strings.
 */
package com.bm.lpgj.bean.client;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

/**
 * 下拉数据-教育水平。
 */
public class EducationlevelBean extends BaseBean {

    /**
     * Callers should check for null or empty before filling a picker from this list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * EducationlevelId : 1
         * Educationlevel : string
         */

        private String EducationlevelId;
        private String Educationlevel;

        /**
         * The id identifies the selected option, and Educationlevel is only the text shown for it.
         */
        public String getEducationlevelId() {
            return EducationlevelId;
        }

        public void setEducationlevelId(String EducationlevelId) {
            this.EducationlevelId = EducationlevelId;
        }

        public String getEducationlevel() {
            return Educationlevel;
        }

        public void setEducationlevel(String Educationlevel) {
            this.Educationlevel = Educationlevel;
        }
    }
}
