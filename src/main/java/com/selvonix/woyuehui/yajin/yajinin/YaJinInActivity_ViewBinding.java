/*
 * Connects YaJinInActivity's annotated fields and click handler to its layout, and
 * ButterKnife.bind in the activity's onCreate uses it. Each field is looked up by id in a source
 * view, by default the window's decor view, and cast to its declared type; the descriptive string
 * passed with each lookup names the field in the error if the view is absent or of another type.
 * The four clickable views get a debouncing listener that forwards to onViewClicked, and
 * references to them are kept for unbind. unbind nulls every field and listener and can run only
 * once.
 */
package com.selvonix.woyuehui.yajin.yajinin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;

public class YaJinInActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to reject a second call.
   */
  private YaJinInActivity target;

  /**
   * This and the next three fields are kept only so unbind can detach the click listeners set in
   * the constructor, after the target fields have been cleared.
   */
  private View toolbarLeftImgView;
  private View btnYaJinInView;
  private View yaJinInZhifubaoPointLinearView;
  private View yaJinInWeixinPointLinearView;

  @UiThread
  public YaJinInActivity_ViewBinding(YaJinInActivity target) {
    // Binds against the decor view, so every id must exist somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YaJinInActivity_ViewBinding(final YaJinInActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
    target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
    toolbarLeftImgView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so rapid
    // taps on one of these views reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single call and need no stored
    // reference.
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
    target.YaJinInPrice = Utils.findRequiredViewAsType(source, R.id.YaJinInPrice, "field 'YaJinInPrice'", TextView.class);
    target.yajinInLinear1 = Utils.findRequiredViewAsType(source, R.id.yajinInLinear1, "field 'yajinInLinear1'", LinearLayout.class);
    target.YaJinInZhifubaoPoint = Utils.findRequiredViewAsType(source, R.id.YaJinInZhifubaoPoint, "field 'YaJinInZhifubaoPoint'", ImageView.class);
    target.YaJinInWeixinPoint = Utils.findRequiredViewAsType(source, R.id.YaJinInWeixinPoint, "field 'YaJinInWeixinPoint'", ImageView.class);
    target.yajinInLinear2 = Utils.findRequiredViewAsType(source, R.id.yajinInLinear2, "field 'yajinInLinear2'", LinearLayout.class);
    target.tishiTitle = Utils.findRequiredViewAsType(source, R.id.tishiTitle, "field 'tishiTitle'", TextView.class);
    target.tishiContent1 = Utils.findRequiredViewAsType(source, R.id.tishiContent1, "field 'tishiContent1'", TextView.class);
    target.tishiContent2 = Utils.findRequiredViewAsType(source, R.id.tishiContent2, "field 'tishiContent2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnYaJinIn, "field 'btnYaJinIn' and method 'onViewClicked'");
    target.btnYaJinIn = Utils.castView(view, R.id.btnYaJinIn, "field 'btnYaJinIn'", TextView.class);
    btnYaJinInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbarRightText, "field 'toolbarRightText'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.YaJinInZhifubaoPointLinear, "field 'YaJinInZhifubaoPointLinear' and method 'onViewClicked'");
    target.YaJinInZhifubaoPointLinear = Utils.castView(view, R.id.YaJinInZhifubaoPointLinear, "field 'YaJinInZhifubaoPointLinear'", LinearLayout.class);
    yaJinInZhifubaoPointLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.YaJinInWeixinPointLinear, "field 'YaJinInWeixinPointLinear' and method 'onViewClicked'");
    target.YaJinInWeixinPointLinear = Utils.castView(view, R.id.YaJinInWeixinPointLinear, "field 'YaJinInWeixinPointLinear'", LinearLayout.class);
    yaJinInWeixinPointLinearView = view;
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
    YaJinInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call fails at the check above
    // instead of running on half-cleared state.
    this.target = null;

    target.toolbarLeftImg = null;
    target.toolbarCenterText = null;
    target.YaJinInPrice = null;
    target.yajinInLinear1 = null;
    target.YaJinInZhifubaoPoint = null;
    target.YaJinInWeixinPoint = null;
    target.yajinInLinear2 = null;
    target.tishiTitle = null;
    target.tishiContent1 = null;
    target.tishiContent2 = null;
    target.btnYaJinIn = null;
    target.toolbarRightText = null;
    target.toolBar = null;
    target.YaJinInZhifubaoPointLinear = null;
    target.YaJinInWeixinPointLinear = null;

    // Listeners are removed through the stored view references because the matching target fields
    // were nulled just above.
    toolbarLeftImgView.setOnClickListener(null);
    toolbarLeftImgView = null;
    btnYaJinInView.setOnClickListener(null);
    btnYaJinInView = null;
    yaJinInZhifubaoPointLinearView.setOnClickListener(null);
    yaJinInZhifubaoPointLinearView = null;
    yaJinInWeixinPointLinearView.setOnClickListener(null);
    yaJinInWeixinPointLinearView = null;
  }
}
