/*
 * Int-dp shortcut that widens to float and delegates to DisplayUtils.dip2px, so the rounding is
 * identical.
 */
package com.selvonix.woyuehui.utils;

import android.content.Context;

public class Dp2PxUtils {

    public static int dp2px(Context context, int dp) {
        return DisplayUtils.dip2px(context, dp);
    }
}
