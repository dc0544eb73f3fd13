/*
 * Static helpers that let a screen draw beneath the status bar. immersive colours the bar and
 * extends the layout under it, darkMode switches the icon contrast, and setPaddingSmart pushes a
 * title bar's content below the bar by the bar's measured height.
 */
package com.selvonix.woyuehui.utils.statusbar;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：内容延伸到状态栏下，状态栏着色，深色图标，标题栏补上状态栏高度
 */
public class MyStatusBarUtil {

    public static void immersive(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // LAYOUT_FULLSCREEN lets content start at the top of the screen, and ORing with the
        // current flags keeps any that are already set, such as the light-status-bar flag.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(color);
    }

    /**
     * dark 为真时状态栏文字和图标为深色（6.0起）
     */
    public static void darkMode(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // LIGHT_STATUS_BAR asks for dark icons, and OR or AND-NOT leaves the other visibility
        // flags as they were.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 给延伸到状态栏下的标题栏加上状态栏高度的顶部内边距（固定高度时同时加高）
     */
    public static void setPaddingSmart(Context context, View view) {
        int h = getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed height grows, because WRAP_CONTENT and MATCH_PARENT are negative constants
        // and stay as they are; each call adds the bar height again.
        if (lp != null && lp.height > 0) {
            lp.height += h;
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + h, view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int getStatusBarHeight(Context context) {
        // Reads the platform's own dimension by its name and gives 0 when no such resource exists.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
