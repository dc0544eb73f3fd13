/*
 * Holds keyword search results as Gson parses them: a status code and DataBean hotels, each with
 * an id, name, address and distance.
 */
package com.selvonix.woyuehui.entity;

import java.util.List;

/**
 * 关键字搜索酒店（GET /hotels/search，type=keyword）。
 */
public class MoHuSearchEntity {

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
        private String address;
        /**
         * A double parsed as sent; a hotel without this key gets 0.0, which is the same value as a
         * hotel at zero distance.
         */
        private double distance;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public double getDistance() {
            return distance;
        }
    }
}
