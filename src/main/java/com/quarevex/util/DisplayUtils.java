/*
 * Converts dp values to whole pixels using the display density.
 */
package com.quarevex.util;

import android.content.Context;

/**
 * Description:屏幕尺寸换算
 */
public class DisplayUtils {

    /**
     * dp转px（四舍五入）
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 3dp at density 1.5 is 4.5, plus 0.5
        // truncates to 5.
        return (int) (dpValue * scale + 0.5f);
    }
}
