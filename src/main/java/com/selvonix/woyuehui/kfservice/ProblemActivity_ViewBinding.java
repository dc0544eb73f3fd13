/*
 * Connects ProblemActivity's six view fields to its layout and forwards toolbarLeftImg clicks to
 * onViewClicked through a debounced listener. unbind nulls those fields, removes the listener and
 * throws if the bindings were already cleared.
 */
package com.selvonix.woyuehui.kfservice;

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

public class ProblemActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind, which checks for null to reject a repeated call.
     */
    private ProblemActivity target;

    /**
     * Holds the back arrow view only so unbind can remove its click listener.
     */
    private View view2131755179;

    @UiThread
    public ProblemActivity_ViewBinding(ProblemActivity target) {
        // Looks up views through the decor view, so the layout must already be set or the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProblemActivity_ViewBinding(final ProblemActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
        target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
        view2131755179 = view;
        // A debounced click calls ProblemActivity.onViewClicked, which finishes the screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
        target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbarRightText, "field 'toolbarRightText'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", LinearLayout.class);
        target.LinearProblem = Utils.findRequiredViewAsType(source, R.id.LinearProblem, "field 'LinearProblem'", LinearLayout.class);
        target.LinearAnswer = Utils.findRequiredViewAsType(source, R.id.LinearAnswer, "field 'LinearAnswer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProblemActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarLeftImg = null;
        target.toolbarCenterText = null;
        target.toolbarRightText = null;
        target.toolBar = null;
        target.LinearProblem = null;
        target.LinearAnswer = null;

        // Detaching the listener releases the anonymous class that captures the activity.
        view2131755179.setOnClickListener(null);
        view2131755179 = null;
    }
}
