/*
 * Makes a copy of a marker bitmap with white text drawn on it.
 */
package com.selvonix.woyuehui.utils.canvastextonmarker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 在地图标记图片上写字（如序号）
 */
public class CanvasTextOnMarkerUtils {

    /**
     * 把 text 居中画在图片上半部，返回新图
     */
    public static Bitmap drawTextToBitmap(Context context, int resId, String text) {
        float density = context.getResources().getDisplayMetrics().density;
        Bitmap src = BitmapFactory.decodeResource(context.getResources(), resId);
        // decodeResource can return null, and then a blank transparent 30 by 40 dp bitmap is used.
        // Otherwise a mutable ARGB copy is made, because a Canvas can only draw on a mutable
        // bitmap.
        Bitmap bitmap = src == null ? Bitmap.createBitmap((int) (30 * density), (int) (40 * density), Bitmap.Config.ARGB_8888)
                : src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(12 * density);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // x centers the text's measured width. y puts the baseline half the text height below the
        // 40% line, so on a 100 px bitmap with 20 px text the baseline is at 40 + 10 = 50.
        canvas.drawText(text, (bitmap.getWidth() - bounds.width()) / 2f,
                bitmap.getHeight() * 0.4f + bounds.height() / 2f, paint);
        return bitmap;
    }
}
