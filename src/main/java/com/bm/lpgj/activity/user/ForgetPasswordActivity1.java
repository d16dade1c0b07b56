/*
 * First screen of the password-recovery flow. It collects a user name and phone number, asks the
 * server for a verification code, and on success opens ForgetPasswordActivity2 with both inputs,
 * the returned code and this screen's own pageType. initViews must run before initData, because
 * the click listener set in initData uses the views that assignViews looks up. LoginActivity
 * starts this screen with pageType 105 and VerifyGestureActivity with 106, and the next screen
 * uses that value to choose where to go once the code matches.
 */
package com.bm.lpgj.activity.user;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.bean.user.ForgetPasswordBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.util.network.NetworkRequestUtil;

public class ForgetPasswordActivity1 extends BaseActivityLuPu {
    private EditText etName;
    private EditText etPhone;
    private Button btnSubmit;

    private void assignViews() {
        etName = (EditText) findViewById(R.id.et_user_forget_password_name);
        etPhone = (EditText) findViewById(R.id.et_user_forget_password_phone);
        btnSubmit = (Button) findViewById(R.id.btn_user_forget_password_submit);
    }

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_user_forget_password1);
        setTitleBarTitle("忘记密码");
        assignViews();
    }

    @Override
    public void initData() {
        btnSubmit.setOnClickListener(v -> {

            String userName = etName.getText().toString().trim();
            String userPhone = etPhone.getText().toString().trim();
            // The name is checked before the phone, so with both empty only the name field's hint
            // is shown. Input is trimmed first, so text made only of spaces counts as empty.
            if (TextUtils.isEmpty(userName)) {
                showToast(etName.getHint());

            } else if (TextUtils.isEmpty(userPhone)) {
                showToast(etPhone.getHint());

            } else {
                getVerifyCode(userName, userPhone);
            }
        });
    }

    private void getVerifyCode(String userName, String userPhone) {
        // Each value goes through Uri.encode so spaces or '&' cannot break the query string; for
        // example the name "a b" is sent as "a%20b".
        String params = "?UserName=" + Uri.encode(userName) + "&Phone=" + Uri.encode(userPhone);
        networkRequest.setURL(RequestUrl.ForgetPasswordFirstStep + params);
        networkRequest.request(2, "获取验证码", btnSubmit, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                ForgetPasswordBean bean = gson.fromJson(result, ForgetPasswordBean.class);

                if ("true".equals(bean.getState())) {
                    Bundle bundle = new Bundle();
                    // The pageType this screen received is passed on unchanged; if it was started
                    // without one, -1 is passed, which matches no case in
                    // ForgetPasswordActivity2.submit.
                    bundle.putInt(IntentUtil.IntentKey.pageType, getIntent().getIntExtra(IntentUtil.IntentKey.pageType, -1));
                    bundle.putString(IntentUtil.IntentKey.userName, userName);
                    bundle.putString(IntentUtil.IntentKey.userPhone, userPhone);
                    // Only the first element of the data list is read. Its code is handed on so
                    // the next screen can compare it with what the user types.
                    bundle.putString(IntentUtil.IntentKey.verifyCode, bean.getData().get(0).getVerificationcode());
                    startActivity(ForgetPasswordActivity2.class, bundle);

                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }
}
