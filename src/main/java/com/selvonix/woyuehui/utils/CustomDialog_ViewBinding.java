/*
 * Hooks up CustomDialog's clicks: the two map options and the cancel row are found by id, and each
 * gets a debouncing listener that forwards to a single onClick(View). No views are stored on the
 * dialog itself.
 */
package com.selvonix.woyuehui.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;

/**
 * Binder for CustomDialog: the two map choices and the cancel row route their clicks to onClick.
 */
public class CustomDialog_ViewBinding implements Unbinder {
    private CustomDialog target;

    /**
     * Kept only so unbind can remove the listeners, since the dialog has no fields for these
     * views.
     */
    private View tvBaiduView;
    private View tvGaodeiView;
    private View navigationCancelView;

    @UiThread
    public CustomDialog_ViewBinding(CustomDialog target) {
        // The dialog window's decor view is the search root, so the dialog's content must be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomDialog_ViewBinding(final CustomDialog target, View source) {
        this.target = target;

        View view;
        // A lookup with no cast is enough, because the view is used only for its click.
        view = Utils.findRequiredView(source, R.id.tv_baidu, "method 'onClick'");
        tvBaiduView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three views end up in the same onClick, which must tell them apart by the
                // view passed in.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gaodei, "method 'onClick'");
        tvGaodeiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.navigation_cancel, "method 'onClick'");
        navigationCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomDialog target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        tvBaiduView.setOnClickListener(null);
        tvBaiduView = null;
        tvGaodeiView.setOnClickListener(null);
        tvGaodeiView = null;
        navigationCancelView.setOnClickListener(null);
        navigationCancelView = null;
    }
}
