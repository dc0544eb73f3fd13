/*
 * Paints a white wheel background with two coloured three-pixel bars that mark the edges of the
 * centre row.
 */
package com.selvonix.woyuehui.utils.wheelview.graphics;

import android.graphics.Canvas;
import android.graphics.Color;

import com.selvonix.woyuehui.utils.wheelview.widget.WheelView;

/**
 * Holo 皮肤：白底，中间选中行上下各一条蓝线
 */
public class HoloDrawable extends WheelDrawable {

    private final int mWheelSize;
    private final int mItemH;

    public HoloDrawable(int width, int height, WheelView.WheelViewStyle style, int wheelSize, int itemH) {
        super(width, height, style);
        mWheelSize = wheelSize;
        mItemH = itemH;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        // With itemH 90 and wheelSize 5, the bars cover 180–183 and 267–270, both inside the
        // centre row.
        int top = mItemH * (mWheelSize / 2);
        mPaint.setColor(Color.rgb(51, 181, 229));
        canvas.drawRect(0, top, mWidth, top + 3, mPaint);
        canvas.drawRect(0, top + mItemH - 3, mWidth, top + mItemH, mPaint);
    }
}
