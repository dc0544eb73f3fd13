/*
 * Generated ButterKnife binder for NickNameActivity, created when the activity calls
 * ButterKnife.bind(this). It looks up the four required views by id in the given root, stores them
 * in the activity's fields, and points both toolbar clicks at onViewClicked. unbind reverses this:
 * it clears the fields and removes the listeners, and it may run only once.
 */
package com.selvonix.woyuehui.personinfo.nickname;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;

public class NickNameActivity_ViewBinding implements Unbinder {
  private NickNameActivity target;

  /**
   * Both clickable views are kept so unbind can remove their listeners after the activity's fields
   * have been cleared.
   */
  private View leftImgClickView;
  private View rightTextClickView;

  @UiThread
  public NickNameActivity_ViewBinding(NickNameActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
    target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
    leftImgClickView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap on back or save runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbarRightText, "field 'toolbarRightText' and method 'onViewClicked'");
    target.toolbarRightText = Utils.castView(view, R.id.toolbarRightText, "field 'toolbarRightText'", TextView.class);
    rightTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nickNameEdit = Utils.findRequiredViewAsType(source, R.id.nickNameEdit, "field 'nickNameEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NickNameActivity target = this.target;
    // A second unbind call throws here instead of failing on the already-nulled click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeftImg = null;
    target.toolbarCenterText = null;
    target.toolbarRightText = null;
    target.nickNameEdit = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    leftImgClickView.setOnClickListener(null);
    leftImgClickView = null;
    rightTextClickView.setOnClickListener(null);
    rightTextClickView = null;
  }
}
