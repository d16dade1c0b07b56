/*
 * Second step shared by password recovery and login verification. It shows the user name and
 * masked phone, lets the user type a verification code or request a new one, and compares the
 * typed code with verifyCode. The expected code comes in through the intent from the previous
 * screen, and getVerifyCode replaces it after each successful request. After a match, the pageType
 * read in initViews picks the next screen: 105 goes on to set a new password, 106 goes to gesture
 * setup, and 109 saves the logged-in user's data and then goes to gesture setup or gesture check.
 */
package com.bm.lpgj.activity.user;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.activity.my.setting.UpdateGesturePasswordActivity;
import com.bm.lpgj.bean.user.ForgetPasswordBean;
import com.bm.lpgj.bean.user.LoginBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.util.Tools;
import com.quarevex.util.network.NetworkRequestUtil;
import com.quarevex.view.CircleImageView;
import com.quarevex.view.CountdownButton;

public class ForgetPasswordActivity2 extends BaseActivityLuPu {
    private CircleImageView ivIcon;
    private TextView tvName;
    private TextView tvPhone;
    private EditText etVerifyCode;
    private CountdownButton btnGetVerifyCode;
    private Button btnSubmit;

    /**
     * The default of 109 is overwritten in initViews by the intent value, or by -1 when the intent
     * carries none.
     */
    int pageType = 109;

    private void assignViews() {
        ivIcon = (CircleImageView) findViewById(R.id.iv_user_forget_password_icon);
        tvName = (TextView) findViewById(R.id.tv_user_forget_password_name);
        tvPhone = (TextView) findViewById(R.id.tv_user_forget_password_phone);
        etVerifyCode = (EditText) findViewById(R.id.et_user_forget_password_verifyCode);
        btnGetVerifyCode = (CountdownButton) findViewById(R.id.btn_user_forget_password_get_verify_code);
        btnSubmit = (Button) findViewById(R.id.btn_user_forget_password_submit);
    }

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_user_forget_password2);
        assignViews();
        pageType = getIntent().getIntExtra(IntentUtil.IntentKey.pageType, -1);
        // 109 is the value LoginActivity sends after a login that returned a phone number, so that
        // case gets its own title.
        if (109 == pageType) {
            setTitleBarTitle("验证信息");

        } else {
            setTitleBarTitle("忘记密码");
        }

        tvName.setText(getIntent().getStringExtra(IntentUtil.IntentKey.userName));
        // The name is shown as given, while the phone goes through Tools.hidePhone before it is
        // displayed.
        tvPhone.setText(Tools.hidePhone(getIntent().getStringExtra(IntentUtil.IntentKey.userPhone)));

        verifyCode = getIntent().getStringExtra(IntentUtil.IntentKey.verifyCode);
        // A code passed in means one has just been sent, so the countdown starts at once. An empty
        // extra is stored as null so that no typed text can match it.
        if (!TextUtils.isEmpty(verifyCode)) {
            btnGetVerifyCode.start();

        } else {
            verifyCode = null;
        }
    }

    @Override
    public void initData() {
        btnGetVerifyCode.setOnClickListener(v -> getVerifyCode());
        btnSubmit.setOnClickListener(v -> submit());
    }


    private void getVerifyCode() {
        // Name and phone are read again from the intent rather than from the text views, because
        // tvPhone holds the masked number.
        String params = "?UserName=" + Uri.encode(getIntent().getStringExtra(IntentUtil.IntentKey.userName)) + "&Phone=" + Uri.encode(getIntent().getStringExtra(IntentUtil.IntentKey.userPhone));
        networkRequest.setURL(RequestUrl.ForgetPasswordFirstStep + params);
        networkRequest.request(2, "获取验证码", btnSubmit, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                ForgetPasswordBean bean = gson.fromJson(result, ForgetPasswordBean.class);

                // The server message is shown on success and on failure alike.
                showToast(bean.getMsg());
                if ("true".equals(bean.getState())) {
                    // The countdown starts, and the stored code is replaced, only when the server
                    // reports success.
                    btnGetVerifyCode.start();
                    verifyCode = bean.getData().get(0).getVerificationcode();
                }
            }
        });
    }

    /**
     * Holds the expected code. It stays null until a code is received, and because null never
     * equals the typed text, submit then reports a wrong code.
     */
    String verifyCode = null;

    private void submit() {
        // Emptiness is checked on the untrimmed text, but the trimmed text is compared below.
        // Input made only of spaces therefore passes this check and then fails the match.
        if (TextUtils.isEmpty(etVerifyCode.getText().toString())) {
            showToast(etVerifyCode.getHint());

        } else if (etVerifyCode.getText().toString().trim().equals(verifyCode)) {
            // Any pageType other than 105, 106 or 109, including -1, matches no case, so a correct
            // code then leads nowhere.
            switch (pageType) {
                case 105:
                    Bundle bundle1 = new Bundle();
                    bundle1.putString(IntentUtil.IntentKey.userName, getIntent().getStringExtra(IntentUtil.IntentKey.userName));
                    bundle1.putString(IntentUtil.IntentKey.userPhone, getIntent().getStringExtra(IntentUtil.IntentKey.userPhone));
                    startActivity(ForgetPasswordActivity3.class, bundle1);

                    break;

                case 106:
                    Bundle bundle2 = new Bundle();
                    // Gesture screens are started with pageType 103 here, as LoginActivity also
                    // does. isHintSkip is added only on this branch.
                    bundle2.putInt(IntentUtil.IntentKey.pageType, 103);
                    bundle2.putBoolean(IntentUtil.IntentKey.isHintSkip, true);
                    startActivity(UpdateGesturePasswordActivity.class, bundle2);
                    break;

                case 109:
                    // The user bean comes from the intent LoginActivity builds for pageType 109.
                    // Its session fields are saved only after the code has matched.
                    LoginBean.DataBean loginBean = getIntent().getParcelableExtra(IntentUtil.IntentKey.userBean);

                    SharedUtil.setUserId(loginBean.getUserId() + "");
                    SharedUtil.setFAToken(loginBean.getFAToken());
                    SharedUtil.setUserName(loginBean.getUserName());
                    SharedUtil.setUserPhone(loginBean.getPhone());

                    Bundle bundle3 = new Bundle();
                    bundle3.putInt(IntentUtil.IntentKey.pageType, 103);
                    // An empty stored gesture means none is set, so the user is sent to set one;
                    // otherwise the existing gesture is checked.
                    if (TextUtils.isEmpty(SharedUtil.getGestureLock())) {
                        startActivity(UpdateGesturePasswordActivity.class, bundle3);

                    } else {
                        startActivity(VerifyGestureActivity.class, bundle3);
                    }
                    break;

            }

        } else {
            showToast("验证码输入错误");
        }
    }
}
