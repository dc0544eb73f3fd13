/*
 * Holds one wedding_anniversary string under profile; with Gson's default naming the field name
 * becomes the JSON key, so its underscore spelling must stay.
 */
package com.selvonix.woyuehui.personinfo.personentity;

/**
 * 只改结婚纪念日一项资料（PATCH /user），Gson 写成 {"profile":{"wedding_anniversary":…}}。
 */
public class WendDayEntity {

    private ProfileBean profile;

    public WendDayEntity(ProfileBean profile) {
        this.profile = profile;
    }

    public static class ProfileBean {

        private String wedding_anniversary;

        public ProfileBean(String wedding_anniversary) {
            this.wedding_anniversary = wedding_anniversary;
        }
    }
}
