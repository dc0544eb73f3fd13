/*
 * Holds the saved-traveller reply as Gson parses it and lets one DataBean pass between Android
 * components as a Parcelable. The parcel carries a single JSON string: writeToParcel serialises
 * the bean with Gson, and CREATOR parses that string into a new instance. Every field Gson can
 * serialise therefore crosses without per-field parcel code. toString turns the whole reply into
 * JSON.
 */
package com.selvonix.woyuehui.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * 常用旅客列表（GET /passenger）。sex：0 女，1 男；defaults 为默认旅客。
 */
public class NormalMsgEntity {

    private int status_code;
    private List<DataBean> data;

    public int getStatus_code() {
        return status_code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** Gson 的 JSON 形式，列表翻页处用它的长度判断有没有数据。 */
    @Override
    public String toString() {
        // Null fields are left out by Gson's default settings, so an empty reply with status 0
        // gives {"status_code":0}.
        return new Gson().toJson(this);
    }

    public static class DataBean implements Parcelable {

        private int id;
        private String name;
        private String phone;
        private int sex;
        private String birthday;
        private String id_card;
        /**
         * A reply without this key reads as false.
         */
        private boolean defaults;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public int getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getId_card() {
            return id_card;
        }

        public boolean isDefaults() {
            return defaults;
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors.
            return 0;
        }

        /** 连同嵌套的 bean 整个以 Gson 的 JSON 写进 Parcel，CREATOR 再解析回来。 */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(new Gson().toJson(this));
        }

        /**
         * createFromParcel must read exactly the one string that writeToParcel wrote; adding a
         * write or read on only one side would misalign the parcel.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                // Returns a new object rebuilt from JSON, not the instance that was written.
                return new Gson().fromJson(source.readString(), DataBean.class);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
