/*
 * Connects WriteHotelInfo's view fields to the views in its layout and sends clicks on the back
 * image and the commit button to onViewClicked. The constructor looks up each of the seven views
 * by id under the source view and casts it to its field type. A missing view or a wrong type
 * throws, and the error message names the field. Only the back image and the commit button get
 * click listeners, and both forward to the same handler. unbind nulls all seven fields, removes
 * the two listeners and throws if called again.
 */
package com.selvonix.woyuehui.settled;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;

public class WriteHotelInfo_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so null means the bindings are gone.
     */
    private WriteHotelInfo target;

    private View toolbarLeftImgView;
    /**
     * Kept, like toolbarLeftImgView, so unbind can still remove this listener after the target's
     * field is nulled.
     */
    private View btnCommitHotelInfoView;

    @UiThread
    public WriteHotelInfo_ViewBinding(WriteHotelInfo target) {
        // The decor view is the search root, so the activity's layout must already be set;
        // WriteHotelInfo binds right after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WriteHotelInfo_ViewBinding(WriteHotelInfo target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the message names both the field and
        // the click method bound to it.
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
        // The four form fields are looked up and cast in a single call each, since they need no
        // listeners.
        target.et_hotel_info_name = Utils.findRequiredViewAsType(source, R.id.et_hotel_info_name, "field 'et_hotel_info_name'", EditText.class);
        target.et_hotel_info_address = Utils.findRequiredViewAsType(source, R.id.et_hotel_info_address, "field 'et_hotel_info_address'", EditText.class);
        target.et_hotel_info_person_name = Utils.findRequiredViewAsType(source, R.id.et_hotel_info_person_name, "field 'et_hotel_info_person_name'", EditText.class);
        target.et_hotel_info_phone = Utils.findRequiredViewAsType(source, R.id.et_hotel_info_phone, "field 'et_hotel_info_phone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_commit_hotel_info, "field 'btn_commit_hotel_info' and method 'onViewClicked'");
        target.btn_commit_hotel_info = Utils.castView(view, R.id.btn_commit_hotel_info, "field 'btn_commit_hotel_info'", Button.class);
        btnCommitHotelInfoView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap on the
        // commit button is less likely to run checkInfo twice.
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
        WriteHotelInfo target = this.target;
        // Throws on a second call instead of clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarLeftImg = null;
        target.toolbarCenterText = null;
        target.et_hotel_info_name = null;
        target.et_hotel_info_address = null;
        target.et_hotel_info_person_name = null;
        target.et_hotel_info_phone = null;
        target.btn_commit_hotel_info = null;

        // The listeners are removed through the saved views, because the target's fields were
        // cleared just above.
        toolbarLeftImgView.setOnClickListener(null);
        toolbarLeftImgView = null;
        btnCommitHotelInfoView.setOnClickListener(null);
        btnCommitHotelInfoView = null;
    }
}
