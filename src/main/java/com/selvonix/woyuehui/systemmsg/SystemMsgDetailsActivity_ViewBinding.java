/*
 * Wires the message-details screen's views into SystemMsgDetailsActivity fields. Clicks on the
 * toolbar's left image and on the check-details text are routed to its onViewClicked. The
 * constructor binds each view and casts it to its field type. The two clickable views are also
 * kept in their own fields so unbind can detach their listeners. unbind clears everything once and
 * rejects a second call.
 */
package com.selvonix.woyuehui.systemmsg;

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

public class SystemMsgDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null as the already-cleared marker.
   */
  private SystemMsgDetailsActivity target;

  private View toolbarLeftImgView;

  /**
   * Kept apart from target.msgCheckDetailsTextView because unbind nulls the target's field before
   * it detaches this listener.
   */
  private View msgCheckDetailsView;

  /**
   * Binds against the decor view, so it must run after setContentView, the order the activity's
   * onCreate follows before ButterKnife.bind(this).
   */
  @UiThread
  public SystemMsgDetailsActivity_ViewBinding(SystemMsgDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMsgDetailsActivity_ViewBinding(final SystemMsgDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout lacks this id, and the message names the field
    // and the method so that failure is easy to trace.
    view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
    target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
    toolbarLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbarRightText, "field 'toolbarRightText'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", LinearLayout.class);
    target.msgDetailsTitleTextView = Utils.findRequiredViewAsType(source, R.id.msgDetailsTitleTextView, "field 'msgDetailsTitleTextView'", TextView.class);
    target.msgDetailsContentTextView = Utils.findRequiredViewAsType(source, R.id.msgDetailsContentTextView, "field 'msgDetailsContentTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.msgCheckDetailsTextView, "field 'msgCheckDetailsTextView' and method 'onViewClicked'");
    target.msgCheckDetailsTextView = Utils.castView(view, R.id.msgCheckDetailsTextView, "field 'msgCheckDetailsTextView'", TextView.class);
    msgCheckDetailsView = view;
    // Both listeners call the same handler, which switches on the view id to choose between
    // finishing the screen and opening the link screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.msgDetailsTimeTextView = Utils.findRequiredViewAsType(source, R.id.msgDetailsTimeTextView, "field 'msgDetailsTimeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMsgDetailsActivity target = this.target;
    // Guards against a double unbind; target is nulled just below, before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeftImg = null;
    target.toolbarCenterText = null;
    target.toolbarRightText = null;
    target.toolBar = null;
    target.msgDetailsTitleTextView = null;
    target.msgDetailsContentTextView = null;
    target.msgCheckDetailsTextView = null;
    target.msgDetailsTimeTextView = null;

    toolbarLeftImgView.setOnClickListener(null);
    toolbarLeftImgView = null;
    // Removing the listener breaks the path from the view back to the activity held by the
    // anonymous class.
    msgCheckDetailsView.setOnClickListener(null);
    msgCheckDetailsView = null;
  }
}
