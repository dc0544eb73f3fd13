/*
 * Write-only request body whose only content is profile.name; under Gson's default null handling a
 * null name is left out, giving an empty profile object.
 */
package com.selvonix.woyuehui.personinfo.personentity;

/**
 * 只改真实姓名一项资料（PATCH /user），Gson 写成 {"profile":{"name":…}}。
 */
public class NameEntity {

    private ProfileBean profile;

    public NameEntity(ProfileBean profile) {
        this.profile = profile;
    }

    public static class ProfileBean {

        private String name;

        public ProfileBean(String name) {
            this.name = name;
        }
    }
}
