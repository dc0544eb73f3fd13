/*
 * Wires the guide screen's pager and dot-indicator layout into the activity's fields, looking both
 * up by id; unbind clears those fields again. The one-argument constructor searches the window's
 * decor view, so it must run after the content view is set. A missing or wrongly typed view throws
 * when binding.
 */
package com.selvonix.woyuehui.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.guiViewPagers = Utils.findRequiredViewAsType(source, R.id.guiViewPagers, "field 'guiViewPagers'", ViewPager.class);
    target.guidePoints = Utils.findRequiredViewAsType(source, R.id.guidePoints, "field 'guidePoints'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second call to unbind throws here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guiViewPagers = null;
    target.guidePoints = null;
  }
}
