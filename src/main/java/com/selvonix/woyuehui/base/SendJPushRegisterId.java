/*
 * BaseActivity subclass whose registration-ID method has an empty body.
 */
package com.selvonix.woyuehui.base;

public class SendJPushRegisterId extends BaseActivity {

    public void sendJPushRegisterId(String registrationID) {
    }
}
