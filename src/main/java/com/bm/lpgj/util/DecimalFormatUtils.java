/*
 * Converts amounts between plain number strings and thousands-separated display text, and both
 * directions accept commas and surrounding spaces.
 */
package com.bm.lpgj.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 金额、份额的千分位格式化
 */
public class DecimalFormatUtils {

    /**
     * 格式化为千分位并保留两位小数，如 "1234567.5" -> "1,234,567.50"。
     * 空值原样返回，不是数字的文字也原样返回。
     */
    public static String formatMoney(String money) {
        if (TextUtils.isEmpty(money)) {
            return money;
        }
        try {
            // Commas are stripped first so that formatted input can be reformatted, for example "
            // 1,234.567" becomes 1234.567 and prints as "1,234.57" under HALF_UP.
            BigDecimal value = new BigDecimal(money.replace(",", "").trim());
            DecimalFormat format = new DecimalFormat("#,##0.00");
            format.setRoundingMode(RoundingMode.HALF_UP);
            return format.format(value);
        } catch (NumberFormatException e) {
            return money;
        }
    }

    /**
     * formatMoney 的反向：去掉千分位后转成数字，如 "1,000.00" -> 1000.0。
     * 空值或不是数字时返回 0。
     */
    public static double parseMoney(String money) {
        if (TextUtils.isEmpty(money)) {
            return 0;
        }
        try {
            // This uses double rather than BigDecimal, so very long amounts can lose digits that
            // formatMoney would keep.
            return Double.parseDouble(money.replace(",", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
