/*
 * Wires UserRegiAgreementActivity's annotated fields and click handler to views in its layout, and
 * undoes that in unbind. ButterKnife.bind(this) in the activity reaches the single-argument
 * constructor, which searches from the window's decor view. Each lookup throws if its id is
 * missing or the view has the wrong type, so the layout must contain all six ids. unbind releases
 * every reference and may be called only once.
 */
package com.selvonix.woyuehui.systemset.userregisteragreement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;

public class UserRegiAgreementActivity_ViewBinding implements Unbinder {
  private UserRegiAgreementActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's field has been cleared.
   */
  private View toolbarLeftImgView;

  @UiThread
  public UserRegiAgreementActivity_ViewBinding(UserRegiAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserRegiAgreementActivity_ViewBinding(final UserRegiAgreementActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
    target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
    toolbarLeftImgView = view;
    // The debouncing listener forwards a tap to onViewClicked and ignores further taps until it
    // re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbarRightText, "field 'toolbarRightText'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.mWvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'mWvContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRegiAgreementActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeftImg = null;
    target.toolbarCenterText = null;
    target.toolbarRightText = null;
    target.toolBar = null;
    target.progressBar = null;
    target.mWvContent = null;

    toolbarLeftImgView.setOnClickListener(null);
    toolbarLeftImgView = null;
  }
}
