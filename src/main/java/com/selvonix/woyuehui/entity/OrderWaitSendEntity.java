/*
 * Holds the bid reply: a status code and an integer count in data, which reads as 0 when the key
 * is missing.
 */
package com.selvonix.woyuehui.entity;

/**
 * 发起出价（POST /hotels/bid）：data 为收到出价的酒店数。
 */
public class OrderWaitSendEntity {

    private int status_code;
    private int data;

    public int getStatus_code() {
        return status_code;
    }

    public int getData() {
        return data;
    }
}
