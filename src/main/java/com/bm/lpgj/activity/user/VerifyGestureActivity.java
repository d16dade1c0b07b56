/*
 * Gesture-unlock screen. It loads the saved gesture key into GestureLockView and reacts to each
 * finished gesture. A correct gesture opens MainFrameActivity, first logging in again with the
 * saved account and password when no user id is stored. Five wrong gestures send the user back to
 * LoginActivity. The reset link starts the recovery flow with pageType 106, and the account-login
 * link clears the saved gesture and opens LoginActivity.
 */
package com.bm.lpgj.activity.user;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.activity.MainFrameActivity;
import com.bm.lpgj.bean.user.LoginBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.ToolsLuPu;
import com.bm.lpgj.util.network.RequestUrl;
import com.bm.lpgj.view.gesturelock.GestureLockView;
import com.quarevex.util.network.NetworkRequestUtil;
import com.quarevex.view.CircleImageView;

import java.util.List;

public class VerifyGestureActivity extends BaseActivityLuPu {
    private CircleImageView ivIcon;
    private TextView tvName;
    private TextView tvHint;
    private GestureLockView gestureLockView;
    private TextView tvAccountLogin;
    private TextView tvReset;

    private void assignViews() {
        ivIcon = (CircleImageView) findViewById(R.id.iv_user_verify_gesture_icon);
        tvName = (TextView) findViewById(R.id.tv_user_verify_gesture_name);
        tvHint = (TextView) findViewById(R.id.tv_user_verify_gesture_hint);
        gestureLockView = (GestureLockView) findViewById(R.id.gestureLockView_verify_gesture_lock);
        tvAccountLogin = (TextView) findViewById(R.id.tv_user_verify_gesture_account_login);
        tvReset = (TextView) findViewById(R.id.tv_user_verify_gesture_reset);

        String name;
        // The greeting includes the stored user name when there is one; otherwise the plain
        // greeting is used.
        if (!TextUtils.isEmpty(SharedUtil.getUserName())) {
            name = "你好，" + SharedUtil.getUserName();

        } else {
            name = "你好";
        }
        tvName.setText(name);
    }

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_user_verify_gesture);
        setTitleBarGone();
        assignViews();
    }

    @Override
    public void initData() {
        // The key is read from storage once, when the screen starts, so a gesture changed later is
        // not picked up here.
        gestureLockView.setKey(SharedUtil.getGestureLock());
        gestureLockView.setOnGestureFinishListener(new GestureLockView.OnGestureFinishListener() {

            @Override
            public void OnGestureFinish(boolean success, String key, List<Integer> orderPassIndex, List<Integer> errorPassIndex) {
//                密码正确直接进入主界面
                if (success) {
                    // With no stored user id there is no session, so autoLogin obtains one before
                    // the main screen opens.
                    if (TextUtils.isEmpty(SharedUtil.getUserId())) {
                        autoLogin();

                    } else {
                        startActivity(MainFrameActivity.class);
                        finishActivity();
                    }

                } else {
                    // jihui counts the remaining attempts starting from 5. After the first miss
                    // the hint shows 4; the fifth miss brings it to 0 and returns to login instead
                    // of showing a count.
                    jihui--;
                    if (jihui == 0) {
                        startActivity(LoginActivity.class);
                        finishActivity();

                    } else {
                        tvHint.setText("手势密码错误，剩余" + jihui + "次");
                    }
                }
            }
        });

        tvReset.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt(IntentUtil.IntentKey.pageType, 106);
            startActivity(ForgetPasswordActivity1.class, bundle);
        });

        tvAccountLogin.setOnClickListener(v -> {
            finishActivity();

            // Clearing the gesture means the next successful login leads to gesture setup rather
            // than back to this screen.
            SharedUtil.setGestureLock("");
            startActivity(LoginActivity.class);
        });
    }

    /**
     * Remaining wrong attempts. It starts at 5 for each new instance of this activity.
     */
    int jihui = 5;

    /**
     * 自动登录
     */
    private void autoLogin() {
        // Reuses the account and password that LoginActivity saved, so it depends on an earlier
        // successful login having stored them.
        String params = "?LoginId=" + Uri.encode(SharedUtil.getAccount()) + "&PassWord=" + Uri.encode(SharedUtil.getPassword()) + "&LocalAddr=" + ToolsLuPu.getIP(mContext);
        networkRequest.setURL(RequestUrl.Login + params);
        networkRequest.request(2, "自动登录", null, false, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                LoginBean bean = gson.fromJson(result, LoginBean.class);

                if ("true".equals(bean.getState())) {
                    // Only the user id and token are refreshed here; the stored name and phone are
                    // left as they were. On failure the server message is shown and the user stays
                    // on this screen.
                    SharedUtil.setUserId(bean.getData().get(0).getUserId() + "");
                    SharedUtil.setFAToken(bean.getData().get(0).getFAToken());

                    startActivity(MainFrameActivity.class);
                    finishActivity();

                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }
}
