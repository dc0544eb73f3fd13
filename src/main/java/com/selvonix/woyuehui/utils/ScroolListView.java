/*
 * A ListView that measures itself tall enough to show every row, for use inside another scrolling
 * container.
 */
package com.selvonix.woyuehui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在ScrollView里的ListView：按全部条目的高度展开，自身不滚动
 */
public class ScroolListView extends ListView {

    public ScroolListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The top two bits of a MeasureSpec hold the mode, so MAX_VALUE >> 2 is the largest size
        // that fits. With AT_MOST the list measures all rows and takes their total height,
        // ignoring the height the parent offered.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
