/*
 * Wraps one id_card string in ProfileBean under profile; nothing in these classes checks its
 * format or length.
 */
package com.selvonix.woyuehui.personinfo.personentity;

/**
 * 只改身份证号一项资料（PATCH /user），Gson 写成 {"profile":{"id_card":…}}。
 */
public class IdCardNumEntity {

    private ProfileBean profile;

    public IdCardNumEntity(ProfileBean profile) {
        this.profile = profile;
    }

    public static class ProfileBean {

        private String id_card;

        public ProfileBean(String id_card) {
            this.id_card = id_card;
        }
    }
}
