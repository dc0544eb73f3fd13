/*
 * Request body holding a single int marriage inside a nested ProfileBean. With Gson's default
 * field naming it serializes as {"profile":{"marriage":n}}.
 */
package com.selvonix.woyuehui.personinfo.personentity;

public class WendStatusEntity {

    private ProfileBean profile;

    public WendStatusEntity(ProfileBean profile) {
        this.profile = profile;
    }

    public ProfileBean getProfile() {
        return profile;
    }

    public void setProfile(ProfileBean profile) {
        this.profile = profile;
    }

    public static class ProfileBean {

        private int marriage;

        public ProfileBean(int marriage) {
            this.marriage = marriage;
        }

        public int getMarriage() {
            return marriage;
        }

        public void setMarriage(int marriage) {
            this.marriage = marriage;
        }
    }
}
