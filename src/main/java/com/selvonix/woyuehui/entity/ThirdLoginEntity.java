/*
 * Carries the status code and the message returned after binding a third-party account; both are
 * read-only.
 */
package com.selvonix.woyuehui.entity;

/**
 * 第三方账号注册绑定（POST /oauth/register）的应答。
 */
public class ThirdLoginEntity {

    private int status_code;
    private String message;

    public int getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }
}
