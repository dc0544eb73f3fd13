/*
 * Holds only the status code from the deposit payment check.
 */
package com.selvonix.woyuehui.entity;

/**
 * 押金支付结果确认（POST /alipay/query）的应答。
 */
public class YaJinInEntity {

    private int status_code;

    public int getStatus_code() {
        return status_code;
    }
}
