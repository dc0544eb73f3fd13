/*
 * Response bean with only a status code and a message string, exposed through getters.
 */
package com.selvonix.woyuehui.entity;

/**
 * 到店付下单（POST /purchase_orders）的应答。
 */
public class DaodianPayEntity2 {

    private int status_code;
    private String message;

    public int getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }
}
