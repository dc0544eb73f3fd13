/*
 * Connects ModifyPasswordActivity's annotated fields to the views in its layout and sends clicks
 * from the back image, the eye button and the confirm button to the activity's onViewClicked. The
 * constructor looks up each required view and casts it to its field type. unbind nulls those
 * fields and removes the three click listeners, and it may run only once per binding.
 */
package com.selvonix.woyuehui.systemset.modifypassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call therefore throws IllegalStateException.
   */
  private ModifyPasswordActivity target;

  /**
   * Together with the next two fields, these hold the three clickable views so that unbind can
   * detach their listeners.
   */
  private View view2131755179;

  private View view2131755237;

  private View view2131755241;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // Looks views up under the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string is used in that error
    // message, so every listed id must exist in the layout.
    view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
    target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
    view2131755179 = view;
    // DebouncingOnClickListener ignores further clicks until its reset has been posted to the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbarRightText, "field 'toolbarRightText'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", LinearLayout.class);
    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.oldPassword, "field 'oldPassword'", EditText.class);
    target.oldPasswordInp = Utils.findRequiredViewAsType(source, R.id.oldPasswordInp, "field 'oldPasswordInp'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btnPassWord, "field 'btnPassWord' and method 'onViewClicked'");
    target.btnPassWord = Utils.castView(view, R.id.btnPassWord, "field 'btnPassWord'", ImageView.class);
    view2131755237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'newPassword'", EditText.class);
    target.newPasswordInp = Utils.findRequiredViewAsType(source, R.id.newPasswordInp, "field 'newPasswordInp'", TextInputLayout.class);
    target.OKPassword = Utils.findRequiredViewAsType(source, R.id.OKPassword, "field 'OKPassword'", EditText.class);
    target.OKPasswordInp = Utils.findRequiredViewAsType(source, R.id.OKPasswordInp, "field 'OKPasswordInp'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btnOKModify, "field 'btnOKModify' and method 'onViewClicked'");
    target.btnOKModify = Utils.castView(view, R.id.btnOKModify, "field 'btnOKModify'", TextView.class);
    view2131755241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these fields from the activity meets null.
    target.toolbarLeftImg = null;
    target.toolbarCenterText = null;
    target.toolbarRightText = null;
    target.toolBar = null;
    target.oldPassword = null;
    target.oldPasswordInp = null;
    target.btnPassWord = null;
    target.newPassword = null;
    target.newPasswordInp = null;
    target.OKPassword = null;
    target.OKPasswordInp = null;
    target.btnOKModify = null;

    // Removing the listeners drops the anonymous classes that still refer to the activity through
    // the captured target.
    view2131755179.setOnClickListener(null);
    view2131755179 = null;
    view2131755237.setOnClickListener(null);
    view2131755237 = null;
    view2131755241.setOnClickListener(null);
    view2131755241 = null;
  }
}
