/*
 * Connects a ValueViewHolder to the views of one inflated row. The constructor looks up each view
 * by id in the given source view and stores it in the matching holder field. unbind later sets
 * those same fields back to null. The constructor must run before the holder's fields are read,
 * and unbind may run only once per binding.
 */
package com.selvonix.woyuehui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.utils.CircleImageView;
import com.selvonix.woyuehui.utils.materialratingbar.MaterialRatingBar;

public class MyValueAdapter$ValueViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private MyValueAdapter.ValueViewHolder target;

  /**
   * Must run on the UI thread, since it reads the view hierarchy.
   */
  @UiThread
  public MyValueAdapter$ValueViewHolder_ViewBinding(MyValueAdapter.ValueViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from source or
    // the view is not of the given class. A layout without any one of these fifteen ids therefore
    // cannot be bound.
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
    target.myValueCommentLinear = Utils.findRequiredViewAsType(source, R.id.myValueCommentLinear, "field 'myValueCommentLinear'", LinearLayout.class);
    target.myValueHotelImg = Utils.findRequiredViewAsType(source, R.id.myValueHotelImg, "field 'myValueHotelImg'", ImageView.class);
    target.myValueHotelName = Utils.findRequiredViewAsType(source, R.id.myValueHotelName, "field 'myValueHotelName'", TextView.class);
    target.myValueRoomType = Utils.findRequiredViewAsType(source, R.id.myValueRoomType, "field 'myValueRoomType'", TextView.class);
    target.myValuehuifuText = Utils.findRequiredViewAsType(source, R.id.myValuehuifuText, "field 'myValuehuifuText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyValueAdapter.ValueViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row views, matching the fifteen
    // assignments made in the constructor.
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
    target.myValueCommentLinear = null;
    target.myValueHotelImg = null;
    target.myValueHotelName = null;
    target.myValueRoomType = null;
    target.myValuehuifuText = null;
  }
}
