/*
 * Assigns OKFindPasswordActivity's view fields from its layout and sends clicks from three views
 * to onViewClicked. The one-argument constructor searches from the window's decor view. Required
 * lookups fail at once if an id is missing. Clickable views are kept so unbind can detach their
 * listeners. After unbind, the activity's view fields are null and a second call throws.
 */
package com.selvonix.woyuehui.loginand;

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
import com.selvonix.woyuehui.utils.statuslayout.StatusLinearLayout;

public class OKFindPasswordActivity_ViewBinding implements Unbinder {
  private OKFindPasswordActivity target;

  /**
   * Each of the three view fields is kept only so unbind can clear its click listener.
   */
  private View view2131755179;

  private View view2131755181;

  private View view2131755464;

  @UiThread
  public OKFindPasswordActivity_ViewBinding(OKFindPasswordActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the set layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OKFindPasswordActivity_ViewBinding(final OKFindPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
    target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
    view2131755179 = view;
    // The debouncing listener drops a second click that comes before the first is handled, so a
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one step, with no reference kept.
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbarRightText, "field 'toolbarRightText' and method 'onViewClicked'");
    target.toolbarRightText = Utils.castView(view, R.id.toolbarRightText, "field 'toolbarRightText'", TextView.class);
    view2131755181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'newPassword'", EditText.class);
    target.OKPassword = Utils.findRequiredViewAsType(source, R.id.OKPassword, "field 'OKPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnOKFindPass, "field 'btnOKFindPass' and method 'onViewClicked'");
    target.btnOKFindPass = Utils.castView(view, R.id.btnOKFindPass, "field 'btnOKFindPass'", TextView.class);
    view2131755464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.findPassLinear2 = Utils.findRequiredViewAsType(source, R.id.findPassLinear2, "field 'findPassLinear2'", StatusLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OKFindPasswordActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeftImg = null;
    target.toolbarCenterText = null;
    target.toolbarRightText = null;
    target.newPassword = null;
    target.OKPassword = null;
    target.btnOKFindPass = null;
    target.findPassLinear2 = null;

    // Removing the listeners stops the views' anonymous listeners from keeping a reference to the
    // finished activity.
    view2131755179.setOnClickListener(null);
    view2131755179 = null;
    view2131755181.setOnClickListener(null);
    view2131755181 = null;
    view2131755464.setOnClickListener(null);
    view2131755464 = null;
  }
}
