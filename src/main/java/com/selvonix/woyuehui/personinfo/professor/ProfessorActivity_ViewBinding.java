/*
 * Generated ButterKnife binder for ProfessorActivity, built when the activity calls
 * ButterKnife.bind(this). It finds the four required views under the given root, assigns them to
 * the activity's fields, and routes both toolbar clicks to onViewClicked. unbind clears the fields
 * and listeners again and may be called once only.
 */
package com.selvonix.woyuehui.personinfo.professor;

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

public class ProfessorActivity_ViewBinding implements Unbinder {
  private ProfessorActivity target;

  /**
   * Kept so unbind can detach the click listeners after the target's fields are nulled.
   */
  private View leftImgClickView;
  private View rightTextClickView;

  @UiThread
  public ProfessorActivity_ViewBinding(ProfessorActivity target) {
    // The decor view is the lookup root, so setContentView must have run first or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfessorActivity_ViewBinding(final ProfessorActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, with the description string naming the field and
    // method.
    view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
    target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
    leftImgClickView = view;
    // The debouncing listener drops further clicks until the current one is handled, so a double
    // tap on save sends one request.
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
    target.professorEdit = Utils.findRequiredViewAsType(source, R.id.professorEdit, "field 'professorEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessorActivity target = this.target;
    // Calling unbind twice throws here, before the nulled click views below could be touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeftImg = null;
    target.toolbarCenterText = null;
    target.toolbarRightText = null;
    target.professorEdit = null;

    // Clearing the listeners stops the views from calling into the activity once unbound.
    leftImgClickView.setOnClickListener(null);
    leftImgClickView = null;
    rightTextClickView.setOnClickListener(null);
    rightTextClickView = null;
  }
}
