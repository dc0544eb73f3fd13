/*
 * Attaches WXPayEntry2Activity's annotated fields to views found under a root view and sends
 * back-arrow clicks to onViewClicked. unbind undoes both. The one-argument constructor uses the
 * window's decor view as the root, so the content view must already be set.
 */
package com.selvonix.woyuehui.wxapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;

public class WXPayEntry2Activity_ViewBinding implements Unbinder {
  private WXPayEntry2Activity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View view2131755179;

  @UiThread
  public WXPayEntry2Activity_ViewBinding(WXPayEntry2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXPayEntry2Activity_ViewBinding(final WXPayEntry2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, and the quoted description goes
    // into the message. A layout without this view therefore fails here rather than later with a
    // null field.
    view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
    target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
    view2131755179 = view;
    // Debouncing drops a click that arrives before the main thread has run the reset posted after
    // the previous click, so a quick double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
    target.successsImg = Utils.findRequiredViewAsType(source, R.id.successsImg, "field 'successsImg'", ImageView.class);
    target.paySuccessPointText = Utils.findRequiredViewAsType(source, R.id.paySuccessPointText, "field 'paySuccessPointText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WXPayEntry2Activity target = this.target;
    // A second unbind throws, because target is nulled on the first call before any field is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeftImg = null;
    target.toolbarCenterText = null;
    target.successsImg = null;
    target.paySuccessPointText = null;

    // Removing the listener drops the anonymous listener's reference to target, so the view no
    // longer holds the activity.
    view2131755179.setOnClickListener(null);
    view2131755179 = null;
  }
}
