/*
 * Response bean of a status code plus a message, read-only after parsing because it has no
 * setters.
 */
package com.selvonix.woyuehui.entity;

/**
 * 意见反馈（POST /feedback）的应答。
 */
public class FeedBackEntity {

    private int status_code;
    private String message;

    public int getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }
}
