/*
 * Request body for changing only the address: build it as new AddressEntity(new
 * AddressEntity.ProfileBean(text)); neither class has getters, so the value cannot be read back.
 */
package com.selvonix.woyuehui.personinfo.personentity;

/**
 * 只改地址一项资料（PATCH /user），Gson 写成 {"profile":{"address":…}}。
 */
public class AddressEntity {

    private ProfileBean profile;

    public AddressEntity(ProfileBean profile) {
        this.profile = profile;
    }

    public static class ProfileBean {

        private String address;

        public ProfileBean(String address) {
            this.address = address;
        }
    }
}
