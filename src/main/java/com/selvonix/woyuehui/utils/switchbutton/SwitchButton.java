/*
 * A SwitchCompat subclass with only the inflation constructor, adding no behaviour to the base
 * switch.
 */
package com.selvonix.woyuehui.utils.switchbutton;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

/**
 * 开关按钮（一个 CompoundButton）
 */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
