/*
 * Paints a light grey wheel background with a white band at the centre row, edged by one-pixel
 * grey lines.
 */
package com.selvonix.woyuehui.utils.wheelview.graphics;

import android.graphics.Canvas;
import android.graphics.Color;

import com.selvonix.woyuehui.utils.wheelview.widget.WheelView;

/**
 * Common 皮肤：浅灰底，中间选中行为白色并有上下边线
 */
public class CommonDrawable extends WheelDrawable {

    private final int mWheelSize;
    private final int mItemH;

    public CommonDrawable(int width, int height, WheelView.WheelViewStyle style, int wheelSize, int itemH) {
        super(width, height, style);
        mWheelSize = wheelSize;
        mItemH = itemH;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawColor(Color.rgb(238, 238, 238));
        // With itemH 90 and wheelSize 5, top is 180, so the band spans 180–270 and the lines sit
        // at 180 and 269.
        int top = mItemH * (mWheelSize / 2);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(0, top, mWidth, top + mItemH, mPaint);
        mPaint.setColor(Color.rgb(200, 200, 200));
        canvas.drawRect(0, top, mWidth, top + 1, mPaint);
        canvas.drawRect(0, top + mItemH - 1, mWidth, top + mItemH, mPaint);
    }
}
