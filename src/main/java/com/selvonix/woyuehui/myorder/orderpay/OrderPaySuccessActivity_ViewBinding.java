/*
 * Links OrderPaySuccessActivity's bound fields to views found under a root view and sends clicks
 * on the back image and order button to onViewClicked. unbind clears the fields and both
 * listeners, and it may run only once.
 */
package com.selvonix.woyuehui.myorder.orderpay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;

public class OrderPaySuccessActivity_ViewBinding implements Unbinder {
  private OrderPaySuccessActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View view2131755179;

  private View view2131755501;

  @UiThread
  public OrderPaySuccessActivity_ViewBinding(OrderPaySuccessActivity target) {
    // With no root given, the search starts from the activity window's decor view, which covers
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPaySuccessActivity_ViewBinding(final OrderPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted field and method description if the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
    target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
    view2131755179 = view;
    // DebouncingOnClickListener drops repeated rapid taps, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
    target.successsImg = Utils.findRequiredViewAsType(source, R.id.successsImg, "field 'successsImg'", ImageView.class);
    target.paySuccessPointText = Utils.findRequiredViewAsType(source, R.id.paySuccessPointText, "field 'paySuccessPointText'", TextView.class);
    target.tv_order_status_desc = Utils.findRequiredViewAsType(source, R.id.tv_order_status_desc, "field 'tv_order_status_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_to_order, "field 'btn_to_order' and method 'onViewClicked'");
    target.btn_to_order = Utils.castView(view, R.id.btn_to_order, "field 'btn_to_order'", Button.class);
    view2131755501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPaySuccessActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeftImg = null;
    target.toolbarCenterText = null;
    target.successsImg = null;
    target.paySuccessPointText = null;
    target.tv_order_status_desc = null;
    target.btn_to_order = null;

    // Removing the listeners releases the anonymous click listeners, which hold the activity.
    view2131755179.setOnClickListener(null);
    view2131755179 = null;
    view2131755501.setOnClickListener(null);
    view2131755501 = null;
  }
}
