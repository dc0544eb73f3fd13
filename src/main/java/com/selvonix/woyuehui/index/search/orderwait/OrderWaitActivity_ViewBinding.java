/*
 * Connects an OrderWaitActivity to the views of its layout and later clears that link. The
 * constructor looks up each view by id under a root view, casts it to the field's widget type and
 * stores it on the activity. Five of those views also get click listeners that forward to the
 * activity's onViewClicked handlers, and each of those five is also kept in a field of this
 * object. unbind then nulls every activity field and detaches those listeners, and it may run only
 * once per binding.
 */
package com.selvonix.woyuehui.index.search.orderwait;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.base.FrameAnimation2;

public class OrderWaitActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. The constructor sets it and unbind resets it to null,
   * which unbind also uses as its already-unbound marker.
   */
  private OrderWaitActivity target;

  /**
   * Holds the toolbarLeftImg view so unbind can remove its click listener after the activity's own
   * field has already been nulled.
   */
  private View view2131755179;

  /**
   * Same role for the getOneOrderNext view.
   */
  private View view2131755255;

  /**
   * Same role for the getOneOrderOkIn view.
   */
  private View view2131755256;

  /**
   * Same role for the btnCancelButton view.
   */
  private View view2131755532;

  /**
   * Same role for the oneWaitOrderLay view.
   */
  private View view2131755516;

  /**
   * Binds against the window's decor view, so it must run after the activity's content view is
   * set. Before that, the first required lookup finds nothing and throws.
   */
  @UiThread
  public OrderWaitActivity_ViewBinding(OrderWaitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a missing id or a view of the wrong class throws
   * IllegalStateException with the quoted field description. Fields and listeners set before the
   * failing lookup stay set.
   */
  @UiThread
  public OrderWaitActivity_ViewBinding(final OrderWaitActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the very instance that was
    // found is cast, remembered here and given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
    target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
    view2131755179 = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without listeners are found and cast in a single call.
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbarRightText, "field 'toolbarRightText'", TextView.class);
    target.systemmsgToolbar = Utils.findRequiredViewAsType(source, R.id.systemmsgToolbar, "field 'systemmsgToolbar'", LinearLayout.class);
    target.notData = Utils.findRequiredViewAsType(source, R.id.notData, "field 'notData'", TextView.class);
    target.getOneOrderImg = Utils.findRequiredViewAsType(source, R.id.getOneOrderImg, "field 'getOneOrderImg'", ImageView.class);
    target.getOneOrderRec = Utils.findRequiredViewAsType(source, R.id.getOneOrderRec, "field 'getOneOrderRec'", RecyclerView.class);
    target.getOneOrderNumTextQ = Utils.findRequiredViewAsType(source, R.id.getOneOrderNumTextQ, "field 'getOneOrderNumTextQ'", TextView.class);
    target.getOneOrderNumTextH = Utils.findRequiredViewAsType(source, R.id.getOneOrderNumTextH, "field 'getOneOrderNumTextH'", TextView.class);
    target.getOneOrderNumLiear = Utils.findRequiredViewAsType(source, R.id.getOneOrderNumLiear, "field 'getOneOrderNumLiear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.getOneOrderNext, "field 'getOneOrderNext' and method 'onViewClicked'");
    target.getOneOrderNext = Utils.castView(view, R.id.getOneOrderNext, "field 'getOneOrderNext'", TextView.class);
    view2131755255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.getOneOrderLinearNext = Utils.findRequiredViewAsType(source, R.id.getOneOrderLinearNext, "field 'getOneOrderLinearNext'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.getOneOrderOkIn, "field 'getOneOrderOkIn' and method 'onViewClicked'");
    target.getOneOrderOkIn = Utils.castView(view, R.id.getOneOrderOkIn, "field 'getOneOrderOkIn'", TextView.class);
    view2131755256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.OKData = Utils.findRequiredViewAsType(source, R.id.OKData, "field 'OKData'", LinearLayout.class);
    target.okWaitOrderReal = Utils.findRequiredViewAsType(source, R.id.okWaitOrderReal, "field 'okWaitOrderReal'", RelativeLayout.class);
    // Bound as the app's FrameAnimation2 class, so the view at this id must be a FrameAnimation2
    // or a subclass of it, not a plain ImageView.
    target.orderwaitImg = Utils.findRequiredViewAsType(source, R.id.orderwaitImg, "field 'orderwaitImg'", FrameAnimation2.class);
    target.orderwaitTextView = Utils.findRequiredViewAsType(source, R.id.orderwaitTextView, "field 'orderwaitTextView'", TextView.class);
    // The description names onViewClicked twice because this one view drives two handler calls.
    view = Utils.findRequiredView(source, R.id.btnCancelButton, "field 'btnCancelButton', method 'onViewClicked', and method 'onViewClicked'");
    target.btnCancelButton = Utils.castView(view, R.id.btnCancelButton, "field 'btnCancelButton'", TextView.class);
    view2131755532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both overloads run on each click, the no-argument one first and then the one taking the
        // clicked view. Swapping these lines changes the order the activity sees.
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    target.waitOrderLinear = Utils.findRequiredViewAsType(source, R.id.waitOrderLinear, "field 'waitOrderLinear'", LinearLayout.class);
    target.getorderitemimg = Utils.findRequiredViewAsType(source, R.id.getorderitemimg, "field 'getorderitemimg'", ImageView.class);
    target.getorderitemHotelName = Utils.findRequiredViewAsType(source, R.id.getorderitemHotelName, "field 'getorderitemHotelName'", TextView.class);
    target.getorderitemRatingBar = Utils.findRequiredViewAsType(source, R.id.getorderitemRatingBar, "field 'getorderitemRatingBar'", RatingBar.class);
    target.getorderitemRatingBarNum = Utils.findRequiredViewAsType(source, R.id.getorderitemRatingBarNum, "field 'getorderitemRatingBarNum'", TextView.class);
    target.getorderitemDistance = Utils.findRequiredViewAsType(source, R.id.getorderitemDistance, "field 'getorderitemDistance'", TextView.class);
    target.getorderitemPrcie = Utils.findRequiredViewAsType(source, R.id.getorderitemPrcie, "field 'getorderitemPrcie'", TextView.class);
    target.getOneOrderRel = Utils.findRequiredViewAsType(source, R.id.getOneOrderRel, "field 'getOneOrderRel'", FrameLayout.class);
    // oneWaitOrderLay is a LinearLayout. Setting a click listener on it also makes the view
    // clickable.
    view = Utils.findRequiredView(source, R.id.oneWaitOrderLay, "field 'oneWaitOrderLay' and method 'onViewClicked'");
    target.oneWaitOrderLay = Utils.castView(view, R.id.oneWaitOrderLay, "field 'oneWaitOrderLay'", LinearLayout.class);
    view2131755516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qdHotelNumTextView = Utils.findRequiredViewAsType(source, R.id.qdHotelNumTextView, "field 'qdHotelNumTextView'", TextView.class);
    target.qdHotelNumLinear = Utils.findRequiredViewAsType(source, R.id.qdHotelNumLinear, "field 'qdHotelNumLinear'", LinearLayout.class);
    target.getOneOrderSumRel = Utils.findRequiredViewAsType(source, R.id.getOneOrderSumRel, "field 'getOneOrderSumRel'", RelativeLayout.class);
    target.qdHotelNumTextView0 = Utils.findRequiredViewAsType(source, R.id.qdHotelNumTextView0, "field 'qdHotelNumTextView0'", TextView.class);
    target.pointTextH0 = Utils.findRequiredViewAsType(source, R.id.pointTextH0, "field 'pointTextH0'", TextView.class);
    target.qdHotelNumLinear00 = Utils.findRequiredViewAsType(source, R.id.qdHotelNumLinear00, "field 'qdHotelNumLinear00'", LinearLayout.class);
    target.pointTextQ = Utils.findRequiredViewAsType(source, R.id.pointTextQ, "field 'pointTextQ'", TextView.class);
    target.pointTextH = Utils.findRequiredViewAsType(source, R.id.pointTextH, "field 'pointTextH'", TextView.class);
    target.qdHotelNumLinear0 = Utils.findRequiredViewAsType(source, R.id.qdHotelNumLinear0, "field 'qdHotelNumLinear0'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is reset.
    OrderWaitActivity target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 36 bound fields, so the activity keeps no references to these views after unbind.
    target.toolbarLeftImg = null;
    target.toolbarCenterText = null;
    target.toolbarRightText = null;
    target.systemmsgToolbar = null;
    target.notData = null;
    target.getOneOrderImg = null;
    target.getOneOrderRec = null;
    target.getOneOrderNumTextQ = null;
    target.getOneOrderNumTextH = null;
    target.getOneOrderNumLiear = null;
    target.getOneOrderNext = null;
    target.getOneOrderLinearNext = null;
    target.getOneOrderOkIn = null;
    target.OKData = null;
    target.okWaitOrderReal = null;
    target.orderwaitImg = null;
    target.orderwaitTextView = null;
    target.btnCancelButton = null;
    target.waitOrderLinear = null;
    target.getorderitemimg = null;
    target.getorderitemHotelName = null;
    target.getorderitemRatingBar = null;
    target.getorderitemRatingBarNum = null;
    target.getorderitemDistance = null;
    target.getorderitemPrcie = null;
    target.getOneOrderRel = null;
    target.oneWaitOrderLay = null;
    target.qdHotelNumTextView = null;
    target.qdHotelNumLinear = null;
    target.getOneOrderSumRel = null;
    target.qdHotelNumTextView0 = null;
    target.pointTextH0 = null;
    target.qdHotelNumLinear00 = null;
    target.pointTextQ = null;
    target.pointTextH = null;
    target.qdHotelNumLinear0 = null;

    // Listeners are removed through the kept view fields because the activity's fields are already
    // null at this point. Removing them also drops the anonymous listeners, which each hold the
    // activity.
    view2131755179.setOnClickListener(null);
    view2131755179 = null;
    view2131755255.setOnClickListener(null);
    view2131755255 = null;
    view2131755256.setOnClickListener(null);
    view2131755256 = null;
    view2131755532.setOnClickListener(null);
    view2131755532 = null;
    view2131755516.setOnClickListener(null);
    view2131755516 = null;
  }
}
