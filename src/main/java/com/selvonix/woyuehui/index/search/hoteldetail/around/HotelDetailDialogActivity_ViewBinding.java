/*
 * Binds the hotel detail dialog's views to its activity. The constructor looks up two text views,
 * a layout, the auto-scrolling pager and two buttons by id. It gives both buttons a debounced
 * click listener that calls the activity's onViewClicked with the clicked view. The button views
 * are also kept here because unbind must remove their listeners after clearing the activity's
 * fields. The one-argument constructor searches the window's decor view, and calling unbind twice
 * throws.
 */
package com.selvonix.woyuehui.index.search.hoteldetail.around;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.utils.InfiniteViewPager.AutoScrollViewPager;

public class HotelDetailDialogActivity_ViewBinding implements Unbinder {
  private HotelDetailDialogActivity target;

  /**
   * Kept so that unbind can still reach the view to detach its listener after the activity's own
   * field is set to null.
   */
  private View viewBtnTCOrder;

  private View viewBtnClose;

  @UiThread
  public HotelDetailDialogActivity_ViewBinding(HotelDetailDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelDetailDialogActivity_ViewBinding(final HotelDetailDialogActivity target, View source) {
    this.target = target;

    View view;
    target.TCImgPre = Utils.findRequiredViewAsType(source, R.id.TCImgPre, "field 'TCImgPre'", TextView.class);
    target.TCImgLatter = Utils.findRequiredViewAsType(source, R.id.TCImgLatter, "field 'TCImgLatter'", TextView.class);
    target.autoViewPager = Utils.findRequiredViewAsType(source, R.id.autoViewPager, "field 'autoViewPager'", RelativeLayout.class);
    target.infiniteViewpager = Utils.findRequiredViewAsType(source, R.id.infinite_viewpager, "field 'infiniteViewpager'", AutoScrollViewPager.class);
    // The view is looked up once as a plain View and then cast, so the same object receives both
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.btnTCOrder, "field 'btnTCOrder' and method 'onViewClicked'");
    target.btnTCOrder = Utils.castView(view, R.id.btnTCOrder, "field 'btnTCOrder'", Button.class);
    viewBtnTCOrder = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share onViewClicked, which must tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", Button.class);
    viewBtnClose = view;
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
    HotelDetailDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TCImgPre = null;
    target.TCImgLatter = null;
    target.autoViewPager = null;
    target.infiniteViewpager = null;
    target.btnTCOrder = null;
    target.btnClose = null;

    viewBtnTCOrder.setOnClickListener(null);
    viewBtnTCOrder = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
  }
}
