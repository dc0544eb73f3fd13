/*
 * Wraps one private SharedPreferences file, named by NAME, with static getters and setters for
 * strings and ints, plus a call that wipes the file. Every call looks the file up again from the
 * given Context.
 */
package com.selvonix.woyuehui.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的 SharedPreferences（一个文件）。未保存过的字符串读出 ""，整数读出 0。
 */
public class PreferenceUtils {

    private static final String NAME = "woyuehui";

    private static SharedPreferences getShare(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getShare(context).getString(key, "");
    }

    public static void setString(Context context, String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // getString right afterwards already sees the new value.
        getShare(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return getShare(context).getInt(key, 0);
    }

    public static void setInt(Context context, String key, int value) {
        getShare(context).edit().putInt(key, value).apply();
    }

    /** 退出登录时清空全部保存的值（包括 token）。 */
    public static void clearShare(Context context) {
        // Removes every key in this file, not only the login ones.
        getShare(context).edit().clear().apply();
    }
}
