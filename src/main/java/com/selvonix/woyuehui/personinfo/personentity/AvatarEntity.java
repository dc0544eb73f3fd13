/*
 * Read-only response model for an avatar upload, filled by deserialization: a status code plus a
 * list of DataBean entries, each carrying one path.
 */
package com.selvonix.woyuehui.personinfo.personentity;

import java.util.List;

/**
 * 头像上传（POST /images）的应答：图片路径。
 */
public class AvatarEntity {

    private int status_code;
    private List<DataBean> data;

    public int getStatus_code() {
        return status_code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String path;

        public String getPath() {
            return path;
        }
    }
}
