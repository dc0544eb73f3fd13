/*
 * A RelativeLayout that turns on fitsSystemWindows when inflated from XML, so its content is
 * padded below the status bar.
 */
package com.selvonix.woyuehui.utils.statuslayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 根布局：状态栏透明时自动让出状态栏的高度
 */
public class StatusRelativeLayout extends RelativeLayout {

    public StatusRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFitsSystemWindows(true);
    }
}
