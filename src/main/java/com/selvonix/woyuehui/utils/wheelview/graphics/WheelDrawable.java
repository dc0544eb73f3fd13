/*
 * A base wheel background that fills its canvas with white; subclasses reuse the stored width and
 * the shared anti-aliased paint, setting its colour before each shape.
 */
package com.selvonix.woyuehui.utils.wheelview.graphics;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.selvonix.woyuehui.utils.wheelview.widget.WheelView;

/**
 * 滚轮背景（无皮肤）：纯白
 */
public class WheelDrawable extends Drawable {

    protected final int mWidth;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelDrawable(int width, int height, WheelView.WheelViewStyle style) {
        mWidth = width;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Every draw fills the whole canvas with an opaque colour, so the drawable reports itself
        // as opaque.
        return PixelFormat.OPAQUE;
    }
}
