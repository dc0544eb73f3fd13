/*
 * Carries the profession string inside ProfileBean; with Gson's default field naming the field
 * name is the JSON key, so renaming the field changes what is sent.
 */
package com.selvonix.woyuehui.personinfo.personentity;

/**
 * 只改职业一项资料（PATCH /user），Gson 写成 {"profile":{"profession":…}}。
 */
public class ProfessorEntity {

    private ProfileBean profile;

    public ProfessorEntity(ProfileBean profile) {
        this.profile = profile;
    }

    public static class ProfileBean {

        private String profession;

        public ProfileBean(String profession) {
            this.profession = profession;
        }
    }
}
