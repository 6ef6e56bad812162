/*
 * Turns a millisecond publish timestamp into a relative label by subtracting it from the current
 * clock. Under a minute gives 刚刚, then whole minutes, then whole hours, then exactly one day. From
 * two whole days on, the label is the yyyy-MM-dd date instead.
 */
package com.brivinex.cosfun.utils;

import java.text.SimpleDateFormat;

public class DataUtils {

    public static String parseTime(long publishTime) {
        String temp = "";
        long delta = System.currentTimeMillis() - publishTime;
        delta = delta / 1000;
        //单位天
        int day = (int) (delta / 3600 / 24);
        if (day == 1) {
            return "1天前";
        } else if (day > 1) {
            return new SimpleDateFormat("yyyy-MM-dd").format(publishTime);
        }
        //单位小时
        int hours = (int) (delta / 3600);
        // Example: a time 5400 s ago has day 0, so hours is 1 and the label is 1小时前.
        if (hours > 0) {
            temp = hours + "小时前";
            return temp;
        } else {
            //单位分钟
            int minutes = (int) (delta / 60);
            if (minutes > 0) {
                temp = minutes + "分钟前";
                return temp;
            } else {
                //单位秒
                int seconds = (int) delta;
                // A publishTime in the future makes delta negative, so no branch returns and the
                // empty temp is returned.
                if (seconds >= 0) {
                    temp = "刚刚";
                    return temp;
                }
            }
        }
        return temp;
    }
}
