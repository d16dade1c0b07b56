/*
 * Registers the application instance in a static field when the process starts, then initializes
 * shared helpers, preference storage with its bottom-list-size flag enabled, and the toast
 * utility.
 */
package com.bm.lpgj;

import android.app.Application;

import com.bm.lpgj.util.SharedUtil;
import com.hjq.toast.ToastUtils;
import com.quarevex.util.InitUtil;

public class MyApp extends Application {

    public static MyApp mContext = null;

    @Override
    public void onCreate() {
        super.onCreate();

        mContext = this;

        InitUtil.init(this);

        // 初始化sharedpreference工具类
        SharedUtil.init(this);
        SharedUtil.setIsBottomShowListSize(true);

        // 初始化吐司工具类
        ToastUtils.init(this);

    }
}
