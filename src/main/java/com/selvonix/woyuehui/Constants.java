package com.selvonix.woyuehui;

/**
 * 应用自己的本地广播动作：MyReciver 收到它时按 title/content/tixin 弹出通知。
 */
public class Constants {

    public static final String ACTION = "com.selvonix.woyuehui.ACTION";
}
