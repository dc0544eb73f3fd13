/*
 * A CollapsingToolbarLayout subclass that adds no behaviour of its own; its constructors chain
 * down to the three-argument parent constructor, so it inflates from XML like the parent.
 */
package com.selvonix.woyuehui.utils;

import android.content.Context;
import android.support.design.widget.CollapsingToolbarLayout;
import android.util.AttributeSet;

public class MyCollaps extends CollapsingToolbarLayout {
    public MyCollaps(Context context) {
        this(context, null);
    }

    public MyCollaps(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCollaps(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
