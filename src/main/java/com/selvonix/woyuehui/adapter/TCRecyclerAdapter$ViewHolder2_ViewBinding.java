/*
 * Binds the service icon and label of a hotel service row holder to its item view. unbind releases
 * both once and throws if it is called again.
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

public class TCRecyclerAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private TCRecyclerAdapter.ViewHolder2 target;

  @UiThread
  public TCRecyclerAdapter$ViewHolder2_ViewBinding(TCRecyclerAdapter.ViewHolder2 target,
      View source) {
    this.target = target;

    // Throws during construction if the row layout lacks either id or holds a view of another
    // class there.
    target.InnerHotelServiceImg = Utils.findRequiredViewAsType(source, R.id.InnerHotelServiceImg, "field 'InnerHotelServiceImg'", ImageView.class);
    target.InnerHotelServiceTextview = Utils.findRequiredViewAsType(source, R.id.InnerHotelServiceTextview, "field 'InnerHotelServiceTextview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TCRecyclerAdapter.ViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.InnerHotelServiceImg = null;
    target.InnerHotelServiceTextview = null;
  }
}
