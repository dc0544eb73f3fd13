/*
 * Assigns each bound field of HotelActiveActivity from a root view and sends clicks on the back
 * image and the reload button to the same onViewClicked, which tells them apart by view id. unbind
 * clears every field and both listeners, and can run once per binding.
 */
package com.selvonix.woyuehui.index.search.hoteldetail.hotelactive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.utils.statuslayout.StatusRelativeLayout;

public class HotelActiveActivity_ViewBinding implements Unbinder {
  private HotelActiveActivity target;

  private View toolbarLeftImgView;

  private View btnReloadView;

  @UiThread
  public HotelActiveActivity_ViewBinding(HotelActiveActivity target) {
    // The window's decor view is the search root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelActiveActivity_ViewBinding(final HotelActiveActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws at bind time, with a message naming both the field and the click
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
    target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
    // Both clickable views are also stored here so unbind can detach their listeners after the
    // activity fields are nulled.
    toolbarLeftImgView = view;
    // The debouncing listener filters rapid repeated taps, so one quick double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
    target.activeListView = Utils.findRequiredViewAsType(source, R.id.activeListView, "field 'activeListView'", ListView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbarRightText, "field 'toolbarRightText'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", LinearLayout.class);
    target.problemImg = Utils.findRequiredViewAsType(source, R.id.problemImg, "field 'problemImg'", ImageView.class);
    target.problemText = Utils.findRequiredViewAsType(source, R.id.problemText, "field 'problemText'", TextView.class);
    // The reload button is both a field and a click source, so it takes the same two-step lookup
    // as the back image rather than findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.btnReload, "field 'btnReload' and method 'onViewClicked'");
    target.btnReload = Utils.castView(view, R.id.btnReload, "field 'btnReload'", TextView.class);
    btnReloadView = view;
    // A debounced reload tap avoids starting two identical offer requests from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.problemView = Utils.findRequiredViewAsType(source, R.id.problemView, "field 'problemView'", LinearLayout.class);
    // StatusRelativeLayout is a custom view class; the cast fails at bind time if the layout holds
    // a different type under this id.
    target.findPassLinear2 = Utils.findRequiredViewAsType(source, R.id.findPassLinear2, "field 'findPassLinear2'", StatusRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelActiveActivity target = this.target;
    // Nulling target marks the binding as released, so a repeated unbind throws here before
    // touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeftImg = null;
    target.toolbarCenterText = null;
    target.activeListView = null;
    target.toolbarRightText = null;
    target.toolBar = null;
    target.problemImg = null;
    target.problemText = null;
    target.btnReload = null;
    target.problemView = null;
    target.findPassLinear2 = null;

    // Both listeners are removed so a click arriving after unbind cannot call onViewClicked while
    // the activity's fields are null.
    toolbarLeftImgView.setOnClickListener(null);
    toolbarLeftImgView = null;
    btnReloadView.setOnClickListener(null);
    btnReloadView = null;
  }
}
