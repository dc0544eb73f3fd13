/*
 * Wires the cache-clearing screen's views, including the custom ClearView, into ClearCacheActivity
 * fields. Clicks on the toolbar's left image and on the clear button go to onViewClicked. Each
 * lookup is required, so a missing id or a view of another type fails while binding instead of
 * later in the activity. The two listener views are also stored here so unbind can detach them
 * after it nulls the target's fields, and unbind may run only once.
 */
package com.selvonix.woyuehui.systemset;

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
import com.selvonix.woyuehui.utils.ClearView;

public class ClearCacheActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private ClearCacheActivity target;

  private View toolbarLeftImgView;

  /**
   * The clear button's view, kept so unbind can remove its listener.
   */
  private View btnClearCacheView;

  /**
   * Looks up views under the activity window's decor view, so setContentView has to run first.
   */
  @UiThread
  public ClearCacheActivity_ViewBinding(ClearCacheActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClearCacheActivity_ViewBinding(final ClearCacheActivity target, View source) {
    this.target = target;

    View view;
    // The message text goes into the exception thrown when R.id.toolbarLeftImg is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
    target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
    toolbarLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbarRightText, "field 'toolbarRightText'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", LinearLayout.class);
    // findRequiredViewAsType throws if the view found under this id is not a ClearView, and the
    // error names this field.
    target.clearView = Utils.findRequiredViewAsType(source, R.id.clearView, "field 'clearView'", ClearView.class);
    target.theAppClearCacheTextView = Utils.findRequiredViewAsType(source, R.id.theAppClearCacheTextView, "field 'theAppClearCacheTextView'", TextView.class);
    target.clearCacheanatherTextView = Utils.findRequiredViewAsType(source, R.id.clearCacheanatherTextView, "field 'clearCacheanatherTextView'", TextView.class);
    target.clearCacheRelTextView = Utils.findRequiredViewAsType(source, R.id.clearCacheRelTextView, "field 'clearCacheRelTextView'", TextView.class);
    target.clearedCacheTextView = Utils.findRequiredViewAsType(source, R.id.clearedCacheTextView, "field 'clearedCacheTextView'", TextView.class);
    target.clearedCacheLinear = Utils.findRequiredViewAsType(source, R.id.clearedCacheLinear, "field 'clearedCacheLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnClearCacheTextView, "field 'btnClearCacheTextView' and method 'onViewClicked'");
    target.btnClearCacheTextView = Utils.castView(view, R.id.btnClearCacheTextView, "field 'btnClearCacheTextView'", TextView.class);
    btnClearCacheView = view;
    // The debouncing listener ignores repeated taps in quick succession, and the activity also
    // disables this button during a scan.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.theAppClearCacheLinear1 = Utils.findRequiredViewAsType(source, R.id.theAppClearCacheLinear1, "field 'theAppClearCacheLinear1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClearCacheActivity target = this.target;
    // Calling unbind a second time throws here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeftImg = null;
    target.toolbarCenterText = null;
    target.toolbarRightText = null;
    target.toolBar = null;
    target.clearView = null;
    target.theAppClearCacheTextView = null;
    target.clearCacheanatherTextView = null;
    target.clearCacheRelTextView = null;
    target.clearedCacheTextView = null;
    target.clearedCacheLinear = null;
    target.btnClearCacheTextView = null;
    target.theAppClearCacheLinear1 = null;

    // Detaching the anonymous listeners stops the views from keeping the activity reachable after
    // unbind.
    toolbarLeftImgView.setOnClickListener(null);
    toolbarLeftImgView = null;
    btnClearCacheView.setOnClickListener(null);
    btnClearCacheView = null;
  }
}
