/*
 * Binds SpecialFragment from the root view it passes in: a swipe list, an address label, title
 * texts with their arrow icons for the sum, distance, price and review columns, and a problem
 * view. The address label is both stored and clickable; the search box and the four column
 * containers are click-only. Each clickable view gets a debounced listener that forwards to
 * onViewClicked, which tells them apart by the view passed in. unbind() nulls the stored fields,
 * detaches all six listeners and throws if called twice.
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
import com.selvonix.woyuehui.utils.swiperecyclerview.SwipeRecyclerViewPower;

public class SpecialFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind nulls it; null marks the bindings as cleared.
   */
  private SpecialFragment target;

  /**
   * Private references to all six clickable views, five of which have no fragment field, so unbind
   * can still detach their listeners.
   */
  private View viewTv_special_address;

  private View viewIndexSearEdit;

  private View viewSumLinear;

  private View viewDistanceLinear;

  private View viewPriceLinear;

  private View viewEvalueLinear;

  /**
   * Only a root-view constructor exists; the fragment must pass its inflated view, and every
   * lookup below is required and throws if the id is missing.
   */
  @UiThread
  public SpecialFragment_ViewBinding(final SpecialFragment target, View source) {
    this.target = target;

    View view;
    target.specialSwipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.specialSwipeRecyclerView, "field 'specialSwipeRecyclerView'", SwipeRecyclerViewPower.class);
    // Found as a plain View so the same object can be cast into the field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_special_address, "field 'tv_special_address' and method 'onViewClicked'");
    target.tv_special_address = Utils.castView(view, R.id.tv_special_address, "field 'tv_special_address'", TextView.class);
    viewTv_special_address = view;
    // The listener captures the final target, which is why unbind removes it again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title texts and icons are stored for display only, with no listeners.
    target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
    target.SearchTittle = Utils.findRequiredViewAsType(source, R.id.SearchTittle, "field 'SearchTittle'", LinearLayout.class);
    target.sumTittle = Utils.findRequiredViewAsType(source, R.id.sumTittle, "field 'sumTittle'", TextView.class);
    target.distanceTittle = Utils.findRequiredViewAsType(source, R.id.distanceTittle, "field 'distanceTittle'", TextView.class);
    target.distanceImg = Utils.findRequiredViewAsType(source, R.id.distanceImg, "field 'distanceImg'", ImageView.class);
    target.priceTittle = Utils.findRequiredViewAsType(source, R.id.priceTittle, "field 'priceTittle'", TextView.class);
    target.priceImg = Utils.findRequiredViewAsType(source, R.id.priceImg, "field 'priceImg'", ImageView.class);
    target.evalueTittle = Utils.findRequiredViewAsType(source, R.id.evalueTittle, "field 'evalueTittle'", TextView.class);
    target.evalueImg = Utils.findRequiredViewAsType(source, R.id.evalueImg, "field 'evalueImg'", ImageView.class);
    target.special_fragment_problem_view = Utils.findRequiredViewAsType(source, R.id.special_fragment_problem_view, "field 'special_fragment_problem_view'", LinearLayout.class);
    // The search box and the four column containers below are click-only: there is no cast and no
    // fragment field, only the private reference and the listener.
    view = Utils.findRequiredView(source, R.id.indexSearEdit, "method 'onViewClicked'");
    viewIndexSearEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sumLinear, "method 'onViewClicked'");
    viewSumLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.distanceLinear, "method 'onViewClicked'");
    viewDistanceLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.priceLinear, "method 'onViewClicked'");
    viewPriceLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evalueLinear, "method 'onViewClicked'");
    viewEvalueLinear = view;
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
    SpecialFragment target = this.target;
    // Throws on a repeat call instead of dereferencing views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every fragment field set in the constructor, twelve in all.
    target.specialSwipeRecyclerView = null;
    target.tv_special_address = null;
    target.tv_time1 = null;
    target.SearchTittle = null;
    target.sumTittle = null;
    target.distanceTittle = null;
    target.distanceImg = null;
    target.priceTittle = null;
    target.priceImg = null;
    target.evalueTittle = null;
    target.evalueImg = null;
    target.special_fragment_problem_view = null;

    // Listeners are removed before the references are dropped, leaving no view holding the
    // fragment through a listener.
    viewTv_special_address.setOnClickListener(null);
    viewTv_special_address = null;
    viewIndexSearEdit.setOnClickListener(null);
    viewIndexSearEdit = null;
    viewSumLinear.setOnClickListener(null);
    viewSumLinear = null;
    viewDistanceLinear.setOnClickListener(null);
    viewDistanceLinear = null;
    viewPriceLinear.setOnClickListener(null);
    viewPriceLinear = null;
    viewEvalueLinear.setOnClickListener(null);
    viewEvalueLinear = null;
  }
}
