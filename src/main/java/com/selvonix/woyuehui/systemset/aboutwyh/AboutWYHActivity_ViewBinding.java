/*
 * Connects AboutWYHActivity to its layout: the constructor finds each annotated view by id, casts
 * it to the field's type, stores it in the activity and sends back-icon clicks to onViewClicked.
 * unbind undoes this by clearing those fields and removing the listener, and it can run only once.
 */
package com.selvonix.woyuehui.systemset.aboutwyh;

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

public class AboutWYHActivity_ViewBinding implements Unbinder {
  private AboutWYHActivity target;

  private View toolbarLeftImgView;

  @UiThread
  public AboutWYHActivity_ViewBinding(AboutWYHActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutWYHActivity_ViewBinding(final AboutWYHActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, with a message naming both the field and the
    // click method that need it.
    view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
    target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
    // Kept because unbind clears the activity's field first and still needs this view to remove
    // the listener.
    toolbarLeftImgView = view;
    // The debouncing listener drops taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbarRightText, "field 'toolbarRightText'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", LinearLayout.class);
    target.companyLogo = Utils.findRequiredViewAsType(source, R.id.companyLogo, "field 'companyLogo'", ImageView.class);
    target.companyContent = Utils.findRequiredViewAsType(source, R.id.companyContent, "field 'companyContent'", TextView.class);
    target.companyAddress = Utils.findRequiredViewAsType(source, R.id.companyAddress, "field 'companyAddress'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.copyrightTime = Utils.findRequiredViewAsType(source, R.id.copyrightTime, "field 'copyrightTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutWYHActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeftImg = null;
    target.toolbarCenterText = null;
    target.toolbarRightText = null;
    target.toolBar = null;
    target.companyLogo = null;
    target.companyContent = null;
    target.companyAddress = null;
    target.companyName = null;
    target.copyrightTime = null;

    toolbarLeftImgView.setOnClickListener(null);
    toolbarLeftImgView = null;
  }
}
