/*
 * Holds the refund reply: a status code and a message, each filled by Gson from the key of the
 * same name.
 */
package com.selvonix.woyuehui.entity;

/**
 * 订单退款（POST /purchase_orders/{id}/refund）的应答。
 */
public class OrderPriceOutEntity {

    private int status_code;
    private String message;

    public int getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }
}
