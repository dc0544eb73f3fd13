/*
 * Connects the views of a SearchActivity layout to that activity's fields and sends clicks on ten
 * of them to one shared onViewClicked method. The clickable views include the back and map icons,
 * the search edit box, the reload and float-data buttons, four sort-header rows and tv_time1. The
 * two-argument constructor looks up each view by id under a root view in a fixed order, storing it
 * in the activity and, for clickable ones, also in a private field. Utils uses the quoted
 * description in the error it raises when a view is missing or of the wrong type. Lookups that run
 * before such an error stay assigned. Unbind nulls the activity's fields, then detaches and
 * forgets the ten listeners, and succeeds once per binding.
 */
package com.selvonix.woyuehui.index.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.utils.swiperecyclerview.SwipeRecyclerViewPower;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind and doubles as the marker that the bindings are still live.
     */
    private SearchActivity target;

    /**
     * One private field per view that gets a click listener, ten in all, each matched by a pair of
     * lines in unbind.
     */
    private View view2131690905;
    private View view2131690913;
    private View view2131690914;
    private View view2131689974;
    private View view2131690421;
    private View view2131690916;
    private View view2131690919;
    private View view2131690921;
    private View view2131690923;
    private View view2131690925;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // Binds against the window's decor view, so the activity's content must already be set or
        // the first lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // Each clickable view follows the same steps: find it, cast it to the field's type,
        // remember it for unbind, then attach a listener that forwards to onViewClicked.
        view = Utils.findRequiredView(source, R.id.backIcon, "field 'backIcon' and method 'onViewClicked'");
        target.backIcon = Utils.castView(view, R.id.backIcon, "field 'backIcon'", LinearLayout.class);
        view2131690905 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The edit box also gets a click listener, so a tap on it reaches onViewClicked as well as
        // giving it focus.
        view = Utils.findRequiredView(source, R.id.indexSearEdit, "field 'indexSearEdit' and method 'onViewClicked'");
        target.indexSearEdit = Utils.castView(view, R.id.indexSearEdit, "field 'indexSearEdit'", EditText.class);
        view2131690913 = view;
        // All ten listeners are debouncing ones, so a quick second tap on any of these views soon
        // after an accepted one is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // A single handler serves all ten views, so onViewClicked has to branch on the
                // view passed in.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mapIcon, "field 'mapIcon' and method 'onViewClicked'");
        target.mapIcon = Utils.castView(view, R.id.mapIcon, "field 'mapIcon'", ImageView.class);
        view2131690914 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These title rows and labels are only stored; taps on them are not routed anywhere by
        // this binding.
        target.SearchToolBar = Utils.findRequiredViewAsType(source, R.id.SearchToolBar, "field 'SearchToolBar'", LinearLayout.class);
        target.sumTittle = Utils.findRequiredViewAsType(source, R.id.sumTittle, "field 'sumTittle'", TextView.class);
        target.distanceTittle = Utils.findRequiredViewAsType(source, R.id.distanceTittle, "field 'distanceTittle'", TextView.class);
        target.priceTittle = Utils.findRequiredViewAsType(source, R.id.priceTittle, "field 'priceTittle'", TextView.class);
        target.evalueTittle = Utils.findRequiredViewAsType(source, R.id.evalueTittle, "field 'evalueTittle'", TextView.class);
        target.SearchTittle = Utils.findRequiredViewAsType(source, R.id.SearchTittle, "field 'SearchTittle'", LinearLayout.class);
        // The list field is typed as SwipeRecyclerViewPower, so the layout must hold that class,
        // or a subclass, at this id.
        target.searchSwipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchSwipeRecyclerView, "field 'searchSwipeRecyclerView'", SwipeRecyclerViewPower.class);
        target.problemImg = Utils.findRequiredViewAsType(source, R.id.problemImg, "field 'problemImg'", ImageView.class);
        target.problemText = Utils.findRequiredViewAsType(source, R.id.problemText, "field 'problemText'", TextView.class);
        // The reload button is bound like the header views: stored, remembered and forwarded to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.btnReload, "field 'btnReload' and method 'onViewClicked'");
        target.btnReload = Utils.castView(view, R.id.btnReload, "field 'btnReload'", TextView.class);
        view2131689974 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.problemView = Utils.findRequiredViewAsType(source, R.id.problemView, "field 'problemView'", LinearLayout.class);
        target.FloatNotDataTextView = Utils.findRequiredViewAsType(source, R.id.FloatNotDataTextView, "field 'FloatNotDataTextView'", TextView.class);
        // FloatDataButton is the next clickable view; its neighbours FloatNotDataTextView and
        // haveDataLine are only stored.
        view = Utils.findRequiredView(source, R.id.FloatDataButton, "field 'FloatDataButton' and method 'onViewClicked'");
        target.FloatDataButton = Utils.castView(view, R.id.FloatDataButton, "field 'FloatDataButton'", TextView.class);
        view2131690421 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The float button image and the sort arrows below are read-only references; clicks for
        // sorting come from the enclosing rows bound after them.
        target.haveDataLine = Utils.findRequiredViewAsType(source, R.id.haveDataLine, "field 'haveDataLine'", LinearLayout.class);
        target.searchFloatButton = Utils.findRequiredViewAsType(source, R.id.searchFloatButton, "field 'searchFloatButton'", ImageView.class);
        target.FloatDataRela = Utils.findRequiredViewAsType(source, R.id.FloatDataRela, "field 'FloatDataRela'", RelativeLayout.class);
        target.distanceImg = Utils.findRequiredViewAsType(source, R.id.distanceImg, "field 'distanceImg'", ImageView.class);
        target.priceImg = Utils.findRequiredViewAsType(source, R.id.priceImg, "field 'priceImg'", ImageView.class);
        target.evalueImg = Utils.findRequiredViewAsType(source, R.id.evalueImg, "field 'evalueImg'", ImageView.class);
        // The four sort rows, sum, distance, price and evaluation, are each bound as clickable
        // layouts and share the one handler.
        view = Utils.findRequiredView(source, R.id.sumLinear, "field 'sumLinear' and method 'onViewClicked'");
        target.sumLinear = Utils.castView(view, R.id.sumLinear, "field 'sumLinear'", LinearLayout.class);
        view2131690916 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.distanceLinear, "field 'distanceLinear' and method 'onViewClicked'");
        target.distanceLinear = Utils.castView(view, R.id.distanceLinear, "field 'distanceLinear'", LinearLayout.class);
        view2131690919 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.priceLinear, "field 'priceLinear' and method 'onViewClicked'");
        target.priceLinear = Utils.castView(view, R.id.priceLinear, "field 'priceLinear'", LinearLayout.class);
        view2131690921 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.evalueLinear, "field 'evalueLinear' and method 'onViewClicked'");
        target.evalueLinear = Utils.castView(view, R.id.evalueLinear, "field 'evalueLinear'", LinearLayout.class);
        view2131690923 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list, the row and the search container are stored without listeners.
        target.duibiListView = Utils.findRequiredViewAsType(source, R.id.duibiListView, "field 'duibiListView'", ListView.class);
        target.duibButton = Utils.findRequiredViewAsType(source, R.id.duibButton, "field 'duibButton'", LinearLayout.class);
        target.searchLinear = Utils.findRequiredViewAsType(source, R.id.searchLinear, "field 'searchLinear'", LinearLayout.class);
        // tv_time1 is the last clickable view, and its field name is kept exactly as it appears in
        // the activity.
        view = Utils.findRequiredView(source, R.id.tv_time1, "field 'tv_time1' and method 'onViewClicked'");
        target.tv_time1 = Utils.castView(view, R.id.tv_time1, "field 'tv_time1'", TextView.class);
        view2131690925 = view;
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
        // Reads the target into a local, fails if it is already null, then clears it, so a second
        // call throws rather than nulling views twice.
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor assigned is set back to null, including those that also got
        // listeners.
        target.backIcon = null;
        target.indexSearEdit = null;
        target.mapIcon = null;
        target.SearchToolBar = null;
        target.sumTittle = null;
        target.distanceTittle = null;
        target.priceTittle = null;
        target.evalueTittle = null;
        target.SearchTittle = null;
        target.searchSwipeRecyclerView = null;
        target.problemImg = null;
        target.problemText = null;
        target.btnReload = null;
        target.problemView = null;
        target.FloatNotDataTextView = null;
        target.FloatDataButton = null;
        target.haveDataLine = null;
        target.searchFloatButton = null;
        target.FloatDataRela = null;
        target.distanceImg = null;
        target.priceImg = null;
        target.evalueImg = null;
        target.sumLinear = null;
        target.distanceLinear = null;
        target.priceLinear = null;
        target.evalueLinear = null;
        target.duibiListView = null;
        target.duibButton = null;
        target.searchLinear = null;
        target.tv_time1 = null;

        // Detaches each listener before dropping the stored view, since every listener captures
        // the activity and would otherwise keep it reachable from the view.
        view2131690905.setOnClickListener(null);
        view2131690905 = null;
        view2131690913.setOnClickListener(null);
        view2131690913 = null;
        view2131690914.setOnClickListener(null);
        view2131690914 = null;
        view2131689974.setOnClickListener(null);
        view2131689974 = null;
        view2131690421.setOnClickListener(null);
        view2131690421 = null;
        view2131690916.setOnClickListener(null);
        view2131690916 = null;
        view2131690919.setOnClickListener(null);
        view2131690919 = null;
        view2131690921.setOnClickListener(null);
        view2131690921 = null;
        view2131690923.setOnClickListener(null);
        view2131690923 = null;
        // The last pair clears tv_time1, after which the binding holds no views and no activity.
        view2131690925.setOnClickListener(null);
        view2131690925 = null;
    }
}
