/*
 * Holds only the status code returned by the deposit refund request.
 */
package com.selvonix.woyuehui.entity;

/**
 * 押金退款（POST /cash/refund）的应答。
 */
public class YaJinOutEntity {

    private int status_code;

    public int getStatus_code() {
        return status_code;
    }
}
