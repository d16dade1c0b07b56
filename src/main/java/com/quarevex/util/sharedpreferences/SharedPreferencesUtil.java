/*
 * Static wrapper around one SharedPreferences file. init opens the file once, and each write
 * method then takes a fresh editor, applies one change and commits it synchronously. All methods
 * depend on init having been called, because they use the static preferences without a null check.
 */
package com.quarevex.util.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 存储的辅助工具类
 *
 */
public class SharedPreferencesUtil {

    /**
     * Set by the first init only; later init calls with a different file name keep the first file.
     */
    private static SharedPreferences mSharedPreferences;
    /**
     * Reassigned by each write method, so the editor created in init is never used for writes.
     */
    private static SharedPreferences.Editor mEditor;

    /**
     * SharedPreferences初始化以及Editor初始化(必须先初始化后才能使用其他方法)
     *
     * @param context  ，上下文
     * @param fileName ，存储的文件名
     */
    public static void init(Context context, String fileName) {
        if (mSharedPreferences == null) {
            mSharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        }
        if (mEditor == null) {
            mEditor = mSharedPreferences.edit();
        }
    }

    /**
     * 通过key来删除该数据
     */
    public static void removeKey(String key) {
        mEditor = mSharedPreferences.edit();
        mEditor.remove(key);
        // commit() writes to disk on the calling thread; its boolean result is ignored here.
        mEditor.commit();
    }

    /**
     * 清除所有数据
     */
    public static void removeAll() {
        mEditor = mSharedPreferences.edit();
        // Removes every key in the file, including values written through LanguageShared when it
        // shares this file.
        mEditor.clear();
        mEditor.commit();
    }

    /**
     * 存入String信息
     */
    public static void commitString(String key, String value) {
        mEditor = mSharedPreferences.edit();
        mEditor.putString(key, value);
        mEditor.commit();
    }

    /**
     * 获取String信息
     */
    public static String getString(String key, String defaultValue) {
        // Each read returns the given default when the key is absent.
        return mSharedPreferences.getString(key, defaultValue);
    }

    /**
     * 存入Int信息
     */
    public static void commitInt(String key, int value) {
        mEditor = mSharedPreferences.edit();
        mEditor.putInt(key, value);
        mEditor.commit();
    }

    /**
     * 得到Int信息
     */
    public static int getInt(String key, int defaultValue) {
        return mSharedPreferences.getInt(key, defaultValue);
    }

    /**
     * 存入Long信息
     */
    public static void commitLong(String key, long value) {
        mEditor = mSharedPreferences.edit();
        mEditor.putLong(key, value);
        mEditor.commit();
    }

    /**
     * 获取Long类型数据
     */
    public static long getLong(String key, long defaultValue) {
        return mSharedPreferences.getLong(key, defaultValue);
    }

    /**
     * 存入float信息
     */
    public static void commitFloat(String key, float value) {
        mEditor = mSharedPreferences.edit();
        mEditor.putFloat(key, value);
        mEditor.commit();
    }

    /**
     * 得到float信息
     */
    public static float getFloat(String key, float defaultValue) {
        return mSharedPreferences.getFloat(key, defaultValue);
    }

    /**
     * 保存布尔变量的数值
     */
    public static void commitBoolean(String key, boolean value) {
        mEditor = mSharedPreferences.edit();
        mEditor.putBoolean(key, value);
        mEditor.commit();
    }

    /**
     * 读取Boolean类型数据
     */
    public static Boolean getBoolean(String key, boolean defaultValue) {
        // The primitive result is autoboxed, so callers always receive a non-null Boolean.
        return mSharedPreferences.getBoolean(key, defaultValue);
    }
}
