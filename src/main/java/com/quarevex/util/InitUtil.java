/*
 * Hands the Application to xUtils' global setup, which is done once at app start before xUtils is
 * used.
 */
package com.quarevex.util;

import android.app.Application;

import org.xutils.x;

/**
 * Description:库的初始化，在Application的onCreate中调用
 */
public class InitUtil {

    /**
     * 初始化xUtils（网络请求要用）
     */
    public static void init(Application application) {
        x.Ext.init(application);
    }
}
