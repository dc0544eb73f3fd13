/*
 * Connects a NormalMsgViewHolder to the eight views of its row. The constructor finds each view by
 * id in source and assigns it to the matching holder field, and unbind clears them all once.
 */
package com.selvonix.woyuehui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.utils.SlideLayout;

public class NormalMsgAdapter$NormalMsgViewHolder_ViewBinding implements Unbinder {
  private NormalMsgAdapter.NormalMsgViewHolder target;

  @UiThread
  public NormalMsgAdapter$NormalMsgViewHolder_ViewBinding(
      NormalMsgAdapter.NormalMsgViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the id is absent or the
    // view has another type. Binding therefore fails at once on a mismatched layout.
    target.normalmsgGreenBgHeader = Utils.findRequiredViewAsType(source, R.id.normalmsgGreenBgHeader, "field 'normalmsgGreenBgHeader'", TextView.class);
    target.normalmsgUserName = Utils.findRequiredViewAsType(source, R.id.normalmsgUserName, "field 'normalmsgUserName'", TextView.class);
    target.normalmsgIDCard = Utils.findRequiredViewAsType(source, R.id.normalmsgIDCard, "field 'normalmsgIDCard'", TextView.class);
    target.normalmsgLinear = Utils.findRequiredViewAsType(source, R.id.normalmsgLinear, "field 'normalmsgLinear'", LinearLayout.class);
    target.normalmsgModify = Utils.findRequiredViewAsType(source, R.id.normalmsgModify, "field 'normalmsgModify'", ImageView.class);
    target.normalmsgDelet = Utils.findRequiredViewAsType(source, R.id.normalmsgDelet, "field 'normalmsgDelet'", ImageView.class);
    target.normalmsgSwilayout = Utils.findRequiredViewAsType(source, R.id.normalmsgSwilayout, "field 'normalmsgSwilayout'", SlideLayout.class);
    target.replace = Utils.findRequiredViewAsType(source, R.id.replace, "field 'replace'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalMsgAdapter.NormalMsgViewHolder target = this.target;
    // The target is nulled before the fields, so a second unbind throws here rather than repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the holder's hold on the row's views, mirroring the eight
    // assignments above.
    target.normalmsgGreenBgHeader = null;
    target.normalmsgUserName = null;
    target.normalmsgIDCard = null;
    target.normalmsgLinear = null;
    target.normalmsgModify = null;
    target.normalmsgDelet = null;
    target.normalmsgSwilayout = null;
    target.replace = null;
  }
}
