/*
 * Connects CallPhoneNumActivity's @BindView fields and its @OnClick handler to views found by id,
 * and undoes that wiring in unbind. The constructor looks up each required view under the source
 * view, which is the window's decor view when only the activity is given, casts it to the field's
 * type and assigns it. The two clickable views get DebouncingOnClickListener callbacks that
 * forward to onViewClicked. unbind nulls every bound field and detaches those listeners, and it
 * may run only once.
 */
package com.selvonix.woyuehui.utils.callphonenumber;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;

public class CallPhoneNumActivity_ViewBinding implements Unbinder {
  private CallPhoneNumActivity target;

  /**
   * These two views are kept so that unbind can remove the click listeners installed on them.
   */
  private View toolbarLeftImgView;
  private View toolbarRightTextView;

  @UiThread
  public CallPhoneNumActivity_ViewBinding(CallPhoneNumActivity target) {
    // Searches the whole window's decor view, so setContentView must already have run, as it does
    // in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallPhoneNumActivity_ViewBinding(final CallPhoneNumActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description names both the field and
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
    target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
    toolbarLeftImgView = view;
    // The debouncing listener keeps a quick double tap from running onViewClicked twice, for
    // example finishing the screen twice.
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
    target.phoneSearchEdit = Utils.findRequiredViewAsType(source, R.id.phoneSearchEdit, "field 'phoneSearchEdit'", EditText.class);
    target.phoneListView = Utils.findRequiredViewAsType(source, R.id.phoneListView, "field 'phoneListView'", ListView.class);
    target.replaceUserName = Utils.findRequiredViewAsType(source, R.id.replaceUserName, "field 'replaceUserName'", TextView.class);
    target.replacePhone = Utils.findRequiredViewAsType(source, R.id.replacePhone, "field 'replacePhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallPhoneNumActivity target = this.target;
    // A second unbind throws instead of quietly nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeftImg = null;
    target.toolbarCenterText = null;
    target.toolbarRightText = null;
    target.phoneSearchEdit = null;
    target.phoneListView = null;
    target.replaceUserName = null;
    target.replacePhone = null;

    toolbarLeftImgView.setOnClickListener(null);
    toolbarLeftImgView = null;
    toolbarRightTextView.setOnClickListener(null);
    toolbarRightTextView = null;
  }
}
