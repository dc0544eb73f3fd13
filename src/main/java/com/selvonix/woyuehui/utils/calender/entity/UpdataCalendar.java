/*
 * An event object carrying a single int tag, fixed at construction and read with getTag.
 */
package com.selvonix.woyuehui.utils.calender.entity;

/**
 * EventBus 事件：日历的选择变了，通知日历页重画；tag 记在日历页（4 表示已点过第二下）。
 */
public class UpdataCalendar {

    private int tag;

    public UpdataCalendar(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }
}
