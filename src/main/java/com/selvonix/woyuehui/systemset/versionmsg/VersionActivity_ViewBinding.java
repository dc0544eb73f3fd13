/*
 * Connects VersionActivity's eleven annotated view fields and its three click targets to the
 * layout, and reverses that in unbind. The one-argument constructor searches from the window's
 * decor view, and the two-argument one does the lookups, throwing when an id is absent or has the
 * wrong type. The toolbar image, the agreement text and the phone text each get a debouncing
 * listener that calls onViewClicked. Each of those three views is also kept in its own field so
 * unbind can detach it.
 */
package com.selvonix.woyuehui.systemset.versionmsg;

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

public class VersionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value afterwards marks the bindings as released.
   */
  private VersionActivity target;

  private View toolbarLeftImgView;

  private View versonServiceSugessView;

  private View versonPhoneView;

  @UiThread
  public VersionActivity_ViewBinding(VersionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionActivity_ViewBinding(final VersionActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, and it appears in the exception
    // if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
    target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
    toolbarLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbarRightText, "field 'toolbarRightText'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", LinearLayout.class);
    target.versionCodeText = Utils.findRequiredViewAsType(source, R.id.versionCodeText, "field 'versionCodeText'", TextView.class);
    // Same find, cast, store and listen steps as above. The stored view lets unbind reach it after
    // target.versonServiceSugess is nulled.
    view = Utils.findRequiredView(source, R.id.versonServiceSugess, "field 'versonServiceSugess' and method 'onViewClicked'");
    target.versonServiceSugess = Utils.castView(view, R.id.versonServiceSugess, "field 'versonServiceSugess'", TextView.class);
    versonServiceSugessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.versonPhone, "field 'versonPhone' and method 'onViewClicked'");
    target.versonPhone = Utils.castView(view, R.id.versonPhone, "field 'versonPhone'", TextView.class);
    versonPhoneView = view;
    // Debouncing drops extra taps until the listener re-enables itself on the main thread, so a
    // quick double tap on the phone text opens the dialer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.versonChuanZhen = Utils.findRequiredViewAsType(source, R.id.versonChuanZhen, "field 'versonChuanZhen'", TextView.class);
    target.versonMail = Utils.findRequiredViewAsType(source, R.id.versonMail, "field 'versonMail'", TextView.class);
    target.versonCompanyName = Utils.findRequiredViewAsType(source, R.id.versonCompanyName, "field 'versonCompanyName'", TextView.class);
    target.versonCopyrightTime = Utils.findRequiredViewAsType(source, R.id.versonCopyrightTime, "field 'versonCopyrightTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach listener views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeftImg = null;
    target.toolbarCenterText = null;
    target.toolbarRightText = null;
    target.toolBar = null;
    target.versionCodeText = null;
    target.versonServiceSugess = null;
    target.versonPhone = null;
    target.versonChuanZhen = null;
    target.versonMail = null;
    target.versonCompanyName = null;
    target.versonCopyrightTime = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous listener classes.
    toolbarLeftImgView.setOnClickListener(null);
    toolbarLeftImgView = null;
    versonServiceSugessView.setOnClickListener(null);
    versonServiceSugessView = null;
    versonPhoneView.setOnClickListener(null);
    versonPhoneView = null;
  }
}
