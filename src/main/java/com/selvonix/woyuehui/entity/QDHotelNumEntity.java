/*
 * Holds a status code and an integer hotel count in data, which reads as 0 when the key is absent.
 */
package com.selvonix.woyuehui.entity;

/**
 * 可参与抢单的酒店数（GET /bidding_hotels）。
 */
public class QDHotelNumEntity {

    private int status_code;
    private int data;

    public int getStatus_code() {
        return status_code;
    }

    public int getData() {
        return data;
    }
}
