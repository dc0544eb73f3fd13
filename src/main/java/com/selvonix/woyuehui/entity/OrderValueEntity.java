/*
 * Holds only the status code of the review reply; Gson ignores every other key.
 */
package com.selvonix.woyuehui.entity;

/**
 * 订单评价（POST /purchase_orders/{id}/reviews）的应答。
 */
public class OrderValueEntity {

    private int status_code;

    public int getStatus_code() {
        return status_code;
    }
}
