/*
 * Connects an AroundActivity3 to its layout. The constructor looks up each required view by id,
 * casts it to the field's type and stores it in the activity. Seven of those views also get a
 * debounced click listener that sends every click to the activity's single onViewClicked method.
 * unbind reverses this by nulling the activity's view fields and detaching the listeners, and it
 * may run only once. The clickable views are also kept in this object's own fields, so unbind can
 * still reach them after the activity fields are cleared.
 */
package com.selvonix.woyuehui.index.search.hoteldetail.around.locafragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.utils.statuslayout.StatusRelativeLayout;

public class AroundActivity3_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which marks the bindings as
   * cleared.
   */
  private AroundActivity3 target;

  /**
   * Each of these holds one clickable view so that unbind can remove its listener; all are set in
   * the constructor and cleared in unbind.
   */
  private View view2131755179;

  private View view2131755402;

  private View view2131755404;

  private View view2131755406;

  private View view2131755408;

  private View view2131755410;

  private View view2131755411;

  @UiThread
  public AroundActivity3_ViewBinding(AroundActivity3 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AroundActivity3_ViewBinding(final AroundActivity3 target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not in source, and the description text names the
    // field and method in that failure.
    view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
    // castView fails with the field description if the found view is not the declared type.
    target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
    view2131755179 = view;
    // The debouncing listener drops clicks that follow one another before the main thread
    // re-enables it, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method; the activity tells them apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler only need the combined find-and-cast call and get no entry in
    // this object.
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbarRightText, "field 'toolbarRightText'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", LinearLayout.class);
    target.AroundTabLayout = Utils.findRequiredViewAsType(source, R.id.AroundTabLayout, "field 'AroundTabLayout'", TabLayout.class);
    target.findPassLinear2 = Utils.findRequiredViewAsType(source, R.id.findPassLinear2, "field 'findPassLinear2'", StatusRelativeLayout.class);
    target.locationImg = Utils.findRequiredViewAsType(source, R.id.locationImg, "field 'locationImg'", ImageView.class);
    target.foodsMarkerHotelListView = Utils.findRequiredViewAsType(source, R.id.foodsMarkerHotelListView, "field 'foodsMarkerHotelListView'", ListView.class);
    target.searchItemLinear = Utils.findRequiredViewAsType(source, R.id.searchItemLinear, "field 'searchItemLinear'", LinearLayout.class);
    target.onWalkText = Utils.findRequiredViewAsType(source, R.id.onWalkText, "field 'onWalkText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.onWalk, "field 'onWalk' and method 'onViewClicked'");
    target.onWalk = Utils.castView(view, R.id.onWalk, "field 'onWalk'", LinearLayout.class);
    view2131755402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.onDriveText = Utils.findRequiredViewAsType(source, R.id.onDriveText, "field 'onDriveText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.onDrive, "field 'onDrive' and method 'onViewClicked'");
    target.onDrive = Utils.castView(view, R.id.onDrive, "field 'onDrive'", LinearLayout.class);
    view2131755404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.onBusText = Utils.findRequiredViewAsType(source, R.id.onBusText, "field 'onBusText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.onBus, "field 'onBus' and method 'onViewClicked'");
    target.onBus = Utils.castView(view, R.id.onBus, "field 'onBus'", LinearLayout.class);
    view2131755406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.onRideText = Utils.findRequiredViewAsType(source, R.id.onRideText, "field 'onRideText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.onRide, "field 'onRide' and method 'onViewClicked'");
    target.onRide = Utils.castView(view, R.id.onRide, "field 'onRide'", LinearLayout.class);
    view2131755408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.locaLinear = Utils.findRequiredViewAsType(source, R.id.locaLinear, "field 'locaLinear'", LinearLayout.class);
    target.buttonItemRel = Utils.findRequiredViewAsType(source, R.id.buttonItemRel, "field 'buttonItemRel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.locationImgLinear, "field 'locationImgLinear' and method 'onViewClicked'");
    target.locationImgLinear = Utils.castView(view, R.id.locationImgLinear, "field 'locationImgLinear'", LinearLayout.class);
    view2131755410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.buttonNavigation, "field 'buttonNavigation' and method 'onViewClicked'");
    target.buttonNavigation = Utils.castView(view, R.id.buttonNavigation, "field 'buttonNavigation'", Button.class);
    view2131755411 = view;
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
    AroundActivity3 target = this.target;
    // A second unbind finds target already null and throws, so bindings are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so this object stops holding the activity even if a
    // later step throws.
    this.target = null;

    // Nulls every view field the constructor set, so the activity no longer references the
    // layout's views.
    target.toolbarLeftImg = null;
    target.toolbarCenterText = null;
    target.toolbarRightText = null;
    target.toolBar = null;
    target.AroundTabLayout = null;
    target.findPassLinear2 = null;
    target.locationImg = null;
    target.foodsMarkerHotelListView = null;
    target.searchItemLinear = null;
    target.onWalkText = null;
    target.onWalk = null;
    target.onDriveText = null;
    target.onDrive = null;
    target.onBusText = null;
    target.onBus = null;
    target.onRideText = null;
    target.onRide = null;
    target.locaLinear = null;
    target.buttonItemRel = null;
    target.locationImgLinear = null;
    target.mMapView = null;
    target.buttonNavigation = null;

    // Listeners are removed through the stored views rather than the activity fields, because
    // those fields were nulled just above.
    view2131755179.setOnClickListener(null);
    view2131755179 = null;
    view2131755402.setOnClickListener(null);
    view2131755402 = null;
    view2131755404.setOnClickListener(null);
    view2131755404 = null;
    view2131755406.setOnClickListener(null);
    view2131755406 = null;
    view2131755408.setOnClickListener(null);
    view2131755408 = null;
    view2131755410.setOnClickListener(null);
    view2131755410 = null;
    view2131755411.setOnClickListener(null);
    view2131755411 = null;
  }
}
