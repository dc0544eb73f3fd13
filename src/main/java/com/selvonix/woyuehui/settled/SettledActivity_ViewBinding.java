/*
 * Connects SettledActivity's view fields to the views in its layout and sends clicks on the back
 * image and the commit area to onViewClicked. Each view is found by id under the source view and
 * cast to its field's type. A missing view or a wrong type throws an error that names the field.
 * unbind nulls the four fields, removes both click listeners and refuses a second call.
 */
package com.selvonix.woyuehui.settled;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.youngkaaa.yviewpager.YViewPager;

import com.selvonix.woyuehui.R;

public class SettledActivity_ViewBinding implements Unbinder {
    /**
     * A null value means unbind has already run.
     */
    private SettledActivity target;

    private View toolbarLeftImgView;
    /**
     * Kept so unbind can remove this listener even though the activity's ll_commit_hotel_info
     * field is nulled first.
     */
    private View llCommitHotelInfoView;

    @UiThread
    public SettledActivity_ViewBinding(SettledActivity target) {
        // The decor view is the search root, so the layout must be set first; SettledActivity
        // binds right after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettledActivity_ViewBinding(SettledActivity target, View source) {
        this.target = target;

        View view;
        // The commit area and the back image are the only two views given click listeners, and
        // both forward to the same handler, which tells them apart by id.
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
        view = Utils.findRequiredView(source, R.id.ll_commit_hotel_info, "field 'll_commit_hotel_info' and method 'onViewClicked'");
        target.ll_commit_hotel_info = Utils.castView(view, R.id.ll_commit_hotel_info, "field 'll_commit_hotel_info'", LinearLayout.class);
        llCommitHotelInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The pager needs no click handling, only a lookup and a cast.
        target.yviewpager = Utils.findRequiredViewAsType(source, R.id.yviewpager, "field 'yviewpager'", YViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettledActivity target = this.target;
        // This throws on a second call instead of clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarLeftImg = null;
        target.toolbarCenterText = null;
        target.ll_commit_hotel_info = null;
        target.yviewpager = null;

        // The listeners are removed through the saved views, because the target's fields were
        // cleared above.
        toolbarLeftImgView.setOnClickListener(null);
        toolbarLeftImgView = null;
        llCommitHotelInfoView.setOnClickListener(null);
        llCommitHotelInfoView = null;
    }
}
