/*
 * Final step of password recovery. It checks the new password and its confirmation on the device,
 * then sends both to the server along with the user name and phone taken from the intent. When the
 * server reports success, it closes ForgetPasswordActivity1, ForgetPasswordActivity2 and itself,
 * in that order.
 */
package com.bm.lpgj.activity.user;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.bean.BaseBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.util.network.NetworkRequestUtil;

public class ForgetPasswordActivity3 extends BaseActivityLuPu {
    private EditText etPassword;
    private EditText etVerifyPassword;
    private Button btnSubmit;

    private void assignViews() {
        etPassword = (EditText) findViewById(R.id.et_user_forget_password_password);
        etVerifyPassword = (EditText) findViewById(R.id.et_user_forget_password_verifyPassword);
        btnSubmit = (Button) findViewById(R.id.btn_user_forget_password_submit);
    }

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_user_forget_password3);
        setTitleBarTitle("忘记密码");
        assignViews();
    }

    @Override
    public void initData() {
        btnSubmit.setOnClickListener(v -> {

            // The checks run in order and stop at the first failure, and each one uses trimmed
            // text. For example, the 7-character "abc1234" is rejected by the length rule before
            // the confirmation field is looked at.
            if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
                showToast(etPassword.getHint());

            } else if (etPassword.getText().toString().trim().length() < 8) {
                showToast("至少为8位字母或数字");

            } else if (TextUtils.isEmpty(etVerifyPassword.getText().toString().trim())) {
                showToast(etVerifyPassword.getHint());

            } else if (!etPassword.getText().toString().trim().equals(etVerifyPassword.getText().toString().trim())) {
                showToast("两次密码输入不一致");

            } else {
                submit();
            }
        });
    }

    private void submit() {
        // The new password and its confirmation are both sent, each trimmed and URL-encoded,
        // together with the name and phone passed in from the previous screen.
        String params = "?UserName=" + Uri.encode(getIntent().getStringExtra(IntentUtil.IntentKey.userName)) + "&Phone=" + Uri.encode(getIntent().getStringExtra(IntentUtil.IntentKey.userPhone)) + "&NewPwd=" + Uri.encode(etPassword.getText().toString().trim()) + "&YesPws=" + Uri.encode(etVerifyPassword.getText().toString().trim());
        networkRequest.setURL(RequestUrl.ForgetPasswordSetPWD + params);
        networkRequest.request(2, "忘记密码成功", btnSubmit, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                BaseBean bean = gson.fromJson(result, BaseBean.class);

                // The server message is shown whether or not the change succeeded; the screens are
                // closed only on a "true" state.
                showToast(bean.getMsg());
                if ("true".equals(bean.getState())) {
                    finishActivity(ForgetPasswordActivity1.class);
                    finishActivity(ForgetPasswordActivity2.class);
                    finishActivity();

                }
            }
        });
    }
}
