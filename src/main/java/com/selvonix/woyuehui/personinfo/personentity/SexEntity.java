/*
 * Unlike its string siblings, the sex value is a primitive int, so it can never be null and is
 * always written into the body.
 */
package com.selvonix.woyuehui.personinfo.personentity;

/**
 * 只改性别（0 女，1 男）一项资料（PATCH /user），Gson 写成 {"profile":{"sex":…}}。
 */
public class SexEntity {

    private ProfileBean profile;

    public SexEntity(ProfileBean profile) {
        this.profile = profile;
    }

    public static class ProfileBean {

        private int sex;

        public ProfileBean(int sex) {
            this.sex = sex;
        }
    }
}
