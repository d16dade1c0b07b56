/*
 * Stores the chosen app language under the key "language" and applies language switches; init must
 * run before any other method.
 */
package com.quarevex.util.sharedpreferences;

import android.content.Context;

import com.quarevex.util.AppLanguageUtil;

/**
 * 语言配置存取 和 切换语言
 *
 */
public class LanguageShared {

    private static Context mContext;

    /**
     * 使用前必须初始化
     */
    public static void init(Context context) {
        // Opens the "config" file only if SharedPreferencesUtil has not already been initialized
        // with another file.
        SharedPreferencesUtil.init(context, "config");
        mContext = context;
    }

    /**
     * 设置语言
     */
    public static void setLanguage(String value) {
        SharedPreferencesUtil.commitString("language", value);
    }

    /**
     * 获取语言
     */
    public static String getLanguage() {
        // Returns "zh" when no language has been saved.
        return SharedPreferencesUtil.getString("language", "zh");
    }

    /**
     * 切换语言
     *
     * @param typeValue 目标语言
     */
    public static void switchLanguage(String typeValue) {
        // Applies the language first, then persists it.
        AppLanguageUtil.changeAppLanguage(mContext, typeValue);
        setLanguage(typeValue);
    }
}
