/*
 * Connects KFServiceActivity's seven view fields to its layout. Clicks on toolbarLeftImg and
 * btnKFServicePhone go to onViewClicked through debounced listeners. Any missing or wrongly typed
 * view makes construction throw, so the layout must contain every bound id. unbind nulls those
 * fields, detaches both listeners and throws on a second call.
 */
package com.selvonix.woyuehui.kfservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;

public class KFServiceActivity_ViewBinding implements Unbinder {
    /**
     * Set for the binding's lifetime. null marks the binding as already unbound.
     */
    private KFServiceActivity target;

    private View view2131755179;
    private View view2131755387;

    @UiThread
    public KFServiceActivity_ViewBinding(KFServiceActivity target) {
        // Searches the whole window through the decor view, so it must run after setContentView or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KFServiceActivity_ViewBinding(final KFServiceActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names both the field and the method using this view, so a failed lookup
        // reports both uses.
        view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
        target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
        view2131755179 = view;
        // The debounced listener drops a click that arrives while another debounced click is being
        // handled, which stops a double tap from finishing twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
        target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbarRightText, "field 'toolbarRightText'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", LinearLayout.class);
        target.kfServicePhoneNum = Utils.findRequiredViewAsType(source, R.id.kfServicePhoneNum, "field 'kfServicePhoneNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnKFServicePhone, "field 'btnKFServicePhone' and method 'onViewClicked'");
        target.btnKFServicePhone = Utils.castView(view, R.id.btnKFServicePhone, "field 'btnKFServicePhone'", ImageView.class);
        view2131755387 = view;
        // Shares the back arrow's handler. KFServiceActivity.onViewClicked branches on the view id
        // and dials for this button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.problemListView = Utils.findRequiredViewAsType(source, R.id.problemListView, "field 'problemListView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the nulling below still
        // reaches the activity.
        KFServiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarLeftImg = null;
        target.toolbarCenterText = null;
        target.toolbarRightText = null;
        target.toolBar = null;
        target.kfServicePhoneNum = null;
        target.btnKFServicePhone = null;
        target.problemListView = null;

        // Removing the anonymous listeners, which capture the activity, keeps these views from
        // holding it after unbind.
        view2131755179.setOnClickListener(null);
        view2131755179 = null;
        view2131755387.setOnClickListener(null);
        view2131755387 = null;
    }
}
