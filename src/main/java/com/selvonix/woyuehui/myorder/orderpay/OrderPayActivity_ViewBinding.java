/*
 * Binds a payment screen's views to the activity and sends clicks on the back image, the pay
 * button and the two payment-method rows to one onViewClicked(View) handler. Some views are only
 * looked up and get no listener here, among them toolbarRightText and the point images inside each
 * row. Construction needs the content view in place. Unbind nulls the fields, detaches the four
 * listeners and throws on a second call.
 */
package com.selvonix.woyuehui.myorder.orderpay;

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

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  /**
   * Saved so that unbind can detach listeners. These four are the only views given click listeners
   * in this binding.
   */
  private View toolbarLeftImgView;
  private View btnOrderPayView;
  private View orderPayZhifubaoPointLinearView;
  private View orderPayWeixinPointLinearView;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // Searching from the decor view covers the whole window, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    // The view is found untyped, cast, then saved for listener removal. The error text names both
    // the field and the click method, in case the id is missing.
    view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
    target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
    toolbarLeftImgView = view;
    // The listener forwards the tapped view to onViewClicked, which must branch on its id, for
    // example R.id.btnOrderPay versus R.id.OrderPayWeixinPointLinear. Rapid repeat taps are
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
    target.OrderPayPointHour = Utils.findRequiredViewAsType(source, R.id.OrderPayPointHour, "field 'OrderPayPointHour'", TextView.class);
    target.OrderPayPointMin = Utils.findRequiredViewAsType(source, R.id.OrderPayPointMin, "field 'OrderPayPointMin'", TextView.class);
    target.OrderPayPointSec = Utils.findRequiredViewAsType(source, R.id.OrderPayPointSec, "field 'OrderPayPointSec'", TextView.class);
    target.orderPayPoint = Utils.findRequiredViewAsType(source, R.id.orderPayPoint, "field 'orderPayPoint'", LinearLayout.class);
    target.orderPayPointWai = Utils.findRequiredViewAsType(source, R.id.orderPayPointWai, "field 'orderPayPointWai'", LinearLayout.class);
    target.OrderPayZhifubaoPoint = Utils.findRequiredViewAsType(source, R.id.OrderPayZhifubaoPoint, "field 'OrderPayZhifubaoPoint'", ImageView.class);
    target.OrderPayWeixinPoint = Utils.findRequiredViewAsType(source, R.id.OrderPayWeixinPoint, "field 'OrderPayWeixinPoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnOrderPay, "field 'btnOrderPay' and method 'onViewClicked'");
    target.btnOrderPay = Utils.castView(view, R.id.btnOrderPay, "field 'btnOrderPay'", TextView.class);
    btnOrderPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toolbarRightText is bound without a listener here, so this binding does nothing when it is
    // tapped.
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbarRightText, "field 'toolbarRightText'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", LinearLayout.class);
    // Both payment rows share the same handler. Choosing between them is left to onViewClicked,
    // using the view's id.
    view = Utils.findRequiredView(source, R.id.OrderPayZhifubaoPointLinear, "field 'OrderPayZhifubaoPointLinear' and method 'onViewClicked'");
    target.OrderPayZhifubaoPointLinear = Utils.castView(view, R.id.OrderPayZhifubaoPointLinear, "field 'OrderPayZhifubaoPointLinear'", LinearLayout.class);
    orderPayZhifubaoPointLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.OrderPayWeixinPointLinear, "field 'OrderPayWeixinPointLinear' and method 'onViewClicked'");
    target.OrderPayWeixinPointLinear = Utils.castView(view, R.id.OrderPayWeixinPointLinear, "field 'OrderPayWeixinPointLinear'", LinearLayout.class);
    orderPayWeixinPointLinearView = view;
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
    OrderPayActivity target = this.target;
    // Clearing target after the check makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeftImg = null;
    target.toolbarCenterText = null;
    target.OrderPayPointHour = null;
    target.OrderPayPointMin = null;
    target.OrderPayPointSec = null;
    target.orderPayPoint = null;
    target.orderPayPointWai = null;
    target.OrderPayZhifubaoPoint = null;
    target.OrderPayWeixinPoint = null;
    target.btnOrderPay = null;
    target.toolbarRightText = null;
    target.toolBar = null;
    target.OrderPayZhifubaoPointLinear = null;
    target.OrderPayWeixinPointLinear = null;

    // The listeners are detached through the saved references, since the activity's fields were
    // nulled just above.
    toolbarLeftImgView.setOnClickListener(null);
    toolbarLeftImgView = null;
    btnOrderPayView.setOnClickListener(null);
    btnOrderPayView = null;
    orderPayZhifubaoPointLinearView.setOnClickListener(null);
    orderPayZhifubaoPointLinearView = null;
    orderPayWeixinPointLinearView.setOnClickListener(null);
    orderPayWeixinPointLinearView = null;
  }
}
