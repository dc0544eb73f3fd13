/*
 * Bean tree for one hotel's detail response. The top level holds a status code and a DataBean,
 * which carries the hotel's own fields plus nested lists of banners, offers, comments and two
 * kinds of rooms. The room kinds, FullDayRoomsBean and HourlyRoomsBean, are Parcelable, so one
 * room can be passed to another screen. Each writes itself as a single Gson JSON string, and its
 * CREATOR parses that string back, nested beans included. The other nested beans are plain data
 * with getters only.
 */
package com.selvonix.woyuehui.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * 酒店详情（GET /hotels/{id}）。
 */
public class HotelDetailsEntity {

    private int status_code;
    private DataBean data;

    public int getStatus_code() {
        return status_code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        /**
         * A double, so fractional ratings such as 4.5 survive parsing.
         */
        private double star;
        /**
         * The hotel price is a string here, while each room price below is an int.
         */
        private String price;
        private String address;
        private String description;
        /**
         * Kept as the raw string from the response; nothing parses it here.
         */
        private String room_limit_time;
        private String region_name;
        /**
         * Coordinates are primitive doubles, so a missing key leaves 0.0 rather than null.
         */
        private double latitude;
        private double longitude;
        /**
         * Primitive, so an absent key reads as false; its getter is named is_voted() rather than
         * following the get prefix.
         */
        private boolean is_voted;
        /**
         * An int rather than a boolean, so callers compare it with a number.
         */
        private int is_v;
        /**
         * None of these list fields has an initializer, so a list missing from the response stays
         * null rather than empty and needs a check before iterating.
         */
        private List<BannersBean> banners;
        private ProfileBean profile;
        private List<String> service_tags;
        private List<OffersBean> offers;
        private List<CommentsBean> comments;
        /**
         * A single object, not a list, unlike comments above it.
         */
        private CommentsUserBean comments_user;
        /**
         * The two room kinds use different bean types: day rooms carry schedules, and hourly rooms
         * carry an id, a times count and a number.
         */
        private List<FullDayRoomsBean> full_day_rooms;
        private List<HourlyRoomsBean> hourly_rooms;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getStar() {
            return star;
        }

        public String getPrice() {
            return price;
        }

        public String getAddress() {
            return address;
        }

        public String getDescription() {
            return description;
        }

        public String getRoom_limit_time() {
            return room_limit_time;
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

        public boolean is_voted() {
            return is_voted;
        }

        public int getIs_v() {
            return is_v;
        }

        public List<BannersBean> getBanners() {
            return banners;
        }

        public ProfileBean getProfile() {
            return profile;
        }

        public List<String> getService_tags() {
            return service_tags;
        }

        public List<OffersBean> getOffers() {
            return offers;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        public CommentsUserBean getComments_user() {
            return comments_user;
        }

        public List<FullDayRoomsBean> getFull_day_rooms() {
            return full_day_rooms;
        }

        public List<HourlyRoomsBean> getHourly_rooms() {
            return hourly_rooms;
        }

        /**
         * Only the image path is kept from each banner entry.
         */
        public static class BannersBean {

            private String path;

            public String getPath() {
                return path;
            }
        }

        /**
         * Hotel profile: small and big avatar paths plus a telephone string.
         */
        public static class ProfileBean {

            private String avatar;
            private String big_avatar;
            private String telephone;

            public String getAvatar() {
                return avatar;
            }

            public String getBig_avatar() {
                return big_avatar;
            }

            public String getTelephone() {
                return telephone;
            }
        }

        public static class OffersBean {

            /**
             * Kept as a plain int, with no unit applied here.
             */
            private int rate;

            public int getRate() {
                return rate;
            }
        }

        public static class CommentsBean {

            private String content;

            public String getContent() {
                return content;
            }
        }

        /**
         * The user attached to the comments block: nickname and avatar only.
         */
        public static class CommentsUserBean {

            private String nickname;
            private String avatar;

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }
        }

        /**
         * A day room. It has no id of its own, but each schedule entry carries full_day_room_id,
         * which ties the entry to its room.
         */
        public static class FullDayRoomsBean implements Parcelable {

            private String name;
            private String description;
            /**
             * Whole-number price, unlike the hotel's string price.
             */
            private int price;
            /**
             * An int flag, compared as a number.
             */
            private int is_sale;
            /**
             * RoomTypeBeanX and ProfileBeanXX are separate classes from the hourly room's
             * RoomTypeBean and ProfileBeanX, although they have the same shape.
             */
            private RoomTypeBeanX room_type;
            private ProfileBeanXX profile;
            private List<BannersBeanXX> banners;
            private List<String> service_tags;
            /**
             * Each schedule entry has its own number and price, separate from the room's price
             * field.
             */
            private List<SchedulesBean> schedules;

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }

            public int getPrice() {
                return price;
            }

            public int getIs_sale() {
                return is_sale;
            }

            public RoomTypeBeanX getRoom_type() {
                return room_type;
            }

            public ProfileBeanXX getProfile() {
                return profile;
            }

            public List<BannersBeanXX> getBanners() {
                return banners;
            }

            public List<String> getService_tags() {
                return service_tags;
            }

            public List<SchedulesBean> getSchedules() {
                return schedules;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /** 连同嵌套的 bean 整个以 Gson 的 JSON 写进 Parcel，CREATOR 再解析回来。 */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Gson skips static fields such as CREATOR by default, so only instance data goes
                // into the string.
                dest.writeString(new Gson().toJson(this));
            }

            public static final Creator<FullDayRoomsBean> CREATOR = new Creator<FullDayRoomsBean>() {
                @Override
                public FullDayRoomsBean createFromParcel(Parcel source) {
                    // Nested banners, profile, room type and schedules are rebuilt as new objects
                    // from the JSON text.
                    return new Gson().fromJson(source.readString(), FullDayRoomsBean.class);
                }

                @Override
                public FullDayRoomsBean[] newArray(int size) {
                    // Array factory required by Parcelable.Creator; its entries start as null.
                    return new FullDayRoomsBean[size];
                }
            };

            public static class BannersBeanXX {

                private String path;

                public String getPath() {
                    return path;
                }
            }

            public static class ProfileBeanXX {

                private String avatar;

                public String getAvatar() {
                    return avatar;
                }
            }

            public static class RoomTypeBeanX {

                private String name;

                public String getName() {
                    return name;
                }
            }

            /**
             * One schedule entry: the day room id it belongs to, a number and a price, all ints.
             */
            public static class SchedulesBean {

                private int full_day_room_id;
                private int number;
                private int price;

                public int getFull_day_room_id() {
                    return full_day_room_id;
                }

                public int getNumber() {
                    return number;
                }

                public int getPrice() {
                    return price;
                }
            }
        }

        /**
         * An hourly room. Unlike the day room it has its own id, a times count and a number, but
         * no schedules.
         */
        public static class HourlyRoomsBean implements Parcelable {

            private int id;
            private String name;
            private String description;
            private int price;
            private int times;
            private int number;
            private RoomTypeBean room_type;
            private ProfileBeanX profile;
            private List<BannersBeanX> banners;
            private List<String> service_tags;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }

            public int getPrice() {
                return price;
            }

            public int getTimes() {
                return times;
            }

            public int getNumber() {
                return number;
            }

            public RoomTypeBean getRoom_type() {
                return room_type;
            }

            public ProfileBeanX getProfile() {
                return profile;
            }

            public List<BannersBeanX> getBanners() {
                return banners;
            }

            public List<String> getService_tags() {
                return service_tags;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /** 连同嵌套的 bean 整个以 Gson 的 JSON 写进 Parcel，CREATOR 再解析回来。 */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The same Gson round trip as the day room: one JSON string per room, parsed back
                // by CREATOR.
                dest.writeString(new Gson().toJson(this));
            }

            public static final Creator<HourlyRoomsBean> CREATOR = new Creator<HourlyRoomsBean>() {
                @Override
                public HourlyRoomsBean createFromParcel(Parcel source) {
                    return new Gson().fromJson(source.readString(), HourlyRoomsBean.class);
                }

                @Override
                public HourlyRoomsBean[] newArray(int size) {
                    return new HourlyRoomsBean[size];
                }
            };

            public static class BannersBeanX {

                private String path;

                public String getPath() {
                    return path;
                }
            }

            public static class ProfileBeanX {

                private String avatar;

                public String getAvatar() {
                    return avatar;
                }
            }

            public static class RoomTypeBean {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
