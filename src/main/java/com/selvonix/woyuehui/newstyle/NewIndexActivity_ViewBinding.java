/*
 * Binds NewIndexActivity's five bottom tab labels and its content frame. Each tab label is stored
 * in a field and gets a debounced listener that passes the clicked view to onViewClicked, so one
 * handler serves all five tabs by view id. unbind() clears the six fields and the five listeners
 * and throws if it is called a second time.
 */
package com.selvonix.woyuehui.newstyle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;

public class NewIndexActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private NewIndexActivity target;

  /**
   * Each clicked view is kept here as well as in the activity's field, so unbind can still reach
   * it to detach the listener after the activity's field is nulled.
   */
  private View viewTv_main_bottom;

  private View viewTv_message_bottom;

  private View viewTv_special_bottom;

  private View viewTv_order_bottom;

  private View viewTv_me_bottom;

  @UiThread
  public NewIndexActivity_ViewBinding(NewIndexActivity target) {
    // Without a root view the window's decor view is searched, so the content view must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewIndexActivity_ViewBinding(final NewIndexActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing from the layout; the description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_main_bottom, "field 'tv_main_bottom' and method 'onViewClicked'");
    // castView checks the found view against TextView and fails with the same field name if the
    // type does not match.
    target.tv_main_bottom = Utils.castView(view, R.id.tv_main_bottom, "field 'tv_main_bottom'", TextView.class);
    viewTv_main_bottom = view;
    // Every tab gets its own listener instance, but all of them forward to the single
    // onViewClicked with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message_bottom, "field 'tv_message_bottom' and method 'onViewClicked'");
    target.tv_message_bottom = Utils.castView(view, R.id.tv_message_bottom, "field 'tv_message_bottom'", TextView.class);
    viewTv_message_bottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_special_bottom, "field 'tv_special_bottom' and method 'onViewClicked'");
    target.tv_special_bottom = Utils.castView(view, R.id.tv_special_bottom, "field 'tv_special_bottom'", TextView.class);
    viewTv_special_bottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_bottom, "field 'tv_order_bottom' and method 'onViewClicked'");
    target.tv_order_bottom = Utils.castView(view, R.id.tv_order_bottom, "field 'tv_order_bottom'", TextView.class);
    viewTv_order_bottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_bottom, "field 'tv_me_bottom' and method 'onViewClicked'");
    target.tv_me_bottom = Utils.castView(view, R.id.tv_me_bottom, "field 'tv_me_bottom'", TextView.class);
    viewTv_me_bottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The content frame is only stored, with no click handling.
    target.replace_content = Utils.findRequiredViewAsType(source, R.id.replace_content, "field 'replace_content'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewIndexActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views that are no longer in use.
    target.tv_main_bottom = null;
    target.tv_message_bottom = null;
    target.tv_special_bottom = null;
    target.tv_order_bottom = null;
    target.tv_me_bottom = null;
    target.replace_content = null;

    // Listeners capture the target, so each is removed before its view reference is dropped, and
    // nothing on the view is left pointing back at the activity.
    viewTv_main_bottom.setOnClickListener(null);
    viewTv_main_bottom = null;
    viewTv_message_bottom.setOnClickListener(null);
    viewTv_message_bottom = null;
    viewTv_special_bottom.setOnClickListener(null);
    viewTv_special_bottom = null;
    viewTv_order_bottom.setOnClickListener(null);
    viewTv_order_bottom = null;
    viewTv_me_bottom.setOnClickListener(null);
    viewTv_me_bottom = null;
  }
}
