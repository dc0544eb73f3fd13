/*
 * Finds UseGuideActvity's toolbar icon, title, right-hand text and bar, the web view and its
 * progress bar by id, type-checks each and writes it onto the activity. Only the back icon gets a
 * listener, which forwards to onViewClicked(View).
 */
package com.selvonix.woyuehui.systemset.usepoint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;

/**
 * Binder for UseGuideActvity: the toolbar, the web view and its progress bar; the back click goes
 * to onViewClicked.
 */
public class UseGuideActvity_ViewBinding implements Unbinder {
    private UseGuideActvity target;

    /**
     * The only view with a listener, stored so unbind can remove it.
     */
    private View toolbarLeftImgView;

    @UiThread
    public UseGuideActvity_ViewBinding(UseGuideActvity target) {
        // The one-argument form searches the window's decor view; the two-argument form accepts
        // any root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UseGuideActvity_ViewBinding(final UseGuideActvity target, View source) {
        this.target = target;

        View view;
        // A missing id fails at once with an exception naming the field, rather than leaving the
        // field null.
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
        // The layout id uses an underscore while the field is camel-case; renaming either side
        // must keep this mapping.
        target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
        // The progress bar is only stored here; nothing in this class links it to the web view's
        // loading.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UseGuideActvity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarLeftImg = null;
        target.toolbarCenterText = null;
        target.toolbarRightText = null;
        target.toolBar = null;
        // Code that reads wvContent after unbind gets null.
        target.wvContent = null;
        target.progressBar = null;

        toolbarLeftImgView.setOnClickListener(null);
        toolbarLeftImgView = null;
    }
}
