/*
 * Holds the user's own reviews as Gson parses them. Each DataBean has the fields of a hotel review
 * plus the review id, the room type text and a HotelBean with the hotel's name and avatar. These
 * sit beside the author's UserBean and the replies in CommentsBean. The nested types match the
 * shape of those in HotelValueEntity but are separate classes, so changing one does not change the
 * other. Unlike HotelValueEntity, this class does not override toString.
 */
package com.selvonix.woyuehui.entity;

import java.util.List;

/**
 * 我的评价（GET /user/reviews）；comments 是对评价的回复。
 */
public class MyValueEntity {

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

    public static class DataBean {

        /**
         * The review's own id; 0 when the key is absent.
         */
        private int id;
        /**
         * A double, so half scores such as 3.5 are kept.
         */
        private double star;
        private String content;
        private String created_at;
        /**
         * The room type arrives as plain text, not as an id from the room-type list.
         */
        private String room_type;
        private List<ImagesBean> images;
        private HotelBean hotel;
        private UserBean user;
        private List<CommentsBean> comments;

        public int getId() {
            return id;
        }

        public double getStar() {
            return star;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getRoom_type() {
            return room_type;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public HotelBean getHotel() {
            return hotel;
        }

        public UserBean getUser() {
            return user;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        public static class ImagesBean {

            private String path;

            public String getPath() {
                return path;
            }
        }

        public static class HotelBean {

            private String name;
            /**
             * This nested ProfileBean carries only an avatar, while UserBean.ProfileBean also has
             * a nickname; qualify them by their outer class when you use them.
             */
            private ProfileBean profile;

            public String getName() {
                return name;
            }

            public ProfileBean getProfile() {
                return profile;
            }

            public static class ProfileBean {

                private String avatar;

                public String getAvatar() {
                    return avatar;
                }
            }
        }

        public static class UserBean {

            private ProfileBean profile;

            public ProfileBean getProfile() {
                return profile;
            }

            public static class ProfileBean {

                private String avatar;
                private String nickname;

                public String getAvatar() {
                    return avatar;
                }

                public String getNickname() {
                    return nickname;
                }
            }
        }

        public static class CommentsBean {

            private String content;
            private UserBeanX user;

            public String getContent() {
                return content;
            }

            public UserBeanX getUser() {
                return user;
            }

            public static class UserBeanX {

                private ProfileBeanX profile;
                /**
                 * A list, so a reply can name several hotels; it is null when the key is missing.
                 */
                private List<MerchantHotelsBean> merchant_hotels;

                public ProfileBeanX getProfile() {
                    return profile;
                }

                public List<MerchantHotelsBean> getMerchant_hotels() {
                    return merchant_hotels;
                }

                public static class ProfileBeanX {

                    private String nickname;

                    public String getNickname() {
                        return nickname;
                    }
                }

                public static class MerchantHotelsBean {

                    private String name;

                    public String getName() {
                        return name;
                    }
                }
            }
        }
    }
}
