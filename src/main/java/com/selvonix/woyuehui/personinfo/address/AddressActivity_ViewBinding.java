/*
 * Binds AddressActivity's toolbar and address input and sends back and save taps to onViewClicked.
 * The two clickable toolbar views are found once, cast into the activity's fields and kept
 * privately for unbinding; the title and the input are found with a direct type check. unbind()
 * nulls the four fields and detaches both listeners, and a second call throws.
 */
package com.selvonix.woyuehui.personinfo.address;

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
 * Binder for AddressActivity: the address field and the toolbar, whose back and save clicks go to
 * onViewClicked.
 */
public class AddressActivity_ViewBinding implements Unbinder {
    private AddressActivity target;

    /**
     * Kept so unbind can detach both listeners after the activity's fields are nulled.
     */
    private View toolbarLeftImgView;
    private View toolbarRightTextView;

    @UiThread
    public AddressActivity_ViewBinding(AddressActivity target) {
        // With no root given the decor view is searched, so the layout must already be set or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressActivity_ViewBinding(final AddressActivity target, View source) {
        this.target = target;

        View view;
        // The same view both fills the field and takes the listener, so it is looked up once and
        // then cast to ImageView.
        view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
        target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
        toolbarLeftImgView = view;
        // The listener captures the final target; the activity tells the two taps apart by the
        // view passed in.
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
        // The input is only stored, with no listener, and throws at lookup if missing or not an
        // EditText.
        target.addressEdit = Utils.findRequiredViewAsType(source, R.id.addressEdit, "field 'addressEdit'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressActivity target = this.target;
        // A null target means bindings were already cleared, so a repeat call fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarLeftImg = null;
        target.toolbarCenterText = null;
        target.toolbarRightText = null;
        target.addressEdit = null;

        // Removing the listeners drops each view's reference back to the activity held in the
        // listener.
        toolbarLeftImgView.setOnClickListener(null);
        toolbarLeftImgView = null;
        toolbarRightTextView.setOnClickListener(null);
        toolbarRightTextView = null;
    }
}
