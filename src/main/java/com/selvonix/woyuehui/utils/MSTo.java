/*
 * Splits a millisecond count into days, hours, minutes, seconds and a remainder, and returns only
 * the remainder below one second. E.g. 90061001 gives 1 day, 1 hour, 1 minute, 1 second and 1 ms,
 * so the method returns 1. A null argument throws on unboxing.
 */
package com.selvonix.woyuehui.utils;

public class MSTo {
    /**
     * 拆分毫秒数为天、小时、分、秒、毫秒，返回不足一秒的毫秒部分
     */
    public static Long formatTime(Long time) {
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        // Each unit is what remains after the larger units are removed, divided by its size in ms;
        // dd is 86400000, within int range.
        Long day = time / dd;
        Long hour = (time - day * dd) / hh;
        Long minute = (time - day * dd - hour * hh) / mi;
        Long second = (time - day * dd - hour * hh - minute * mi) / ss;
        Long milliSecond = time - day * dd - hour * hh - minute * mi - second
                * ss;

        StringBuffer sb = new StringBuffer();
        if (day > 0) {
            sb.append(day + "天");
        }
        if (hour > 0) {
            sb.append(hour + "小时");
        }
        if (minute > 0) {
            sb.append(minute + "分");
        }
        if (second > 0) {
            sb.append(second + "秒");
        }
        if (milliSecond > 0) {

            sb.append(milliSecond + "毫秒");
        }

        return milliSecond;

    }
}
