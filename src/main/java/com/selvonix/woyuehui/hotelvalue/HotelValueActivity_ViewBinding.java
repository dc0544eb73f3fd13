/*
 * Connects HotelValueActivity's annotated view fields to views found under a source view, and
 * routes clicks on the back arrow and the reload button to onViewClicked. unbind reverses this by
 * nulling every field and removing both listeners. Both parts run on the UI thread.
 */
package com.selvonix.woyuehui.hotelvalue;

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
import com.selvonix.woyuehui.utils.materialratingbar.MaterialRatingBar;
import com.selvonix.woyuehui.utils.statuslayout.StatusRelativeLayout;
import com.selvonix.woyuehui.utils.swiperecyclerview.SwipeRecyclerView;

public class HotelValueActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so it being null marks the bindings as
   * already released.
   */
  private HotelValueActivity target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View view2131755179;
  private View view2131756030;

  @UiThread
  public HotelValueActivity_ViewBinding(HotelValueActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelValueActivity_ViewBinding(final HotelValueActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so the layout must contain every id bound here; the message names
    // the field and method for the error.
    view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
    target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
    view2131755179 = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap on
    // reload starts only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
    target.hotelValueSwipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.hotelValueSwipeRecyclerView, "field 'hotelValueSwipeRecyclerView'", SwipeRecyclerView.class);
    target.rePlaceImgView = Utils.findRequiredViewAsType(source, R.id.rePlaceImgView, "field 'rePlaceImgView'", ImageView.class);
    target.findPassLinear2 = Utils.findRequiredViewAsType(source, R.id.findPassLinear2, "field 'findPassLinear2'", StatusRelativeLayout.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbarRightText, "field 'toolbarRightText'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", LinearLayout.class);
    target.valueRatingBarHeader = Utils.findRequiredViewAsType(source, R.id.valueRatingBarHeader, "field 'valueRatingBarHeader'", MaterialRatingBar.class);
    target.hotelValueHeader = Utils.findRequiredViewAsType(source, R.id.hotelValueHeader, "field 'hotelValueHeader'", LinearLayout.class);
    target.valueRatingBarHeaderTextView = Utils.findRequiredViewAsType(source, R.id.valueRatingBarHeaderTextView, "field 'valueRatingBarHeaderTextView'", TextView.class);
    target.problemImg = Utils.findRequiredViewAsType(source, R.id.problemImg, "field 'problemImg'", ImageView.class);
    target.problemText = Utils.findRequiredViewAsType(source, R.id.problemText, "field 'problemText'", TextView.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelValueActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views, so the activity must not touch them after unbind.
    target.toolbarLeftImg = null;
    target.toolbarCenterText = null;
    target.hotelValueSwipeRecyclerView = null;
    target.rePlaceImgView = null;
    target.findPassLinear2 = null;
    target.toolbarRightText = null;
    target.toolBar = null;
    target.valueRatingBarHeader = null;
    target.hotelValueHeader = null;
    target.valueRatingBarHeaderTextView = null;
    target.problemImg = null;
    target.problemText = null;
    target.btnReload = null;
    target.problemView = null;

    // Removing the listeners stops later clicks from calling onViewClicked on the released
    // activity.
    view2131755179.setOnClickListener(null);
    view2131755179 = null;
    view2131756030.setOnClickListener(null);
    view2131756030 = null;
  }
}
