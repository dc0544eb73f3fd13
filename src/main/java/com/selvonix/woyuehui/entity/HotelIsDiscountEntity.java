/*
 * Holds the offers reply as Gson parses it: a status code and a list of DataBean offers, each with
 * an optional ImageBean holding a picture path. Gson matches JSON keys to the field names exactly
 * as written, so these snake_case names must stay as they are, and a key missing from the reply
 * leaves its field at 0 or null.
 */
package com.selvonix.woyuehui.entity;

import java.util.List;

/**
 * 酒店活动/优惠（GET /hotels/{id}/offers）。
 */
public class HotelIsDiscountEntity {

    private int status_code;
    private List<DataBean> data;

    public int getStatus_code() {
        return status_code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        private String description;
        private String type;
        /**
         * Parsed as an int, so a reply without this key reads as 0, the same as a real rate of 0.
         */
        private int rate;
        /**
         * Both dates stay as the server's strings; nothing in this class parses or compares them.
         */
        private String start_date;
        private String end_date;
        private ImageBean image;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getType() {
            return type;
        }

        public int getRate() {
            return rate;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public ImageBean getImage() {
            return image;
        }

        public static class ImageBean {

            private String path;

            public String getPath() {
                return path;
            }
        }
    }
}
