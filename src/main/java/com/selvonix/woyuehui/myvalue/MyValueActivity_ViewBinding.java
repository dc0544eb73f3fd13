/*
 * Connects a MyValueActivity to the views in its layout and later releases them. The constructor
 * looks up each required view by id under a source view, casts it to the expected widget type and
 * stores it in the matching activity field. It also wires the left toolbar image to onViewClicked
 * through a debouncing listener. unbind then clears every field and that listener, and may run
 * only once after construction.
 */
package com.selvonix.woyuehui.myvalue;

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
import com.selvonix.woyuehui.utils.swiperecyclerview.SwipeRecyclerView;

public class MyValueActivity_ViewBinding implements Unbinder {
    private MyValueActivity target;

    /**
     * Kept so unbind can detach the click listener after the activity's own field has been set to
     * null.
     */
    private View toolbarLeftImgView;

    @UiThread
    public MyValueActivity_ViewBinding(MyValueActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyValueActivity_ViewBinding(final MyValueActivity target, View source) {
        this.target = target;

        View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
    target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
    toolbarLeftImgView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // None of these views get a listener, and a view whose type does not match the requested class
    // makes the lookup throw IllegalStateException.
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbarRightText, "field 'toolbarRightText'", TextView.class);
    target.valueSwipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.valueSwipeRecyclerView, "field 'valueSwipeRecyclerView'", SwipeRecyclerView.class);
    target.rePlaceImgView = Utils.findRequiredViewAsType(source, R.id.rePlaceImgView, "field 'rePlaceImgView'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", LinearLayout.class);
    target.problemImg = Utils.findRequiredViewAsType(source, R.id.problemImg, "field 'problemImg'", ImageView.class);
    target.problemText = Utils.findRequiredViewAsType(source, R.id.problemText, "field 'problemText'", TextView.class);
    target.btnReload = Utils.findRequiredViewAsType(source, R.id.btnReload, "field 'btnReload'", TextView.class);
    target.problemView = Utils.findRequiredViewAsType(source, R.id.problemView, "field 'problemView'", LinearLayout.class);
    target.findPassLinear2 = Utils.findRequiredViewAsType(source, R.id.findPassLinear2, "field 'findPassLinear2'", StatusRelativeLayout.class);
  }

    @Override
    @CallSuper
    public void unbind() {
        MyValueActivity target = this.target;
        // A second unbind throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarLeftImg = null;
    target.toolbarCenterText = null;
    target.toolbarRightText = null;
    target.valueSwipeRecyclerView = null;
    target.rePlaceImgView = null;
    target.toolBar = null;
    target.problemImg = null;
    target.problemText = null;
    target.btnReload = null;
    target.problemView = null;
    target.findPassLinear2 = null;

        // Removing the listener stops the anonymous class from keeping the cleared activity
        // reachable through this view.
        toolbarLeftImgView.setOnClickListener(null);
        toolbarLeftImgView = null;

    }
}
