/*
 * Maps the system-message response: a status code and a list of messages. Each message has an id,
 * a read time, an avatar URL and a nested body with title, content, link and creation time. A
 * single message can pass between Android components as a Parcelable, carried as one JSON string.
 * Because Gson maps fields by name in that round trip, renaming a field changes its JSON key.
 */
package com.selvonix.woyuehui.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * 系统消息（GET /user/notifications 等）；read_at 为空表示未读。
 */
public class SystemMsgEntity {

    private int status_code;
    private List<DataBeanX> data;

    public int getStatus_code() {
        return status_code;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    /** Gson 的 JSON 形式，列表翻页处用它的长度判断有没有数据。 */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class DataBeanX implements Parcelable {

        private String id;
        private String read_at;
        private String big_avatar;
        private DataBean data;

        public String getId() {
            return id;
        }

        public String getRead_at() {
            return read_at;
        }

        public String getBig_avatar() {
            return big_avatar;
        }

        public DataBean getData() {
            return data;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so there are no special contents to report.
            return 0;
        }

        /** 连同嵌套的 bean 整个以 Gson 的 JSON 写进 Parcel，CREATOR 再解析回来。 */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(new Gson().toJson(this));
        }

        /**
         * Android finds the Parcelable factory only through a public static final field named
         * CREATOR, so this field's name and modifiers must stay as they are.
         */
        public static final Creator<DataBeanX> CREATOR = new Creator<DataBeanX>() {
            @Override
            public DataBeanX createFromParcel(Parcel source) {
                // Reads back the single string written by writeToParcel, so the two methods must
                // keep using the same JSON shape.
                return new Gson().fromJson(source.readString(), DataBeanX.class);
            }

            @Override
            public DataBeanX[] newArray(int size) {
                return new DataBeanX[size];
            }
        };

        public static class DataBean {

            private String title;
            private String content;
            private String url;
            private String created_at;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getUrl() {
                return url;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
