/*
 * Holds the app-defined permission name JPUSH_MESSAGE as a compile-time string constant.
 */
package com.selvonix.woyuehui;

public final class Manifest {
    public static final class permission {
        /**
         * 自己定义的权限
         */
        public static final String JPUSH_MESSAGE = "com.selvonix.woyuehui.permission.JPUSH_MESSAGE";
    }
}
