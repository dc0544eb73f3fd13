/*
 * Single-field PATCH body for the birthday, nested one level under profile; the string is sent as
 * given, with no date formatting or checking here.
 */
package com.selvonix.woyuehui.personinfo.personentity;

/**
 * 只改生日一项资料（PATCH /user），Gson 写成 {"profile":{"birthday":…}}。
 */
public class BirthEntity {

    private ProfileBean profile;

    public BirthEntity(ProfileBean profile) {
        this.profile = profile;
    }

    public static class ProfileBean {

        private String birthday;

        public ProfileBean(String birthday) {
            this.birthday = birthday;
        }
    }
}
