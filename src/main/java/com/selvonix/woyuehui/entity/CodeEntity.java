/*
 * Response bean carrying only a status code and a message, read through getters.
 */
package com.selvonix.woyuehui.entity;

/**
 * 发送短信验证码（/sms/verify-code）的应答。
 */
public class CodeEntity {

    private int status_code;
    private String message;

    public int getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }
}
