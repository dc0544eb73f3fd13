/*
 * Holder whose DataBean is Parcelable but carries no data: writeToParcel writes nothing, and
 * createFromParcel returns a fresh instance.
 */
package com.selvonix.woyuehui.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 到店付下单成功页收到的订单数据（Intent extra "daodianPayEntityData"），不带字段。
 */
public class DaodianPayEntity {

    public static class DataBean implements Parcelable {

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                // Reads nothing, matching the empty write, so the Parcel's read position stays
                // aligned for whatever follows.
                return new DataBean();
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
