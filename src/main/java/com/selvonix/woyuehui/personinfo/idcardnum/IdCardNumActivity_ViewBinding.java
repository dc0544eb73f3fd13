/*
 * Connects IdCardNumActivity's annotated fields and click handler to the views in its layout, and
 * disconnects them again. The constructor finds each required view by id and casts it to the
 * field's type. It gives both toolbar views a debouncing listener that forwards to onViewClicked,
 * and keeps those two views so unbind can clear their listeners. unbind nulls the activity's
 * fields and the listeners, and it may run only once.
 */
package com.selvonix.woyuehui.personinfo.idcardnum;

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

public class IdCardNumActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks that unbinding has already
   * happened.
   */
  private IdCardNumActivity target;

  /**
   * Kept only so unbind can remove the click listener that was set on this view.
   */
  private View toolbarLeftImgView;
  private View toolbarRightTextView;

  @UiThread
  public IdCardNumActivity_ViewBinding(IdCardNumActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdCardNumActivity_ViewBinding(final IdCardNumActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView is used because this view needs both a field and a click listener. The text
    // names the field and the method, to be used when the view is missing.
    view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
    target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
    toolbarLeftImgView = view;
    // The debouncing listener forwards the click to onViewClicked, the same method the activity
    // marks with OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only need a field, so a single find-and-cast call is enough.
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbarRightText, "field 'toolbarRightText' and method 'onViewClicked'");
    target.toolbarRightText = Utils.castView(view, R.id.toolbarRightText, "field 'toolbarRightText'", TextView.class);
    toolbarRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idCardEdit = Utils.findRequiredViewAsType(source, R.id.idCardEdit, "field 'idCardEdit'", EditText.class);
    target.idCardPointTextView = Utils.findRequiredViewAsType(source, R.id.idCardPointTextView, "field 'idCardPointTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdCardNumActivity target = this.target;
    // A second call to unbind fails here instead of trying to clear the listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeftImg = null;
    target.toolbarCenterText = null;
    target.toolbarRightText = null;
    target.idCardEdit = null;
    target.idCardPointTextView = null;

    // The listeners are removed so the views no longer hold callbacks into the activity.
    toolbarLeftImgView.setOnClickListener(null);
    toolbarLeftImgView = null;
    toolbarRightTextView.setOnClickListener(null);
    toolbarRightTextView = null;
  }
}
