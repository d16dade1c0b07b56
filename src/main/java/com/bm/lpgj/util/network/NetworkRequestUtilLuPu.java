/*
 * Wraps the base network request so that, when header handling is on and a user id is stored, the
 * request carries Userid and FAToken headers, and so that failures are handled in one place before
 * the caller's callback sees them. Success, cancel and finish pass through to the caller. An error
 * that reads as an expired login becomes a toast, after which finishAllActivity runs and the login
 * or gesture-verification screen is started; the caller's onError is not called in that case. All
 * other errors except the missing-header-parameter one get a generic toast and are forwarded.
 */
package com.bm.lpgj.util.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bm.lpgj.activity.user.LoginActivity;
import com.bm.lpgj.activity.user.VerifyGestureActivity;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.google.gson.Gson;
import com.quarevex.util.ActivityManagerUtil;
import com.quarevex.util.MessageUtil;
import com.quarevex.util.network.NetworkRequestUtil;

import org.xutils.common.Callback;

public class NetworkRequestUtilLuPu extends NetworkRequestUtil {

    /**
     * 是否处理Header头部的信息
     */
    public boolean isHeader = true;

    public NetworkRequestUtilLuPu(Context context) {
        super(context);
    }

    @Override
    public void request(int type, String url, final View v, boolean Print, final OnCallback onCallback) {
        // Headers are added only when isHeader is true and the stored user id is non-empty, so
        // requests made before login, or after the id is cleared, go out without them.
        if (isHeader && !TextUtils.isEmpty(SharedUtil.getUserId())) {
            Log.i("NetworkRequestUtil1", "=========UserId存在！头部加入=========");
            //添加头部的信息
            requestParams.addHeader("Userid", SharedUtil.getUserId());
            // Both headers go into requestParams, which the base class owns, just before
            // super.request sends them.
            requestParams.addHeader("FAToken", SharedUtil.getFAToken());
            // Logs only the header keys, so the id and token values are not written to the log.
            for (int i = 0; i < requestParams.getHeaders().size(); i++) {
                Log.i("NetworkRequestUtil1", requestParams.getHeaders().get(i).key);
            }
        }
        // The caller's callback is not handed to the base class directly; this wrapper calls
        // super's handler first and then decides whether and how to forward each event.
        super.request(type, url, v, Print, new OnCallback() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // An exception thrown by the caller's own success handler is caught here and shown
                // as the generic network toast, so a parsing failure in the caller does not
                // propagate out of the callback.
                try {
                    onCallback.onSuccess(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    MessageUtil.showToast(mContext, "网络有些小问题？\n稍后回来再试一下吧......");
                }
            }

            @Override
            public void onError(Throwable e, boolean b) {
                super.onError(e, b);
                //判断是否是无用户的异常
                if (e.toString().contains("errorCode: 401") && e.toString().contains("登录")) {
                    // Takes the text from the first "{" through the last "}" inclusive, so an
                    // error string ending in {"Message":"x"} yields just that JSON object for
                    // Gson.
                    String errorMsg = e.toString().substring(e.toString().indexOf("{"), e.toString().lastIndexOf("}") + 1);
                    ErrorMessage errorMessage = new Gson().fromJson(errorMsg, ErrorMessage.class);
                    MessageUtil.showToast(mContext, errorMessage.getMessage());
                    // finishAllActivity is called before the next screen starts, so that screen is
                    // started after it.
                    ActivityManagerUtil.getAppManager().finishAllActivity();
                    //判断是否设置了手势密码
                    if (TextUtils.isEmpty(SharedUtil.getGestureLock())) {
                        // With no gesture lock stored, the user goes to the full login screen.
                        IntentUtil.startActivity(mContext, LoginActivity.class);
                    } else {
                        // Emptying the stored user id makes the header check at the top of request
                        // fail, so later requests are sent without Userid and FAToken until it is
                        // set again.
                        SharedUtil.setUserId("");
                        IntentUtil.startActivity(mContext, VerifyGestureActivity.class);
                    }
                } else if (!e.toString().contains("参数缺失,请确认HttpHeader参数是否正确")) {
                    // Errors containing the missing-header-parameter text reach neither a toast
                    // nor the caller; every other non-login error shows the generic toast and is
                    // forwarded.
                    MessageUtil.showToast(mContext, "网络有些小问题？\n稍后回来再试一下吧......");
                    onCallback.onError(e, b);
                }

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                super.onCancelled(cex);

                onCallback.onCancelled(cex);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                onCallback.onFinished();
            }
        });
    }

    /**
     * 输出的远程错误信息
     */
    public class ErrorMessage {

        /**
         * Gson fills this by field name, so the JSON key must be exactly "Message" with a capital
         * M.
         */
        String Message;

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }
    }


}
