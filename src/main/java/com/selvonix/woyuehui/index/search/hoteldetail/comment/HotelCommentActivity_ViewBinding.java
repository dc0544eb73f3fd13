/*
 * Assigns each bound field of HotelCommentActivity from a root view and connects the back image's
 * click to onViewClicked. The constructor fills every field in turn, and unbind later nulls the
 * same fields and detaches the listener, after which the binding can no longer be used.
 */
package com.selvonix.woyuehui.index.search.hoteldetail.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;

public class HotelCommentActivity_ViewBinding implements Unbinder {
  private HotelCommentActivity target;

  private View toolbarLeftImgView;

  @UiThread
  public HotelCommentActivity_ViewBinding(HotelCommentActivity target) {
    // With no root given, the activity window's decor view is searched, so the layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelCommentActivity_ViewBinding(final HotelCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, so a layout missing
    // toolbarLeftImg fails at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
    target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
    // The raw view is kept separately so unbind can remove its listener after the activity field
    // is cleared.
    toolbarLeftImgView = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a double tap on back calls
    // onViewClicked once and finish is not requested twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields with no click method are looked up and cast in one step; a view of the wrong type
    // makes the cast fail with the field name in the message.
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbarRightText, "field 'toolbarRightText'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.commentTextView = Utils.findRequiredViewAsType(source, R.id.commentTextView, "field 'commentTextView'", TextView.class);
    target.commentRatingBar = Utils.findRequiredViewAsType(source, R.id.commentRatingBar, "field 'commentRatingBar'", RatingBar.class);
    target.sumCommentTextViewLinear = Utils.findRequiredViewAsType(source, R.id.sumCommentTextViewLinear, "field 'sumCommentTextViewLinear'", LinearLayout.class);
    target.commentsLine = Utils.findRequiredViewAsType(source, R.id.commentsLine, "field 'commentsLine'", TextView.class);
    target.commentsListView = Utils.findRequiredViewAsType(source, R.id.commentsListView, "field 'commentsListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelCommentActivity target = this.target;
    // target being null marks a binding that was already released, so a second unbind call throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeftImg = null;
    target.toolbarCenterText = null;
    target.toolbarRightText = null;
    target.toolBar = null;
    target.commentTextView = null;
    target.commentRatingBar = null;
    target.sumCommentTextViewLinear = null;
    target.commentsLine = null;
    target.commentsListView = null;

    // Removing the listener stops a late click from calling onViewClicked on an activity whose
    // fields are now null.
    toolbarLeftImgView.setOnClickListener(null);
    toolbarLeftImgView = null;
  }
}
