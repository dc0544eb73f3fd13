/*
 * Connects MonthTimeActivity to its toolbar views. The constructor finds each required view under
 * the given root, casts it into the activity's field, and routes clicks on the left image and the
 * right text to onViewClicked. unbind reverses this by clearing the fields and both click
 * listeners, and it can run only once.
 */
package com.selvonix.woyuehui.utils.calender;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;

public class MonthTimeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws IllegalStateException.
   */
  private MonthTimeActivity target;

  /**
   * Kept so unbind can detach the click listeners.
   */
  private View toolbarLeftImgView;
  private View toolbarRightTextView;

  @UiThread
  public MonthTimeActivity_ViewBinding(MonthTimeActivity target) {
    // Searches the whole window, so it must run after setContentView, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthTimeActivity_ViewBinding(final MonthTimeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this description, if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
    target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
    toolbarLeftImgView = view;
    // Both clickable views call the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbarRightText, "field 'toolbarRightText' and method 'onViewClicked'");
    target.toolbarRightText = Utils.castView(view, R.id.toolbarRightText, "field 'toolbarRightText'", TextView.class);
    toolbarRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeftImg = null;
    target.toolbarCenterText = null;
    target.toolbarRightText = null;
    target.toolBar = null;

    toolbarLeftImgView.setOnClickListener(null);
    toolbarLeftImgView = null;
    toolbarRightTextView.setOnClickListener(null);
    toolbarRightTextView = null;
  }
}
