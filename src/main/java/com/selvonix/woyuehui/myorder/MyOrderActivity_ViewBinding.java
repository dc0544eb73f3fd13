/*
 * Connects MyOrderActivity's fields to views in its layout, using ButterKnife's Unbinder contract.
 * The constructor looks up each view by id, assigns it to the target, and gives the back button
 * and four tabs click listeners that all call target.onViewClicked. unbind clears the target's
 * fields and detaches those listeners so the activity's views are no longer held. It must be
 * called at most once.
 */
package com.selvonix.woyuehui.myorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is also how a second unbind is detected.
   */
  private MyOrderActivity target;

  /**
   * Clicked views are kept here so unbind can remove their listeners after the target's fields are
   * cleared.
   */
  private View viewToolbarLeftImg;

  private View viewWaitWhole;

  private View viewWaitPay;

  private View viewWaitRoomIn;

  private View viewWaitValue;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
    target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
    viewToolbarLeftImg = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked with the
    // tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only bound as a field; the title text gets no click handling.
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.waitWhole, "field 'waitWhole' and method 'onViewClicked'");
    target.waitWhole = Utils.castView(view, R.id.waitWhole, "field 'waitWhole'", TextView.class);
    viewWaitWhole = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.waitPay, "field 'waitPay' and method 'onViewClicked'");
    target.waitPay = Utils.castView(view, R.id.waitPay, "field 'waitPay'", TextView.class);
    viewWaitPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.waitRoomIn, "field 'waitRoomIn' and method 'onViewClicked'");
    target.waitRoomIn = Utils.castView(view, R.id.waitRoomIn, "field 'waitRoomIn'", TextView.class);
    viewWaitRoomIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.waitValue, "field 'waitValue' and method 'onViewClicked'");
    target.waitValue = Utils.castView(view, R.id.waitValue, "field 'waitValue'", TextView.class);
    viewWaitValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Order matters: the target is detached first, so an exception or repeat call can't act on a
   * half-cleared binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeftImg = null;
    target.toolbarCenterText = null;
    target.waitWhole = null;
    target.waitPay = null;
    target.waitRoomIn = null;
    target.waitValue = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // old activity.
    viewToolbarLeftImg.setOnClickListener(null);
    viewToolbarLeftImg = null;
    viewWaitWhole.setOnClickListener(null);
    viewWaitWhole = null;
    viewWaitPay.setOnClickListener(null);
    viewWaitPay = null;
    viewWaitRoomIn.setOnClickListener(null);
    viewWaitRoomIn = null;
    viewWaitValue.setOnClickListener(null);
    viewWaitValue = null;
  }
}
