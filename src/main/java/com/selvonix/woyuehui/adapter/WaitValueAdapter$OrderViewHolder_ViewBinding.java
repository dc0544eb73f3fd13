/*
 * Connects each field of WaitValueAdapter's OrderViewHolder to its view in an inflated order row,
 * and later disconnects them. ButterKnife.bind in the holder's constructor finds this class from
 * the holder's binary name plus the _ViewBinding suffix. So the constructor runs once for each
 * holder, and unbind may run at most once after that.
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

public class WaitValueAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private WaitValueAdapter.OrderViewHolder target;

  @UiThread
  public WaitValueAdapter$OrderViewHolder_ViewBinding(WaitValueAdapter.OrderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the row for the id and casts the view to the given class. If a view is
    // missing, it throws while the holder is being created instead of failing later during a bind.
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.orderNumber, "field 'orderNumber'", TextView.class);
    target.orderTitle1 = Utils.findRequiredViewAsType(source, R.id.orderTitle1, "field 'orderTitle1'", TextView.class);
    target.OrderState1 = Utils.findRequiredViewAsType(source, R.id.OrderState1, "field 'OrderState1'", TextView.class);
    target.orderImg1 = Utils.findRequiredViewAsType(source, R.id.orderImg1, "field 'orderImg1'", ImageView.class);
    target.stayIn1 = Utils.findRequiredViewAsType(source, R.id.stayIn1, "field 'stayIn1'", TextView.class);
    target.stayLeave1 = Utils.findRequiredViewAsType(source, R.id.stayLeave1, "field 'stayLeave1'", TextView.class);
    target.tv_OrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_OrderPrice, "field 'tv_OrderPrice'", TextView.class);
    target.OrderStateBtn = Utils.findRequiredViewAsType(source, R.id.OrderStateBtn, "field 'OrderStateBtn'", TextView.class);
    target.itemLinear1 = Utils.findRequiredViewAsType(source, R.id.itemLinear1, "field 'itemLinear1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitValueAdapter.OrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field removes the holder's references to the row's views.
    target.orderNumber = null;
    target.orderTitle1 = null;
    target.OrderState1 = null;
    target.orderImg1 = null;
    target.stayIn1 = null;
    target.stayLeave1 = null;
    target.tv_OrderPrice = null;
    target.OrderStateBtn = null;
    target.itemLinear1 = null;
  }
}
