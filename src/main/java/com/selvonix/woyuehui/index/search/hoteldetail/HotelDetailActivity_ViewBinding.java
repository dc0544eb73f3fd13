/*
 * Binds the hotel detail screen's views, found under a root view, into fields of
 * HotelDetailActivity, and later clears them again. The two-argument constructor looks up each
 * view by resource id and stores it on the target. It also puts a debouncing click listener on ten
 * of those views, and every listener forwards to target.onViewClicked. It keeps those ten views in
 * its own fields so that unbind can detach their listeners. Callers should build one instance
 * after the activity's layout is set and call unbind once when the views are no longer needed.
 */
package com.selvonix.woyuehui.index.search.hoteldetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.utils.InfiniteViewPager.AutoScrollViewPager;

/**
 * Holds the activity and the ten clickable views from construction until unbind. The target
 * reference doubles as the "still bound" flag.
 */
public class HotelDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind call. unbind nulls it first and checks it,
     * so a repeated unbind fails fast.
     */
    private HotelDetailActivity target;

    /**
     * Each of these fields holds the same View object that was given a click listener. It is kept
     * so unbind can remove the listener even after the activity's own field has been nulled.
     */
    private View fabView;
    /**
     * This field is separate from target.lookEvalueTextView despite the shared name. It stays set
     * until unbind detaches its listener.
     */
    private View lookEvalueTextView;
    private View toolBarLeftView;
    private View toolBarRightView;
    private View llHotelAddressView;
    private View hotelDeatilAroundView;
    private View hotelDetailsTimeModifyView;
    private View tvPersonJieshaoMoreView;
    private View shouQiLinearView;
    private View hotelDeatilPhoneImgView;

    /**
     * Convenience path for an activity: binds against the window's decor view, so every id below
     * is searched for in the whole window hierarchy.
     */
    @UiThread
    public HotelDetailActivity_ViewBinding(HotelDetailActivity target) {
        // getDecorView creates the decor if it does not yet exist, so the lookups succeed only if
        // the layout was already set before this call.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Must run on the UI thread, as the annotation states. Each lookup throws
     * IllegalStateException if the id is absent under source or the view has the wrong class, so
     * one missing view aborts the whole binding with the earlier fields already assigned.
     */
    @UiThread
    public HotelDetailActivity_ViewBinding(final HotelDetailActivity target, View source) {
        this.target = target;

        // The quoted text is only used in the exception message, so a failure names the field, and
        // for clickable views the method, that could not be bound.
        target.imgCountLinear = Utils.findRequiredViewAsType(source, R.id.imgCountLinear, "field 'imgCountLinear'", LinearLayout.class);
        target.autoViewPager = Utils.findRequiredViewAsType(source, R.id.autoViewPager, "field 'autoViewPager'", RelativeLayout.class);
        // Reused scratch variable for each view that needs both a field and a click listener.
        View view;
        // Clickable views are bound in two steps: an untyped lookup, then a checked cast. This
        // keeps the untyped View available for the listener and for the stored field.
        view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
        target.fab = Utils.castView(view, R.id.fab, "field 'fab'", ImageView.class);
        fabView = view;
        // The listener captures the final target. This is why unbind must detach it, or the view
        // would keep the activity reachable.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All ten listeners call the same method with the clicked view, so onViewClicked
                // must tell the source apart itself, presumably by the view's id.
                target.onViewClicked(view);
            }
        });
        target.hotelDeatilTitle = Utils.findRequiredViewAsType(source, R.id.hotelDeatilTitle, "field 'hotelDeatilTitle'", TextView.class);
        target.hotelDeatilRatingBar = Utils.findRequiredViewAsType(source, R.id.hotelDeatilRatingBar, "field 'hotelDeatilRatingBar'", RatingBar.class);
        target.hotelDeatilRatingBarNum = Utils.findRequiredViewAsType(source, R.id.hotelDeatilRatingBarNum, "field 'hotelDeatilRatingBarNum'", TextView.class);
        // Same two-step pattern as above. The view is stored both on the target and in this
        // binder's own field.
        view = Utils.findRequiredView(source, R.id.lookEvalueTextView, "field 'lookEvalueTextView' and method 'onViewClicked'");
        target.lookEvalueTextView = Utils.castView(view, R.id.lookEvalueTextView, "field 'lookEvalueTextView'", TextView.class);
        lookEvalueTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.hotelDeatailLinear1 = Utils.findRequiredViewAsType(source, R.id.hotelDeatailLinear1, "field 'hotelDeatailLinear1'", LinearLayout.class);
        // The toolbar views are looked up in the same source, so they must belong to the layout
        // under the decor view.
        view = Utils.findRequiredView(source, R.id.toolBar_left, "field 'toolBar_left' and method 'onViewClicked'");
        target.toolBar_left = Utils.castView(view, R.id.toolBar_left, "field 'toolBar_left'", ImageView.class);
        toolBarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolBar_right, "field 'toolBar_right' and method 'onViewClicked'");
        target.toolBar_right = Utils.castView(view, R.id.toolBar_right, "field 'toolBar_right'", ImageView.class);
        toolBarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_hotel_address, "field 'll_hotel_address' and method 'onViewClicked'");
        target.ll_hotel_address = Utils.castView(view, R.id.ll_hotel_address, "field 'll_hotel_address'", LinearLayout.class);
        llHotelAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.hotelDeatilPlace = Utils.findRequiredViewAsType(source, R.id.hotelDeatilPlace, "field 'hotelDeatilPlace'", TextView.class);
        // This view is cast to RelativeLayout. If the layout declares it as another type, the cast
        // throws and binding stops.
        view = Utils.findRequiredView(source, R.id.hotelDeatilAround, "field 'hotelDeatilAround' and method 'onViewClicked'");
        target.hotelDeatilAround = Utils.castView(view, R.id.hotelDeatilAround, "field 'hotelDeatilAround'", RelativeLayout.class);
        hotelDeatilAroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.hotelDeatilTime = Utils.findRequiredViewAsType(source, R.id.hotelDeatilTime, "field 'hotelDeatilTime'", TextView.class);
        target.hotelDeatilTimeNum = Utils.findRequiredViewAsType(source, R.id.hotelDeatilTimeNum, "field 'hotelDeatilTimeNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.hotelDetailsTimeModify, "field 'hotelDetailsTimeModify' and method 'onViewClicked'");
        target.hotelDetailsTimeModify = Utils.castView(view, R.id.hotelDetailsTimeModify, "field 'hotelDetailsTimeModify'", RelativeLayout.class);
        hotelDetailsTimeModifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The two RecyclerViews and the grid further down are bound as plain RecyclerView. Their
        // adapters and layout managers are left to the activity.
        target.hotelDeatilRecyclerView = Utils.findRequiredViewAsType(source, R.id.hotelDeatilRecyclerView, "field 'hotelDeatilRecyclerView'", RecyclerView.class);
        target.hotelDeatilRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.hotelDeatilRecyclerView2, "field 'hotelDeatilRecyclerView2'", RecyclerView.class);
        target.tv_person_jieshao_content = Utils.findRequiredViewAsType(source, R.id.tv_person_jieshao_content, "field 'tv_person_jieshao_content'", TextView.class);
        target.shouQiTextImg1 = Utils.findRequiredViewAsType(source, R.id.shouQiTextImg1, "field 'shouQiTextImg1'", ImageView.class);
        target.shouQiTextView1 = Utils.findRequiredViewAsType(source, R.id.shouQiTextView1, "field 'shouQiTextView1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_person_jieshao_more, "field 'tv_person_jieshao_more' and method 'onViewClicked'");
        target.tv_person_jieshao_more = Utils.castView(view, R.id.tv_person_jieshao_more, "field 'tv_person_jieshao_more'", LinearLayout.class);
        tvPersonJieshaoMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.hotelDeatilTiShiSouQi = Utils.findRequiredViewAsType(source, R.id.hotelDeatilTiShiSouQi, "field 'hotelDeatilTiShiSouQi'", TextView.class);
        target.shouQiTextImg = Utils.findRequiredViewAsType(source, R.id.shouQiTextImg, "field 'shouQiTextImg'", ImageView.class);
        target.shouQiTextView = Utils.findRequiredViewAsType(source, R.id.shouQiTextView, "field 'shouQiTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shouQiLinear, "field 'shouQiLinear' and method 'onViewClicked'");
        target.shouQiLinear = Utils.castView(view, R.id.shouQiLinear, "field 'shouQiLinear'", LinearLayout.class);
        shouQiLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.hotelDeatilGrideView = Utils.findRequiredViewAsType(source, R.id.hotelDeatilGrideView, "field 'hotelDeatilGrideView'", RecyclerView.class);
        target.hotelDeatailLinear2 = Utils.findRequiredViewAsType(source, R.id.hotelDeatailLinear2, "field 'hotelDeatailLinear2'", LinearLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        // AutoScrollViewPager is an app-local class, so the layout must use that exact class for
        // this id or the typed lookup throws.
        target.infinite_viewpager = Utils.findRequiredViewAsType(source, R.id.infinite_viewpager, "field 'infinite_viewpager'", AutoScrollViewPager.class);
        target.hotelDeatilTopImgPre = Utils.findRequiredViewAsType(source, R.id.hotelDeatilTopImgPre, "field 'hotelDeatilTopImgPre'", TextView.class);
        target.hotelDeatilTopImgLatter = Utils.findRequiredViewAsType(source, R.id.hotelDeatilTopImgLatter, "field 'hotelDeatilTopImgLatter'", TextView.class);
        target.hotelDeatilPhone = Utils.findRequiredViewAsType(source, R.id.hotelDeatilPhone, "field 'hotelDeatilPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.hotelDeatilPhoneImg, "field 'hotelDeatilPhoneImg' and method 'onViewClicked'");
        // Bound and clickable as a TextView, so the activity sees it through the TextView API
        // regardless of its name.
        target.hotelDeatilPhoneImg = Utils.castView(view, R.id.hotelDeatilPhoneImg, "field 'hotelDeatilPhoneImg'", TextView.class);
        hotelDeatilPhoneImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // From here on the resource ids are snake_case while the activity fields are camelCase.
        // The quoted names follow the field, not the id.
        target.imageHotelCommentUser = Utils.findRequiredViewAsType(source, R.id.image_hotel_comment_user, "field 'imageHotelCommentUser'", ImageView.class);
        target.textHotelCommentUsername = Utils.findRequiredViewAsType(source, R.id.text_hotel_comment_username, "field 'textHotelCommentUsername'", TextView.class);
        target.textHotelComment = Utils.findRequiredViewAsType(source, R.id.text_hotel_comment, "field 'textHotelComment'", TextView.class);
        target.hotel_day_num = Utils.findRequiredViewAsType(source, R.id.hotel_day_num, "field 'hotel_day_num'", TextView.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        // This and the next two lookups are non-clickable, so they get no binder field and unbind
        // only nulls them on the target.
        target.tv_hourly_start_time = Utils.findRequiredViewAsType(source, R.id.tv_hourly_start_time, "field 'tv_hourly_start_time'", TextView.class);
        target.ll_full_day_time = Utils.findRequiredViewAsType(source, R.id.ll_full_day_time, "field 'll_full_day_time'", LinearLayout.class);
        target.ll_hour_time = Utils.findRequiredViewAsType(source, R.id.ll_hour_time, "field 'll_hour_time'", LinearLayout.class);
    }

    /**
     * CallSuper means any subclass that overrides this must call it, or the views and listeners
     * stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken because this.target is cleared before the fields below are nulled.
        HotelDetailActivity target = this.target;
        // A second call lands here because the first call set this.target to null. Double
        // unbinding is treated as a usage error rather than ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference before touching the fields marks the binder as used even if a
        // later step throws.
        this.target = null;

        // Nulling every bound field drops the activity's references to views. Any activity code
        // that runs after unbind must expect these fields to be null.
        target.imgCountLinear = null;
        target.autoViewPager = null;
        target.fab = null;
        target.hotelDeatilTitle = null;
        target.hotelDeatilRatingBar = null;
        target.hotelDeatilRatingBarNum = null;
        target.lookEvalueTextView = null;
        target.hotelDeatailLinear1 = null;
        target.toolBar_left = null;
        target.toolBar_right = null;
        target.ll_hotel_address = null;
        target.hotelDeatilPlace = null;
        target.hotelDeatilAround = null;
        target.hotelDeatilTime = null;
        target.hotelDeatilTimeNum = null;
        target.hotelDetailsTimeModify = null;
        target.hotelDeatilRecyclerView = null;
        target.hotelDeatilRecyclerView2 = null;
        target.tv_person_jieshao_content = null;
        target.shouQiTextImg1 = null;
        target.shouQiTextView1 = null;
        target.tv_person_jieshao_more = null;
        target.hotelDeatilTiShiSouQi = null;
        target.shouQiTextImg = null;
        target.shouQiTextView = null;
        target.shouQiLinear = null;
        target.hotelDeatilGrideView = null;
        target.hotelDeatailLinear2 = null;
        target.nestedScrollView = null;
        target.infinite_viewpager = null;
        target.hotelDeatilTopImgPre = null;
        target.hotelDeatilTopImgLatter = null;
        target.hotelDeatilPhone = null;
        target.hotelDeatilPhoneImg = null;
        target.imageHotelCommentUser = null;
        target.textHotelCommentUsername = null;
        target.textHotelComment = null;
        target.hotel_day_num = null;
        target.tv_start_time = null;
        target.tv_end_time = null;
        target.tv_hourly_start_time = null;
        target.ll_full_day_time = null;
        target.ll_hour_time = null;

        // Listeners are removed before the stored views are dropped. Without this step the views
        // would keep the anonymous listeners, and with them the activity.
        fabView.setOnClickListener(null);
        fabView = null;
        lookEvalueTextView.setOnClickListener(null);
        lookEvalueTextView = null;
        toolBarLeftView.setOnClickListener(null);
        toolBarLeftView = null;
        toolBarRightView.setOnClickListener(null);
        toolBarRightView = null;
        llHotelAddressView.setOnClickListener(null);
        llHotelAddressView = null;
        hotelDeatilAroundView.setOnClickListener(null);
        hotelDeatilAroundView = null;
        hotelDetailsTimeModifyView.setOnClickListener(null);
        hotelDetailsTimeModifyView = null;
        tvPersonJieshaoMoreView.setOnClickListener(null);
        tvPersonJieshaoMoreView = null;
        shouQiLinearView.setOnClickListener(null);
        shouQiLinearView = null;
        // Last of the ten. Each stored view is non-null here because the constructor assigns all
        // ten or throws first.
        hotelDeatilPhoneImgView.setOnClickListener(null);
        hotelDeatilPhoneImgView = null;
    }
}
