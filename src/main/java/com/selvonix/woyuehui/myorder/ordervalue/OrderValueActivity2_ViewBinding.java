/*
 * Binds an OrderValueActivity2's view fields to views found under a root view, sends clicks on two
 * of those views to its onViewClicked method, and undoes all of it on unbind. The constructor
 * finds each required view by id, casts it to the field's type and assigns it. For the two
 * clickable views it also keeps its own reference, so unbind can remove their listeners after the
 * activity's fields are gone. unbind clears the target, nulls every bound field and then detaches
 * both click listeners.
 */
package com.selvonix.woyuehui.myorder.ordervalue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.utils.materialratingbar.MaterialRatingBar;
import com.selvonix.woyuehui.utils.statuslayout.StatusLinearLayout;

public class OrderValueActivity2_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared, so a second unbind throws.
   */
  private OrderValueActivity2 target;

  /**
   * Holds the btnTJ view so unbind can still reach it after target.btnTJ has been set to null.
   */
  private View view2131755512;

  /**
   * Holds the toolbarLeftImg view for the same reason, so its listener can be removed in unbind.
   */
  private View view2131755179;

  @UiThread
  public OrderValueActivity2_ViewBinding(OrderValueActivity2 target) {
    // Uses the window's decor view as the root, so lookups search the whole activity hierarchy;
    // the content view must already be set, or a required view is missing and binding fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderValueActivity2_ViewBinding(final OrderValueActivity2 target, View source) {
    this.target = target;

    View view;
    // The description string is only used to build the error message if the id is not found or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.btnTJ, "field 'btnTJ' and method 'onViewClicked'");
    target.btnTJ = Utils.castView(view, R.id.btnTJ, "field 'btnTJ'", TextView.class);
    view2131755512 = view;
    // A debouncing listener drops repeat clicks that arrive before the previous one is handled, so
    // a double tap on btnTJ calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same onViewClicked, so the activity tells them apart by
        // the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
    target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
    view2131755179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views only need to be found and cast, with no listener, so one call does both.
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbarRightText, "field 'toolbarRightText'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", LinearLayout.class);
    target.loginAccount = Utils.findRequiredViewAsType(source, R.id.loginAccount, "field 'loginAccount'", EditText.class);
    // The field recyclerView is bound to the lowercase id recyclerview.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.ratJDFW = Utils.findRequiredViewAsType(source, R.id.ratJDFW, "field 'ratJDFW'", MaterialRatingBar.class);
    target.ratQJWS = Utils.findRequiredViewAsType(source, R.id.ratQJWS, "field 'ratQJWS'", MaterialRatingBar.class);
    target.ratKDWS = Utils.findRequiredViewAsType(source, R.id.ratKDWS, "field 'ratKDWS'", MaterialRatingBar.class);
    target.rbEvaluate = Utils.findRequiredViewAsType(source, R.id.rb_evaluate, "field 'rbEvaluate'", MaterialRatingBar.class);
    target.btnIndexItemSearch = Utils.findRequiredViewAsType(source, R.id.btnIndexItemSearch, "field 'btnIndexItemSearch'", LinearLayout.class);
    target.StatusLinearLayout = Utils.findRequiredViewAsType(source, R.id.StatusLinearLayout, "field 'StatusLinearLayout'", StatusLinearLayout.class);
    target.serviceText = Utils.findRequiredViewAsType(source, R.id.serviceText, "field 'serviceText'", TextView.class);
    target.clearText = Utils.findRequiredViewAsType(source, R.id.clearText, "field 'clearText'", TextView.class);
    target.wifiText = Utils.findRequiredViewAsType(source, R.id.wifiText, "field 'wifiText'", TextView.class);
    target.sheshiText = Utils.findRequiredViewAsType(source, R.id.sheshiText, "field 'sheshiText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderValueActivity2 target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTJ = null;
    target.toolbarLeftImg = null;
    target.toolbarCenterText = null;
    target.toolbarRightText = null;
    target.toolBar = null;
    target.loginAccount = null;
    target.recyclerView = null;
    target.ratJDFW = null;
    target.ratQJWS = null;
    target.ratKDWS = null;
    target.rbEvaluate = null;
    target.btnIndexItemSearch = null;
    target.StatusLinearLayout = null;
    target.serviceText = null;
    target.clearText = null;
    target.wifiText = null;
    target.sheshiText = null;

    // Listeners are removed through the stored references, so a late click cannot reach
    // onViewClicked on an unbound activity.
    view2131755512.setOnClickListener(null);
    view2131755512 = null;
    view2131755179.setOnClickListener(null);
    view2131755179 = null;
  }
}
