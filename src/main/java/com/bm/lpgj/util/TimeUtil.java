/*
 * Parses and formats calendar dates in yyyy-MM-dd in the default time zone. compare_date runs both
 * strings through the strict parse helper, and the two getters format today or tomorrow.
 */
package com.bm.lpgj.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具，日期格式为 yyyy-MM-dd
 */
public class TimeUtil {

    private static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * 比较开始日期和结束日期（yyyy-MM-dd，也接受 yyyy/MM/dd 和不补零的月、日）
     *
     * @return 开始日期不晚于结束日期时返回 true；开始日期晚于结束日期，或日期无法识别时返回 false
     */
    public static boolean compare_date(String startDate, String endDate) {
        try {
            Date start = parse(startDate);
            Date end = parse(endDate);
            // Equal dates count as in order: "2019/5/3" and "2019-05-03" parse to the same day,
            // after() is false, and the result is true.
            return !start.after(end);
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    /**
     * 今天，yyyy-MM-dd
     */
    public static String getToDay() {
        return new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).format(Calendar.getInstance().getTime());
    }

    /**
     * 明天，yyyy-MM-dd
     */
    public static String getNextDay() {
        Calendar calendar = Calendar.getInstance();
        // add rolls over month and year ends, so on 31 December this yields 1 January of the next
        // year.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).format(calendar.getTime());
    }

    private static Date parse(String date) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.CHINA);
        // Strict parsing rejects impossible dates such as "2019-02-30" instead of moving them into
        // March.
        format.setLenient(false);
        return format.parse(date.trim().replace('/', '-'));
    }
}
