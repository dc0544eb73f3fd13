/*
 * Second step of an avatar change: the path taken from the upload response is wrapped here and
 * stored as profile.avatar.
 */
package com.selvonix.woyuehui.personinfo.personentity;

/**
 * 只改头像（POST /images 返回的路径）一项资料（PATCH /user），Gson 写成 {"profile":{"avatar":…}}。
 */
public class UpAvatarEntity {

    private ProfileBean profile;

    public UpAvatarEntity(ProfileBean profile) {
        this.profile = profile;
    }

    public static class ProfileBean {

        private String avatar;

        public ProfileBean(String avatar) {
            this.avatar = avatar;
        }
    }
}
