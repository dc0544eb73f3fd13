/*
 * Holds the banner reply as Gson parses it: each DataBean wraps one ImageBean whose path is the
 * picture. There is no status code field, so Gson ignores any such key in the reply.
 */
package com.selvonix.woyuehui.entity;

import java.util.List;

/**
 * 首页轮播图（GET /banners）。
 */
public class IndexShowImgEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private ImageBean image;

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
