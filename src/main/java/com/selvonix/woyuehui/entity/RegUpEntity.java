/*
 * Builds the registration request body through setters only; there are no getters because Gson
 * reads the private fields directly when serialising. Gson's default settings leave out null
 * fields. So a ProfileBean with only promotion_code set writes just that key, and fields that are
 * never set do not appear in the body.
 */
package com.selvonix.woyuehui.entity;

/**
 * 手机号注册（POST /register）的请求体，Gson 写成
 * {"phone", "verify_code", "password", "username", "profile":{"promotion_code"}}。
 */
public class RegUpEntity {

    private String phone;
    private String verify_code;
    private String password;
    private String username;
    private ProfileBean profile;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setProfile(ProfileBean profile) {
        this.profile = profile;
    }

    /**
     * The name and id_card fields here are written only when set, in the same way as
     * promotion_code.
     */
    public static class ProfileBean {

        private String promotion_code;
        private String name;
        private String id_card;

        public void setPromotion_code(String promotion_code) {
            this.promotion_code = promotion_code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }
    }
}
