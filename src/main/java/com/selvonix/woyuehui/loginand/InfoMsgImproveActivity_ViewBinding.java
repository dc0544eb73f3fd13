/*
 * Connects InfoMsgImproveActivity to its layout: the constructor looks up each annotated view by
 * id, casts it into the activity's field, and gives the three clickable views a debounced listener
 * that forwards to onViewClicked; unbind reverses this by nulling the fields and detaching the
 * listeners.
 */
package com.selvonix.woyuehui.loginand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;

public class InfoMsgImproveActivity_ViewBinding implements Unbinder {
  private InfoMsgImproveActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields have been cleared.
   */
  private View viewToolbarLeftImg;

  private View viewToolbarRightText;

  private View viewBtnRegister;

  @UiThread
  public InfoMsgImproveActivity_ViewBinding(InfoMsgImproveActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // content of the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoMsgImproveActivity_ViewBinding(final InfoMsgImproveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout missing any of these views fails
    // at binding rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'mToolbarLeftImg' and method 'onViewClicked'");
    target.mToolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'mToolbarLeftImg'", ImageView.class);
    viewToolbarLeftImg = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until the main thread
    // has handled the current one, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'mToolbarCenterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbarRightText, "field 'mToolbarRightText' and method 'onViewClicked'");
    target.mToolbarRightText = Utils.castView(view, R.id.toolbarRightText, "field 'mToolbarRightText'", TextView.class);
    viewToolbarRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRegName = Utils.findRequiredViewAsType(source, R.id.regName, "field 'mRegName'", EditText.class);
    target.mRegIDCard = Utils.findRequiredViewAsType(source, R.id.regIDCard, "field 'mRegIDCard'", EditText.class);
    target.mRegTGM = Utils.findRequiredViewAsType(source, R.id.regTGM, "field 'mRegTGM'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'mBtnRegister' and method 'onViewClicked'");
    target.mBtnRegister = Utils.castView(view, R.id.btnRegister, "field 'mBtnRegister'", TextView.class);
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRegLinear2 = Utils.findRequiredViewAsType(source, R.id.regLinear2, "field 'mRegLinear2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoMsgImproveActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarLeftImg = null;
    target.mToolbarCenterText = null;
    target.mToolbarRightText = null;
    target.mRegName = null;
    target.mRegIDCard = null;
    target.mRegTGM = null;
    target.mBtnRegister = null;
    target.mRegLinear2 = null;

    // Detaching the listeners drops their references to target, so these views no longer keep the
    // activity reachable.
    viewToolbarLeftImg.setOnClickListener(null);
    viewToolbarLeftImg = null;
    viewToolbarRightText.setOnClickListener(null);
    viewToolbarRightText = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
  }
}
