/*
 * Attaches WXPayEntry3Activity's annotated fields to views found under a root view and sends
 * clicks on the back arrow and the order button to onViewClicked. unbind undoes all of it. The
 * one-argument constructor uses the window's decor view as the root, so setContentView must
 * already have run.
 */
package com.selvonix.woyuehui.wxapi;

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

public class WXPayEntry3Activity_ViewBinding implements Unbinder {
  private WXPayEntry3Activity target;

  /**
   * Holds the back-arrow view so unbind can remove its listener.
   */
  private View view2131755179;

  /**
   * Holds the order-button view so unbind can remove its listener.
   */
  private View view2131755501;

  @UiThread
  public WXPayEntry3Activity_ViewBinding(WXPayEntry3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXPayEntry3Activity_ViewBinding(final WXPayEntry3Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source, so a layout that lacks either
    // clickable view fails during binding.
    view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
    target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
    view2131755179 = view;
    // Both listeners call the same onViewClicked, which tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
    target.successsImg = Utils.findRequiredViewAsType(source, R.id.successsImg, "field 'successsImg'", ImageView.class);
    target.paySuccessPointText = Utils.findRequiredViewAsType(source, R.id.paySuccessPointText, "field 'paySuccessPointText'", TextView.class);
    // The order button is both stored in a field and given a click listener, so it goes through
    // the same required-view check as the back arrow.
    view = Utils.findRequiredView(source, R.id.btn_to_order, "field 'btn_to_order' and method 'onViewClicked'");
    target.btn_to_order = Utils.castView(view, R.id.btn_to_order, "field 'btn_to_order'", Button.class);
    view2131755501 = view;
    // The debouncing state is shared by every such listener. A tap on one button just after a tap
    // on the other, before the main thread runs the posted reset, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WXPayEntry3Activity target = this.target;
    // A second unbind throws, because target is cleared on the first call before any field is
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeftImg = null;
    target.toolbarCenterText = null;
    target.successsImg = null;
    target.paySuccessPointText = null;
    target.btn_to_order = null;

    // Detaching both listeners drops their references to target, so neither view keeps the
    // activity alive.
    view2131755179.setOnClickListener(null);
    view2131755179 = null;
    view2131755501.setOnClickListener(null);
    view2131755501 = null;
  }
}
