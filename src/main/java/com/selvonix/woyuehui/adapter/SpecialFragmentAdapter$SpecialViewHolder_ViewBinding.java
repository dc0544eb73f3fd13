/*
 * Connects each view field of a hotel list row holder to its child view in the row layout, and
 * later releases those references. The constructor is called with the holder and its item view,
 * fills all six fields once and keeps the holder. unbind then clears the holder and every field,
 * and it may run only once.
 */
package com.selvonix.woyuehui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;

public class SpecialFragmentAdapter$SpecialViewHolder_ViewBinding implements Unbinder {
  private SpecialFragmentAdapter.SpecialViewHolder target;

  @UiThread
  public SpecialFragmentAdapter$SpecialViewHolder_ViewBinding(
      SpecialFragmentAdapter.SpecialViewHolder target, View source) {
    // The holder is kept so unbind can reach the same fields later. A null here is how a repeated
    // unbind is detected.
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the given class,
    // with the quoted field name in the message. A changed layout therefore fails while the holder
    // is built, not later when data is bound.
    target.iv_hotel_pic = Utils.findRequiredViewAsType(source, R.id.iv_hotel_pic, "field 'iv_hotel_pic'", ImageView.class);
    target.hotel_name = Utils.findRequiredViewAsType(source, R.id.hotel_name, "field 'hotel_name'", TextView.class);
    target.hotel_score_value_num = Utils.findRequiredViewAsType(source, R.id.hotel_score_value_num, "field 'hotel_score_value_num'", TextView.class);
    target.hotel_distance = Utils.findRequiredViewAsType(source, R.id.hotel_distance, "field 'hotel_distance'", TextView.class);
    target.text_hotel_level = Utils.findRequiredViewAsType(source, R.id.text_hotel_level, "field 'text_hotel_level'", TextView.class);
    target.hotel_price_start = Utils.findRequiredViewAsType(source, R.id.hotel_price_start, "field 'hotel_price_start'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialFragmentAdapter.SpecialViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder is cleared before the fields, so a second call finds null and throws instead of
    // running twice.
    this.target = null;

    target.iv_hotel_pic = null;
    target.hotel_name = null;
    target.hotel_score_value_num = null;
    target.hotel_distance = null;
    target.text_hotel_level = null;
    target.hotel_price_start = null;
  }
}
