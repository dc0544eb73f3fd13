/*
 * Attaches the views of a LocaActivity layout to the activity's fields and wires the two toolbar
 * views to its click handler, then undoes all of it on unbind. The two-argument constructor looks
 * up each required id under the given root view, casts the view to the field's type and assigns
 * it. The one-argument form uses the window's decor view as that root. The binder keeps the target
 * and the two clickable views so that unbind can null every field, detach both listeners and
 * refuse to run a second time.
 */
package com.selvonix.woyuehui.index.locaactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.index.locacity.view.SideBar;

public class LocaActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; setting it to null there is what marks the bindings as cleared.
   */
  private LocaActivity target;

  /**
   * Stored only so unbind can remove the click listener from the same view after the target's
   * field has been nulled.
   */
  private View toolbarLeftImgView;
  private View toolbarRightTextView;

  @UiThread
  public LocaActivity_ViewBinding(LocaActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout lies
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocaActivity_ViewBinding(final LocaActivity target, View source) {
    this.target = target;
    // A required lookup fails with an error if the id is absent; the description string names the
    // field and method in that message.
    View view =
        Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
    target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
    toolbarLeftImgView = view;
    // Both toolbar views call the same onViewClicked, so the activity must tell them apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no click handler are found and cast in a single step.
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
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    target.morenLocaText = Utils.findRequiredViewAsType(source, R.id.morenLocaText, "field 'morenLocaText'", TextView.class);
    target.morenLocaProgressBar = Utils.findRequiredViewAsType(source, R.id.morenLocaProgressBar, "field 'morenLocaProgressBar'", ProgressBar.class);
    target.hotGrideView = Utils.findRequiredViewAsType(source, R.id.hotGrideView, "field 'hotGrideView'", GridView.class);
    target.locaItem1 = Utils.findRequiredViewAsType(source, R.id.locaItem1, "field 'locaItem1'", LinearLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
    target.centerHintTv = Utils.findRequiredViewAsType(source, R.id.centerHintTv, "field 'centerHintTv'", TextView.class);
    target.locaItem2 = Utils.findRequiredViewAsType(source, R.id.locaItem2, "field 'locaItem2'", LinearLayout.class);
    target.lineHotCity = Utils.findRequiredViewAsType(source, R.id.lineHotCity, "field 'lineHotCity'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocaActivity target = this.target;
    // A second unbind fails here instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeftImg = null;
    target.toolbarCenterText = null;
    target.toolbarRightText = null;
    target.searchEt = null;
    target.morenLocaText = null;
    target.morenLocaProgressBar = null;
    target.hotGrideView = null;
    target.locaItem1 = null;
    target.listview = null;
    target.sidebar = null;
    target.centerHintTv = null;
    target.locaItem2 = null;
    target.lineHotCity = null;

    // The stored view references are used because the target's own fields were nulled just above.
    toolbarLeftImgView.setOnClickListener(null);
    toolbarLeftImgView = null;
    toolbarRightTextView.setOnClickListener(null);
    toolbarRightTextView = null;
  }
}
