/*
 * Finds the comment input, its container and the send button under a root view and stores them in
 * CommentActivity's fields, then hooks a debounced click on the send button to the activity's
 * send(). unbind() reverses all of it and may run once per binder.
 */
package com.selvonix.woyuehui.myvalue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.utils.EmojiFilterEditText;

/**
 * Binder for CommentActivity: the comment box and its container; btn_send calls send().
 */
public class CommentActivity_ViewBinding implements Unbinder {
    private CommentActivity target;

    private View btnSendView;

    @UiThread
    public CommentActivity_ViewBinding(CommentActivity target) {
        // With no root given, the window's decor view is searched, so the layout must already be
        // set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentActivity_ViewBinding(final CommentActivity target, View source) {
        this.target = target;

        View view;
        target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EmojiFilterEditText.class);
        target.mLayoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'mLayoutComment'", RelativeLayout.class);
        // The send button feeds both a field and a listener, so it is found once as a plain View
        // and then cast, and the same object is kept in btnSendView.
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'send'");
        target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", TextView.class);
        btnSendView = view;
        // The anonymous listener captures the final target, which is why unbind has to detach it
        // again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.send();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentActivity target = this.target;
        // A null target means unbind already ran; a second call throws instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtComment = null;
        target.mLayoutComment = null;
        target.btnSend = null;

        // Removing the listener drops the view's reference to the activity held inside that
        // listener, and btnSendView is the only way back to the view once the fields are nulled.
        btnSendView.setOnClickListener(null);
        btnSendView = null;
    }
}
