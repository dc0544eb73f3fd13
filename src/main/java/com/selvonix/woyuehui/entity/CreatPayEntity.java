/*
 * Order-creation response bean: status and message at the top level, and under data the new
 * order's id, number, expiry, total price and room name.
 */
package com.selvonix.woyuehui.entity;

/**
 * 创建订单（POST /purchase_orders 与 /purchase_orders/{id}/bidding）的应答。
 */
public class CreatPayEntity {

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

        private int id;
        private String order_number;
        /**
         * Kept as the raw string from the response; no date parsing happens here.
         */
        private String expired_at;
        /**
         * A double, so a total such as 128.5 keeps its fraction.
         */
        private double total_price;
        private RoomDetailBean room_detail;

        public int getId() {
            return id;
        }

        public String getOrder_number() {
            return order_number;
        }

        public String getExpired_at() {
            return expired_at;
        }

        public double getTotal_price() {
            return total_price;
        }

        /**
         * Null when the response has no room_detail object, so getName needs a check first.
         */
        public RoomDetailBean getRoom_detail() {
            return room_detail;
        }

        public static class RoomDetailBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
