/*
 * Wraps SharedPreferencesUtil with one typed getter and setter per stored setting, so callers
 * never handle raw keys. Each setter writes through a SharedPreferencesUtil commit method. Each
 * getter reads with a fixed default, which is what a caller sees before any value has been saved.
 * init is the only method that calls SharedPreferencesUtil.init, passing the store name, so it has
 * to run before the first get or set.
 */
package com.bm.lpgj.util;

import android.content.Context;

import com.quarevex.util.sharedpreferences.SharedPreferencesUtil;

/**
 * 本应用的本地存储（登录账号、令牌、手势密码等），存放在 SharedPreferencesUtil 中。
 * 使用前必须先调用 init。
 */
public class SharedUtil {

    /**
     * These strings are the stored keys. Changing one leaves values saved under the old key
     * unread, so the matching getter falls back to its default.
     */
    private static final String Account = "Account";
    private static final String Password = "Password";
    private static final String FAToken = "FAToken";
    private static final String GestureLock = "GestureLock";
    private static final String UserId = "UserId";
    private static final String UserName = "UserName";
    private static final String UserPhone = "UserPhone";
    private static final String IsBottomShowListSize = "IsBottomShowListSize";
    private static final String IsRememberPassword = "IsRememberPassword";
    private static final String LastVersionCode = "LastVersionCode";

    public static void init(Context context) {
        SharedPreferencesUtil.init(context, "config");
    }

    /**
     * 登录账号
     */
    public static void setAccount(String value) {
        // Every setter here writes with a commit method of SharedPreferencesUtil, one per value
        // type.
        SharedPreferencesUtil.commitString(Account, value);
    }

    public static String getAccount() {
        // The string getters here return "" when nothing is stored, and the setting comments treat
        // "" as not set; for getUserId it means not logged in.
        return SharedPreferencesUtil.getString(Account, "");
    }

    /**
     * 登录密码（手势解锁后用它重新登录）
     */
    public static void setPassword(String value) {
        SharedPreferencesUtil.commitString(Password, value);
    }

    public static String getPassword() {
        return SharedPreferencesUtil.getString(Password, "");
    }

    /**
     * 登录令牌，请求头 FAToken
     */
    public static void setFAToken(String value) {
        SharedPreferencesUtil.commitString(FAToken, value);
    }

    public static String getFAToken() {
        return SharedPreferencesUtil.getString(FAToken, "");
    }

    /**
     * 手势密码，空字符串表示未设置
     */
    public static void setGestureLock(String value) {
        SharedPreferencesUtil.commitString(GestureLock, value);
    }

    public static String getGestureLock() {
        return SharedPreferencesUtil.getString(GestureLock, "");
    }

    /**
     * 用户id，空字符串表示未登录
     */
    public static void setUserId(String value) {
        SharedPreferencesUtil.commitString(UserId, value);
    }

    public static String getUserId() {
        return SharedPreferencesUtil.getString(UserId, "");
    }

    public static void setUserName(String value) {
        SharedPreferencesUtil.commitString(UserName, value);
    }

    public static String getUserName() {
        return SharedPreferencesUtil.getString(UserName, "");
    }

    public static void setUserPhone(String value) {
        SharedPreferencesUtil.commitString(UserPhone, value);
    }

    public static String getUserPhone() {
        return SharedPreferencesUtil.getString(UserPhone, "");
    }

    /**
     * 列表到底时是否在底部显示已加载条数（否则吐司“暂无更多数据”）
     */
    public static void setIsBottomShowListSize(boolean value) {
        SharedPreferencesUtil.commitBoolean(IsBottomShowListSize, value);
    }

    public static boolean getIsBottomShowListSize() {
        // Defaults to true, so the loaded count is shown until it is turned off.
        return SharedPreferencesUtil.getBoolean(IsBottomShowListSize, true);
    }

    /**
     * 是否记住密码
     */
    public static void setIsRememberPassword(boolean value) {
        SharedPreferencesUtil.commitBoolean(IsRememberPassword, value);
    }

    public static boolean getIsRememberPassword() {
        // Defaults to false, so on a fresh install the password is not remembered until
        // setIsRememberPassword(true) is called.
        return SharedPreferencesUtil.getBoolean(IsRememberPassword, false);
    }

    /**
     * 上次看过引导页时的版本号，0 表示从未看过
     */
    public static void setLastVersionCode(int value) {
        SharedPreferencesUtil.commitInt(LastVersionCode, value);
    }

    public static int getLastVersionCode() {
        // Defaults to 0 when nothing was saved, which is below any positive version code.
        return SharedPreferencesUtil.getInt(LastVersionCode, 0);
    }
}
