/*
 * Formats epoch-millisecond strings as readable dates.
 */
package com.selvonix.woyuehui.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * 毫秒时间戳转为 "yyyy-MM-dd HH:mm:ss"
     */
    public static String stampToDate(String stamp) {
        // Uses the device's default time zone, so "0" gives 1970-01-01 08:00:00 at UTC+8. A
        // non-numeric string throws NumberFormatException.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(Long.parseLong(stamp)));
    }
}
