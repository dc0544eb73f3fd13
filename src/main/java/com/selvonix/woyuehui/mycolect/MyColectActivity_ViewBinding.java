/*
 * Connects MyColectActivity's annotated view fields to views found in its layout, and sends clicks
 * on the back icon and the reload button to onViewClicked. Construction must come after the
 * content view is set, because each lookup requires its id to be present. unbind removes both
 * listeners and sets every field back to null.
 */
package com.selvonix.woyuehui.mycolect;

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

public class MyColectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that is how a second unbind call is detected.
   */
  private MyColectActivity target;

  /**
   * The back icon's view, kept so unbind can remove its click listener.
   */
  private View view2131755179;

  /**
   * The reload button's view, kept for the same reason.
   */
  private View view2131756030;

  @UiThread
  public MyColectActivity_ViewBinding(MyColectActivity target) {
    // The window's decor view is the root that all ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyColectActivity_ViewBinding(final MyColectActivity target, View source) {
    this.target = target;

    View view;
    // This view is looked up as a plain View first because it is used for both the field cast and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
    target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
    view2131755179 = view;
    // The debouncing listener passes the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbarRightText, "field 'toolbarRightText'", TextView.class);
    target.colectSwipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.colectSwipeRecyclerView, "field 'colectSwipeRecyclerView'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnReload, "field 'btnReload' and method 'onViewClicked'");
    target.btnReload = Utils.castView(view, R.id.btnReload, "field 'btnReload'", TextView.class);
    view2131756030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.problemView = Utils.findRequiredViewAsType(source, R.id.problemView, "field 'problemView'", LinearLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", LinearLayout.class);
    target.problemImg = Utils.findRequiredViewAsType(source, R.id.problemImg, "field 'problemImg'", ImageView.class);
    target.problemText = Utils.findRequiredViewAsType(source, R.id.problemText, "field 'problemText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyColectActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeftImg = null;
    target.toolbarCenterText = null;
    target.toolbarRightText = null;
    target.colectSwipeRecyclerView = null;
    target.btnReload = null;
    target.problemView = null;
    target.toolBar = null;
    target.problemImg = null;
    target.problemText = null;

    // The listeners are removed so the retained views no longer hold the activity through them.
    view2131755179.setOnClickListener(null);
    view2131755179 = null;
    view2131756030.setOnClickListener(null);
    view2131756030 = null;
  }
}
