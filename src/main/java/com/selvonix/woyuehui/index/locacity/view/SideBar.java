/*
 * Draws 27 index labels, # and then A to Z, in equal-height slots, and maps each touch to a slot
 * by its vertical position. While the finger is down or moving, each change of slot highlights
 * that slot and reports it through onSelect. Lifting or cancelling clears the highlight and
 * reports the slot under the finger through onMoveUp. The listener is optional.
 */
package com.selvonix.woyuehui.index.locacity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 城市列表右侧的字母索引条（# A-Z）：按下/滑动时回调 onSelect，抬起时回调 onMoveUp
 */
public class SideBar extends View {

    public interface OnSelectListener {
        void onSelect(String s);

        void onMoveUp(String s);
    }

    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectListener listener;
    private int choose = -1;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each label gets a slot of height/27. The baseline sits a third of the text size below
        // the slot's middle so the letter looks roughly centered.
        float itemH = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.rgb(27, 197, 116) : Color.DKGRAY);
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemH * i + itemH / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: on a 540 px bar, y = 100 gives 100 / 540 * 27 = 5, which is E. Touches above or
        // below the view are clamped to # or Z.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // onSelect fires only when the slot changes, so sliding within one letter reports
                // it once.
                if (index != choose) {
                    choose = index;
                    if (listener != null) {
                        listener.onSelect(LETTERS[index]);
                    }
                    invalidate();
                }
                // Returning true for DOWN keeps the later MOVE and UP events coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (listener != null) {
                    listener.onMoveUp(LETTERS[index]);
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
