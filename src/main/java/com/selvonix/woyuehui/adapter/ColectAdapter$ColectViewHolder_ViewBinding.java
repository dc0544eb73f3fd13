/*
 * Connects a ColectAdapter.ColectViewHolder to the views of one inflated row and later releases
 * them. The constructor fills each holder field by looking up its id under the given root view.
 * unbind sets those fields back to null and may run only once per binding.
 */
package com.selvonix.woyuehui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;

public class ColectAdapter$ColectViewHolder_ViewBinding implements Unbinder {
  private ColectAdapter.ColectViewHolder target;

  @UiThread
  public ColectAdapter$ColectViewHolder_ViewBinding(ColectAdapter.ColectViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from the layout
    // or the view is not of the given class. A layout change therefore shows up as soon as the
    // holder is created.
    target.colectHotelImg = Utils.findRequiredViewAsType(source, R.id.colectHotelImg, "field 'colectHotelImg'", ImageView.class);
    target.colectHotelName = Utils.findRequiredViewAsType(source, R.id.colectHotelName, "field 'colectHotelName'", TextView.class);
    target.colectHotelRatingBar = Utils.findRequiredViewAsType(source, R.id.colectHotelRatingBar, "field 'colectHotelRatingBar'", RatingBar.class);
    target.colectHotelValueNum = Utils.findRequiredViewAsType(source, R.id.colectHotelValueNum, "field 'colectHotelValueNum'", TextView.class);
    target.colectHotelPrice = Utils.findRequiredViewAsType(source, R.id.colectHotelPrice, "field 'colectHotelPrice'", TextView.class);
    target.yuan = Utils.findRequiredViewAsType(source, R.id.yuan, "field 'yuan'", TextView.class);
    target.colectHotelDeletImg = Utils.findRequiredViewAsType(source, R.id.colectHotelDeletImg, "field 'colectHotelDeletImg'", ImageView.class);
    target.colectHotelLinear = Utils.findRequiredViewAsType(source, R.id.colectHotelLinear, "field 'colectHotelLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColectAdapter.ColectViewHolder target = this.target;
    // target doubles as the bound flag. It is cleared before the fields, so a second unbind call
    // throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colectHotelImg = null;
    target.colectHotelName = null;
    target.colectHotelRatingBar = null;
    target.colectHotelValueNum = null;
    target.colectHotelPrice = null;
    target.yuan = null;
    target.colectHotelDeletImg = null;
    target.colectHotelLinear = null;
  }
}
