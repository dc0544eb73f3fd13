/*
 * Maps the WeChat Pay query response: a status code plus a data object holding one status string.
 * There are no setters.
 */
package com.selvonix.woyuehui.entity;

/**
 * 微信支付结果确认（POST /wxpay/query，按 transaction_id）。
 */
public class WexinPayStatusEntity {

    private int status_code;
    private DataBean data;

    public int getStatus_code() {
        return status_code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String status;

        public String getStatus() {
            return status;
        }
    }
}
