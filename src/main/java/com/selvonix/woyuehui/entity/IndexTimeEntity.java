/*
 * Values are set only by the constructor and there are no setters; the days array is stored by
 * reference, not copied.
 */
package com.selvonix.woyuehui.entity;

/**
 * 一个月的日期：年、月和当月每一天的文字。
 */
public class IndexTimeEntity {

    private String year;
    private String month;
    private String[] days;

    public IndexTimeEntity(String year, String month, String[] days) {
        this.year = year;
        this.month = month;
        this.days = days;
    }
}
