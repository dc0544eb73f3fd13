/*
 * Binds the eight view fields of a system message row holder to the children of its item view, and
 * releases them again. The constructor fills every field from the row layout and keeps the holder.
 * unbind drops the holder first and then nulls each field, so it works once and throws on a second
 * call.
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
import com.selvonix.woyuehui.utils.CircleImageView;
import com.selvonix.woyuehui.utils.SlideLayout;

public class SystemMsgAdapter$MsgViewHolder_ViewBinding implements Unbinder {
  private SystemMsgAdapter.MsgViewHolder target;

  @UiThread
  public SystemMsgAdapter$MsgViewHolder_ViewBinding(SystemMsgAdapter.MsgViewHolder target,
      View source) {
    // unbind clears this stored holder. Once it is null, the bindings count as released.
    this.target = target;

    // Every field uses a required lookup. A missing id, or a view of another class, throws during
    // construction with the quoted field name. This includes the custom circle image and the slide
    // layout.
    target.systemMsgItemDelet = Utils.findRequiredViewAsType(source, R.id.systemMsgItemDelet, "field 'systemMsgItemDelet'", LinearLayout.class);
    target.systemMsgItemPortrait = Utils.findRequiredViewAsType(source, R.id.systemMsgItemPortrait, "field 'systemMsgItemPortrait'", CircleImageView.class);
    target.systemMsgItemRedPoint = Utils.findRequiredViewAsType(source, R.id.systemMsgItemRedPoint, "field 'systemMsgItemRedPoint'", ImageView.class);
    target.systemMsgItemTitle = Utils.findRequiredViewAsType(source, R.id.systemMsgItemTitle, "field 'systemMsgItemTitle'", TextView.class);
    target.systemMsgItemContent = Utils.findRequiredViewAsType(source, R.id.systemMsgItemContent, "field 'systemMsgItemContent'", TextView.class);
    target.systemMsgItemLinear = Utils.findRequiredViewAsType(source, R.id.systemMsgItemLinear, "field 'systemMsgItemLinear'", LinearLayout.class);
    target.systemMsgSwipe = Utils.findRequiredViewAsType(source, R.id.systemMsgSwipe, "field 'systemMsgSwipe'", SlideLayout.class);
    target.systemMsgItemTime = Utils.findRequiredViewAsType(source, R.id.systemMsgItemTime, "field 'systemMsgItemTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMsgAdapter.MsgViewHolder target = this.target;
    // Guards against a second release, since the first call already nulled the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.systemMsgItemDelet = null;
    target.systemMsgItemPortrait = null;
    target.systemMsgItemRedPoint = null;
    target.systemMsgItemTitle = null;
    target.systemMsgItemContent = null;
    target.systemMsgItemLinear = null;
    target.systemMsgSwipe = null;
    target.systemMsgItemTime = null;
  }
}
