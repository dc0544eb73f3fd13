/*
 * Minimal response bean holding only a status code and a message, with getters and no setters.
 */
package com.selvonix.woyuehui.entity;

/**
 * 修改密码、注册、退出登录的应答：status_code 与 message。
 */
public class BaseEntity {

    private int status_code;
    private String message;

    public int getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }
}
