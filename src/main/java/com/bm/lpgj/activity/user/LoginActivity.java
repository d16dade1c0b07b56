/*
 * Account login screen. The submit button logs in directly when no user id is stored; otherwise it
 * calls the sign-out endpoint first and logs in once that succeeds. A successful login saves the
 * account, password and session fields. It then sends the user to code verification when the
 * server returns a phone number, or to gesture setup or gesture check when it does not. The
 * forgot-password link starts the recovery flow with pageType 105.
 */
package com.bm.lpgj.activity.user;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.activity.my.setting.UpdateGesturePasswordActivity;
import com.bm.lpgj.bean.BaseBean;
import com.bm.lpgj.bean.user.LoginBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.ToolsLuPu;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.util.network.NetworkRequestUtil;

public class LoginActivity extends BaseActivityLuPu {
    private EditText etUserName;
    private EditText etPassword;
    private CheckBox cbRememberPassword;
    private TextView tvForgetPassword;
    private Button btnSubmit;

    private void assignViews() {
        etUserName = (EditText) findViewById(R.id.et_user_login_userName);
        etPassword = (EditText) findViewById(R.id.et_user_login_password);
        cbRememberPassword = (CheckBox) findViewById(R.id.cb_user_login_remember_password);
        // The remember-password choice is saved as soon as the box is toggled, not when the user
        // logs in.
        cbRememberPassword.setOnCheckedChangeListener((buttonView, isChecked) -> {

            SharedUtil.setIsRememberPassword(isChecked);
        });
        tvForgetPassword = (TextView) findViewById(R.id.tv_user_login_forgetPassword);
        btnSubmit = (Button) findViewById(R.id.btn_user_login_submit);

        // Both values are cleared whenever this screen's views are set up. After that, the submit
        // button's user-id check chooses login, and the later empty-gesture checks lead to
        // UpdateGesturePasswordActivity unless a gesture is saved in between.
        SharedUtil.setUserId("");
        SharedUtil.setGestureLock("");
    }

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_user_login);
        setTitleBarGone();
        assignViews();

        if (!TextUtils.isEmpty(SharedUtil.getAccount())) {
            etUserName.setText(SharedUtil.getAccount());
        }

        // The saved account is always filled in when present, but the password only when
        // remember-password is on.
        cbRememberPassword.setChecked(SharedUtil.getIsRememberPassword());
        if (cbRememberPassword.isChecked()) {
            etPassword.setText(SharedUtil.getPassword());
        }
    }

    @Override
    public void initData() {
        tvForgetPassword.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt(IntentUtil.IntentKey.pageType, 105);
            startActivity(ForgetPasswordActivity1.class, bundle);
        });

        btnSubmit.setOnClickListener(v -> {
            // A non-empty stored user id means a session exists, so that session is signed out
            // before logging in again.
            if (TextUtils.isEmpty(SharedUtil.getUserId())) {
                login();

            } else {
                logout();
            }
        });
    }

    private void login() {
        if (TextUtils.isEmpty(etUserName.getText().toString().trim())) {
            showToast(etUserName.getHint());

        } else if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
            showToast(etPassword.getHint());

        } else {
            // The raw field text is sent here, while the trimmed values are what get saved on
            // success.
            String params = "?LoginId=" + Uri.encode(etUserName.getText().toString()) + "&PassWord=" + Uri.encode(etPassword.getText().toString()) + "&LocalAddr=" + ToolsLuPu.getIP(mContext);
            networkRequest.setURL(RequestUrl.Login + params);
            networkRequest.request(2, "登录", btnSubmit, true, new NetworkRequestUtil.OnCallback() {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);

                    LoginBean bean = gson.fromJson(result, LoginBean.class);

                    if ("true".equals(bean.getState())) {
                        SharedUtil.setAccount(etUserName.getText().toString().trim());
                        SharedUtil.setPassword(etPassword.getText().toString().trim());
                        SharedUtil.setUserId(bean.getData().get(0).getUserId() + "");
                        SharedUtil.setFAToken(bean.getData().get(0).getFAToken());
                        SharedUtil.setUserName(bean.getData().get(0).getUserName());
                        SharedUtil.setUserPhone(bean.getData().get(0).getPhone());

                        // A non-empty phone routes the user through ForgetPasswordActivity2 with
                        // pageType 109. No verifyCode extra is passed, so the user must request a
                        // code on that screen before the match can succeed.
                        if (!TextUtils.isEmpty(bean.getData().get(0).getPhone())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt(IntentUtil.IntentKey.pageType, 109);
                            bundle.putParcelable(IntentUtil.IntentKey.userBean, bean.getData().get(0));
                            bundle.putString(IntentUtil.IntentKey.userName, bean.getData().get(0).getUserName());
                            bundle.putString(IntentUtil.IntentKey.userPhone, bean.getData().get(0).getPhone());
                            startActivity(ForgetPasswordActivity2.class, bundle);

                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt(IntentUtil.IntentKey.pageType, 103);
                            if (TextUtils.isEmpty(SharedUtil.getGestureLock())) {
                                startActivity(UpdateGesturePasswordActivity.class, bundle);

                            } else {
                                startActivity(VerifyGestureActivity.class, bundle);
                            }
                        }

                        // The login screen is closed in both success branches, after the next
                        // screen has been started.
                        finishActivity();

                    } else {
                        showToast(bean.getMsg());
                    }
                }
            });
        }
    }

    private void logout() {
//            网络请求
        networkRequest.setURL(RequestUrl.CeShiSignOut + "?Userid=" + SharedUtil.getUserId());
        // Headers are turned off on the shared request object before the sign-out call, and this
        // class never sets the flag back.
        networkRequest.isHeader = false;
        networkRequest.request(2, "退出登录", btnSubmit, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                BaseBean bean = gson.fromJson(result, BaseBean.class);

                if ("true".equals(bean.getState())) {
                    // login reads the fields again after sign-out, so the empty checks run once
                    // more before the request is sent.
                    login();

                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }
}
