/*
 * Builds calendar month grids for the coming twelve months. getTime lays one month out as 42
 * strings: six weeks of seven days starting on Sunday, with blanks before the first day and after
 * the last. initGetOneYearTime takes the current month through December of this year, then January
 * up to last month with next year's number. It wraps each month with its year and month in an
 * IndexTimeEntity, in that order.
 */
package com.selvonix.woyuehui.utils;

import com.selvonix.woyuehui.entity.IndexTimeEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class GetTimeUtils {
    private static Calendar cal1;

    public static String[] getTime(String year, String month) {
        cal1 = Calendar.getInstance();
        cal1.set(Calendar.YEAR, Integer.parseInt(year));
        // 先置为当月 1 号，避免月末日期溢出到下一个月
        cal1.set(Calendar.DATE, 1);
        cal1.set(Calendar.MONTH, Integer.parseInt(month) - 1);
        // Number of days in the chosen month, e.g. 29 for a leap-year February.
        final int maxDay = cal1.getActualMaximum(Calendar.DATE);
        Calendar c = new GregorianCalendar();
        c.set(cal1.get(Calendar.YEAR), cal1.get(Calendar.MONTH), 1);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so day 1 goes to index begin-1; e.g. a
        // month that starts on Wednesday (4) puts day 1 at index 3. The highest index used is at
        // most 7+31-2 = 36, inside the 42 cells.
        final int begin = c.get(Calendar.DAY_OF_WEEK);
        int day = cal1.get(Calendar.DATE);
        String[] times = new String[42];
        for (int i = 0; i < times.length; i++) {
            // Cells without a day hold a single space rather than null.
            times[i] = " ";
        }
        for (int i = 1; i <= maxDay; i++) {
            String idx = i <= 9 ? i + "" : i + "";
            times[begin + i - 2] = idx;
        }
        return times;
    }

    public static List<IndexTimeEntity> initGetOneYearTime() {
        List<IndexTimeEntity> mTopTitles = new ArrayList<>();
        List<List<String>> mSumList = new ArrayList<>();
        List<Integer> mDownTitle1 = new ArrayList<>();
        List<Integer> mDownTitle2 = new ArrayList<>();
        Calendar cal2 = Calendar.getInstance();
        int year = cal2.get(Calendar.YEAR);
        int month = cal2.get(Calendar.MONTH);
        int yearh = cal2.get(Calendar.YEAR) + 1;

        // Calendar months are 0-based, hence month + 1. Months from the current one upward go to
        // the first list and earlier ones to the second; e.g. current month 8 gives 8 to 12, then
        // 1 to 7. In January the second list is empty.
        for (int i = 1; i <= 12; i++) {
            if (month + 1 == i) {
                mDownTitle1.add(i);
            } else if (month + 1 <= i) {
                mDownTitle1.add(i);
            } else if (month + 1 > i) {
                mDownTitle2.add(i);
            }
        }
        for (int i = 0; i < mDownTitle1.size(); i++) {
            //月份时间标题
            String[] time = getTime(year + "", mDownTitle1.get(i) + "");
            IndexTimeEntity indexTimeEntity=new IndexTimeEntity(year+"",mDownTitle1.get(i)+"",time);
            mTopTitles.add(indexTimeEntity);
        }

        for (int i = 0; i < mDownTitle2.size(); i++) {
            String[] time = getTime(yearh + "", mDownTitle2.get(i) + "");
            IndexTimeEntity indexTimeEntity=new IndexTimeEntity(yearh+"",mDownTitle2.get(i)+"",time);
            mTopTitles.add(indexTimeEntity);
        }
        return mTopTitles;
    }
}
