/*
 * Looks up FeedBackActivity's toolbar icon, title, feedback content, submit button and feedback
 * title by id, type-checks them and writes them onto the activity. Back and submit clicks both go
 * to onViewClicked(View), and unbind undoes everything exactly once.
 */
package com.selvonix.woyuehui.systemset.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;

/**
 * Binder for FeedBackActivity: the feedback text, the title and the toolbar; back and submit
 * clicks go to onViewClicked.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses its null state to reject a second call.
     */
    private FeedBackActivity target;

    /**
     * Only the two clickable views are remembered, because only they carry listeners that unbind
     * must remove.
     */
    private View toolbarLeftImgView;
    private View btnOkFeedBackView;

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        // Uses the decor view as the search root, so it must be called after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        View view;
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
        // Both the content and its title are typed TextView, so an EditText in the layout, being a
        // TextView subclass, still passes the cast.
        target.feedBackContent = Utils.findRequiredViewAsType(source, R.id.feedBackContent, "field 'feedBackContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnOkFeedBack, "field 'btnOkFeedBack' and method 'onViewClicked'");
        target.btnOkFeedBack = Utils.castView(view, R.id.btnOkFeedBack, "field 'btnOkFeedBack'", TextView.class);
        btnOkFeedBackView = view;
        // Back and submit share this handler, so onViewClicked must branch on the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.feedBackTittle = Utils.findRequiredViewAsType(source, R.id.feedBackTittle, "field 'feedBackTittle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedBackActivity target = this.target;
        // A repeated unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarLeftImg = null;
        target.toolbarCenterText = null;
        target.feedBackContent = null;
        target.btnOkFeedBack = null;
        target.feedBackTittle = null;

        // Listeners are cleared before the references are dropped.
        toolbarLeftImgView.setOnClickListener(null);
        toolbarLeftImgView = null;
        btnOkFeedBackView.setOnClickListener(null);
        btnOkFeedBackView = null;
    }
}
