/*
 * Connects the views of a MoHuSearchActivity layout to that activity's fields, routes clicks on
 * two of them to its onViewClicked method, and undoes both on unbind. The two-argument constructor
 * finds each view by id under a root view. The Utils helpers use the quoted description in the
 * error they raise when a required view is absent or has the wrong type. The binding keeps the
 * target and the two clickable views so that unbind can clear the fields and detach those
 * listeners, and unbind works once per binding.
 */
package com.selvonix.woyuehui.index.mohusearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.utils.statuslayout.StatusLinearLayout;

public class MoHuSearchActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, set to null by unbind so that the same field also marks the binding as
     * already cleared.
     */
    private MoHuSearchActivity target;

    /**
     * The two views that got click listeners, kept so that unbind can detach them without
     * searching the hierarchy again.
     */
    private View view2131689611;
    private View view2131690415;

    @UiThread
    public MoHuSearchActivity_ViewBinding(MoHuSearchActivity target) {
        // Uses the window's decor view as the root, so the lookups succeed only after the
        // activity's layout has been attached to its window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoHuSearchActivity_ViewBinding(final MoHuSearchActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method because this one view is stored and
        // also wired for clicks.
        view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
        target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
        view2131689611 = view;
        // The debouncing listener drops a repeat click that arrives too soon after an accepted
        // one, so a double tap reaches the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both clickable views share this one handler, so onViewClicked must tell them
                // apart by the view it is passed.
                target.onViewClicked(p0);
            }
        });
        // Views from here on are only assigned to fields; none of them gets a listener.
        target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
        target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbarRightText, "field 'toolbarRightText'", TextView.class);
        target.searchTopRela = Utils.findRequiredViewAsType(source, R.id.searchTopRela, "field 'searchTopRela'", StatusLinearLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.mohuSearchLine = Utils.findRequiredViewAsType(source, R.id.mohuSearchLine, "field 'mohuSearchLine'", LinearLayout.class);
        target.searchHistoryGrideView = Utils.findRequiredViewAsType(source, R.id.searchHistoryGrideView, "field 'searchHistoryGrideView'", GridView.class);
        target.searchHistoryLine = Utils.findRequiredViewAsType(source, R.id.searchHistoryLine, "field 'searchHistoryLine'", LinearLayout.class);
        target.mohuSearchRela = Utils.findRequiredViewAsType(source, R.id.mohuSearchRela, "field 'mohuSearchRela'", FrameLayout.class);
        target.searchListView = Utils.findRequiredViewAsType(source, R.id.searchListView, "field 'searchListView'", ListView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", LinearLayout.class);
        target.problemImg = Utils.findRequiredViewAsType(source, R.id.problemImg, "field 'problemImg'", ImageView.class);
        target.problemText = Utils.findRequiredViewAsType(source, R.id.problemText, "field 'problemText'", TextView.class);
        // The reload view is the second clickable view, handled the same way as the toolbar image
        // above.
        view = Utils.findRequiredView(source, R.id.btnReload, "field 'btnReload' and method 'onViewClicked'");
        target.btnReload = Utils.castView(view, R.id.btnReload, "field 'btnReload'", TextView.class);
        view2131690415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.problemView = Utils.findRequiredViewAsType(source, R.id.problemView, "field 'problemView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies and then nulls the target before clearing anything, so a second unbind throws
        // instead of repeating the work.
        MoHuSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity no longer holds views from the unbound layout.
        target.toolbarLeftImg = null;
        target.toolbarCenterText = null;
        target.toolbarRightText = null;
        target.searchTopRela = null;
        target.etSearch = null;
        target.mohuSearchLine = null;
        target.searchHistoryGrideView = null;
        target.searchHistoryLine = null;
        target.mohuSearchRela = null;
        target.searchListView = null;
        target.toolBar = null;
        target.problemImg = null;
        target.problemText = null;
        target.btnReload = null;
        target.problemView = null;

        // The listeners capture the activity, so removing them drops the views' references back to
        // it; the view fields are then nulled too.
        view2131689611.setOnClickListener(null);
        view2131689611 = null;
        view2131690415.setOnClickListener(null);
        view2131690415 = null;
    }
}
