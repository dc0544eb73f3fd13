/*
 * Connects a WriteActivity to the views in its layout, and later undoes that link. The
 * two-argument constructor looks up each required view by resource id under a root view, casts it
 * to the field's type and writes it straight into the activity's fields. Eight of those views also
 * get a debounced click listener that passes the clicked view to the activity's one onViewClicked
 * method. Those eight are also kept here, so unbind can clear the activity's fields, detach the
 * listeners and drop its own references. Call unbind once, after construction; a second call
 * throws.
 */
package com.selvonix.woyuehui.index.search.hoteldetail.writeorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.utils.ScroolListView;
import com.selvonix.woyuehui.utils.statuslayout.StatusRelativeLayout;

public class WriteActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value is how unbind detects that the
   * bindings were already cleared.
   */
  private WriteActivity target;

  /**
   * These eight fields hold the views that received click listeners. unbind nulls the activity's
   * own fields before it removes the listeners, so it needs these separate references to reach the
   * views.
   */
  private View toolbarLeftImgView;
  private View writeReduceImgView;
  private View writeAddImgView;
  private View btnWriteSelectPhoneView;
  private View btnWriteTOPayView;
  private View writeToSelectUserView;
  private View zaixianPayLinearView;
  private View daodianPayLinearView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The layout must already be set on the activity, or the first required lookup fails.
   */
  @UiThread
  public WriteActivity_ViewBinding(WriteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteActivity_ViewBinding(final WriteActivity target, View source) {
    this.target = target;

    // Scratch variable, reused for each view that needs both a field and a listener.
    View view;
    // The description string only feeds the error message. findRequiredView fails with it when the
    // id is absent under source, and castView then checks that the found view is an ImageView.
    view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
    target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
    toolbarLeftImgView = view;
    // The debouncing listener drops a click that arrives before an earlier handled click has
    // re-enabled clicking. This keeps a fast double tap from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to this same method, so the activity must tell them apart by
        // the id of p0. The anonymous class captures the final target parameter, which means the
        // view holds the activity for as long as the listener stays attached.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which does the lookup and the type
    // check in one call. No reference to them is kept here.
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
    target.writeHotelTitle = Utils.findRequiredViewAsType(source, R.id.writeHotelTitle, "field 'writeHotelTitle'", TextView.class);
    target.writeHotelImg = Utils.findRequiredViewAsType(source, R.id.writeHotelImg, "field 'writeHotelImg'", ImageView.class);
    target.writeBedType = Utils.findRequiredViewAsType(source, R.id.writeBedType, "field 'writeBedType'", TextView.class);
    target.writeInTime = Utils.findRequiredViewAsType(source, R.id.writeInTime, "field 'writeInTime'", TextView.class);
    target.writeOutTime = Utils.findRequiredViewAsType(source, R.id.writeOutTime, "field 'writeOutTime'", TextView.class);
    target.writeTimeNum = Utils.findRequiredViewAsType(source, R.id.writeTimeNum, "field 'writeTimeNum'", TextView.class);
    target.OrderDetailsPrice = Utils.findRequiredViewAsType(source, R.id.OrderDetailsPrice, "field 'OrderDetailsPrice'", TextView.class);
    target.writeRoomNum = Utils.findRequiredViewAsType(source, R.id.writeRoomNum, "field 'writeRoomNum'", TextView.class);
    // Same find, cast, store and listen steps as the toolbar image. The view is remembered in
    // writeReduceImgView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.writeReduceImg, "field 'writeReduceImg' and method 'onViewClicked'");
    target.writeReduceImg = Utils.castView(view, R.id.writeReduceImg, "field 'writeReduceImg'", ImageView.class);
    writeReduceImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.writeChangeTextView = Utils.findRequiredViewAsType(source, R.id.writeChangeTextView, "field 'writeChangeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.writeAddImg, "field 'writeAddImg' and method 'onViewClicked'");
    target.writeAddImg = Utils.castView(view, R.id.writeAddImg, "field 'writeAddImg'", ImageView.class);
    writeAddImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both fields must be EditText, or a subclass of it, in the layout. Otherwise the type check
    // fails at bind time.
    target.WriteSelectUserName = Utils.findRequiredViewAsType(source, R.id.WriteSelectUserName, "field 'WriteSelectUserName'", EditText.class);
    target.WriteSelectPhone = Utils.findRequiredViewAsType(source, R.id.WriteSelectPhone, "field 'WriteSelectPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnWriteSelectPhone, "field 'btnWriteSelectPhone' and method 'onViewClicked'");
    target.btnWriteSelectPhone = Utils.castView(view, R.id.btnWriteSelectPhone, "field 'btnWriteSelectPhone'", ImageView.class);
    btnWriteSelectPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.OrderDetailsBuutonPrice = Utils.findRequiredViewAsType(source, R.id.OrderDetailsBuutonPrice, "field 'OrderDetailsBuutonPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnWriteTOPay, "field 'btnWriteTOPay' and method 'onViewClicked'");
    // Unlike the other clickable images, this one is cast to TextView. The layout element for
    // btnWriteTOPay must therefore be a TextView or a subclass.
    target.btnWriteTOPay = Utils.castView(view, R.id.btnWriteTOPay, "field 'btnWriteTOPay'", TextView.class);
    btnWriteTOPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.WriteToSelectUser, "field 'WriteToSelectUser' and method 'onViewClicked'");
    target.WriteToSelectUser = Utils.castView(view, R.id.WriteToSelectUser, "field 'WriteToSelectUser'", ImageView.class);
    writeToSelectUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderWriteLinear2 = Utils.findRequiredViewAsType(source, R.id.orderWriteLinear2, "field 'orderWriteLinear2'", LinearLayout.class);
    target.orderWriteLinear3 = Utils.findRequiredViewAsType(source, R.id.orderWriteLinear3, "field 'orderWriteLinear3'", LinearLayout.class);
    target.youhuiLinear = Utils.findRequiredViewAsType(source, R.id.youhuiLinear, "field 'youhuiLinear'", LinearLayout.class);
    // Cast to the app's ScroolListView class, so the layout has to declare that exact class or a
    // subclass of it.
    target.disCountListView = Utils.findRequiredViewAsType(source, R.id.disCountListView, "field 'disCountListView'", ScroolListView.class);
    target.OrderDetailsConutSugessted = Utils.findRequiredViewAsType(source, R.id.OrderDetailsConutSugessted, "field 'OrderDetailsConutSugessted'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbarRightText, "field 'toolbarRightText'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", LinearLayout.class);
    target.orderWriteLinear1 = Utils.findRequiredViewAsType(source, R.id.orderWriteLinear1, "field 'orderWriteLinear1'", LinearLayout.class);
    target.orderWritePointLinear = Utils.findRequiredViewAsType(source, R.id.orderWritePointLinear, "field 'orderWritePointLinear'", LinearLayout.class);
    target.orderWriteLinear4 = Utils.findRequiredViewAsType(source, R.id.orderWriteLinear4, "field 'orderWriteLinear4'", LinearLayout.class);
    target.orderWriteLinear6 = Utils.findRequiredViewAsType(source, R.id.orderWriteLinear6, "field 'orderWriteLinear6'", LinearLayout.class);
    target.orderWriteLinear5 = Utils.findRequiredViewAsType(source, R.id.orderWriteLinear5, "field 'orderWriteLinear5'", LinearLayout.class);
    target.orderWriteLinear7 = Utils.findRequiredViewAsType(source, R.id.orderWriteLinear7, "field 'orderWriteLinear7'", LinearLayout.class);
    // Typed as the app's StatusRelativeLayout, so a plain RelativeLayout in the layout would fail
    // the check.
    target.findPassLinear2 = Utils.findRequiredViewAsType(source, R.id.findPassLinear2, "field 'findPassLinear2'", StatusRelativeLayout.class);
    target.writeOrderPointTextView = Utils.findRequiredViewAsType(source, R.id.writeOrderPointTextView, "field 'writeOrderPointTextView'", TextView.class);
    target.zaixianPayImg = Utils.findRequiredViewAsType(source, R.id.zaixianPayImg, "field 'zaixianPayImg'", ImageView.class);
    target.zaixianPayTextView = Utils.findRequiredViewAsType(source, R.id.zaixianPayTextView, "field 'zaixianPayTextView'", TextView.class);
    // A LinearLayout acts as the click target here, not an image. Its clicks go to onViewClicked
    // like the others.
    view = Utils.findRequiredView(source, R.id.zaixianPayLinear, "field 'zaixianPayLinear' and method 'onViewClicked'");
    target.zaixianPayLinear = Utils.castView(view, R.id.zaixianPayLinear, "field 'zaixianPayLinear'", LinearLayout.class);
    zaixianPayLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.daodianPayImg = Utils.findRequiredViewAsType(source, R.id.daodianPayImg, "field 'daodianPayImg'", ImageView.class);
    target.daodianpayTextView = Utils.findRequiredViewAsType(source, R.id.daodianpayTextView, "field 'daodianpayTextView'", TextView.class);
    // Second clickable LinearLayout. It is kept in daodianPayLinearView for listener removal in
    // unbind.
    view = Utils.findRequiredView(source, R.id.daodianPayLinear, "field 'daodianPayLinear' and method 'onViewClicked'");
    target.daodianPayLinear = Utils.castView(view, R.id.daodianPayLinear, "field 'daodianPayLinear'", LinearLayout.class);
    daodianPayLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.daodianPayPointTextView = Utils.findRequiredViewAsType(source, R.id.daodianPayPointTextView, "field 'daodianPayPointTextView'", TextView.class);
    target.daodianPayPointLinear = Utils.findRequiredViewAsType(source, R.id.daodianPayPointLinear, "field 'daodianPayPointLinear'", LinearLayout.class);
    target.daodianfuWholeLinear = Utils.findRequiredViewAsType(source, R.id.daodianfuWholeLinear, "field 'daodianfuWholeLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local, then nulls the field before any clearing happens. A repeat call
    // therefore hits the IllegalStateException instead of a null dereference partway through.
    WriteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the activity sees null rather than stale views once
    // unbinding is done. Any later access to these fields must handle null.
    target.toolbarLeftImg = null;
    target.toolbarCenterText = null;
    target.writeHotelTitle = null;
    target.writeHotelImg = null;
    target.writeBedType = null;
    target.writeInTime = null;
    target.writeOutTime = null;
    target.writeTimeNum = null;
    target.OrderDetailsPrice = null;
    target.writeRoomNum = null;
    target.writeReduceImg = null;
    target.writeChangeTextView = null;
    target.writeAddImg = null;
    target.WriteSelectUserName = null;
    target.WriteSelectPhone = null;
    target.btnWriteSelectPhone = null;
    target.OrderDetailsBuutonPrice = null;
    target.btnWriteTOPay = null;
    target.WriteToSelectUser = null;
    target.orderWriteLinear2 = null;
    target.orderWriteLinear3 = null;
    target.youhuiLinear = null;
    target.disCountListView = null;
    target.OrderDetailsConutSugessted = null;
    target.toolbarRightText = null;
    target.toolBar = null;
    target.orderWriteLinear1 = null;
    target.orderWritePointLinear = null;
    target.orderWriteLinear4 = null;
    target.orderWriteLinear6 = null;
    target.orderWriteLinear5 = null;
    target.orderWriteLinear7 = null;
    target.findPassLinear2 = null;
    target.writeOrderPointTextView = null;
    target.zaixianPayImg = null;
    target.zaixianPayTextView = null;
    target.zaixianPayLinear = null;
    target.daodianPayImg = null;
    target.daodianpayTextView = null;
    target.daodianPayLinear = null;
    target.daodianPayPointTextView = null;
    target.daodianPayPointLinear = null;
    target.daodianfuWholeLinear = null;

    // Removing each listener breaks the path from the view back to the activity through the
    // captured target. After that, the view hierarchy no longer keeps the activity reachable
    // through these eight listeners.
    toolbarLeftImgView.setOnClickListener(null);
    // Drops this object's own reference once its listener is gone. These fields are never
    // reassigned, so after unbind this instance holds no views.
    toolbarLeftImgView = null;
    writeReduceImgView.setOnClickListener(null);
    writeReduceImgView = null;
    writeAddImgView.setOnClickListener(null);
    writeAddImgView = null;
    btnWriteSelectPhoneView.setOnClickListener(null);
    btnWriteSelectPhoneView = null;
    btnWriteTOPayView.setOnClickListener(null);
    btnWriteTOPayView = null;
    writeToSelectUserView.setOnClickListener(null);
    writeToSelectUserView = null;
    zaixianPayLinearView.setOnClickListener(null);
    zaixianPayLinearView = null;
    // Last of the eight listener removals. Every field set to a view in the constructor is now
    // null, both in the activity and here.
    daodianPayLinearView.setOnClickListener(null);
    daodianPayLinearView = null;
  }
}
