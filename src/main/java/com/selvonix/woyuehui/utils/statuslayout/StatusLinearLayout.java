/*
 * A LinearLayout that turns on fitsSystemWindows when inflated, so the system's status-bar inset
 * becomes its padding.
 */
package com.selvonix.woyuehui.utils.statuslayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 根布局：状态栏透明时自动让出状态栏的高度
 */
public class StatusLinearLayout extends LinearLayout {

    public StatusLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFitsSystemWindows(true);
    }
}
