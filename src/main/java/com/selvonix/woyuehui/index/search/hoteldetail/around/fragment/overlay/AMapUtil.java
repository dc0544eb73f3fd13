/*
 * Formats route time and distance as short Chinese labels.
 */
package com.selvonix.woyuehui.index.search.hoteldetail.around.fragment.overlay;

/**
 * 路线时间、距离的友好显示
 */
public class AMapUtil {

    /**
     * 秒数转为 "X小时Y分钟" / "Y分钟"（不足1分钟按1分钟）
     */
    public static String getFriendlyTime(int second) {
        // Example: 3661 s rounds up to 62 minutes and gives "1小时2分钟"; 0 s gives 1 minute.
        int minute = Math.max(1, (second + 59) / 60);
        return minute >= 60 ? minute / 60 + "小时" + minute % 60 + "分钟" : minute + "分钟";
    }

    /**
     * 米数转为 "X.Y公里" / "X米"
     */
    public static String getFriendlyLength(int meter) {
        if (meter >= 1000) {
            // Example: 1250 m gives "1.2公里", while 1050 m has no tenths digit and gives "1公里".
            return meter / 1000 + (meter % 1000 >= 100 ? "." + meter % 1000 / 100 : "") + "公里";
        }
        return meter + "米";
    }
}
