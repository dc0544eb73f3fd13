/*
 * Forwards the context and orientation straight to the support library's divider decoration,
 * adding no behavior.
 */
package com.selvonix.woyuehui.utils;

import android.content.Context;

/**
 * 列表分隔线，即 support 库的 DividerItemDecoration（orientation: 0 水平, 1 垂直）
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
