/*
 * Looks up the views of a MainFragment layout by resource id, stores them into the fragment's
 * fields, and routes clicks from thirteen views to the fragment's single onViewClicked handler.
 * The constructor does every lookup and listener hookup at once. Each lookup fails with an
 * exception when its id is absent or has the wrong type. Views that receive clicks are also kept
 * in this object's own fields so their listeners can be removed later. unbind reverses the work:
 * it clears the fragment's 29 view fields, then detaches and drops every click listener, and it
 * may succeed only once per instance.
 */
package com.selvonix.woyuehui.newstyle.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;

public class MainFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind runs; unbind treats null as the marker that bindings
     * are already cleared.
     */
    private MainFragment target;

    /**
     * These thirteen fields hold exactly the views that got a click listener, so unbind can detach
     * them; views bound only as fragment fields are reached through target instead.
     */
    private View indexSearchEditView;
    private View indexSearchEdit1View;
    private View indexSearchEdit2View;
    private View btnMyLocationView;
    private View btnIndexItemSearchView;
    private View btnwholedayLocaView;
    private View wholedaytextarrowView;
    private View wholedaypricearrowView;
    private View temdaylocaView;
    private View temdaytodayarrowView;
    private View temdaypricearrowView;
    private View jingjiadayarrowView;
    private View jingjiaroomarrowView;

    /**
     * source must be the root of the fragment's inflated layout, and the work must run on the UI
     * thread. Lookups run in order, so if one fails midway, earlier fragment fields are already
     * set, later ones stay null, and no listener has been attached yet.
     */
    @UiThread
    public MainFragment_ViewBinding(final MainFragment target, View source) {
        this.target = target;

        // Each findRequiredViewAsType both finds and casts; the quoted description is what its
        // failure message names, so it must match the field it fills.
        target.jingjiapriceedit = Utils.findRequiredViewAsType(source, R.id.jingjiapriceedit, "field 'jingjiapriceedit'", EditText.class);
        target.indexButtonTab = Utils.findRequiredViewAsType(source, R.id.indexButtonTab, "field 'indexButtonTab'", TabLayout.class);
        target.indexButton = Utils.findRequiredViewAsType(source, R.id.indexButton, "field 'indexButton'", TextView.class);
        target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", RecyclerView.class);
        target.wholeDayRoom = Utils.findRequiredViewAsType(source, R.id.whole_day_room, "field 'wholeDayRoom'", RelativeLayout.class);
        target.tempRoom = Utils.findRequiredViewAsType(source, R.id.temp_room, "field 'tempRoom'", RelativeLayout.class);
        target.woChuJia = Utils.findRequiredViewAsType(source, R.id.wo_chu_jia, "field 'woChuJia'", RelativeLayout.class);
        target.temdaytodaytext = Utils.findRequiredViewAsType(source, R.id.temdaytodaytext, "field 'temdaytodaytext'", TextView.class);
        target.jingjiadaytext = Utils.findRequiredViewAsType(source, R.id.jingjiadaytext, "field 'jingjiadaytext'", TextView.class);
        target.wholedaytext = Utils.findRequiredViewAsType(source, R.id.wholedaytext, "field 'wholedaytext'", TextView.class);
        target.wholedaytext1 = Utils.findRequiredViewAsType(source, R.id.wholedaytext1, "field 'wholedaytext1'", TextView.class);
        target.wholedaytext2 = Utils.findRequiredViewAsType(source, R.id.wholedaytext2, "field 'wholedaytext2'", TextView.class);
        target.jingjiadaytext1 = Utils.findRequiredViewAsType(source, R.id.jingjiadaytext1, "field 'jingjiadaytext1'", TextView.class);
        target.jingjiadaytext2 = Utils.findRequiredViewAsType(source, R.id.jingjiadaytext2, "field 'jingjiadaytext2'", TextView.class);
        target.temdaytodaytext1 = Utils.findRequiredViewAsType(source, R.id.temdaytodaytext1, "field 'temdaytodaytext1'", TextView.class);
        target.wholedayloca = Utils.findRequiredViewAsType(source, R.id.wholedayloca, "field 'wholedayloca'", TextView.class);
        target.no_recommend_hotel = Utils.findRequiredViewAsType(source, R.id.no_recommend_hotel, "field 'no_recommend_hotel'", LinearLayout.class);
        target.wholedaytextnum = Utils.findRequiredViewAsType(source, R.id.wholedaytextnum, "field 'wholedaytextnum'", TextView.class);
        target.wholedayprice = Utils.findRequiredViewAsType(source, R.id.wholedayprice, "field 'wholedayprice'", TextView.class);
        target.temdaylocatext = Utils.findRequiredViewAsType(source, R.id.temdaylocatext, "field 'temdaylocatext'", TextView.class);
        target.temdayprice = Utils.findRequiredViewAsType(source, R.id.temdayprice, "field 'temdayprice'", TextView.class);
        target.jingjiaroomnum = Utils.findRequiredViewAsType(source, R.id.jingjiaroomnum, "field 'jingjiaroomnum'", TextView.class);
        target.jingjiaroomtposition = Utils.findRequiredViewAsType(source, R.id.jingjiaroomtposition, "field 'jingjiaroomtposition'", TextView.class);
        target.jingjiadaytextnum = Utils.findRequiredViewAsType(source, R.id.jingjiadaytextnum, "field 'jingjiadaytextnum'", TextView.class);
        target.jingjiaroomHotelTypeNum = Utils.findRequiredViewAsType(source, R.id.jingjiaroomHotelTypeNum, "field 'jingjiaroomHotelTypeNum'", TextView.class);
        // Reused for every clickable lookup: the view is found as a plain View first so the same
        // instance can go to the typed fragment field, to the local field below, and to the
        // listener.
        View view;
        // indexSearchEdit is both a fragment field and a click target, so the description names
        // both; the cast LinearLayout and indexSearchEditView are the same object.
        view = Utils.findRequiredView(source, R.id.indexSearchEdit, "field 'indexSearchEdit' and method 'onViewClicked'");
        target.indexSearchEdit = Utils.castView(view, R.id.indexSearchEdit, "field 'indexSearchEdit'", LinearLayout.class);
        indexSearchEditView = view;
        // ButterKnife's debouncing listener ignores a second click on any debounced view until the
        // main thread has handled the first, so a fast double tap triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener here forwards the clicked view itself, so onViewClicked must tell
                // the thirteen sources apart by view id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.indexSearchEdit1, "field 'indexSearchEdit1' and method 'onViewClicked'");
        target.indexSearchEdit1 = Utils.castView(view, R.id.indexSearchEdit1, "field 'indexSearchEdit1'", LinearLayout.class);
        indexSearchEdit1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.indexSearchEdit2, "field 'indexSearchEdit2' and method 'onViewClicked'");
        target.indexSearchEdit2 = Utils.castView(view, R.id.indexSearchEdit2, "field 'indexSearchEdit2'", LinearLayout.class);
        indexSearchEdit2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A plain field lookup placed between click bindings; each lookup is independent, so its
        // position does not change the result.
        target.jingjiaroomtype = Utils.findRequiredViewAsType(source, R.id.jingjiaroomtype, "field 'jingjiaroomtype'", TextView.class);
        // Bound for clicks only: the description names just the method, the fragment gets no
        // field, and this local field is the only stored reference.
        view = Utils.findRequiredView(source, R.id.btn_my_location, "method 'onViewClicked'");
        btnMyLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnIndexItemSearch, "method 'onViewClicked'");
        btnIndexItemSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern as above; adding a clickable view needs a new local field here plus the
        // matching two lines in unbind, or its listener is never detached.
        view = Utils.findRequiredView(source, R.id.btnwholedayLoca, "method 'onViewClicked'");
        btnwholedayLocaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wholedaytextarrow, "method 'onViewClicked'");
        wholedaytextarrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wholedaypricearrow, "method 'onViewClicked'");
        wholedaypricearrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.temdayloca, "method 'onViewClicked'");
        temdaylocaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.temdaytodayarrow, "method 'onViewClicked'");
        temdaytodayarrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.temdaypricearrow, "method 'onViewClicked'");
        temdaypricearrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jingjiadayarrow, "method 'onViewClicked'");
        jingjiadayarrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jingjiaroomarrow, "method 'onViewClicked'");
        jingjiaroomarrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Subclasses overriding this must call it. Nulling this.target before clearing anything means
     * a second call throws at the guard without touching views.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fields can still be cleared after this.target is set to null
        // below.
        MainFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The fragment fields are cleared first, in the same order they were bound, so the
        // fragment no longer holds any view from the released layout.
        target.jingjiapriceedit = null;
        target.indexButtonTab = null;
        target.indexButton = null;
        target.rv_recommend = null;
        target.wholeDayRoom = null;
        target.tempRoom = null;
        target.woChuJia = null;
        target.temdaytodaytext = null;
        target.jingjiadaytext = null;
        target.wholedaytext = null;
        target.wholedaytext1 = null;
        target.wholedaytext2 = null;
        target.jingjiadaytext1 = null;
        target.jingjiadaytext2 = null;
        target.temdaytodaytext1 = null;
        target.wholedayloca = null;
        target.no_recommend_hotel = null;
        target.wholedaytextnum = null;
        target.wholedayprice = null;
        target.temdaylocatext = null;
        target.temdayprice = null;
        target.jingjiaroomnum = null;
        target.jingjiaroomtposition = null;
        target.jingjiadaytextnum = null;
        target.jingjiaroomHotelTypeNum = null;
        target.indexSearchEdit = null;
        target.indexSearchEdit1 = null;
        target.indexSearchEdit2 = null;
        target.jingjiaroomtype = null;

        // The anonymous listeners capture target, so removing them stops these views from keeping
        // the fragment reachable or calling its handler after unbind.
        indexSearchEditView.setOnClickListener(null);
        indexSearchEditView = null;
        indexSearchEdit1View.setOnClickListener(null);
        indexSearchEdit1View = null;
        indexSearchEdit2View.setOnClickListener(null);
        indexSearchEdit2View = null;
        btnMyLocationView.setOnClickListener(null);
        btnMyLocationView = null;
        btnIndexItemSearchView.setOnClickListener(null);
        btnIndexItemSearchView = null;
        btnwholedayLocaView.setOnClickListener(null);
        btnwholedayLocaView = null;
        wholedaytextarrowView.setOnClickListener(null);
        wholedaytextarrowView = null;
        wholedaypricearrowView.setOnClickListener(null);
        wholedaypricearrowView = null;
        temdaylocaView.setOnClickListener(null);
        temdaylocaView = null;
        temdaytodayarrowView.setOnClickListener(null);
        temdaytodayarrowView = null;
        temdaypricearrowView.setOnClickListener(null);
        temdaypricearrowView = null;
        jingjiadayarrowView.setOnClickListener(null);
        jingjiadayarrowView = null;
        jingjiaroomarrowView.setOnClickListener(null);
        jingjiaroomarrowView = null;
    }
}
