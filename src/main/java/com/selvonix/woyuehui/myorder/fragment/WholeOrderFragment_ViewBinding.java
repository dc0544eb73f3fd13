/*
 * Looks up five required views in a fragment's view hierarchy, stores them in the fragment's
 * fields, and clears those fields again on unbind. The constructor needs the fragment's view to
 * exist already. Each binding can be unbound only once: a second call finds target already null
 * and throws.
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

public class WholeOrderFragment_ViewBinding implements Unbinder {
  private WholeOrderFragment target;

  /**
   * Each lookup throws if source has no view with that id or the view is not the named class. The
   * quoted text names the field in that error.
   */
  @UiThread
  public WholeOrderFragment_ViewBinding(WholeOrderFragment target, View source) {
    this.target = target;

    target.wholeOrderRec = Utils.findRequiredViewAsType(source, R.id.wholeOrderRec, "field 'wholeOrderRec'", SwipeRecyclerView.class);
    target.problemImg = Utils.findRequiredViewAsType(source, R.id.problemImg, "field 'problemImg'", ImageView.class);
    target.problemText = Utils.findRequiredViewAsType(source, R.id.problemText, "field 'problemText'", TextView.class);
    target.btnReload = Utils.findRequiredViewAsType(source, R.id.btnReload, "field 'btnReload'", TextView.class);
    target.problemView = Utils.findRequiredViewAsType(source, R.id.problemView, "field 'problemView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholeOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wholeOrderRec = null;
    target.problemImg = null;
    target.problemText = null;
    target.btnReload = null;
    target.problemView = null;
  }
}
