/*
 * Makes the status bar transparent, or black at alpha 64 of 255, through
 * MyStatusBarUtil.immersive, so that content starts under the bar.
 */
package com.selvonix.woyuehui.utils.statusbar;

import android.app.Activity;
import android.graphics.Color;

/**
 * 透明状态栏，内容从屏幕顶部开始
 */
public class StatusBarUtil {

    /**
     * hideStatusBarBackground 为真时完全透明，否则留一层半透明黑色
     */
    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        MyStatusBarUtil.immersive(activity, hideStatusBarBackground ? Color.TRANSPARENT : Color.argb(64, 0, 0, 0));
    }
}
