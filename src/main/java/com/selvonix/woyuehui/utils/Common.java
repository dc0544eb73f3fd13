/*
 * Tests installation by asking the package manager for the package's info.
 */
package com.selvonix.woyuehui.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class Common {

    /**
     * 判断手机上是否装有某个应用（如地图应用）
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            // Flags 0 asks for basic info only; the result is discarded, since only success or
            // NameNotFoundException matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
