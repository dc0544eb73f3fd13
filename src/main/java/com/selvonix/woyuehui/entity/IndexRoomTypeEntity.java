/*
 * Holds the room-type reply as Gson parses it: a status code plus DataBean entries that pair each
 * numeric id with a display name.
 */
package com.selvonix.woyuehui.entity;

import java.util.List;

/**
 * 出价可选的房型（GET /room_types）。
 */
public class IndexRoomTypeEntity {

    private int status_code;
    private List<DataBean> data;

    public int getStatus_code() {
        return status_code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * An entry without an id key parses as 0.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
