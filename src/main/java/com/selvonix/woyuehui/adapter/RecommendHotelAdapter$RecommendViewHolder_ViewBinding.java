/*
 * Looks up the four views of a recommended-hotel row holder by id and assigns them to its fields,
 * then clears them again on unbind, which may run only once.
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

public class RecommendHotelAdapter$RecommendViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees this and throws IllegalStateException.
   */
  private RecommendHotelAdapter.RecommendViewHolder target;

  @UiThread
  public RecommendHotelAdapter$RecommendViewHolder_ViewBinding(
      RecommendHotelAdapter.RecommendViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view has
    // another type.
    target.iv_hotel_pic = Utils.findRequiredViewAsType(source, R.id.iv_hotel_pic, "field 'iv_hotel_pic'", ImageView.class);
    target.tv_hotel_text = Utils.findRequiredViewAsType(source, R.id.tv_hotel_text, "field 'tv_hotel_text'", TextView.class);
    target.tv_hotel_price = Utils.findRequiredViewAsType(source, R.id.tv_hotel_price, "field 'tv_hotel_price'", TextView.class);
    target.tv_reservation_num = Utils.findRequiredViewAsType(source, R.id.tv_reservation_num, "field 'tv_reservation_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendHotelAdapter.RecommendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_hotel_pic = null;
    target.tv_hotel_text = null;
    target.tv_hotel_price = null;
    target.tv_reservation_num = null;
  }
}
