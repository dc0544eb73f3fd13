/*
 * Links YaJinOutActivity's fields to views in its layout, points three clickable views at
 * onViewClicked, and undoes all of it in unbind. The one-argument constructor searches from the
 * window's decor view. Each lookup needs its id present and its view of the stated type, so layout
 * edits must keep both. The three view2131755179-style fields keep the clickable views so that
 * unbind can detach their listeners.
 */
package com.selvonix.woyuehui.yajin.yajinout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;

public class YaJinOutActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which makes a second unbind throw instead of running twice.
   */
  private YaJinOutActivity target;

  private View view2131755179;

  private View view2131755773;

  private View view2131755774;

  @UiThread
  public YaJinOutActivity_ViewBinding(YaJinOutActivity target) {
    // The decor view covers the whole window content, so any id from setContentView's layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YaJinOutActivity_ViewBinding(final YaJinOutActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with the field and method named in this text. castView also rejects a
    // view of the wrong class the same way.
    view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
    target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
    view2131755179 = view;
    // The debouncing listener drops a second click that comes before its reset runs on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
    target.YaJinOutPrice = Utils.findRequiredViewAsType(source, R.id.YaJinOutPrice, "field 'YaJinOutPrice'", TextView.class);
    target.YaJinOutPriceTitle = Utils.findRequiredViewAsType(source, R.id.YaJinOutPriceTitle, "field 'YaJinOutPriceTitle'", TextView.class);
    target.yajinInLinear1 = Utils.findRequiredViewAsType(source, R.id.yajinInLinear1, "field 'yajinInLinear1'", LinearLayout.class);
    target.YaJinOutPhoneEdit = Utils.findRequiredViewAsType(source, R.id.YaJinOutPhoneEdit, "field 'YaJinOutPhoneEdit'", EditText.class);
    target.YaJinOutPhoneInp = Utils.findRequiredViewAsType(source, R.id.YaJinOutPhoneInp, "field 'YaJinOutPhoneInp'", TextInputLayout.class);
    target.YaJinOutYZMEdit = Utils.findRequiredViewAsType(source, R.id.YaJinOutYZMEdit, "field 'YaJinOutYZMEdit'", EditText.class);
    target.regYZMInp = Utils.findRequiredViewAsType(source, R.id.regYZMInp, "field 'regYZMInp'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btnYaJinOutYZM, "field 'btnYaJinOutYZM' and method 'onViewClicked'");
    target.btnYaJinOutYZM = Utils.castView(view, R.id.btnYaJinOutYZM, "field 'btnYaJinOutYZM'", TextView.class);
    view2131755773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yajinInLinear2 = Utils.findRequiredViewAsType(source, R.id.yajinInLinear2, "field 'yajinInLinear2'", LinearLayout.class);
    target.tishiTitle = Utils.findRequiredViewAsType(source, R.id.tishiTitle, "field 'tishiTitle'", TextView.class);
    target.tishiContent1 = Utils.findRequiredViewAsType(source, R.id.tishiContent1, "field 'tishiContent1'", TextView.class);
    target.tishiContent2 = Utils.findRequiredViewAsType(source, R.id.tishiContent2, "field 'tishiContent2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnYaJinOut, "field 'btnYaJinOut' and method 'onViewClicked'");
    target.btnYaJinOut = Utils.castView(view, R.id.btnYaJinOut, "field 'btnYaJinOut'", TextView.class);
    view2131755774 = view;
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
    YaJinOutActivity target = this.target;
    // The null check guards against a repeated unbind; target is read into a local first so the
    // field can be cleared before the views are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeftImg = null;
    target.toolbarCenterText = null;
    target.YaJinOutPrice = null;
    target.YaJinOutPriceTitle = null;
    target.yajinInLinear1 = null;
    target.YaJinOutPhoneEdit = null;
    target.YaJinOutPhoneInp = null;
    target.YaJinOutYZMEdit = null;
    target.regYZMInp = null;
    target.btnYaJinOutYZM = null;
    target.yajinInLinear2 = null;
    target.tishiTitle = null;
    target.tishiContent1 = null;
    target.tishiContent2 = null;
    target.btnYaJinOut = null;

    // Removing the listeners drops their references to the activity, which would otherwise stay
    // reachable from the views.
    view2131755179.setOnClickListener(null);
    view2131755179 = null;
    view2131755773.setOnClickListener(null);
    view2131755773 = null;
    view2131755774.setOnClickListener(null);
    view2131755774 = null;
  }
}
