/*
 * Connects ManageNormalMsgActivity's annotated fields and click handler to the views in its
 * layout, and later disconnects them. The constructor finds each view by id under the given root,
 * casts it to the field's type and assigns it. The four clickable views also get a debouncing
 * listener that forwards to onViewClicked. unbind clears every field and listener and may run only
 * once per binding.
 */
package com.selvonix.woyuehui.normalmsg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;

public class ManageNormalMsgActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ManageNormalMsgActivity target;

  /**
   * The four clickable views are kept so that unbind can remove their listeners without a new
   * lookup.
   */
  private View view2131755179;

  private View view2131755430;

  private View view2131755434;

  private View view2131755440;

  @UiThread
  public ManageNormalMsgActivity_ViewBinding(ManageNormalMsgActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageNormalMsgActivity_ViewBinding(final ManageNormalMsgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and its message names the field and the
    // method, so a layout without this view fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
    target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
    view2131755179 = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so quick
    // repeat taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get a combined find-and-cast and no listener.
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbarRightText, "field 'toolbarRightText'", TextView.class);
    target.norMalMsgName = Utils.findRequiredViewAsType(source, R.id.norMalMsgName, "field 'norMalMsgName'", EditText.class);
    target.norMalMsgSexTextView = Utils.findRequiredViewAsType(source, R.id.norMalMsgSexTextView, "field 'norMalMsgSexTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.norMalMsgSex, "field 'norMalMsgSex' and method 'onViewClicked'");
    target.norMalMsgSex = Utils.castView(view, R.id.norMalMsgSex, "field 'norMalMsgSex'", LinearLayout.class);
    view2131755430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.norMalMsgPhoneNum = Utils.findRequiredViewAsType(source, R.id.norMalMsgPhoneNum, "field 'norMalMsgPhoneNum'", EditText.class);
    target.LinearPart1 = Utils.findRequiredViewAsType(source, R.id.LinearPart1, "field 'LinearPart1'", LinearLayout.class);
    target.norMalMsgBirthTextView = Utils.findRequiredViewAsType(source, R.id.norMalMsgBirthTextView, "field 'norMalMsgBirthTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.norMalMsgBirth, "field 'norMalMsgBirth' and method 'onViewClicked'");
    target.norMalMsgBirth = Utils.castView(view, R.id.norMalMsgBirth, "field 'norMalMsgBirth'", LinearLayout.class);
    view2131755434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.norMalMsgIDcardNum = Utils.findRequiredViewAsType(source, R.id.norMalMsgIDcardNum, "field 'norMalMsgIDcardNum'", EditText.class);
    target.LinearPart2 = Utils.findRequiredViewAsType(source, R.id.LinearPart2, "field 'LinearPart2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", TextView.class);
    view2131755440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toggleButton gets no listener here; the activity adds its change listener itself after bind.
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.toggleButton, "field 'toggleButton'", ToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageNormalMsgActivity target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.toolbarLeftImg = null;
    target.toolbarCenterText = null;
    target.toolbarRightText = null;
    target.norMalMsgName = null;
    target.norMalMsgSexTextView = null;
    target.norMalMsgSex = null;
    target.norMalMsgPhoneNum = null;
    target.LinearPart1 = null;
    target.norMalMsgBirthTextView = null;
    target.norMalMsgBirth = null;
    target.norMalMsgIDcardNum = null;
    target.LinearPart2 = null;
    target.btnSave = null;
    target.toggleButton = null;

    // Removing the listeners stops the views from keeping the activity alive through the callbacks
    // that capture target.
    view2131755179.setOnClickListener(null);
    view2131755179 = null;
    view2131755430.setOnClickListener(null);
    view2131755430 = null;
    view2131755434.setOnClickListener(null);
    view2131755434 = null;
    view2131755440.setOnClickListener(null);
    view2131755440 = null;
  }
}
