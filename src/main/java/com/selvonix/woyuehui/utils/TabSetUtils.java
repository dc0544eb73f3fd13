/*
 * Evens out a TabLayout's tabs by replacing the layout parameters of each view in its tab strip.
 */
package com.selvonix.woyuehui.utils;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class TabSetUtils {

    /**
     * 设置TabLayout指示器的左右间距（dip），各标签等分宽度
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Assumes the TabLayout's first child is the strip that holds one view per tab.
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        int left = DisplayUtils.dip2px(tabs.getContext(), leftDip);
        int right = DisplayUtils.dip2px(tabs.getContext(), rightDip);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View child = strip.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip width equally among the tabs. Padding was
            // cleared just above, so the margins alone set the gap on each side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
