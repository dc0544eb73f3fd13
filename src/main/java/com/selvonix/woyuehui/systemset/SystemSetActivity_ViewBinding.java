/*
 * Connects SystemSetActivity's views to its fields and clicks: the constructor looks up each view
 * by id, checks its type, stores it on the activity and, for clickable ones, installs a listener
 * that forwards to onViewClicked(View). unbind reverses this by clearing the fields and listeners.
 * Binding must happen after the activity's content view is set, and unbind may run only once per
 * binding.
 */
package com.selvonix.woyuehui.systemset;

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

/**
 * Binder for SystemSetActivity: the settings rows, the exit button and the toolbar, all clicks
 * routed to onViewClicked.
 */
public class SystemSetActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can null the activity's fields; unbind sets it to null, which marks the
     * binding as cleared.
     */
    private SystemSetActivity target;

    /**
     * One reference per clickable view, kept only so unbind can detach its listener; views without
     * a click, such as the centre title and the version text, get none.
     */
    private View toolbarLeftImgView;
    private View userAgreementLinearView;
    private View aboutWYHLinearView;
    private View modifyPasswordLinearView;
    private View feedBackLinearView;
    private View useGuideLinearView;
    private View cleanCachLinearView;
    private View versionInfoLinearView;
    private View btnExitView;

    @UiThread
    public SystemSetActivity_ViewBinding(SystemSetActivity target) {
        // Searches the window's decor view, so every id below must already exist in the inflated
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SystemSetActivity_ViewBinding(final SystemSetActivity target, View source) {
        // The activity's fields are assigned directly, so they must not be private.
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent; the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView, so changing the widget type in
        // the layout needs a matching field type.
        target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
        toolbarLeftImgView = view;
        // Every clickable view shares onViewClicked, which has to tell them apart by the view
        // passed in; the debouncing listener drops rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title is bound without a listener.
        target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
        // The rows from here on are typed LinearLayout; their order here differs from the field
        // declarations and from unbind, which does not matter because each binding is independent.
        view = Utils.findRequiredView(source, R.id.aboutWYHLinear, "field 'aboutWYHLinear' and method 'onViewClicked'");
        target.aboutWYHLinear = Utils.castView(view, R.id.aboutWYHLinear, "field 'aboutWYHLinear'", LinearLayout.class);
        aboutWYHLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.userAgreementLinear, "field 'userAgreementLinear' and method 'onViewClicked'");
        target.userAgreementLinear = Utils.castView(view, R.id.userAgreementLinear, "field 'userAgreementLinear'", LinearLayout.class);
        userAgreementLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.modifyPasswordLinear, "field 'modifyPasswordLinear' and method 'onViewClicked'");
        target.modifyPasswordLinear = Utils.castView(view, R.id.modifyPasswordLinear, "field 'modifyPasswordLinear'", LinearLayout.class);
        modifyPasswordLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.feedBackLinear, "field 'feedBackLinear' and method 'onViewClicked'");
        target.feedBackLinear = Utils.castView(view, R.id.feedBackLinear, "field 'feedBackLinear'", LinearLayout.class);
        feedBackLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.useGuideLinear, "field 'useGuideLinear' and method 'onViewClicked'");
        target.useGuideLinear = Utils.castView(view, R.id.useGuideLinear, "field 'useGuideLinear'", LinearLayout.class);
        useGuideLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Row bindings differ only in id and field, so adding a row means a new view field, a
        // block like this one, and matching clearing in unbind.
        view = Utils.findRequiredView(source, R.id.cleanCachLinear, "field 'cleanCachLinear' and method 'onViewClicked'");
        target.cleanCachLinear = Utils.castView(view, R.id.cleanCachLinear, "field 'cleanCachLinear'", LinearLayout.class);
        cleanCachLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.versionInfoLinear, "field 'versionInfoLinear' and method 'onViewClicked'");
        target.versionInfoLinear = Utils.castView(view, R.id.versionInfoLinear, "field 'versionInfoLinear'", LinearLayout.class);
        versionInfoLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The exit control is a TextView rather than a row layout, but its clicks go to the same
        // handler.
        view = Utils.findRequiredView(source, R.id.btnExit, "field 'btnExit' and method 'onViewClicked'");
        target.btnExit = Utils.castView(view, R.id.btnExit, "field 'btnExit'", TextView.class);
        btnExitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A plain lookup: found and cast in one call, with no click handling.
        target.versonInfoTextView = Utils.findRequiredViewAsType(source, R.id.versonInfoTextView, "field 'versonInfoTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and clearing this.target first means a second unbind call hits the
        // null check and throws instead of clearing twice.
        SystemSetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so code that touches them after
        // unbinding gets a NullPointerException.
        target.toolbarLeftImg = null;
        target.toolbarCenterText = null;
        target.aboutWYHLinear = null;
        target.userAgreementLinear = null;
        target.modifyPasswordLinear = null;
        target.feedBackLinear = null;
        target.useGuideLinear = null;
        target.cleanCachLinear = null;
        target.versionInfoLinear = null;
        target.btnExit = null;
        target.versonInfoTextView = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // listeners that capture the activity.
        toolbarLeftImgView.setOnClickListener(null);
        toolbarLeftImgView = null;
        userAgreementLinearView.setOnClickListener(null);
        userAgreementLinearView = null;
        aboutWYHLinearView.setOnClickListener(null);
        aboutWYHLinearView = null;
        modifyPasswordLinearView.setOnClickListener(null);
        modifyPasswordLinearView = null;
        feedBackLinearView.setOnClickListener(null);
        feedBackLinearView = null;
        useGuideLinearView.setOnClickListener(null);
        useGuideLinearView = null;
        cleanCachLinearView.setOnClickListener(null);
        cleanCachLinearView = null;
        versionInfoLinearView.setOnClickListener(null);
        versionInfoLinearView = null;
        btnExitView.setOnClickListener(null);
        btnExitView = null;
    }
}
