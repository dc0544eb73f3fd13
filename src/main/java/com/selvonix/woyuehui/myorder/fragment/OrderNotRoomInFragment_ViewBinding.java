/*
 * Binds the views of an OrderNotRoomInFragment. The constructor looks up each view by id in the
 * source layout and assigns it to the fragment's field of the same name, and unbind later nulls
 * those fields. All five views are required, so a missing id or a view of another type fails at
 * bind time.
 */
package com.selvonix.woyuehui.myorder.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.utils.swiperecyclerview.SwipeRecyclerView;

public class OrderNotRoomInFragment_ViewBinding implements Unbinder {
  private OrderNotRoomInFragment target;

  @UiThread
  public OrderNotRoomInFragment_ViewBinding(OrderNotRoomInFragment target, View source) {
    this.target = target;

    // The description string only labels the field in the error raised when this view is missing
    // or of the wrong type.
    target.OrderNotRoomInRec = Utils.findRequiredViewAsType(source, R.id.OrderNotRoomInRec, "field 'OrderNotRoomInRec'", SwipeRecyclerView.class);
    target.problemImg = Utils.findRequiredViewAsType(source, R.id.problemImg, "field 'problemImg'", ImageView.class);
    target.problemText = Utils.findRequiredViewAsType(source, R.id.problemText, "field 'problemText'", TextView.class);
    target.btnReload = Utils.findRequiredViewAsType(source, R.id.btnReload, "field 'btnReload'", TextView.class);
    target.problemView = Utils.findRequiredViewAsType(source, R.id.problemView, "field 'problemView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderNotRoomInFragment target = this.target;
    // Because target is cleared first, a repeated unbind throws instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.OrderNotRoomInRec = null;
    target.problemImg = null;
    target.problemText = null;
    target.btnReload = null;
    target.problemView = null;
  }
}
