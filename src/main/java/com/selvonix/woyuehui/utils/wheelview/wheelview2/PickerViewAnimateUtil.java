/*
 * Picks the slide-in or slide-out animation resource for a picker by the gravity it is shown from.
 */
package com.selvonix.woyuehui.utils.wheelview.wheelview2;

import android.view.Gravity;

import com.selvonix.woyuehui.R;

public class PickerViewAnimateUtil {
  private static final int INVALID = -1;

  public static int getAnimationResource(int gravity, boolean isInAnimation) {
    // Only exact Gravity.BOTTOM (80) matches, so BOTTOM|CENTER_HORIZONTAL (81), like every other
    // value, yields INVALID (-1).
    switch (gravity) {
      case Gravity.BOTTOM:
        return isInAnimation ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
    }
    return INVALID;
  }
}
