/*
 * Static helpers that read this app's version code and name from PackageManager with fallbacks,
 * check an email address against a regular expression, mask the middle of a phone number, and
 * rewrite a thumbnail path to its full-size path.
 */
package com.quarevex.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Description:常用工具方法
 */
public class Tools {

    /**
     * 获取应用的版本号，取不到时返回0
     */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionCode is deprecated in favour of a long version code, which is why the warning
            // is suppressed.
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取应用的版本名称，取不到时返回空字符串
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 验证邮箱格式，例如 name.x@mail.example.com
     */
    public static boolean verifyEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        return Pattern.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$", email.trim());
    }

    /**
     * 隐藏手机号中间四位，例如 13812345678 显示为 138****5678；不足7位时原样返回
     */
    public static String hidePhone(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        // Keeps the first three characters and everything from index 7 on, so the stars replace
        // indexes 3 to 6 at any length: 1234567 becomes 123****.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 缩略图地址转成原图地址（路径中的 smallimg 换成 img）
     */
    public static String imageXiaoToDa(String path) {
        if (path == null) {
            return null;
        }
        // Replaces every occurrence anywhere in the string, e.g. /smallimg/a.jpg becomes
        // /img/a.jpg.
        return path.replace("smallimg", "img");
    }
}
