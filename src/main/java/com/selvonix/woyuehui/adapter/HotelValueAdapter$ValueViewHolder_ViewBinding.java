/*
 * Binds the ten view fields of HotelValueAdapter.ValueViewHolder for ButterKnife. The constructor
 * looks up each view in the row by ID and stores it in the holder, and unbind drops those
 * references again. unbind may run only once per binding, and the holder is reached only through
 * the target field, which unbind clears first.
 */
package com.selvonix.woyuehui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.utils.CircleImageView;
import com.selvonix.woyuehui.utils.materialratingbar.MaterialRatingBar;

public class HotelValueAdapter$ValueViewHolder_ViewBinding implements Unbinder {
  private HotelValueAdapter.ValueViewHolder target;

  @UiThread
  public HotelValueAdapter$ValueViewHolder_ViewBinding(HotelValueAdapter.ValueViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from source or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.valueitemAvatar = Utils.findRequiredViewAsType(source, R.id.valueitemAvatar, "field 'valueitemAvatar'", CircleImageView.class);
    target.valueitemName = Utils.findRequiredViewAsType(source, R.id.valueitemName, "field 'valueitemName'", TextView.class);
    target.valueRatingBar = Utils.findRequiredViewAsType(source, R.id.valueRatingBar, "field 'valueRatingBar'", MaterialRatingBar.class);
    target.valueitemTime = Utils.findRequiredViewAsType(source, R.id.valueitemTime, "field 'valueitemTime'", TextView.class);
    target.valueitemlinear1 = Utils.findRequiredViewAsType(source, R.id.valueitemlinear1, "field 'valueitemlinear1'", LinearLayout.class);
    target.valueitemContens = Utils.findRequiredViewAsType(source, R.id.valueitemContens, "field 'valueitemContens'", TextView.class);
    target.valueitemlinear2 = Utils.findRequiredViewAsType(source, R.id.valueitemlinear2, "field 'valueitemlinear2'", LinearLayout.class);
    target.photo_recycler = Utils.findRequiredViewAsType(source, R.id.photo_recycler, "field 'photo_recycler'", RecyclerView.class);
    target.valueitemlinear3 = Utils.findRequiredViewAsType(source, R.id.valueitemlinear3, "field 'valueitemlinear3'", LinearLayout.class);
    target.valueitemlinear4 = Utils.findRequiredViewAsType(source, R.id.valueitemlinear4, "field 'valueitemlinear4'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelValueAdapter.ValueViewHolder target = this.target;
    // A second unbind finds target already null and fails here, so the field clearing below
    // happens at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released even while the holder itself is still
    // referenced.
    target.valueitemAvatar = null;
    target.valueitemName = null;
    target.valueRatingBar = null;
    target.valueitemTime = null;
    target.valueitemlinear1 = null;
    target.valueitemContens = null;
    target.valueitemlinear2 = null;
    target.photo_recycler = null;
    target.valueitemlinear3 = null;
    target.valueitemlinear4 = null;
  }
}
