/*
 * Binds the profile-editing screen's views to fields of EditPersonInfoActivity and sends clicks on
 * twelve row views to its single onViewClicked handler. The constructor looks up each view by id
 * and stores it on the activity. For each clickable row it also keeps the raw view in this class
 * and attaches a debouncing listener. unbind reverses both steps: it nulls the activity fields,
 * then detaches each listener and drops the kept view. It therefore needs a fully completed
 * constructor and may run only once.
 */
package com.selvonix.woyuehui.personinfo;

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
import com.selvonix.woyuehui.utils.statuslayout.StatusRelativeLayout;

public class EditPersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private EditPersonInfoActivity target;

  /**
   * Raw views carrying click listeners, one per clickable row. They are kept here so unbind can
   * still reach and detach the listeners after the activity's own typed fields are nulled.
   */
  private View toolbarLeftImgView;
  private View btnSelectPortraitView;
  private View btnNickNameView;
  private View btnSexView;
  private View btnBirthView;
  private View btnHomeView;
  private View btnMarryView;
  private View btnMarryDayView;
  private View btnEmailView;
  private View btnProfessorView;
  private View btnIDCardView;
  private View btnRealNameView;

  @UiThread
  public EditPersonInfoActivity_ViewBinding(EditPersonInfoActivity target) {
    // Searches under the window's decor view, so the activity's layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPersonInfoActivity_ViewBinding(final EditPersonInfoActivity target, View source) {
    this.target = target;

    // Reused for every clickable row. findRequiredView fetches it as a plain View, castView checks
    // its class before it goes into the typed activity field, and the same View is then stored
    // here and given the listener.
    View view;
      view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
    target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
    toolbarLeftImgView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just dispatched,
    // so a quick double tap reaches onViewClicked once. The clicked view is passed through, which
    // is how one handler serves all twelve rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener, so they need no field in this class and unbind only
    // nulls them on the activity.
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
    // The view with this id must be a TextView in this layout, or the cast check throws with the
    // field name in its message.
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbarRightText, "field 'toolbarRightText'", TextView.class);
    target.editPersonPortrait = Utils.findRequiredViewAsType(source, R.id.editPersonPortrait, "field 'editPersonPortrait'", ImageView.class);
      view = Utils.findRequiredView(source, R.id.btnSelectPortrait, "field 'btnSelectPortrait' and method 'onViewClicked'");
    target.btnSelectPortrait = Utils.castView(view, R.id.btnSelectPortrait, "field 'btnSelectPortrait'", LinearLayout.class);
    btnSelectPortraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text views sit between their rows in lookup order. Order does not affect the result, because
    // each id is searched independently under the same root.
    target.nickNameText = Utils.findRequiredViewAsType(source, R.id.nickNameText, "field 'nickNameText'", TextView.class);
      view = Utils.findRequiredView(source, R.id.btnNickName, "field 'btnNickName' and method 'onViewClicked'");
    target.btnNickName = Utils.castView(view, R.id.btnNickName, "field 'btnNickName'", LinearLayout.class);
    btnNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPersonSexText = Utils.findRequiredViewAsType(source, R.id.editPersonSexText, "field 'editPersonSexText'", TextView.class);
      view = Utils.findRequiredView(source, R.id.btnSex, "field 'btnSex' and method 'onViewClicked'");
    target.btnSex = Utils.castView(view, R.id.btnSex, "field 'btnSex'", LinearLayout.class);
    btnSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emailText = Utils.findRequiredViewAsType(source, R.id.emailText, "field 'emailText'", TextView.class);
    target.realNameText = Utils.findRequiredViewAsType(source, R.id.realNameText, "field 'realNameText'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phoneText, "field 'phoneText'", TextView.class);
    target.professText = Utils.findRequiredViewAsType(source, R.id.professText, "field 'professText'", TextView.class);
    target.birthText = Utils.findRequiredViewAsType(source, R.id.birthText, "field 'birthText'", TextView.class);
      view = Utils.findRequiredView(source, R.id.btnBirth, "field 'btnBirth' and method 'onViewClicked'");
    target.btnBirth = Utils.castView(view, R.id.btnBirth, "field 'btnBirth'", LinearLayout.class);
    btnBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeText = Utils.findRequiredViewAsType(source, R.id.homeText, "field 'homeText'", TextView.class);
      view = Utils.findRequiredView(source, R.id.btnHome, "field 'btnHome' and method 'onViewClicked'");
    target.btnHome = Utils.castView(view, R.id.btnHome, "field 'btnHome'", LinearLayout.class);
    btnHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.IDCardText = Utils.findRequiredViewAsType(source, R.id.IDCardText, "field 'IDCardText'", TextView.class);
    target.marryText = Utils.findRequiredViewAsType(source, R.id.marryText, "field 'marryText'", TextView.class);
      view = Utils.findRequiredView(source, R.id.btnMarry, "field 'btnMarry' and method 'onViewClicked'");
    target.btnMarry = Utils.castView(view, R.id.btnMarry, "field 'btnMarry'", LinearLayout.class);
    btnMarryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.marryDayText = Utils.findRequiredViewAsType(source, R.id.marryDayText, "field 'marryDayText'", TextView.class);
      view = Utils.findRequiredView(source, R.id.btnMarryDay, "field 'btnMarryDay' and method 'onViewClicked'");
    target.btnMarryDay = Utils.castView(view, R.id.btnMarryDay, "field 'btnMarryDay'", LinearLayout.class);
    btnMarryDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollZong = Utils.findRequiredViewAsType(source, R.id.scrollZong, "field 'scrollZong'", LinearLayout.class);
    // Typed as the project's StatusRelativeLayout, so the layout element with this id must be that
    // class or a subclass.
    target.findPassLinear2 = Utils.findRequiredViewAsType(source, R.id.findPassLinear2, "field 'findPassLinear2'", StatusRelativeLayout.class);
      // The email, profession, ID card and real-name rows are bound after the layout containers
      // rather than next to their text fields. They are wired exactly like the earlier rows.
      view = Utils.findRequiredView(source, R.id.btnEmail, "field 'btnEmail' and method 'onViewClicked'");
    target.btnEmail = Utils.castView(view, R.id.btnEmail, "field 'btnEmail'", LinearLayout.class);
    btnEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
      view = Utils.findRequiredView(source, R.id.btnProfessor, "field 'btnProfessor' and method 'onViewClicked'");
    target.btnProfessor = Utils.castView(view, R.id.btnProfessor, "field 'btnProfessor'", LinearLayout.class);
    btnProfessorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
      view = Utils.findRequiredView(source, R.id.btnIDCard, "field 'btnIDCard' and method 'onViewClicked'");
    target.btnIDCard = Utils.castView(view, R.id.btnIDCard, "field 'btnIDCard'", LinearLayout.class);
    btnIDCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
      view = Utils.findRequiredView(source, R.id.btnRealName, "field 'btnRealName' and method 'onViewClicked'");
    target.btnRealName = Utils.castView(view, R.id.btnRealName, "field 'btnRealName'", LinearLayout.class);
    btnRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three indicator images are display-only. As with every lookup here, a missing or
    // mistyped id throws mid-constructor and leaves earlier fields and listeners already in place.
    target.eamilImageView = Utils.findRequiredViewAsType(source, R.id.eamilImageView, "field 'eamilImageView'", ImageView.class);
    target.realNameImageView = Utils.findRequiredViewAsType(source, R.id.realNameImageView, "field 'realNameImageView'", ImageView.class);
    target.idCardImageView = Utils.findRequiredViewAsType(source, R.id.idCardImageView, "field 'idCardImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding stops referencing the activity, and any later unbind call
    // takes the throwing branch above.
    this.target = null;

    // The typed fields are nulled before the listeners are touched. The listeners live on the kept
    // views, not on these fields, so nulling a field does not remove its listener.
    target.toolbarLeftImg = null;
    target.toolbarCenterText = null;
    target.toolbarRightText = null;
    target.editPersonPortrait = null;
    target.btnSelectPortrait = null;
    target.nickNameText = null;
    target.btnNickName = null;
    target.editPersonSexText = null;
    target.btnSex = null;
    target.emailText = null;
    target.realNameText = null;
    target.phoneText = null;
    target.professText = null;
    target.birthText = null;
    target.btnBirth = null;
    target.homeText = null;
    target.btnHome = null;
    target.IDCardText = null;
    target.marryText = null;
    target.btnMarry = null;
    target.marryDayText = null;
    target.btnMarryDay = null;
    target.scrollZong = null;
    target.findPassLinear2 = null;
    target.btnEmail = null;
    target.btnProfessor = null;
    target.btnIDCard = null;
    target.btnRealName = null;
    target.eamilImageView = null;
    target.realNameImageView = null;
    target.idCardImageView = null;

    // Each listener captures the final target, so the listener is removed before the kept view is
    // dropped. Left attached, it would keep the activity reachable through any view that outlives
    // it.
    toolbarLeftImgView.setOnClickListener(null);
    toolbarLeftImgView = null;
    btnSelectPortraitView.setOnClickListener(null);
    btnSelectPortraitView = null;
    btnNickNameView.setOnClickListener(null);
    btnNickNameView = null;
    btnSexView.setOnClickListener(null);
    btnSexView = null;
    btnBirthView.setOnClickListener(null);
    btnBirthView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
    btnMarryView.setOnClickListener(null);
    btnMarryView = null;
    btnMarryDayView.setOnClickListener(null);
    btnMarryDayView = null;
    btnEmailView.setOnClickListener(null);
    btnEmailView = null;
    btnProfessorView.setOnClickListener(null);
    btnProfessorView = null;
    btnIDCardView.setOnClickListener(null);
    btnIDCardView = null;
    btnRealNameView.setOnClickListener(null);
    // After this step neither the activity nor this binding holds any of the twelve clickable
    // views.
    btnRealNameView = null;
  }
}
