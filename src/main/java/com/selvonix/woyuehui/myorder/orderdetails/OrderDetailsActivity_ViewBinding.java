/*
 * Binds an order-details screen's views to the activity's fields and sends clicks on four of them
 * (the two toolbar controls and the two order buttons) to one onViewClicked(View) handler, which
 * tells them apart by the view it is given. The one-argument constructor searches from the
 * window's decor view, so setContentView must already have run. The four clickable views are also
 * kept in private fields, so that unbind can detach their listeners after it has nulled the
 * activity's fields. A second unbind throws.
 */
package com.selvonix.woyuehui.myorder.orderdetails;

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
import com.selvonix.woyuehui.utils.statuslayout.StatusRelativeLayout;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and doubles as the flag that unbind checks to tell whether bindings
   * are still live.
   */
  private OrderDetailsActivity target;

  /**
   * Holds the clickable views apart from the activity's fields, so unbind can still reach them
   * after nulling those fields.
   */
  private View toolbarLeftImgView;
  private View toolbarRightTextView;
  private View btnOrderDetailsGrayView;
  private View btnOrderDetailsGreenView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A clickable view is first found as a plain View and then cast, so the same reference can be
    // saved for removing its listener later. The message names both the field and the method, so a
    // missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
    target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
    toolbarLeftImgView = view;
    // The debouncing listener drops rapid repeat taps and passes the tapped view to onViewClicked,
    // which has to branch on p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbarRightText, "field 'toolbarRightText' and method 'onViewClicked'");
    target.toolbarRightText = Utils.castView(view, R.id.toolbarRightText, "field 'toolbarRightText'", TextView.class);
    toolbarRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", LinearLayout.class);
    // Plain lookups like these fail at once with an exception if an id is missing or is the wrong
    // widget class, so the layout must contain every one of them.
    target.qiTextView = Utils.findRequiredViewAsType(source, R.id.qiTextView, "field 'qiTextView'", TextView.class);
    target.OrderPayPointHour = Utils.findRequiredViewAsType(source, R.id.OrderPayPointHour, "field 'OrderPayPointHour'", TextView.class);
    target.hourTextView = Utils.findRequiredViewAsType(source, R.id.hourTextView, "field 'hourTextView'", TextView.class);
    target.OrderPayPointMin = Utils.findRequiredViewAsType(source, R.id.OrderPayPointMin, "field 'OrderPayPointMin'", TextView.class);
    target.minitTextView = Utils.findRequiredViewAsType(source, R.id.minitTextView, "field 'minitTextView'", TextView.class);
    target.OrderPayPointSec = Utils.findRequiredViewAsType(source, R.id.OrderPayPointSec, "field 'OrderPayPointSec'", TextView.class);
    target.pointHTextView = Utils.findRequiredViewAsType(source, R.id.pointHTextView, "field 'pointHTextView'", TextView.class);
    target.orderPayPoint = Utils.findRequiredViewAsType(source, R.id.orderPayPoint, "field 'orderPayPoint'", LinearLayout.class);
    target.OrderDetailsOrderNum = Utils.findRequiredViewAsType(source, R.id.OrderDetailsOrderNum, "field 'OrderDetailsOrderNum'", TextView.class);
    target.OrderDetailsStatus = Utils.findRequiredViewAsType(source, R.id.OrderDetailsStatus, "field 'OrderDetailsStatus'", TextView.class);
    target.OrderDetailsHotelName = Utils.findRequiredViewAsType(source, R.id.OrderDetailsHotelName, "field 'OrderDetailsHotelName'", TextView.class);
    target.OrderDetailsHotelImg = Utils.findRequiredViewAsType(source, R.id.OrderDetailsHotelImg, "field 'OrderDetailsHotelImg'", ImageView.class);
    target.OrderDetailsBedType = Utils.findRequiredViewAsType(source, R.id.OrderDetailsBedType, "field 'OrderDetailsBedType'", TextView.class);
    target.OrderDetailsInDay = Utils.findRequiredViewAsType(source, R.id.OrderDetailsInDay, "field 'OrderDetailsInDay'", TextView.class);
    target.OrderDetailsOutDay = Utils.findRequiredViewAsType(source, R.id.OrderDetailsOutDay, "field 'OrderDetailsOutDay'", TextView.class);
    target.OrderDetailsStayDayNum = Utils.findRequiredViewAsType(source, R.id.OrderDetailsStayDayNum, "field 'OrderDetailsStayDayNum'", TextView.class);
    target.OrderDetailsPrice = Utils.findRequiredViewAsType(source, R.id.OrderDetailsPrice, "field 'OrderDetailsPrice'", TextView.class);
    target.OrderDetailsRoomNum = Utils.findRequiredViewAsType(source, R.id.OrderDetailsRoomNum, "field 'OrderDetailsRoomNum'", TextView.class);
    target.OrderDetailsUserName = Utils.findRequiredViewAsType(source, R.id.OrderDetailsUserName, "field 'OrderDetailsUserName'", TextView.class);
    target.OrderDetailsPhone = Utils.findRequiredViewAsType(source, R.id.OrderDetailsPhone, "field 'OrderDetailsPhone'", TextView.class);
    target.OrderDetailsInvoice = Utils.findRequiredViewAsType(source, R.id.OrderDetailsInvoice, "field 'OrderDetailsInvoice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnOrderDetailsGray, "field 'btnOrderDetailsGray' and method 'onViewClicked'");
    target.btnOrderDetailsGray = Utils.castView(view, R.id.btnOrderDetailsGray, "field 'btnOrderDetailsGray'", TextView.class);
    btnOrderDetailsGrayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOrderDetailsGreen, "field 'btnOrderDetailsGreen' and method 'onViewClicked'");
    target.btnOrderDetailsGreen = Utils.castView(view, R.id.btnOrderDetailsGreen, "field 'btnOrderDetailsGreen'", TextView.class);
    btnOrderDetailsGreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view must be an instance of the app's StatusRelativeLayout; any other class under this
    // id fails the cast.
    target.findPassLinear2 = Utils.findRequiredViewAsType(source, R.id.findPassLinear2, "field 'findPassLinear2'", StatusRelativeLayout.class);
    target.OrderPayPointDay = Utils.findRequiredViewAsType(source, R.id.OrderPayPointDay, "field 'OrderPayPointDay'", TextView.class);
    target.dayTextView = Utils.findRequiredViewAsType(source, R.id.dayTextView, "field 'dayTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // Checking target and then clearing it makes a second unbind throw IllegalStateException
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields gets null, so it must not touch them
    // once unbind has run.
    target.toolbarLeftImg = null;
    target.toolbarCenterText = null;
    target.toolbarRightText = null;
    target.toolBar = null;
    target.qiTextView = null;
    target.OrderPayPointHour = null;
    target.hourTextView = null;
    target.OrderPayPointMin = null;
    target.minitTextView = null;
    target.OrderPayPointSec = null;
    target.pointHTextView = null;
    target.orderPayPoint = null;
    target.OrderDetailsOrderNum = null;
    target.OrderDetailsStatus = null;
    target.OrderDetailsHotelName = null;
    target.OrderDetailsHotelImg = null;
    target.OrderDetailsBedType = null;
    target.OrderDetailsInDay = null;
    target.OrderDetailsOutDay = null;
    target.OrderDetailsStayDayNum = null;
    target.OrderDetailsPrice = null;
    target.OrderDetailsRoomNum = null;
    target.OrderDetailsUserName = null;
    target.OrderDetailsPhone = null;
    target.OrderDetailsInvoice = null;
    target.btnOrderDetailsGray = null;
    target.btnOrderDetailsGreen = null;
    target.findPassLinear2 = null;
    target.OrderPayPointDay = null;
    target.dayTextView = null;

    // The saved View references are used here because the activity's fields are already null.
    // Removing each listener also drops its captured reference to the activity.
    toolbarLeftImgView.setOnClickListener(null);
    toolbarLeftImgView = null;
    toolbarRightTextView.setOnClickListener(null);
    toolbarRightTextView = null;
    btnOrderDetailsGrayView.setOnClickListener(null);
    btnOrderDetailsGrayView = null;
    btnOrderDetailsGreenView.setOnClickListener(null);
    btnOrderDetailsGreenView = null;
  }
}
