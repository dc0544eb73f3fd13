/*
 * Binds the fragment's five view fields by id from the inflated layout and clears them again in
 * unbind. Calling unbind a second time throws.
 */
package com.selvonix.woyuehui.myorder.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.utils.swiperecyclerview.SwipeRecyclerView;

public class WaitValueFragment_ViewBinding implements Unbinder {
  private WaitValueFragment target;

  @UiThread
  public WaitValueFragment_ViewBinding(WaitValueFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type; the quoted
    // field name appears in that error.
    target.WaitValueRec = Utils.findRequiredViewAsType(source, R.id.WaitValueRec, "field 'WaitValueRec'", SwipeRecyclerView.class);
    target.problemImg = Utils.findRequiredViewAsType(source, R.id.problemImg, "field 'problemImg'", ImageView.class);
    target.problemText = Utils.findRequiredViewAsType(source, R.id.problemText, "field 'problemText'", TextView.class);
    target.btnReload = Utils.findRequiredViewAsType(source, R.id.btnReload, "field 'btnReload'", TextView.class);
    target.problemView = Utils.findRequiredViewAsType(source, R.id.problemView, "field 'problemView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitValueFragment target = this.target;
    // The target is set to null before the fields are cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.WaitValueRec = null;
    target.problemImg = null;
    target.problemText = null;
    target.btnReload = null;
    target.problemView = null;
  }
}
