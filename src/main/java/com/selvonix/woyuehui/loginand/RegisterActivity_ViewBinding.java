/*
 * Connects RegisterActivity's annotated fields to views found by id under a root view and sends
 * clicks on six of them to onViewClicked. Each clickable view is also kept in a field here so that
 * unbind can later remove its listener. unbind then nulls every field it set on the activity, and
 * a second call throws.
 */
package com.selvonix.woyuehui.loginand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.utils.statuslayout.StatusLinearLayout;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View toolbarLeftImgView;
  private View toolbarRightTextView;
  private View btnRegYZMView;
  private View btnRegNextView;
  private View btnPassWordView;
  private View btnReGsCanTGMView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set;
   * RegisterActivity binds right after setContentView.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong type makes Utils throw, with a
   * message built from the description string that names the field and method.
   */
  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'mToolbarLeftImg' and method 'onViewClicked'");
    target.mToolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'mToolbarLeftImg'", ImageView.class);
    toolbarLeftImgView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the first has been
    // handled and then calls doClick. All six clickable views share the single onViewClicked entry
    // point, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only read or changed get a typed lookup and no listener.
    target.mToolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'mToolbarCenterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbarRightText, "field 'mToolbarRightText' and method 'onViewClicked'");
    target.mToolbarRightText = Utils.castView(view, R.id.toolbarRightText, "field 'mToolbarRightText'", TextView.class);
    toolbarRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRegPhone = Utils.findRequiredViewAsType(source, R.id.regPhone, "field 'mRegPhone'", EditText.class);
    target.mRegYZM = Utils.findRequiredViewAsType(source, R.id.regYZM, "field 'mRegYZM'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnRegYZM, "field 'mBtnRegYZM' and method 'onViewClicked'");
    target.mBtnRegYZM = Utils.castView(view, R.id.btnRegYZM, "field 'mBtnRegYZM'", TextView.class);
    btnRegYZMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRegPassword = Utils.findRequiredViewAsType(source, R.id.regPassword, "field 'mRegPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnRegNext, "field 'mBtnRegNext' and method 'onViewClicked'");
    target.mBtnRegNext = Utils.castView(view, R.id.btnRegNext, "field 'mBtnRegNext'", TextView.class);
    btnRegNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second submit button is bound so the animations can use it, but it gets no click
    // listener.
    target.mBtnRegNext1 = Utils.findRequiredViewAsType(source, R.id.btnRegNext1, "field 'mBtnRegNext1'", TextView.class);
    target.mRegLinear1 = Utils.findRequiredViewAsType(source, R.id.regLinear1, "field 'mRegLinear1'", StatusLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnPassWord, "field 'btnPassWord' and method 'onViewClicked'");
    target.btnPassWord = Utils.castView(view, R.id.btnPassWord, "field 'btnPassWord'", ImageView.class);
    btnPassWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.regTGM = Utils.findRequiredViewAsType(source, R.id.regTGM, "field 'regTGM'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnReGsCanTGM, "field 'btnReGsCanTGM' and method 'onViewClicked'");
    target.btnReGsCanTGM = Utils.castView(view, R.id.btnReGsCanTGM, "field 'btnReGsCanTGM'", ImageView.class);
    btnReGsCanTGMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.regPhoneInp = Utils.findRequiredViewAsType(source, R.id.regPhoneInp, "field 'regPhoneInp'", TextInputLayout.class);
    target.regYZMInp = Utils.findRequiredViewAsType(source, R.id.regYZMInp, "field 'regYZMInp'", TextInputLayout.class);
    target.regPasswordInp = Utils.findRequiredViewAsType(source, R.id.regPasswordInp, "field 'regPasswordInp'", TextInputLayout.class);
    target.regTGMInp = Utils.findRequiredViewAsType(source, R.id.regTGMInp, "field 'regTGMInp'", TextInputLayout.class);
  }

  /**
   * Clears target first, so a second call fails with IllegalStateException instead of touching
   * fields that are already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
    target.mToolbarLeftImg = null;
    target.mToolbarCenterText = null;
    target.mToolbarRightText = null;
    target.mRegPhone = null;
    target.mRegYZM = null;
    target.mBtnRegYZM = null;
    target.mRegPassword = null;
    target.mBtnRegNext = null;
    target.mBtnRegNext1 = null;
    target.mRegLinear1 = null;
    target.btnPassWord = null;
    target.regTGM = null;
    target.btnReGsCanTGM = null;
    target.regPhoneInp = null;
    target.regYZMInp = null;
    target.regPasswordInp = null;
    target.regTGMInp = null;

    // Removes the listeners from the saved views so none of them can call onViewClicked after the
    // bindings are released.
    toolbarLeftImgView.setOnClickListener(null);
    toolbarLeftImgView = null;
    toolbarRightTextView.setOnClickListener(null);
    toolbarRightTextView = null;
    btnRegYZMView.setOnClickListener(null);
    btnRegYZMView = null;
    btnRegNextView.setOnClickListener(null);
    btnRegNextView = null;
    btnPassWordView.setOnClickListener(null);
    btnPassWordView = null;
    btnReGsCanTGMView.setOnClickListener(null);
    btnReGsCanTGMView = null;
  }
}
