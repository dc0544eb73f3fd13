/*
 * Connects MessageFragment's annotated view fields and its reload click handler to views found in
 * the inflated layout, and unbind undoes that wiring.
 */
package com.selvonix.woyuehui.newstyle.fragment;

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
import com.selvonix.woyuehui.utils.swiperecyclerview.SwipeRecyclerView;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View btnReloadView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    target.sysMsgListView = Utils.findRequiredViewAsType(source, R.id.sysMsgListView, "field 'sysMsgListView'", SwipeRecyclerView.class);
    target.problemView = Utils.findRequiredViewAsType(source, R.id.problemView, "field 'problemView'", LinearLayout.class);
    target.problemImg = Utils.findRequiredViewAsType(source, R.id.problemImg, "field 'problemImg'", ImageView.class);
    target.problemText = Utils.findRequiredViewAsType(source, R.id.problemText, "field 'problemText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnReload, "field 'btnReload' and method 'onViewClicked'");
    target.btnReload = Utils.castView(view, R.id.btnReload, "field 'btnReload'", TextView.class);
    btnReloadView = view;
    // The debouncing listener ignores repeat taps in quick succession before forwarding the click
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sysMsgListView = null;
    target.problemView = null;
    target.problemImg = null;
    target.problemText = null;
    target.btnReload = null;

    // Clearing the listener drops the view's reference back to the fragment through the click
    // callback.
    btnReloadView.setOnClickListener(null);
    btnReloadView = null;
  }
}
