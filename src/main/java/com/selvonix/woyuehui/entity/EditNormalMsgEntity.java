/*
 * Holds a status code and a message from a response; no other fields are kept.
 */
package com.selvonix.woyuehui.entity;

/**
 * 新增、修改、删除常用旅客的应答。
 */
public class EditNormalMsgEntity {

    private int status_code;
    private String message;

    public int getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }
}
