/*
 * Wires an InnerHotelAdapter2 row holder to its views and releases them. The constructor looks up
 * nine views by id under the row's root view and stores each in the holder field of the same name,
 * and unbind nulls them all. There are no fields here for a sale mark or discount line, and unbind
 * works only once per instance.
 */
package com.selvonix.woyuehui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;

public class InnerHotelAdapter2$InnerHotelViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; once it is null, the binding counts as already
   * cleared.
   */
  private InnerHotelAdapter2.InnerHotelViewHolder target;

  @UiThread
  public InnerHotelAdapter2$InnerHotelViewHolder_ViewBinding(
      InnerHotelAdapter2.InnerHotelViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another class, naming
    // the field in the message. A mismatched layout therefore fails when the holder is built.
    target.InnerHotelRoomImg = Utils.findRequiredViewAsType(source, R.id.InnerHotelRoomImg, "field 'InnerHotelRoomImg'", ImageView.class);
    target.InnerHotelRoomType = Utils.findRequiredViewAsType(source, R.id.InnerHotelRoomType, "field 'InnerHotelRoomType'", TextView.class);
    target.InnerHotelBedSize = Utils.findRequiredViewAsType(source, R.id.InnerHotelBedSize, "field 'InnerHotelBedSize'", TextView.class);
    target.InnerHotelBedType = Utils.findRequiredViewAsType(source, R.id.InnerHotelBedType, "field 'InnerHotelBedType'", TextView.class);
    target.InnerHotelBedLength = Utils.findRequiredViewAsType(source, R.id.InnerHotelBedLength, "field 'InnerHotelBedLength'", TextView.class);
    target.InnerHotelEvorBedType = Utils.findRequiredViewAsType(source, R.id.InnerHotelEvorBedType, "field 'InnerHotelEvorBedType'", TextView.class);
    target.InnerHotelPrice = Utils.findRequiredViewAsType(source, R.id.InnerHotelPrice, "field 'InnerHotelPrice'", TextView.class);
    target.btnInnerHotelPreOrder = Utils.findRequiredViewAsType(source, R.id.btnInnerHotelPreOrder, "field 'btnInnerHotelPreOrder'", TextView.class);
    target.InnerHotelItem = Utils.findRequiredViewAsType(source, R.id.InnerHotelItem, "field 'InnerHotelItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InnerHotelAdapter2.InnerHotelViewHolder target = this.target;
    // Any unbind after the first throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before clearing, so this object no longer points at the holder.
    this.target = null;

    target.InnerHotelRoomImg = null;
    target.InnerHotelRoomType = null;
    target.InnerHotelBedSize = null;
    target.InnerHotelBedType = null;
    target.InnerHotelBedLength = null;
    target.InnerHotelEvorBedType = null;
    target.InnerHotelPrice = null;
    target.btnInnerHotelPreOrder = null;
    target.InnerHotelItem = null;
  }
}
