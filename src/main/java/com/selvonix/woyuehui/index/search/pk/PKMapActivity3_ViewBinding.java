/*
 * Connects a PKMapActivity3 to its views. The constructor looks up each required view in the
 * source tree, casts it to the declared widget type and stores it in the matching target field. It
 * also attaches debounced click listeners to toolbarLeftImg and toolbarRightText, and both forward
 * to target.onViewClicked. unbind nulls every field the constructor set, detaches both listeners
 * and throws if called a second time. The two View fields exist only so the listeners can still be
 * removed after the target reference is dropped.
 */
package com.selvonix.woyuehui.index.search.pk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.selvonix.woyuehui.R;

public class PKMapActivity3_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind relies on null here to detect that the
     * bindings were already cleared.
     */
    private PKMapActivity3 target;

    /**
     * Holds the toolbarLeftImg view, and this one holds toolbarRightText, so unbind can remove
     * their click listeners. Neither field is read anywhere else.
     */
    private View view2131755179;
    private View view2131755181;

    @UiThread
    public PKMapActivity3_ViewBinding(PKMapActivity3 target) {
        // Binds against the window's decor view, so every id below must exist somewhere in the
        // activity's view tree once its layout is set. Otherwise the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PKMapActivity3_ViewBinding(final PKMapActivity3 target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws if the id is absent or the view is not of the
        // given class. The quoted text names the field in that error message.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.PKMap, "field 'mMapView'", MapView.class);
        // Clickable views are fetched untyped first and then cast, so the same View reference can
        // also be kept in a field for unbind.
        view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
        target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
        view2131755179 = view;
        // DebouncingOnClickListener ignores a click that arrives while another debounced click is
        // still being handled, so a rapid double tap yields one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
        // Both toolbar views share the same onViewClicked handler, which receives the clicked view
        // as its argument.
        view = Utils.findRequiredView(source, R.id.toolbarRightText, "field 'toolbarRightText' and method 'onViewClicked'");
        target.toolbarRightText = Utils.castView(view, R.id.toolbarRightText, "field 'toolbarRightText'", TextView.class);
        view2131755181 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", LinearLayout.class);
        target.searcingTextView = Utils.findRequiredViewAsType(source, R.id.searcingTextView, "field 'searcingTextView'", TextView.class);
        target.linear2 = Utils.findRequiredViewAsType(source, R.id.linear2, "field 'linear2'", LinearLayout.class);
        target.PKMapHotelImg = Utils.findRequiredViewAsType(source, R.id.PKMapHotelImg, "field 'PKMapHotelImg'", ImageView.class);
        target.pkAddImg = Utils.findRequiredViewAsType(source, R.id.pkAddImg, "field 'pkAddImg'", ImageView.class);
        target.PKMaphotelNameText = Utils.findRequiredViewAsType(source, R.id.PKMaphotelNameText, "field 'PKMaphotelNameText'", TextView.class);
        target.PKMapprcieText = Utils.findRequiredViewAsType(source, R.id.PKMapprcieText, "field 'PKMapprcieText'", TextView.class);
        target.PKMapsearchRatingBar = Utils.findRequiredViewAsType(source, R.id.PKMapsearchRatingBar, "field 'PKMapsearchRatingBar'", RatingBar.class);
        target.PKMaphotelDistanceText = Utils.findRequiredViewAsType(source, R.id.PKMaphotelDistanceText, "field 'PKMaphotelDistanceText'", TextView.class);
        target.PKMapCountText = Utils.findRequiredViewAsType(source, R.id.PKMapCountText, "field 'PKMapCountText'", TextView.class);
        target.PKMapFavourableText = Utils.findRequiredViewAsType(source, R.id.PKMapFavourableText, "field 'PKMapFavourableText'", TextView.class);
        target.PKMapbtnPreOrder = Utils.findRequiredViewAsType(source, R.id.PKMapbtnPreOrder, "field 'PKMapbtnPreOrder'", TextView.class);
        target.PKMapActivityItem = Utils.findRequiredViewAsType(source, R.id.PKMapActivityItem, "field 'PKMapActivityItem'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PKMapActivity3 target = this.target;
        // A second unbind fails loudly instead of repeating the work, because the target reference
        // is already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.toolbarLeftImg = null;
        target.toolbarCenterText = null;
        target.toolbarRightText = null;
        target.toolBar = null;
        target.searcingTextView = null;
        target.linear2 = null;
        target.PKMapHotelImg = null;
        target.pkAddImg = null;
        target.PKMaphotelNameText = null;
        target.PKMapprcieText = null;
        target.PKMapsearchRatingBar = null;
        target.PKMaphotelDistanceText = null;
        target.PKMapCountText = null;
        target.PKMapFavourableText = null;
        target.PKMapbtnPreOrder = null;
        target.PKMapActivityItem = null;

        // The anonymous listeners capture the final target, so removing them stops these views
        // from holding the activity after unbind.
        view2131755179.setOnClickListener(null);
        view2131755179 = null;
        view2131755181.setOnClickListener(null);
        view2131755181 = null;
    }
}
