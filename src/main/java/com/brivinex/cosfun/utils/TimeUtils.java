package com.brivinex.cosfun.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting for lists and chats. All times are in milliseconds.
 */
public class TimeUtils {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm";

    public static long getCurTimeLong() {
        return System.currentTimeMillis();
    }

    /**
     * The current date and time as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentDate() {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /**
     * "yyyy-MM-dd HH:mm"; this is also the form IsToday and IsYesterday parse.
     */
    public static String formatDateTime(long time) {
        // Uses the default time zone and locale, as do the other formatters here.
        return new SimpleDateFormat(DATE_TIME, Locale.getDefault()).format(new Date(time));
    }

    public static String formatDateTimeHM(long time) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(time));
    }

    public static String formatDateTimeMD(long time) {
        return new SimpleDateFormat("MM-dd", Locale.getDefault()).format(new Date(time));
    }

    /**
     * Message list time: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd" earlier this year and
     * "yyyy-MM-dd" before that.
     */
    public static String formatChatTime(Date date) {
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        // A future time on another day falls through to the "MM-dd" or "yyyy-MM-dd" branches.
        if (isSameDay(then, now)) {
            return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        }
        // From here now holds yesterday, so the year test below compares with yesterday's year.
        now.add(Calendar.DAY_OF_YEAR, -1);
        if (isSameDay(then, now)) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        }
        if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd", Locale.getDefault()).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    /**
     * Whether a time in formatDateTime's form falls on today's date.
     */
    public static boolean IsToday(String day) throws ParseException {
        // Throws ParseException if the text does not begin in the "yyyy-MM-dd HH:mm" form.
        // Trailing text such as seconds is ignored, because parse reads only from the start.
        Calendar then = parse(day);
        return isSameDay(then, Calendar.getInstance());
    }

    /**
     * Whether a time in formatDateTime's form falls on yesterday's date.
     */
    public static boolean IsYesterday(String day) throws ParseException {
        Calendar then = parse(day);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        return isSameDay(then, yesterday);
    }

    private static Calendar parse(String day) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new SimpleDateFormat(DATE_TIME, Locale.getDefault()).parse(day));
        return calendar;
    }

    /**
     * Compares calendar days in the default time zone; the time of day is ignored.
     */
    private static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
