/*
 * The response to a password-reset code request, as BaseBean status plus entries that carry the
 * code as a string.
 */
package com.bm.lpgj.bean.user;

import com.bm.lpgj.bean.BaseBean;

import java.util.List;

/**
 * 忘记密码-获取验证码。
 */
public class ForgetPasswordBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Verificationcode : string
         */

        private String Verificationcode;

        /**
         * The code is returned as text so that leading zeros survive, which a conversion to a
         * number would drop.
         */
        public String getVerificationcode() {
            return Verificationcode;
        }

        public void setVerificationcode(String Verificationcode) {
            this.Verificationcode = Verificationcode;
        }
    }
}
