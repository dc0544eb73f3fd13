/*
 * Connects OderFragment's fields to views in its inflated layout and routes clicks on the four tab
 * labels to onViewClicked. The constructor looks up each required view by id and casts the labels
 * and the frame to their types. It keeps the four clickable views in its own fields so that unbind
 * can later detach their listeners. unbind clears the target's view fields and those listeners,
 * and it may run only once.
 */
package com.selvonix.woyuehui.newstyle.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;

public class OderFragment_ViewBinding implements Unbinder {
  private OderFragment target;

  /**
   * These four fields hold the label views that received click listeners. unbind clears those
   * listeners after nulling the target's fields.
   */
  private View view2131756117;

  private View view2131755453;

  private View view2131755454;

  private View view2131755455;

  @UiThread
  public OderFragment_ViewBinding(final OderFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.all_order, "field 'all_order' and method 'onViewClicked'");
    target.all_order = Utils.castView(view, R.id.all_order, "field 'all_order'", TextView.class);
    view2131756117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.waitRoomIn, "field 'waitRoomIn' and method 'onViewClicked'");
    target.waitRoomIn = Utils.castView(view, R.id.waitRoomIn, "field 'waitRoomIn'", TextView.class);
    view2131755454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.waitPay, "field 'waitPay' and method 'onViewClicked'");
    target.waitPay = Utils.castView(view, R.id.waitPay, "field 'waitPay'", TextView.class);
    view2131755453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.waitValue, "field 'waitValue' and method 'onViewClicked'");
    target.waitValue = Utils.castView(view, R.id.waitValue, "field 'waitValue'", TextView.class);
    view2131755455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.order_frameLayout = Utils.findRequiredViewAsType(source, R.id.order_frameLayout, "field 'order_frameLayout'", FrameLayout.class);
    // The underlines are stored as plain View, so no cast is needed.
    target.line_all_order = Utils.findRequiredView(source, R.id.line_all_order, "field 'line_all_order'");
    target.line_waitRoomIn = Utils.findRequiredView(source, R.id.line_waitRoomIn, "field 'line_waitRoomIn'");
    target.line_waitPay = Utils.findRequiredView(source, R.id.line_waitPay, "field 'line_waitPay'");
    target.line_waitValue = Utils.findRequiredView(source, R.id.line_waitValue, "field 'line_waitValue'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OderFragment target = this.target;
    // target is nulled on the first call, so a second call throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.all_order = null;
    target.waitRoomIn = null;
    target.waitPay = null;
    target.waitValue = null;
    target.order_frameLayout = null;
    target.line_all_order = null;
    target.line_waitRoomIn = null;
    target.line_waitPay = null;
    target.line_waitValue = null;

    // Removing each listener drops the anonymous listener that holds the fragment, so these views
    // no longer reference it.
    view2131756117.setOnClickListener(null);
    view2131756117 = null;
    view2131755454.setOnClickListener(null);
    view2131755454 = null;
    view2131755453.setOnClickListener(null);
    view2131755453 = null;
    view2131755455.setOnClickListener(null);
    view2131755455 = null;
  }
}
