/*
 * Binds MeFragment from the root view the fragment passes in, since this binder has no constructor
 * that falls back to a window. Views that are both stored and clickable are found once, cast, kept
 * in a private View field and given a debounced listener; display-only views are found directly
 * with a type check. unbind() nulls the fragment's fields, detaches every listener through the
 * private View fields and throws if bindings were already cleared.
 */
package com.selvonix.woyuehui.newstyle.fragment;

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
 * Binder for MeFragment: the header views and menu rows, with every row click (ll_me_7 included)
 * routed to onViewClicked.
 */
public class MeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the listeners capture the constructor parameter,
     * not this field.
     */
    private MeFragment target;

    /**
     * Separate references let unbind reach each clickable view after the fragment's fields are
     * nulled.
     */
    private View llMe1View;
    private View llMe2View;
    private View llMe3View;
    private View llMe4View;
    private View llMe5View;
    private View llMe6View;
    /**
     * ll_me_7 has no field on the fragment, so this is the only reference the binder keeps to it.
     */
    private View llMe7View;

    @UiThread
    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type, naming
        // the field in the message.
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.iv_user_header = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'iv_user_header'", ImageView.class);
        // Looked up as a plain View first because the same object both fills the field and
        // receives the listener.
        view = Utils.findRequiredView(source, R.id.ll_me_1, "field 'll_me_1' and method 'onViewClicked'");
        target.ll_me_1 = Utils.castView(view, R.id.ll_me_1, "field 'll_me_1'", LinearLayout.class);
        llMe1View = view;
        // The listener captures the final target, keeping the fragment reachable from this view
        // until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_me_2, "field 'll_me_2' and method 'onViewClicked'");
        target.ll_me_2 = Utils.castView(view, R.id.ll_me_2, "field 'll_me_2'", LinearLayout.class);
        llMe2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_me_3, "field 'll_me_3' and method 'onViewClicked'");
        target.ll_me_3 = Utils.castView(view, R.id.ll_me_3, "field 'll_me_3'", LinearLayout.class);
        llMe3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_me_4, "field 'll_me_4' and method 'onViewClicked'");
        target.ll_me_4 = Utils.castView(view, R.id.ll_me_4, "field 'll_me_4'", LinearLayout.class);
        llMe4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_me_5, "field 'll_me_5' and method 'onViewClicked'");
        target.ll_me_5 = Utils.castView(view, R.id.ll_me_5, "field 'll_me_5'", LinearLayout.class);
        llMe5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_me_6, "field 'll_me_6' and method 'onViewClicked'");
        target.ll_me_6 = Utils.castView(view, R.id.ll_me_6, "field 'll_me_6'", LinearLayout.class);
        llMe6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The member picture area is only stored; it gets no click listener.
        target.ll_member_pic = Utils.findRequiredViewAsType(source, R.id.ll_member_pic, "field 'll_member_pic'", LinearLayout.class);
        // This row is click-only: no cast and no field, so unbind has no field to null for it but
        // must still detach its listener.
        view = Utils.findRequiredView(source, R.id.ll_me_7, "method 'onViewClicked'");
        llMe7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MeFragment target = this.target;
        // A second unbind throws rather than touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields stops it holding on to views it no longer uses.
        target.tv_user_name = null;
        target.iv_user_header = null;
        target.ll_me_1 = null;
        target.ll_me_2 = null;
        target.ll_me_3 = null;
        target.ll_me_4 = null;
        target.ll_me_5 = null;
        target.ll_me_6 = null;
        target.ll_member_pic = null;

        // Each listener is removed before the reference is dropped, so none of the views keeps a
        // path back to the fragment.
        llMe1View.setOnClickListener(null);
        llMe1View = null;
        llMe2View.setOnClickListener(null);
        llMe2View = null;
        llMe3View.setOnClickListener(null);
        llMe3View = null;
        llMe4View.setOnClickListener(null);
        llMe4View = null;
        llMe5View.setOnClickListener(null);
        llMe5View = null;
        llMe6View.setOnClickListener(null);
        llMe6View = null;
        llMe7View.setOnClickListener(null);
        llMe7View = null;
    }
}
