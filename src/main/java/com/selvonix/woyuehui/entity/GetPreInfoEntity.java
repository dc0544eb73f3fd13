/*
 * Response bean for WeChat Pay prepay: a status code and, under data, a short uuid plus the signed
 * payment parameters in original.
 */
package com.selvonix.woyuehui.entity;

/**
 * 微信支付参数（POST /prepay_order、/cash/prepay，platform=wxpay）：original 是微信 PayReq 的字段。
 */
public class GetPreInfoEntity {

    private int status_code;
    private DataBean data;

    public int getStatus_code() {
        return status_code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String short_uuid;
        /**
         * Null if the response carries no original object, so every parameter getter below is
         * unreachable in that case.
         */
        private OriginalBean original;

        public String getShort_uuid() {
            return short_uuid;
        }

        public OriginalBean getOriginal() {
            return original;
        }

        public static class OriginalBean {

            private String partnerid;
            private String prepayid;
            private String noncestr;
            /**
             * Kept as a string, like the other parameters, so values pass through exactly as
             * received without number conversion.
             */
            private String timestamp;
            private String sign;

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
