/*
 * A rating bar whose change listener receives the bar as a MaterialRatingBar, together with the
 * new rating.
 */
package com.selvonix.woyuehui.utils.materialratingbar;

import android.content.Context;
import android.support.v7.widget.AppCompatRatingBar;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * 星级评分条，评分改变时回调 OnRatingChangeListener
 */
public class MaterialRatingBar extends AppCompatRatingBar {

    public interface OnRatingChangeListener {
        void onRatingChanged(MaterialRatingBar ratingBar, float rating);
    }

    public MaterialRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRatingChangeListener(final OnRatingChangeListener listener) {
        // Wraps the platform listener and drops fromUser, so changes made in code are reported the
        // same way as touches. Passing null removes the listener.
        setOnRatingBarChangeListener(listener == null ? null : new OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                listener.onRatingChanged(MaterialRatingBar.this, rating);
            }
        });
    }
}
