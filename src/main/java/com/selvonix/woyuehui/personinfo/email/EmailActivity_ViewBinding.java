/*
 * Binds EmailActivity's toolbar and email input and sends back and save taps to onViewClicked. The
 * two clickable toolbar views are found once, cast into the activity's fields and kept privately
 * for unbinding; the title and the input are found with a direct type check. unbind() nulls the
 * four fields and detaches both listeners, and a second call throws.
 */
package com.selvonix.woyuehui.personinfo.email;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;

/**
 * Binder for EmailActivity: the email field and the toolbar, whose back and save clicks go to
 * onViewClicked.
 */
public class EmailActivity_ViewBinding implements Unbinder {
    private EmailActivity target;

    /**
     * Kept so unbind can still reach both views and clear their listeners once the activity's
     * fields are nulled.
     */
    private View toolbarLeftImgView;
    private View toolbarRightTextView;

    @UiThread
    public EmailActivity_ViewBinding(EmailActivity target) {
        // Falls back to the window's decor view, so the layout must be set first or the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmailActivity_ViewBinding(final EmailActivity target, View source) {
        this.target = target;

        View view;
        // Found once as a View, then cast to ImageView, because the same object serves as field
        // and click source.
        view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
        target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
        toolbarLeftImgView = view;
        // The listener captures the final target; both toolbar taps go to the one handler, which
        // can tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbarRightText, "field 'toolbarRightText' and method 'onViewClicked'");
        target.toolbarRightText = Utils.castView(view, R.id.toolbarRightText, "field 'toolbarRightText'", TextView.class);
        toolbarRightTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The input is stored only, with no listener, and the lookup throws if it is missing or
        // not an EditText.
        target.emailEdit = Utils.findRequiredViewAsType(source, R.id.emailEdit, "field 'emailEdit'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmailActivity target = this.target;
        // Fails fast if bindings were already cleared by an earlier call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarLeftImg = null;
        target.toolbarCenterText = null;
        target.toolbarRightText = null;
        target.emailEdit = null;

        // Each listener is removed before its reference is dropped, so no view keeps the activity
        // reachable through it.
        toolbarLeftImgView.setOnClickListener(null);
        toolbarLeftImgView = null;
        toolbarRightTextView.setOnClickListener(null);
        toolbarRightTextView = null;
    }
}
