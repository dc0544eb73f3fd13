/*
 * Connects a GetOneOrderAdapter.GetOneOrderHolder to the views of one inflated row and later
 * releases them. The constructor fills the holder's fields from views found by id under the source
 * view. unbind clears those fields and may be called only once.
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

public class GetOneOrderAdapter$GetOneOrderHolder_ViewBinding implements Unbinder {
  private GetOneOrderAdapter.GetOneOrderHolder target;

  @UiThread
  public GetOneOrderAdapter$GetOneOrderHolder_ViewBinding(GetOneOrderAdapter.GetOneOrderHolder target,
      View source) {
    this.target = target;

    // A lookup throws, naming the quoted field, if the id is absent from the layout or the view
    // has another class. A mismatch between layout and holder therefore surfaces as soon as the
    // holder is built.
    target.getorderitemimg = Utils.findRequiredViewAsType(source, R.id.getorderitemimg, "field 'getorderitemimg'", ImageView.class);
    target.getorderitemHotelName = Utils.findRequiredViewAsType(source, R.id.getorderitemHotelName, "field 'getorderitemHotelName'", TextView.class);
    target.getorderitemRatingBar = Utils.findRequiredViewAsType(source, R.id.getorderitemRatingBar, "field 'getorderitemRatingBar'", RatingBar.class);
    target.getorderitemRatingBarNum = Utils.findRequiredViewAsType(source, R.id.getorderitemRatingBarNum, "field 'getorderitemRatingBarNum'", TextView.class);
    target.getorderitemDistance = Utils.findRequiredViewAsType(source, R.id.getorderitemDistance, "field 'getorderitemDistance'", TextView.class);
    target.getorderitemPrcie = Utils.findRequiredViewAsType(source, R.id.getorderitemPrcie, "field 'getorderitemPrcie'", TextView.class);
    target.getorderitemLinear = Utils.findRequiredViewAsType(source, R.id.getorderitemLinear, "field 'getorderitemLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetOneOrderAdapter.GetOneOrderHolder target = this.target;
    // target is cleared before the fields to mark the binding as released, so a second unbind
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getorderitemimg = null;
    target.getorderitemHotelName = null;
    target.getorderitemRatingBar = null;
    target.getorderitemRatingBarNum = null;
    target.getorderitemDistance = null;
    target.getorderitemPrcie = null;
    target.getorderitemLinear = null;
  }
}
