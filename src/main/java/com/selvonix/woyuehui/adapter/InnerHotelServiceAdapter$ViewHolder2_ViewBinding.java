/*
 * Binds an InnerHotelServiceAdapter row holder to its icon and label views by id, and clears both
 * fields on unbind. A missing or wrongly typed view throws at construction, and a second unbind
 * throws IllegalStateException.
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

public class InnerHotelServiceAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private InnerHotelServiceAdapter.ViewHolder2 target;

  @UiThread
  public InnerHotelServiceAdapter$ViewHolder2_ViewBinding(
      InnerHotelServiceAdapter.ViewHolder2 target, View source) {
    this.target = target;

    target.InnerHotelServiceImg = Utils.findRequiredViewAsType(source, R.id.InnerHotelServiceImg, "field 'InnerHotelServiceImg'", ImageView.class);
    target.InnerHotelServiceTextview = Utils.findRequiredViewAsType(source, R.id.InnerHotelServiceTextview, "field 'InnerHotelServiceTextview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InnerHotelServiceAdapter.ViewHolder2 target = this.target;
    // The first unbind sets target to null, so this check rejects every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.InnerHotelServiceImg = null;
    target.InnerHotelServiceTextview = null;
  }
}
