package com.brivinex.cosfun.utils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * v1 / v2 rounded half up to scale decimal places, e.g. div(12345, 1000.0, 1) is 12.3.
     */
    public static double div(double v1, double v2, int scale) {
        // Going through Double.toString uses the decimal as printed, so 0.1 stays exactly 0.1
        // instead of its binary approximation.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // A v2 of 0 makes divide throw ArithmeticException.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Age in whole years on today's date for a birthday in milliseconds; 0 for a birthday in the
     * future.
     */
    public static int getAge(long birthday) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(birthday);
        if (birth.after(now)) {
            return 0;
        }
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // Birthday not reached yet this year. E.g. someone born on 15 June gets one year less on
        // 10 June than the year difference.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /**
     * Relative time of a comment whose time is in seconds: "刚刚" under a minute, then
     * "N分钟前", "N小时前", "N天前" up to 30 days, and the date after that.
     */
    public static String getCommShowTime(long commentTime) {
        // commentTime is in seconds, so now is converted to seconds as well. A future time gives a
        // negative diff and shows "刚刚".
        long diff = System.currentTimeMillis() / 1000 - commentTime;
        if (diff < 60) {
            return "刚刚";
        }
        if (diff < 60 * 60) {
            // Integer division floors: 119 seconds shows "1分钟前".
            return diff / 60 + "分钟前";
        }
        if (diff < 24 * 60 * 60) {
            return diff / (60 * 60) + "小时前";
        }
        if (diff < 30 * 24 * 60 * 60) {
            return diff / (24 * 60 * 60) + "天前";
        }
        // Converted back to milliseconds for longToString. A commentTime of 0 ends here and gives
        // "".
        return longToString(commentTime * 1000, "yyyy-MM-dd");
    }

    /**
     * Formats a time in milliseconds with the pattern; a time of 0 (no date set) gives "".
     */
    public static String longToString(long time, String format) {
        if (time == 0) {
            return "";
        }
        // SimpleDateFormat is not thread-safe, so a new one is made per call.
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(time));
    }
}
