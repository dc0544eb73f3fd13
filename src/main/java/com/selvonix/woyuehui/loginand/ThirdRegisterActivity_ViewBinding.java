/*
 * Connects the activity's view fields and its click handler to the inflated layout. The
 * constructor looks up each id under a root view and writes the result into the matching field.
 * The four clickable views get listeners that forward to onViewClicked, and those views are also
 * kept here. unbind reverses this by nulling the fields and detaching those listeners, and it can
 * run only once per binding.
 */
package com.selvonix.woyuehui.loginand;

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
import com.selvonix.woyuehui.utils.statuslayout.StatusLinearLayout;

public class ThirdRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private ThirdRegisterActivity target;

  /**
   * The four views that received click listeners, kept so that unbind can remove those listeners
   * again.
   */
  private View toolbarLeftImgView;
  private View btnbindYZMView;
  private View btnbindsCanTGMView;
  private View btnbindNextView;

  /**
   * Uses the window's decor view as the lookup root, so it must run after setContentView has
   * installed the layout.
   */
  @UiThread
  public ThirdRegisterActivity_ViewBinding(ThirdRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdRegisterActivity_ViewBinding(final ThirdRegisterActivity target, View source) {
    this.target = target;

    View view;
    // The description text is what the raised error names when this id is missing from the layout
    // or has the wrong view type.
    view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
    target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
    toolbarLeftImgView = view;
    // Each click goes through the debouncing listener to onViewClicked, which switches on the view
    // id, so one handler serves all four clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast to the field's type in a single call.
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbarRightText, "field 'toolbarRightText'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", LinearLayout.class);
    target.bindPhone = Utils.findRequiredViewAsType(source, R.id.bindPhone, "field 'bindPhone'", EditText.class);
    target.bindPhoneInp = Utils.findRequiredViewAsType(source, R.id.bindPhoneInp, "field 'bindPhoneInp'", TextInputLayout.class);
    target.bindYZM = Utils.findRequiredViewAsType(source, R.id.bindYZM, "field 'bindYZM'", EditText.class);
    target.bindYZMInp = Utils.findRequiredViewAsType(source, R.id.bindYZMInp, "field 'bindYZMInp'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btnbindYZM, "field 'btnbindYZM' and method 'onViewClicked'");
    target.btnbindYZM = Utils.castView(view, R.id.btnbindYZM, "field 'btnbindYZM'", TextView.class);
    btnbindYZMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bindTGM = Utils.findRequiredViewAsType(source, R.id.bindTGM, "field 'bindTGM'", EditText.class);
    target.bindTGMInp = Utils.findRequiredViewAsType(source, R.id.bindTGMInp, "field 'bindTGMInp'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btnbindsCanTGM, "field 'btnbindsCanTGM' and method 'onViewClicked'");
    target.btnbindsCanTGM = Utils.castView(view, R.id.btnbindsCanTGM, "field 'btnbindsCanTGM'", ImageView.class);
    btnbindsCanTGMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnbindNext, "field 'btnbindNext' and method 'onViewClicked'");
    target.btnbindNext = Utils.castView(view, R.id.btnbindNext, "field 'btnbindNext'", TextView.class);
    btnbindNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnbindNext1 = Utils.findRequiredViewAsType(source, R.id.btnbindNext1, "field 'btnbindNext1'", TextView.class);
    target.bindLinear1 = Utils.findRequiredViewAsType(source, R.id.bindLinear1, "field 'bindLinear1'", StatusLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdRegisterActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeftImg = null;
    target.toolbarCenterText = null;
    target.toolbarRightText = null;
    target.toolBar = null;
    target.bindPhone = null;
    target.bindPhoneInp = null;
    target.bindYZM = null;
    target.bindYZMInp = null;
    target.btnbindYZM = null;
    target.bindTGM = null;
    target.bindTGMInp = null;
    target.btnbindsCanTGM = null;
    target.btnbindNext = null;
    target.btnbindNext1 = null;
    target.bindLinear1 = null;

    // Detaching the listeners drops their captured references to the activity, which they hold
    // through the final target parameter.
    toolbarLeftImgView.setOnClickListener(null);
    toolbarLeftImgView = null;
    btnbindYZMView.setOnClickListener(null);
    btnbindYZMView = null;
    btnbindsCanTGMView.setOnClickListener(null);
    btnbindsCanTGMView = null;
    btnbindNextView.setOnClickListener(null);
    btnbindNextView = null;
  }
}
