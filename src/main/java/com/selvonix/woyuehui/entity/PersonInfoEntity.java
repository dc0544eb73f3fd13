/*
 * Holds the current user's profile as returned by both the read and the update call. DataBean
 * holds the account data and a nested ProfileBean holds the personal details. DataBean is
 * Parcelable through a single Gson JSON string, so the whole account, profile included, can be
 * handed to another Android component and rebuilt there as a new object. Unlike the list replies,
 * this class does not override toString.
 */
package com.selvonix.woyuehui.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 当前用户资料（GET /user、PATCH /user）。
 */
public class PersonInfoEntity {

    private int status_code;
    /**
     * A single object, not a list like the other replies; it is null when the key is absent.
     */
    private DataBean data;

    public int getStatus_code() {
        return status_code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Parcelable {

        private String phone;
        private String email;
        /**
         * An int, so a fractional amount in the JSON would fail to parse rather than round.
         */
        private int cash;
        /**
         * A reply without this key reads as false.
         */
        private boolean no_password;
        private ProfileBean profile;

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public int getCash() {
            return cash;
        }

        public boolean isNo_password() {
            return no_password;
        }

        public ProfileBean getProfile() {
            return profile;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /** 连同嵌套的 bean 整个以 Gson 的 JSON 写进 Parcel，CREATOR 再解析回来。 */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The nested ProfileBean goes into the same JSON string, so it needs no parcel code.
            dest.writeString(new Gson().toJson(this));
        }

        /**
         * Reads the one string written above and builds a new DataBean, profile included.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new Gson().fromJson(source.readString(), DataBean.class);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public static class ProfileBean {

            private String avatar;
            private String nickname;
            /**
             * A String here, while the traveller list holds sex as an int, so code cannot share
             * sex handling between the two.
             */
            private String sex;
            private String address;
            private String birthday;
            private String id_card;
            /**
             * An int that reads as 0 when the key is absent.
             */
            private int marriage;
            private String name;
            private String profession;
            /**
             * Kept as the server's string, like birthday; nothing here parses it.
             */
            private String wedding_anniversary;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getSex() {
                return sex;
            }

            public String getAddress() {
                return address;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getId_card() {
                return id_card;
            }

            public int getMarriage() {
                return marriage;
            }

            public String getName() {
                return name;
            }

            public String getProfession() {
                return profession;
            }

            public String getWedding_anniversary() {
                return wedding_anniversary;
            }
        }
    }
}
