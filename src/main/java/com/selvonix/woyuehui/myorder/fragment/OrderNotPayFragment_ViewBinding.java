/*
 * Binds the views of an OrderNotPayFragment. The constructor looks up each view by id in the
 * source layout and stores it in the fragment's matching field, and unbind releases them. The
 * list, problem image, problem text, reload button and problem container are all required. A
 * missing id or a view of another type therefore fails when binding, rather than later.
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

public class OrderNotPayFragment_ViewBinding implements Unbinder {
  private OrderNotPayFragment target;

  @UiThread
  public OrderNotPayFragment_ViewBinding(OrderNotPayFragment target, View source) {
    this.target = target;

    target.notPayOrderRec = Utils.findRequiredViewAsType(source, R.id.notPayOrderRec, "field 'notPayOrderRec'", SwipeRecyclerView.class);
    target.problemImg = Utils.findRequiredViewAsType(source, R.id.problemImg, "field 'problemImg'", ImageView.class);
    target.problemText = Utils.findRequiredViewAsType(source, R.id.problemText, "field 'problemText'", TextView.class);
    target.btnReload = Utils.findRequiredViewAsType(source, R.id.btnReload, "field 'btnReload'", TextView.class);
    target.problemView = Utils.findRequiredViewAsType(source, R.id.problemView, "field 'problemView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderNotPayFragment target = this.target;
    // Clearing target before nulling the fields makes a second unbind call throw instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notPayOrderRec = null;
    target.problemImg = null;
    target.problemText = null;
    target.btnReload = null;
    target.problemView = null;
  }
}
