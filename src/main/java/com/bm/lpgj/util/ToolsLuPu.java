/*
 * Holds stateless helpers: finding a local IPv4 address, comparing dates under a caller's pattern,
 * checking ID numbers, wrapping HTML for a WebView and checking whether a package is installed.
 * The two ID checks share PROVINCE_CODES and isBirthday, and both return true for an invalid
 * number.
 */
package com.bm.lpgj.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.webkit.WebView;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 本应用用到的杂项工具
 */
public class ToolsLuPu {

    /**
     * 本机当前使用的 IPv4 地址（登录时上报），取不到时返回 ""
     */
    public static String getIP(Context context) {
        try {
            // Interfaces are tried in enumeration order, and the first non-loopback IPv4 address
            // on an interface that is up wins. Interfaces with no such address are passed over.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            // Any failure falls through to the "" below, the same value as when no address is
            // found.
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 按 format 比较两个日期。分隔符 "-" 和 "/" 视为相同，所以 "2019-05" 也能按 "yyyy/MM" 比较
     *
     * @return 1：date1 晚于 date2；-1：date1 早于 date2；0：相同，或有日期无法识别
     */
    public static int compareDate(String date1, String date2, String format) {
        // Both the pattern and the inputs swap '/' for '-'. So "2019/05" against "2019-04" with
        // "yyyy/MM" is parsed as "yyyy-MM" and returns 1.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format.replace('/', '-'), Locale.CHINA);
        dateFormat.setLenient(false);
        try {
            Date d1 = dateFormat.parse(date1.trim().replace('/', '-'));
            Date d2 = dateFormat.parse(date2.trim().replace('/', '-'));
            return Integer.signum(d1.compareTo(d2));
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 身份证号前两位（省级行政区）
     */
    private static final List<String> PROVINCE_CODES = Arrays.asList(
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64", "65",
            "71", "81", "82", "91");

    /**
     * 校验 15 位身份证号：全数字、省份代码、出生日期（19yyMMdd）
     *
     * @return 号码不合法时返回 true，合法时返回 false
     */
    public static boolean validateIdNo1(String idNo) {
        // A 15-digit number has no check digit, so only the digits, the province prefix and the
        // birth date are checked.
        if (idNo == null || !idNo.matches("\\d{15}")) {
            return true;
        }
        if (!PROVINCE_CODES.contains(idNo.substring(0, 2))) {
            return true;
        }
        // Characters 6 to 11 hold a two-digit year, so "850101" becomes "19850101" before the date
        // check.
        return !isBirthday("19" + idNo.substring(6, 12));
    }

    /**
     * 校验 18 位身份证号：前 17 位数字、省份代码、出生日期（yyyyMMdd）和最后一位校验码（GB 11643）
     *
     * @return 号码不合法时返回 true，合法时返回 false
     */
    public static boolean validateIdNo2(String idNo) {
        if (idNo == null || !idNo.matches("\\d{17}[0-9Xx]")) {
            return true;
        }
        if (!PROVINCE_CODES.contains(idNo.substring(0, 2))) {
            return true;
        }
        if (!isBirthday(idNo.substring(6, 14))) {
            return true;
        }
        // Each of the first 17 digits is multiplied by its weight. The sum modulo 11 picks the
        // expected last character; for example, a remainder of 2 expects 'X'.
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] checkCodes = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNo.charAt(i) - '0') * weights[i];
        }
        // The last character is upper-cased first, so a lower-case 'x' also matches.
        return checkCodes[sum % 11] != Character.toUpperCase(idNo.charAt(17));
    }

    /**
     * yyyyMMdd 是否为 1900 年以后、不晚于今天的真实日期
     */
    private static boolean isBirthday(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        try {
            Date birthday = format.parse(yyyyMMdd);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(birthday);
            // The year floor and the not-after-now test reject real calendar dates like 18991231
            // or tomorrow's date.
            return calendar.get(Calendar.YEAR) >= 1900 && !birthday.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * 在 WebView 中显示服务器返回的 HTML 内容，图片按屏幕宽度缩放
     */
    public static void loadData(Context context, WebView webView, String html) {
        // A null or empty html gives an empty body rather than the text "null".
        String content = TextUtils.isEmpty(html) ? "" : html;
        String page = "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">"
                + "<style>img{max-width:100%;height:auto;}</style>"
                + "</head><body>" + content + "</body></html>";
        // The viewport tag and the max-width rule shrink wide images to the screen width while
        // smaller images keep their own size.
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    /**
     * 是否安装了包名为 packageName 的应用
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package it cannot find, and that
            // is what turns into false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
