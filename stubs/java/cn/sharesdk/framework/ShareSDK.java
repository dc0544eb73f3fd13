// Stand-in for ShareSDK (third-party sharing and sign-in; no such service here): hands out sign-in Platforms.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(String name) {
        return new Platform();
    }
}
