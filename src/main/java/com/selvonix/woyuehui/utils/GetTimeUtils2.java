/*
 * Uses the same month grid as GetTimeUtils, but initGetOneYearTime flattens the coming twelve
 * months into one string list. Each month contributes a header (the year, a hyphen and the
 * unpadded month number) followed by its 42 day cells. Months run from the current one to
 * December, then January to last month with next year's number, so the list holds 12 × 43 = 516
 * entries. The list is the static topStrs, cleared at the start of each call, so every call
 * returns the same instance and earlier callers see its content replaced.
 */
package com.selvonix.woyuehui.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class GetTimeUtils2 {
    /**
     * Shared result list; initGetOneYearTime clears and refills it.
     */
    private static List<String> topStrs;
    private static List<List<String>> ymSumLists;
    private static Calendar cal1;

    static {
        topStrs = new ArrayList<>();
        ymSumLists = new ArrayList<>();
    }

    public static String[] getTime(String year, String month) {
        cal1 = Calendar.getInstance();
        cal1.set(Calendar.YEAR, Integer.parseInt(year));
        // 先置为当月 1 号，避免月末日期溢出到下一个月
        cal1.set(Calendar.DATE, 1);
        cal1.set(Calendar.MONTH, Integer.parseInt(month) - 1);
        final int maxDay = cal1.getActualMaximum(Calendar.DATE);
        Calendar c = new GregorianCalendar();
        c.set(cal1.get(Calendar.YEAR), cal1.get(Calendar.MONTH), 1);
        final int begin = c.get(Calendar.DAY_OF_WEEK);
        int day = cal1.get(Calendar.DATE);
        String[] times = new String[42];
        for (int i = 0; i < times.length; i++) {
            times[i] = " ";
        }
        for (int i = 1; i <= maxDay; i++) {
            String idx = i <= 9 ? i + "" : i + "";
            // Day i lands at index begin+i-2 in a Sunday-first grid; e.g. a month starting on
            // Saturday (7) puts day 1 at index 6.
            times[begin + i - 2] = idx;
        }
        return times;
    }

    public static List<String> initGetOneYearTime() {
        topStrs.clear();
        List<List<String>> mSumList = new ArrayList<>();
        List<Integer> mDownTitle1 = new ArrayList<>();
        List<Integer> mDownTitle2 = new ArrayList<>();
        Calendar cal2 = Calendar.getInstance();
        int year = cal2.get(Calendar.YEAR);
        int month = cal2.get(Calendar.MONTH);
        int yearh = cal2.get(Calendar.YEAR) + 1;

        for (int i = 1; i <= 12; i++) {
            if (month + 1 == i) {
                mDownTitle1.add(i);
            } else if (month + 1 <= i) {
                mDownTitle1.add(i);
            } else if (month + 1 > i) {
                mDownTitle2.add(i);
            }
        }
        // For the k-th month (from 0), the header sits at index 43k and its cells at 43k+1 to
        // 43k+42.
        for (int i = 0; i < mDownTitle1.size(); i++) {
            //月份时间标题
            topStrs.add(year + "-" + mDownTitle1.get(i));
            String[] time = getTime(year + "", mDownTitle1.get(i) + "");
            //每个月天数标签
            topStrs.addAll(Arrays.asList(time));
        }

        for (int i = 0; i < mDownTitle2.size(); i++) {
            topStrs.add(yearh + "-" + mDownTitle2.get(i));
            String[] time = getTime(yearh + "", mDownTitle2.get(i) + "");
            List<String> list = Arrays.asList(time);
            topStrs.addAll(list);
        }
        return topStrs;
    }

}
