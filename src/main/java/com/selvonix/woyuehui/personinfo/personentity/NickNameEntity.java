/*
 * Same shape as the other profile bodies: the outer object holds a ProfileBean, which holds the
 * nickname string set once in its constructor.
 */
package com.selvonix.woyuehui.personinfo.personentity;

/**
 * 只改昵称一项资料（PATCH /user），Gson 写成 {"profile":{"nickname":…}}。
 */
public class NickNameEntity {

    private ProfileBean profile;

    public NickNameEntity(ProfileBean profile) {
        this.profile = profile;
    }

    public static class ProfileBean {

        private String nickname;

        public ProfileBean(String nickname) {
            this.nickname = nickname;
        }
    }
}
