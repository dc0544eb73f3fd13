/*
 * Maps the user-guide response: a status code and a data object whose only field is the page URL.
 * Both are read-only.
 */
package com.selvonix.woyuehui.entity;

/**
 * 使用指南页面地址（GET /user_guide）。
 */
public class UseGuideEntity {

    private int status_code;
    private DataBean data;

    public int getStatus_code() {
        return status_code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
