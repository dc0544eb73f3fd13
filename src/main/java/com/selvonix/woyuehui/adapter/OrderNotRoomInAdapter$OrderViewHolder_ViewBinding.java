/*
 * Looks up each view of an awaiting-check-in row by id in the given root view and assigns it to
 * the matching field of an OrderNotRoomInAdapter.OrderViewHolder; unbind later clears those
 * fields, and may be called only once.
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

public class OrderNotRoomInAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views; unbind sets this to null to record that the bindings are gone.
   */
  private OrderNotRoomInAdapter.OrderViewHolder target;

  @UiThread
  public OrderNotRoomInAdapter$OrderViewHolder_ViewBinding(
      OrderNotRoomInAdapter.OrderViewHolder target, View source) {
    this.target = target;

    // Every lookup throws, naming the field, when source lacks the id or holds a view of another
    // class, so all nine ids must be in the inflated layout.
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
    OrderNotRoomInAdapter.OrderViewHolder target = this.target;
    // Calling unbind again throws here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the holder's links to the row's views.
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
