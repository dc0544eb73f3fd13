/*
 * Holds the hotel reviews reply: a status, a message and a list of DataBean reviews. Each review
 * has a star score, text, a timestamp, images, the reviewer's UserBean and the merchant replies as
 * CommentsBean. Reply authors use their own UserBeanX and ProfileBeanX types, which carry a
 * nickname and a list of merchant hotels instead of an avatar. Gson fills the tree from JSON, and
 * toString runs the other way, turning it back into JSON.
 */
package com.selvonix.woyuehui.entity;

import com.google.gson.Gson;

import java.util.List;

/**
 * 酒店评价列表（GET /hotels/{id}/reviews）；comments 是商家回复。
 */
public class HotelValueEntity {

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
        // Gson leaves out null fields by default, so a reply with status 0 and no message or data
        // becomes just {"status_code":0}, and the string grows with each review in data.
        return new Gson().toJson(this);
    }

    public static class DataBean {

        /**
         * Stored as a double, so a score such as 4.5 is kept as sent.
         */
        private double star;
        private String content;
        /**
         * Kept as the server's string; nothing here parses the time.
         */
        private String created_at;
        private List<ImagesBean> images;
        private UserBean user;
        private List<CommentsBean> comments;

        public double getStar() {
            return star;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public List<ImagesBean> getImages() {
            return images;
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
                 * A list, so one reply author can be linked to several hotels; it is null when the
                 * key is absent.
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
