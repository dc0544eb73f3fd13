/*
 * Maps the deposit prepay response. The Alipay order string sits two levels down, as
 * data.original.order_string, so callers reach it through
 * getData().getOriginal().getOrder_string(). Each getter only returns its field.
 */
package com.selvonix.woyuehui.entity;

/**
 * 押金充值的支付宝参数（POST /cash/prepay，platform=alipay）。
 */
public class YaJinInAlipayEntity {

    private int status_code;
    private DataBean data;

    public int getStatus_code() {
        return status_code;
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

            private String order_string;

            public String getOrder_string() {
                return order_string;
            }
        }
    }
}
