/*
 * Connects a PKActivity to the views of its layout and later clears that link. The constructor
 * finds each required view by id under a root view, casts it and stores it on the activity. The
 * bound views are a toolbar, a ListView, eight image-and-text pairs, and four blocks of the same
 * shape, each made of a TextView, eight ImageViews and a LinearLayout. Only toolbarLeftImg gets a
 * click listener, which forwards to the activity's onViewClicked. unbind nulls every field and
 * removes that one listener, and it may run only once.
 */
package com.selvonix.woyuehui.index.search.pk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;

public class PKActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. The constructor sets it and unbind resets it to null,
   * which unbind checks to refuse a second call.
   */
  private PKActivity target;

  /**
   * Holds the toolbarLeftImg view, the only one with a listener. unbind can still reach it here
   * after nulling the activity's field.
   */
  private View view2131755179;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set, or the first lookup throws.
   */
  @UiThread
  public PKActivity_ViewBinding(PKActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a missing id or a mismatched widget class throws
   * IllegalStateException with the quoted description. Fields already assigned before the failure
   * are left in place.
   */
  @UiThread
  public PKActivity_ViewBinding(final PKActivity target, View source) {
    this.target = target;

    View view;
    // Found and cast in two steps, because the same instance must also be stored in view2131755179
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
    target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
    view2131755179 = view;
    // DebouncingOnClickListener ignores repeat clicks until a reset it posts to the main thread
    // has run, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through. In this binding that view is always toolbarLeftImg.
        target.onViewClicked(p0);
      }
    });
    // From here on the views get no listeners and are found and cast in one call each.
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbarRightText, "field 'toolbarRightText'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", LinearLayout.class);
    target.pkListView = Utils.findRequiredViewAsType(source, R.id.pkListView, "field 'pkListView'", ListView.class);
    // Eight image-and-text pairs follow, numbered 1 to 8, each image bound just before its text.
    target.pkRecyclerViewimgview1 = Utils.findRequiredViewAsType(source, R.id.pkRecyclerViewimgview1, "field 'pkRecyclerViewimgview1'", ImageView.class);
    target.serviceType1 = Utils.findRequiredViewAsType(source, R.id.serviceType1, "field 'serviceType1'", TextView.class);
    target.pkRecyclerViewimgview2 = Utils.findRequiredViewAsType(source, R.id.pkRecyclerViewimgview2, "field 'pkRecyclerViewimgview2'", ImageView.class);
    target.serviceType2 = Utils.findRequiredViewAsType(source, R.id.serviceType2, "field 'serviceType2'", TextView.class);
    target.pkRecyclerViewimgview3 = Utils.findRequiredViewAsType(source, R.id.pkRecyclerViewimgview3, "field 'pkRecyclerViewimgview3'", ImageView.class);
    target.serviceType3 = Utils.findRequiredViewAsType(source, R.id.serviceType3, "field 'serviceType3'", TextView.class);
    target.pkRecyclerViewimgview4 = Utils.findRequiredViewAsType(source, R.id.pkRecyclerViewimgview4, "field 'pkRecyclerViewimgview4'", ImageView.class);
    // The fourth pair's text field is serviceType with no digit, bound from R.id.serviceType. The
    // field, the id and the matching line in unbind have to change together.
    target.serviceType = Utils.findRequiredViewAsType(source, R.id.serviceType, "field 'serviceType'", TextView.class);
    target.pkRecyclerViewimgview5 = Utils.findRequiredViewAsType(source, R.id.pkRecyclerViewimgview5, "field 'pkRecyclerViewimgview5'", ImageView.class);
    target.serviceType5 = Utils.findRequiredViewAsType(source, R.id.serviceType5, "field 'serviceType5'", TextView.class);
    target.pkRecyclerViewimgview6 = Utils.findRequiredViewAsType(source, R.id.pkRecyclerViewimgview6, "field 'pkRecyclerViewimgview6'", ImageView.class);
    target.serviceType6 = Utils.findRequiredViewAsType(source, R.id.serviceType6, "field 'serviceType6'", TextView.class);
    target.pkRecyclerViewimgview7 = Utils.findRequiredViewAsType(source, R.id.pkRecyclerViewimgview7, "field 'pkRecyclerViewimgview7'", ImageView.class);
    target.serviceType7 = Utils.findRequiredViewAsType(source, R.id.serviceType7, "field 'serviceType7'", TextView.class);
    target.pkRecyclerViewimgview8 = Utils.findRequiredViewAsType(source, R.id.pkRecyclerViewimgview8, "field 'pkRecyclerViewimgview8'", ImageView.class);
    target.serviceType8 = Utils.findRequiredViewAsType(source, R.id.serviceType8, "field 'serviceType8'", TextView.class);
    // Block A: the levelA text, then eight ImageViews in the order WIFI, HOTWATER, BREAKF, TV,
    // CLOCK, STOP, HAIR, TIME, then the levelLinearA container.
    target.levelA = Utils.findRequiredViewAsType(source, R.id.levelA, "field 'levelA'", TextView.class);
    target.levelAWIFI = Utils.findRequiredViewAsType(source, R.id.levelAWIFI, "field 'levelAWIFI'", ImageView.class);
    target.levelAHOTWATER = Utils.findRequiredViewAsType(source, R.id.levelAHOTWATER, "field 'levelAHOTWATER'", ImageView.class);
    target.levelABREAKF = Utils.findRequiredViewAsType(source, R.id.levelABREAKF, "field 'levelABREAKF'", ImageView.class);
    target.levelATV = Utils.findRequiredViewAsType(source, R.id.levelATV, "field 'levelATV'", ImageView.class);
    target.levelACLOCK = Utils.findRequiredViewAsType(source, R.id.levelACLOCK, "field 'levelACLOCK'", ImageView.class);
    target.levelASTOP = Utils.findRequiredViewAsType(source, R.id.levelASTOP, "field 'levelASTOP'", ImageView.class);
    target.levelAHAIR = Utils.findRequiredViewAsType(source, R.id.levelAHAIR, "field 'levelAHAIR'", ImageView.class);
    target.levelATIME = Utils.findRequiredViewAsType(source, R.id.levelATIME, "field 'levelATIME'", ImageView.class);
    target.levelLinearA = Utils.findRequiredViewAsType(source, R.id.levelLinearA, "field 'levelLinearA'", LinearLayout.class);
    // Block B repeats block A's lookups with B in every id and field name.
    target.levelB = Utils.findRequiredViewAsType(source, R.id.levelB, "field 'levelB'", TextView.class);
    target.levelBWIFI = Utils.findRequiredViewAsType(source, R.id.levelBWIFI, "field 'levelBWIFI'", ImageView.class);
    target.levelBHOTWATER = Utils.findRequiredViewAsType(source, R.id.levelBHOTWATER, "field 'levelBHOTWATER'", ImageView.class);
    target.levelBBREAKF = Utils.findRequiredViewAsType(source, R.id.levelBBREAKF, "field 'levelBBREAKF'", ImageView.class);
    target.levelBTV = Utils.findRequiredViewAsType(source, R.id.levelBTV, "field 'levelBTV'", ImageView.class);
    target.levelBCLOCK = Utils.findRequiredViewAsType(source, R.id.levelBCLOCK, "field 'levelBCLOCK'", ImageView.class);
    target.levelBSTOP = Utils.findRequiredViewAsType(source, R.id.levelBSTOP, "field 'levelBSTOP'", ImageView.class);
    target.levelBHAIR = Utils.findRequiredViewAsType(source, R.id.levelBHAIR, "field 'levelBHAIR'", ImageView.class);
    target.levelBTIME = Utils.findRequiredViewAsType(source, R.id.levelBTIME, "field 'levelBTIME'", ImageView.class);
    target.levelLinearB = Utils.findRequiredViewAsType(source, R.id.levelLinearB, "field 'levelLinearB'", LinearLayout.class);
    // Block C, the same shape again.
    target.levelC = Utils.findRequiredViewAsType(source, R.id.levelC, "field 'levelC'", TextView.class);
    target.levelCWIFI = Utils.findRequiredViewAsType(source, R.id.levelCWIFI, "field 'levelCWIFI'", ImageView.class);
    target.levelCHOTWATER = Utils.findRequiredViewAsType(source, R.id.levelCHOTWATER, "field 'levelCHOTWATER'", ImageView.class);
    target.levelCBREAKF = Utils.findRequiredViewAsType(source, R.id.levelCBREAKF, "field 'levelCBREAKF'", ImageView.class);
    target.levelCTV = Utils.findRequiredViewAsType(source, R.id.levelCTV, "field 'levelCTV'", ImageView.class);
    target.levelCCLOCK = Utils.findRequiredViewAsType(source, R.id.levelCCLOCK, "field 'levelCCLOCK'", ImageView.class);
    target.levelCSTOP = Utils.findRequiredViewAsType(source, R.id.levelCSTOP, "field 'levelCSTOP'", ImageView.class);
    target.levelCHAIR = Utils.findRequiredViewAsType(source, R.id.levelCHAIR, "field 'levelCHAIR'", ImageView.class);
    target.levelCTIME = Utils.findRequiredViewAsType(source, R.id.levelCTIME, "field 'levelCTIME'", ImageView.class);
    target.levelLinearC = Utils.findRequiredViewAsType(source, R.id.levelLinearC, "field 'levelLinearC'", LinearLayout.class);
    // Block D. Adding an icon type means adding a line in each of the four blocks and in unbind.
    target.levelD = Utils.findRequiredViewAsType(source, R.id.levelD, "field 'levelD'", TextView.class);
    target.levelDWIFI = Utils.findRequiredViewAsType(source, R.id.levelDWIFI, "field 'levelDWIFI'", ImageView.class);
    target.levelDHOTWATER = Utils.findRequiredViewAsType(source, R.id.levelDHOTWATER, "field 'levelDHOTWATER'", ImageView.class);
    target.levelDBREAKF = Utils.findRequiredViewAsType(source, R.id.levelDBREAKF, "field 'levelDBREAKF'", ImageView.class);
    target.levelDTV = Utils.findRequiredViewAsType(source, R.id.levelDTV, "field 'levelDTV'", ImageView.class);
    target.levelDCLOCK = Utils.findRequiredViewAsType(source, R.id.levelDCLOCK, "field 'levelDCLOCK'", ImageView.class);
    target.levelDSTOP = Utils.findRequiredViewAsType(source, R.id.levelDSTOP, "field 'levelDSTOP'", ImageView.class);
    target.levelDHAIR = Utils.findRequiredViewAsType(source, R.id.levelDHAIR, "field 'levelDHAIR'", ImageView.class);
    target.levelDTIME = Utils.findRequiredViewAsType(source, R.id.levelDTIME, "field 'levelDTIME'", ImageView.class);
    // Last lookup. If it throws, every earlier field is already set while the binding has not
    // finished.
    target.levelLinearD = Utils.findRequiredViewAsType(source, R.id.levelLinearD, "field 'levelLinearD'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the fields below can still be cleared after this.target becomes null.
    PKActivity target = this.target;
    // Calling unbind a second time reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding as cleared before any field is touched.
    this.target = null;

    // Nulls all 61 bound fields so the activity holds no view references after unbind. The order
    // follows the constructor but carries no meaning.
    target.toolbarLeftImg = null;
    target.toolbarCenterText = null;
    target.toolbarRightText = null;
    target.toolBar = null;
    target.pkListView = null;
    target.pkRecyclerViewimgview1 = null;
    target.serviceType1 = null;
    target.pkRecyclerViewimgview2 = null;
    target.serviceType2 = null;
    target.pkRecyclerViewimgview3 = null;
    target.serviceType3 = null;
    target.pkRecyclerViewimgview4 = null;
    // The fourth pair's text field, named without a digit, as in the constructor.
    target.serviceType = null;
    target.pkRecyclerViewimgview5 = null;
    target.serviceType5 = null;
    target.pkRecyclerViewimgview6 = null;
    target.serviceType6 = null;
    target.pkRecyclerViewimgview7 = null;
    target.serviceType7 = null;
    target.pkRecyclerViewimgview8 = null;
    target.serviceType8 = null;
    // Block A's ten fields, then those of B, C and D, each block ending with its LinearLayout.
    target.levelA = null;
    target.levelAWIFI = null;
    target.levelAHOTWATER = null;
    target.levelABREAKF = null;
    target.levelATV = null;
    target.levelACLOCK = null;
    target.levelASTOP = null;
    target.levelAHAIR = null;
    target.levelATIME = null;
    target.levelLinearA = null;
    target.levelB = null;
    target.levelBWIFI = null;
    target.levelBHOTWATER = null;
    target.levelBBREAKF = null;
    target.levelBTV = null;
    target.levelBCLOCK = null;
    target.levelBSTOP = null;
    target.levelBHAIR = null;
    target.levelBTIME = null;
    target.levelLinearB = null;
    target.levelC = null;
    target.levelCWIFI = null;
    target.levelCHOTWATER = null;
    target.levelCBREAKF = null;
    target.levelCTV = null;
    target.levelCCLOCK = null;
    target.levelCSTOP = null;
    target.levelCHAIR = null;
    target.levelCTIME = null;
    target.levelLinearC = null;
    target.levelD = null;
    target.levelDWIFI = null;
    target.levelDHOTWATER = null;
    target.levelDBREAKF = null;
    target.levelDTV = null;
    target.levelDCLOCK = null;
    target.levelDSTOP = null;
    target.levelDHAIR = null;
    target.levelDTIME = null;
    target.levelLinearD = null;

    // Removes the only listener through the kept view, since the activity's toolbarLeftImg field
    // is already null here. This also releases the anonymous listener, which holds the activity.
    view2131755179.setOnClickListener(null);
    view2131755179 = null;
  }
}
