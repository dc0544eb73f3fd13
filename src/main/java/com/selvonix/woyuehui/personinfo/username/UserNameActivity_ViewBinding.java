/*
 * Connects UserNameActivity's view fields to the views in its layout and sends clicks on the back
 * image and the save text to onViewClicked. The constructor looks up each view by id under the
 * source view and casts it to the field's type. A missing id or a wrong type throws, and the error
 * message names the field. unbind reverses the work: it nulls the activity's fields, removes both
 * click listeners and throws if called a second time.
 */
package com.selvonix.woyuehui.personinfo.username;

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

public class UserNameActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value here means the bindings are already cleared.
     */
    private UserNameActivity target;

    /**
     * The clickable views are kept here so unbind can still remove their listeners after the
     * activity's own fields are nulled.
     */
    private View toolbarLeftImgView;
    private View toolbarRightTextView;

    @UiThread
    public UserNameActivity_ViewBinding(UserNameActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set; onCreate calls ButterKnife.bind after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserNameActivity_ViewBinding(UserNameActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
        target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
        toolbarLeftImgView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before it forwards a click to
        // the activity's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that take no clicks are looked up and cast in a single call.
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
        target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.userNameEdit, "field 'userNameEdit'", EditText.class);
        target.userNamePointTextView = Utils.findRequiredViewAsType(source, R.id.userNamePointTextView, "field 'userNamePointTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserNameActivity target = this.target;
        // A second unbind call fails here instead of trying to clear the listeners again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarLeftImg = null;
        target.toolbarCenterText = null;
        target.toolbarRightText = null;
        target.userNameEdit = null;
        target.userNamePointTextView = null;

        // The listeners are removed through the saved view references, since the target's fields
        // were nulled above.
        toolbarLeftImgView.setOnClickListener(null);
        toolbarLeftImgView = null;
        toolbarRightTextView.setOnClickListener(null);
        toolbarRightTextView = null;
    }
}
