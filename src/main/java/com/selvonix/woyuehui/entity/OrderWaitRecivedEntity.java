/*
 * Holds one hotel's answer to a bid, parsed from JSON, and is itself Parcelable so it can be
 * passed between Android components. The answer gives the hotel as hotel_id and a nested
 * HotelBean, the room as full_day_room_id, and an integer price. HotelBean lists its full-day
 * rooms, and each room has schedules that carry a number. Parceling writes the whole object as one
 * Gson JSON string and CREATOR parses it back, so the nested beans need not be Parcelable.
 */
package com.selvonix.woyuehui.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * 酒店对出价的应答，由极光推送的自定义消息（extras）送来；id 是这次报价的 id。
 */
public class OrderWaitRecivedEntity implements Parcelable {

    private int id;
    private int hotel_id;
    /**
     * The FullDayRoomsBean entries carry no id, so this id cannot be matched against
     * full_day_rooms in this class; only names are there.
     */
    private int full_day_room_id;
    /**
     * An int: Gson rejects a fractional JSON value here rather than rounding it.
     */
    private int price;
    private HotelBean hotel;

    public int getId() {
        return id;
    }

    public int getHotel_id() {
        return hotel_id;
    }

    public int getFull_day_room_id() {
        return full_day_room_id;
    }

    public int getPrice() {
        return price;
    }

    public HotelBean getHotel() {
        return hotel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** 连同嵌套的 bean 整个以 Gson 的 JSON 写进 Parcel，CREATOR 再解析回来。 */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A single string written; CREATOR must read exactly one string back.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<OrderWaitRecivedEntity> CREATOR = new Creator<OrderWaitRecivedEntity>() {
        @Override
        public OrderWaitRecivedEntity createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), OrderWaitRecivedEntity.class);
        }

        @Override
        public OrderWaitRecivedEntity[] newArray(int size) {
            return new OrderWaitRecivedEntity[size];
        }
    };

    public static class HotelBean {

        private String name;
        private double star;
        /**
         * An int here, while the keyword search result holds distance as a double.
         */
        private int distance;
        private ProfileBean profile;
        private List<FullDayRoomsBean> full_day_rooms;

        public String getName() {
            return name;
        }

        public double getStar() {
            return star;
        }

        public int getDistance() {
            return distance;
        }

        public ProfileBean getProfile() {
            return profile;
        }

        public List<FullDayRoomsBean> getFull_day_rooms() {
            return full_day_rooms;
        }

        public static class ProfileBean {

            private String avatar;
            private String big_avatar;

            public String getAvatar() {
                return avatar;
            }

            public String getBig_avatar() {
                return big_avatar;
            }
        }

        public static class FullDayRoomsBean {

            private String name;
            private List<SchedulesBean> schedules;

            public String getName() {
                return name;
            }

            public List<SchedulesBean> getSchedules() {
                return schedules;
            }

            public static class SchedulesBean {

                /**
                 * An int that reads as 0 when the key is missing.
                 */
                private int number;

                public int getNumber() {
                    return number;
                }
            }
        }
    }
}
