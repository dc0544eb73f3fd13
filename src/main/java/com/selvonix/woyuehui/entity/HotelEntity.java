/*
 * Bean for hotel-list responses: a status code, a message and a list of DataBean entries. Each
 * entry is Parcelable by turning itself into one Gson JSON string, and toString returns the whole
 * response as JSON. The nested room beans have no fields, so a parsed entry keeps only how many
 * rooms of each kind there were.
 */
package com.selvonix.woyuehui.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * 酒店列表（GET /hotels/search、/hotels/recommend_hotel_list、/user/voted_hotels）。
 */
public class HotelEntity {

    private int status_code;
    private String message;
    private List<DataBean> data;

    public int getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** Gson 的 JSON 形式，列表翻页处用它的长度判断有没有数据。 */
    @Override
    public String toString() {
        // Gson leaves out null fields by default. Example: status 200 with no message and an empty
        // list gives {"status_code":200,"data":[]}, while a missing list drops the data key
        // entirely.
        return new Gson().toJson(this);
    }

    public static class DataBean implements Parcelable {

        private int id;
        private String name;
        /**
         * Boxed Integer, so a missing or null price stays null instead of 0, and unboxing it would
         * throw a NullPointerException.
         */
        private Integer price;
        private double star;
        private int level;
        private int distance;
        private int comment;
        /**
         * has_room, is_sale and is_v are int flags rather than booleans.
         */
        private int has_room;
        private int is_sale;
        private int is_v;
        /**
         * Read by two getters, isIs_voted and is_voted, which return the same value.
         */
        private boolean is_voted;
        private String region_name;
        private double latitude;
        private double longitude;
        private ProfileBean profile;
        private List<OffersBean> offers;
        private List<String> service_tags;
        private List<FullDayRoomsBean> full_day_rooms;
        private List<HourlyRoomsBean> hourly_rooms;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getPrice() {
            return price;
        }

        public double getStar() {
            return star;
        }

        public int getLevel() {
            return level;
        }

        public int getDistance() {
            return distance;
        }

        public int getComment() {
            return comment;
        }

        public int getHas_room() {
            return has_room;
        }

        public int getIs_sale() {
            return is_sale;
        }

        public int getIs_v() {
            return is_v;
        }

        public boolean isIs_voted() {
            return is_voted;
        }

        public boolean is_voted() {
            return is_voted;
        }

        public String getRegion_name() {
            return region_name;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public ProfileBean getProfile() {
            return profile;
        }

        public List<OffersBean> getOffers() {
            return offers;
        }

        public List<String> getService_tags() {
            return service_tags;
        }

        public List<FullDayRoomsBean> getFull_day_rooms() {
            return full_day_rooms;
        }

        public List<HourlyRoomsBean> getHourly_rooms() {
            return hourly_rooms;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /** 连同嵌套的 bean 整个以 Gson 的 JSON 写进 Parcel，CREATOR 再解析回来。 */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The room beans have no fields, so each becomes {} here and comes back as an empty
            // object, which keeps the list sizes.
            dest.writeString(new Gson().toJson(this));
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                // Uses a new Gson each call; nested profile and offers are rebuilt as new objects
                // from the text.
                return new Gson().fromJson(source.readString(), DataBean.class);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Only the big avatar path is kept for a list row.
         */
        public static class ProfileBean {

            private String big_avatar;

            public String getBig_avatar() {
                return big_avatar;
            }
        }

        /**
         * Only the type string is kept from each offer.
         */
        public static class OffersBean {

            private String type;

            public String getType() {
                return type;
            }
        }

        /**
         * 收藏列表里的全天房，只用到条数。
         */
        public static class FullDayRoomsBean {
        }

        /**
         * 收藏列表里的钟点房，只用到条数。
         */
        public static class HourlyRoomsBean {
        }
    }
}
