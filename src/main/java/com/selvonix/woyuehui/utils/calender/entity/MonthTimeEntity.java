/*
 * An immutable year and month pair, one per entry of the calendar month list, both fixed at
 * construction.
 */
package com.selvonix.woyuehui.utils.calender.entity;

/**
 * 日历列表中的一个月。
 */
public class MonthTimeEntity {

    private int year;
    private int month;

    public MonthTimeEntity(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }
}
