/*
 * Both the order list and the cancel reply parse into this class, and a reply without a data key
 * leaves data null. Each DataBean order holds a ContactBean, a RoomDetailBean and a HotelBean. It
 * is Parcelable by writing itself as a single Gson JSON string, so the nested beans are carried
 * along without implementing Parcelable themselves. toString gives the whole reply as JSON for the
 * paging check.
 */
package com.selvonix.woyuehui.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * 订单列表（GET /purchase_orders）与取消订单（DELETE /purchase_orders/{id}）的应答。
 */
public class OrderEntity {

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
        // Gson leaves out null fields by default, so a cancel reply with no data becomes only its
        // status and message.
        return new Gson().toJson(this);
    }

    public static class DataBean implements Parcelable {

        private int id;
        /**
         * HotelBean has no id field, so this is the only place in an order that holds the hotel's
         * id.
         */
        private int hotel_id;
        private String order_number;
        /**
         * Kept as the server's text; this class does not interpret it.
         */
        private String status;
        private int pay_type;
        /**
         * start_date and expired_at stay as strings; no date parsing happens here.
         */
        private String expired_at;
        private String start_date;
        private int duration;
        private String type;
        private int paid;
        /**
         * A double, so a price such as 199.5 keeps its fraction; sums built from it follow binary
         * floating-point rounding.
         */
        private double total_price;
        /**
         * An int that reads as 0 when the key is absent.
         */
        private int quantity;
        private ContactBean contact;
        private RoomDetailBean room_detail;
        private HotelBean hotel;

        public int getId() {
            return id;
        }

        public int getHotel_id() {
            return hotel_id;
        }

        public String getOrder_number() {
            return order_number;
        }

        public String getStatus() {
            return status;
        }

        public int getPay_type() {
            return pay_type;
        }

        public String getExpired_at() {
            return expired_at;
        }

        public String getStart_date() {
            return start_date;
        }

        public int getDuration() {
            return duration;
        }

        public String getType() {
            return type;
        }

        public int getPaid() {
            return paid;
        }

        public double getTotal_price() {
            return total_price;
        }

        public int getQuantity() {
            return quantity;
        }

        public ContactBean getContact() {
            return contact;
        }

        public RoomDetailBean getRoom_detail() {
            return room_detail;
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
            // The nested contact, room and hotel beans go into the same JSON string, which is why
            // they need no parcel code of their own.
            dest.writeString(new Gson().toJson(this));
        }

        /**
         * Reads back the single string written above and returns a new DataBean built from it.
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

        public static class ContactBean {

            private String name;
            private String phone;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }
        }

        public static class RoomDetailBean {

            private String name;

            public String getName() {
                return name;
            }
        }

        public static class HotelBean {

            private String name;
            /**
             * The getter is named isIs_voted after this field; a missing key reads as false.
             */
            private boolean is_voted;
            private ProfileBeanX profile;

            public String getName() {
                return name;
            }

            public boolean isIs_voted() {
                return is_voted;
            }

            public ProfileBeanX getProfile() {
                return profile;
            }

            public static class ProfileBeanX {

                /**
                 * Only the large avatar is mapped here; Gson drops any other profile keys.
                 */
                private String big_avatar;

                public String getBig_avatar() {
                    return big_avatar;
                }
            }
        }
    }
}
