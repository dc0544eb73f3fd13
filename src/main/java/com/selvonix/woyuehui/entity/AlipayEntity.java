/*
 * Bean for the Alipay prepay response: status code, message and the order string nested under
 * data.original.
 */
package com.selvonix.woyuehui.entity;

/**
 * 支付宝支付参数（POST /prepay_order，platform=alipay）：original.order_string 交给支付宝 SDK。
 */
public class AlipayEntity {

    /**
     * Field names match the JSON keys, such as status_code, so a name-based parser fills them
     * without annotations.
     */
    private int status_code;
    private String message;
    private DataBean data;

    public int getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private OriginalBean original;

        public OriginalBean getOriginal() {
            return original;
        }

        public static class OriginalBean {

            /**
             * Reaching this takes getData().getOriginal(), and either step returns null if the
             * response lacks that object.
             */
            private String order_string;

            public String getOrder_string() {
                return order_string;
            }
        }
    }
}
