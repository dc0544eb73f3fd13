/*
 * Maps a wheel skin to the drawable drawn behind the wheel. Common and Holo get drawables sized by
 * wheel size and item height, and every other skin gets a WheelDrawable built from the text
 * metrics and style alone.
 */
package com.selvonix.woyuehui.utils.wheelview.graphics;

import android.graphics.drawable.Drawable;

import com.selvonix.woyuehui.utils.wheelview.widget.WheelView;

public class DrawableFactory {

	public static Drawable createDrawable(WheelView.Skin skin, int maxTextHeight, int minTextSize,
			WheelView.WheelViewStyle wheelViewStyle, int wheelSize, int itemHeight) {
		// equals is called on skin, so a null skin throws a NullPointerException before any
		// drawable is made.
		return skin.equals(WheelView.Skin.Common) ? new CommonDrawable(maxTextHeight, minTextSize, wheelViewStyle, wheelSize, itemHeight)
				: skin.equals(WheelView.Skin.Holo) ? new HoloDrawable(maxTextHeight, minTextSize, wheelViewStyle, wheelSize, itemHeight)
						: new WheelDrawable(maxTextHeight, minTextSize, wheelViewStyle);
	}

}
