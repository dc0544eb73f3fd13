/*
 * Pairs a contact name with a phone number; both are set only in the constructor and there are no
 * setters, so an instance does not change after it is created.
 */
package com.selvonix.woyuehui.entity;

/**
 * 通讯录里的一个联系人：姓名和电话号码。
 */
public class PhoneUserEntity {

    private String name;
    private String phoneNum;

    public PhoneUserEntity(String name, String phoneNum) {
        this.name = name;
        this.phoneNum = phoneNum;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }
}
