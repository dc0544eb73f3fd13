/*
 * Wires the views of a message-list screen into fields of NormalMsgActivity and later clears them.
 * The constructor looks up each required view by id under a root view and stores it on the
 * activity. unbind nulls the same fields so the activity no longer references those views. A
 * binding can be cleared only once.
 */
package com.selvonix.woyuehui.normalmsg;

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

public class NormalMsgActivity_ViewBinding implements Unbinder {
  private NormalMsgActivity target;

  @UiThread
  public NormalMsgActivity_ViewBinding(NormalMsgActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // inflated into its window or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormalMsgActivity_ViewBinding(NormalMsgActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under the root or the view is not of the
    // given class, and the message names the field; no field is ever left silently null.
    target.toolbarLeftImg = Utils.findRequiredViewAsType(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbarRightText, "field 'toolbarRightText'", ImageView.class);
    target.normalmsgRec = Utils.findRequiredViewAsType(source, R.id.normalmsgRec, "field 'normalmsgRec'", SwipeRecyclerView.class);
    target.problemImg = Utils.findRequiredViewAsType(source, R.id.problemImg, "field 'problemImg'", ImageView.class);
    target.problemText = Utils.findRequiredViewAsType(source, R.id.problemText, "field 'problemText'", TextView.class);
    target.btnReload = Utils.findRequiredViewAsType(source, R.id.btnReload, "field 'btnReload'", TextView.class);
    target.problemView = Utils.findRequiredViewAsType(source, R.id.problemView, "field 'problemView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalMsgActivity target = this.target;
    // target doubles as the cleared flag: a second unbind finds it null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeftImg = null;
    target.toolbarCenterText = null;
    target.toolbarRightText = null;
    target.normalmsgRec = null;
    target.problemImg = null;
    target.problemText = null;
    target.btnReload = null;
    target.problemView = null;
  }
}
