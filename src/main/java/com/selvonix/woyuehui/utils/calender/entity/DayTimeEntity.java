/*
 * A mutable record for one day cell in a calendar, keeping its date and the index of its month in
 * the month list. The constructor does not set dayPosition, so it stays 0 until setDayPosition is
 * called.
 */
package com.selvonix.woyuehui.utils.calender.entity;

/**
 * 日历上的一天：日、月、年，所在月份在列表中的位置 monthPosition 和当天在月内的位置 dayPosition。
 */
public class DayTimeEntity {

    private int day;
    private int month;
    private int year;
    /**
     * Index of the owning month in the calendar list, given at construction.
     */
    private int monthPosition;
    private int dayPosition;

    public DayTimeEntity(int day, int month, int year, int monthPosition) {
        this.day = day;
        this.month = month;
        this.year = year;
        this.monthPosition = monthPosition;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonthPosition() {
        return monthPosition;
    }

    public void setMonthPosition(int monthPosition) {
        this.monthPosition = monthPosition;
    }

    public void setDayPosition(int dayPosition) {
        this.dayPosition = dayPosition;
    }
}
