/*
 * Bean for the Alipay query response. Its data part is Parcelable, so it can be put into an
 * Intent, and it travels as one Gson JSON string.
 */
package com.selvonix.woyuehui.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 支付宝支付结果确认（POST /alipay/query）：data.status 为 "paid" 即已付款。
 */
public class AlipayResultEntity {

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

    public static class DataBean implements Parcelable {

        private String status;
        /**
         * Typed Object, so Gson fills it with whatever JSON shape arrives, such as a map, list,
         * string or number, and reading it needs casts.
         */
        private Object hotel;

        public String getStatus() {
            return status;
        }

        public Object getHotel() {
            return hotel;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /** 连同嵌套的 bean 整个以 Gson 的 JSON 写进 Parcel，CREATOR 再解析回来。 */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(new Gson().toJson(this));
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                // Reads back the single string written by writeToParcel; any field absent from
                // that JSON stays null.
                return new Gson().fromJson(source.readString(), DataBean.class);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
