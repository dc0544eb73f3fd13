/*
 * Subclass with only the inflation constructor, so layouts can name it and still get
 * FrameAnimation's behaviour unchanged.
 */
package com.selvonix.woyuehui.base;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 与 FrameAnimation 同一个逐帧动画（等单页用的名字），OnFrameFinishedListener 也是继承来的同一个接口。
 */
public class FrameAnimation2 extends FrameAnimation {

    public FrameAnimation2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
