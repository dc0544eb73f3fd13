/*
 * Response bean whose data is a list of entries, each holding only an integer id.
 */
package com.selvonix.woyuehui.entity;

import java.util.List;

/**
 * 评价图片上传（POST /images）的应答：每张图片的 id。
 */
public class GetOrderValueImgsInfoEntity {

    private int status_code;
    /**
     * Stays null, not empty, when the response has no data key.
     */
    private List<DataBean> data;

    public int getStatus_code() {
        return status_code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;

        public int getId() {
            return id;
        }
    }
}
