/*
 * Looks up the views of IndexActivity's layout by resource id and stores each in a field of the
 * activity, then gives 21 of them a click listener that forwards to the activity's single
 * onViewClicked(View) handler. Construction does all the lookups at once and fails fast if any
 * view is missing or has an unexpected type. Each clickable view is also kept in a field of this
 * binder, so that unbind() can later remove its listener. The calls must run in order: construct
 * once on the UI thread after the activity's content view is set, then call unbind() exactly once.
 */
package com.selvonix.woyuehui.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.utils.InfiniteViewPager.AutoScrollViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Butterknife's Unbinder, so the activity can hold this object and call unbind() to
 * undo every assignment and listener the constructor made. The instance is single-use; it cannot
 * be rebound after unbind().
 */
public class IndexActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here as its marker that the
   * bindings have already been cleared.
   */
  private IndexActivity target;

  /**
   * Each of these View fields keeps one click-bound view alive in the binder itself, independent
   * of the activity's field, so unbind() can still reach it to clear its listener after the
   * activity's fields are nulled.
   */
  private View view2131755362;

  private View view2131755975;

  private View view2131755982;

  private View view2131755983;

  private View view2131755984;

  private View view2131755985;

  private View view2131755986;

  private View view2131755987;

  private View view2131755988;

  private View view2131755374;

  private View view2131755690;

  private View view2131755694;

  private View view2131755699;

  private View view2131755657;

  private View view2131755659;

  private View view2131755662;

  private View view2131755702;

  private View view2131755708;

  private View view2131755980;

  private View view2131755364;

  /**
   * The 21st and last click-bound view; a new clickable binding needs its own field here, a
   * listener set in the constructor, and a matching clear in unbind().
   */
  private View view2131755974;

  /**
   * Binds against the whole window. getDecorView() is the window's root, so every id below is
   * searched across the full window content. The activity's setContentView must already have run,
   * or the required lookups find nothing and throw.
   */
  @UiThread
  public IndexActivity_ViewBinding(IndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main binding constructor; source is the root searched for every id. Every lookup is required,
   * so a layout lacking any one of these ids, or holding one under a different view type, stops
   * construction with an exception. No half-bound state is returned.
   */
  @UiThread
  public IndexActivity_ViewBinding(final IndexActivity target, View source) {
    this.target = target;

    // Reused scratch variable for each view that needs both a field assignment and a click
    // listener.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source, and the
    // quoted text names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.toLeftImg, "field 'toLeftImg' and method 'onViewClicked'");
    // castView checks that the found view really is a CircleImageView and throws with the quoted
    // field name if it is not. A layout change of view type therefore surfaces here rather than as
    // a ClassCastException later.
    target.toLeftImg = Utils.castView(view, R.id.toLeftImg, "field 'toLeftImg'", CircleImageView.class);
    // Kept so unbind() can detach the listener from this exact view.
    view2131755362 = view;
    // Butterknife's DebouncingOnClickListener drops a click that arrives while an earlier
    // debounced click is still being handled. A fast double tap on this or any other bound view
    // therefore reaches the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same method with the tapped view, so
        // onViewClicked must tell them apart by p0's id. A new clickable id needs a matching case
        // there, or its taps do nothing visible.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check in one call. These views get a
    // field but no listener, and no binder-side reference, because unbind() has nothing to detach
    // from them.
    target.indexLeftPortrait = Utils.findRequiredViewAsType(source, R.id.indexLeftPortrait, "field 'indexLeftPortrait'", CircleImageView.class);
    target.indexLeftNickName = Utils.findRequiredViewAsType(source, R.id.indexLeftNickName, "field 'indexLeftNickName'", TextView.class);
    // The header's container is clickable as a whole. leftmenuheaderImg further down is a separate
    // clickable view with its own listener.
    view = Utils.findRequiredView(source, R.id.leftmenuheader, "field 'leftmenuheader' and method 'onViewClicked'");
    target.leftmenuheader = Utils.castView(view, R.id.leftmenuheader, "field 'leftmenuheader'", LinearLayout.class);
    view2131755975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From msgImg through btnSystemSet, each item is bound the same way: required lookup, cast to
    // its layout type, a binder-side reference, and a debounced click forwarded to onViewClicked.
    view = Utils.findRequiredView(source, R.id.msgImg, "field 'msgImg' and method 'onViewClicked'");
    target.msgImg = Utils.castView(view, R.id.msgImg, "field 'msgImg'", ImageView.class);
    view2131755982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMyOrder, "field 'btnMyOrder' and method 'onViewClicked'");
    target.btnMyOrder = Utils.castView(view, R.id.btnMyOrder, "field 'btnMyOrder'", LinearLayout.class);
    view2131755983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMsgInfo, "field 'btnMsgInfo' and method 'onViewClicked'");
    target.btnMsgInfo = Utils.castView(view, R.id.btnMsgInfo, "field 'btnMsgInfo'", LinearLayout.class);
    view2131755984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMyValue, "field 'btnMyValue' and method 'onViewClicked'");
    target.btnMyValue = Utils.castView(view, R.id.btnMyValue, "field 'btnMyValue'", LinearLayout.class);
    view2131755985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMyColect, "field 'btnMyColect' and method 'onViewClicked'");
    target.btnMyColect = Utils.castView(view, R.id.btnMyColect, "field 'btnMyColect'", LinearLayout.class);
    view2131755986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnKFService, "field 'btnKFService' and method 'onViewClicked'");
    target.btnKFService = Utils.castView(view, R.id.btnKFService, "field 'btnKFService'", LinearLayout.class);
    view2131755987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSystemSet, "field 'btnSystemSet' and method 'onViewClicked'");
    target.btnSystemSet = Utils.castView(view, R.id.btnSystemSet, "field 'btnSystemSet'", LinearLayout.class);
    view2131755988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The drawer and its page containers are bound as plain fields with no listeners; the activity
    // drives them from its own code.
    target.indexLeftPage = Utils.findRequiredViewAsType(source, R.id.indexLeftPage, "field 'indexLeftPage'", FrameLayout.class);
    target.indexDrawer = Utils.findRequiredViewAsType(source, R.id.indexDrawer, "field 'indexDrawer'", DrawerLayout.class);
    target.indexLoginedRel = Utils.findRequiredViewAsType(source, R.id.indexLoginedRel, "field 'indexLoginedRel'", RelativeLayout.class);
    target.indexButtonTab = Utils.findRequiredViewAsType(source, R.id.indexButtonTab, "field 'indexButtonTab'", TabLayout.class);
    // The pager type comes from the project's InfiniteViewPager utility package. A layout entry of
    // any other class fails the type check here.
    target.infiniteViewpager = Utils.findRequiredViewAsType(source, R.id.infinite_viewpager, "field 'infiniteViewpager'", AutoScrollViewPager.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    // leftLayout and rightLayout are checked as ImageView despite their names, so the layout must
    // declare them as image views.
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.leftLayout, "field 'leftLayout'", ImageView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.rightLayout, "field 'rightLayout'", ImageView.class);
    target.animLayout = Utils.findRequiredViewAsType(source, R.id.animLayout, "field 'animLayout'", LinearLayout.class);
    target.wholeDayRoom = Utils.findRequiredViewAsType(source, R.id.whole_day_room, "field 'wholeDayRoom'", RelativeLayout.class);
    target.tempRoom = Utils.findRequiredViewAsType(source, R.id.temp_room, "field 'tempRoom'", RelativeLayout.class);
    target.woChuJia = Utils.findRequiredViewAsType(source, R.id.wo_chu_jia, "field 'woChuJia'", RelativeLayout.class);
    // The search container is clickable here. The search field itself, indexSearchEdit, gets a
    // separate listener below, and both taps arrive at onViewClicked with different ids.
    view = Utils.findRequiredView(source, R.id.btnIndexItemSearch, "field 'btnIndexItemSearch' and method 'onViewClicked'");
    target.btnIndexItemSearch = Utils.castView(view, R.id.btnIndexItemSearch, "field 'btnIndexItemSearch'", LinearLayout.class);
    view2131755374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A run of plain field bindings for the toolbar and page sections, with no listeners.
    target.indexWhole = Utils.findRequiredViewAsType(source, R.id.indexWhole, "field 'indexWhole'", RelativeLayout.class);
    target.indexToolBar = Utils.findRequiredViewAsType(source, R.id.indexToolBar, "field 'indexToolBar'", Toolbar.class);
    target.indexSelectItem = Utils.findRequiredViewAsType(source, R.id.indexSelectItem, "field 'indexSelectItem'", LinearLayout.class);
    target.buttonRelSum = Utils.findRequiredViewAsType(source, R.id.buttonRelSum, "field 'buttonRelSum'", RelativeLayout.class);
    target.autoViewPager = Utils.findRequiredViewAsType(source, R.id.autoViewPager, "field 'autoViewPager'", RelativeLayout.class);
    target.leftYajingTextView = Utils.findRequiredViewAsType(source, R.id.leftYajingTextView, "field 'leftYajingTextView'", TextView.class);
    target.wholedayloca = Utils.findRequiredViewAsType(source, R.id.wholedayloca, "field 'wholedayloca'", TextView.class);
    // From the location row onward, text labels are bound as plain TextViews, while the tappable
    // rows and arrow containers around them are LinearLayouts with listeners.
    view = Utils.findRequiredView(source, R.id.btnwholedayLoca, "field 'btnwholedayLoca' and method 'onViewClicked'");
    target.btnwholedayLoca = Utils.castView(view, R.id.btnwholedayLoca, "field 'btnwholedayLoca'", LinearLayout.class);
    view2131755690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wholedaytext = Utils.findRequiredViewAsType(source, R.id.wholedaytext, "field 'wholedaytext'", TextView.class);
    target.wholedaytext1 = Utils.findRequiredViewAsType(source, R.id.wholedaytext1, "field 'wholedaytext1'", TextView.class);
    target.wholedaytext2 = Utils.findRequiredViewAsType(source, R.id.wholedaytext2, "field 'wholedaytext2'", TextView.class);
    target.wholedaytextnum = Utils.findRequiredViewAsType(source, R.id.wholedaytextnum, "field 'wholedaytextnum'", TextView.class);
    // The arrow container, not the text views above it, receives the tap. The text views alone
    // would not trigger onViewClicked.
    view = Utils.findRequiredView(source, R.id.wholedaytextarrow, "field 'wholedaytextarrow' and method 'onViewClicked'");
    target.wholedaytextarrow = Utils.castView(view, R.id.wholedaytextarrow, "field 'wholedaytextarrow'", LinearLayout.class);
    view2131755694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wholedayprice = Utils.findRequiredViewAsType(source, R.id.wholedayprice, "field 'wholedayprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wholedaypricearrow, "field 'wholedaypricearrow' and method 'onViewClicked'");
    target.wholedaypricearrow = Utils.castView(view, R.id.wholedaypricearrow, "field 'wholedaypricearrow'", LinearLayout.class);
    view2131755699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // temdaylocatext is only displayed. Taps are taken by its enclosing temdayloca container,
    // bound next.
    target.temdaylocatext = Utils.findRequiredViewAsType(source, R.id.temdaylocatext, "field 'temdaylocatext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.temdayloca, "field 'temdayloca' and method 'onViewClicked'");
    target.temdayloca = Utils.castView(view, R.id.temdayloca, "field 'temdayloca'", LinearLayout.class);
    view2131755657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.temdaytodaytext = Utils.findRequiredViewAsType(source, R.id.temdaytodaytext, "field 'temdaytodaytext'", TextView.class);
    target.temdaytodaytext1 = Utils.findRequiredViewAsType(source, R.id.temdaytodaytext1, "field 'temdaytodaytext1'", TextView.class);
    // Same split as the other rows: the two text views are plain fields, and the arrow
    // LinearLayout carries the click.
    view = Utils.findRequiredView(source, R.id.temdaytodayarrow, "field 'temdaytodayarrow' and method 'onViewClicked'");
    target.temdaytodayarrow = Utils.castView(view, R.id.temdaytodayarrow, "field 'temdaytodayarrow'", LinearLayout.class);
    view2131755659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.temdayprice = Utils.findRequiredViewAsType(source, R.id.temdayprice, "field 'temdayprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.temdaypricearrow, "field 'temdaypricearrow' and method 'onViewClicked'");
    target.temdaypricearrow = Utils.castView(view, R.id.temdaypricearrow, "field 'temdaypricearrow'", LinearLayout.class);
    view2131755662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jingjiadaytext = Utils.findRequiredViewAsType(source, R.id.jingjiadaytext, "field 'jingjiadaytext'", TextView.class);
    target.jingjiadaytext1 = Utils.findRequiredViewAsType(source, R.id.jingjiadaytext1, "field 'jingjiadaytext1'", TextView.class);
    // Each arrow container gets its own listener and stored reference, so each can be told apart
    // by id in onViewClicked.
    view = Utils.findRequiredView(source, R.id.jingjiadayarrow, "field 'jingjiadayarrow' and method 'onViewClicked'");
    target.jingjiadayarrow = Utils.castView(view, R.id.jingjiadayarrow, "field 'jingjiadayarrow'", LinearLayout.class);
    view2131755702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as EditText with no listener, so input in this field is read by the activity's own
    // code.
    target.jingjiapriceedit = Utils.findRequiredViewAsType(source, R.id.jingjiapriceedit, "field 'jingjiapriceedit'", EditText.class);
    target.jingjiaroomtype = Utils.findRequiredViewAsType(source, R.id.jingjiaroomtype, "field 'jingjiaroomtype'", TextView.class);
    target.jingjiaroomnum = Utils.findRequiredViewAsType(source, R.id.jingjiaroomnum, "field 'jingjiaroomnum'", TextView.class);
    // The room-type arrow shares onViewClicked with every other clickable view.
    view = Utils.findRequiredView(source, R.id.jingjiaroomarrow, "field 'jingjiaroomarrow' and method 'onViewClicked'");
    target.jingjiaroomarrow = Utils.castView(view, R.id.jingjiaroomarrow, "field 'jingjiaroomarrow'", LinearLayout.class);
    view2131755708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Checked as a TextView, so the layout must keep this id on a TextView or subclass.
    view = Utils.findRequiredView(source, R.id.btnBackYajing, "field 'btnBackYajing' and method 'onViewClicked'");
    target.btnBackYajing = Utils.castView(view, R.id.btnBackYajing, "field 'btnBackYajing'", TextView.class);
    view2131755980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // An EditText with a click listener; its taps reach onViewClicked like any button's.
    view = Utils.findRequiredView(source, R.id.indexSearchEdit, "field 'indexSearchEdit' and method 'onViewClicked'");
    target.indexSearchEdit = Utils.castView(view, R.id.indexSearchEdit, "field 'indexSearchEdit'", EditText.class);
    view2131755364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // msgNum and, further down, msgNum0 are separate required TextViews, and both must exist in
    // the layout.
    target.msgNum = Utils.findRequiredViewAsType(source, R.id.msgNum, "field 'msgNum'", TextView.class);
    target.leftmenuheaderRela = Utils.findRequiredViewAsType(source, R.id.leftmenuheaderRela, "field 'leftmenuheaderRela'", RelativeLayout.class);
    // A clickable image inside the header, distinct from the leftmenuheader container bound near
    // the top; taps on it report this view's id.
    view = Utils.findRequiredView(source, R.id.leftmenuheaderImg, "field 'leftmenuheaderImg' and method 'onViewClicked'");
    target.leftmenuheaderImg = Utils.castView(view, R.id.leftmenuheaderImg, "field 'leftmenuheaderImg'", ImageView.class);
    view2131755974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining bindings are plain fields with no listeners. A missing id among them still
    // aborts construction, even this late.
    target.qdHotelNumLinear = Utils.findRequiredViewAsType(source, R.id.qdHotelNumLinear, "field 'qdHotelNumLinear'", LinearLayout.class);
    target.buttonRelSum2 = Utils.findRequiredViewAsType(source, R.id.buttonRelSum2, "field 'buttonRelSum2'", RelativeLayout.class);
    target.qdHotelNumTextView = Utils.findRequiredViewAsType(source, R.id.qdHotelNumTextView, "field 'qdHotelNumTextView'", TextView.class);
    target.indexButton = Utils.findRequiredViewAsType(source, R.id.indexButton, "field 'indexButton'", TextView.class);
    target.bgTextView = Utils.findRequiredViewAsType(source, R.id.bgTextView, "field 'bgTextView'", TextView.class);
    target.jingjiaroomtposition = Utils.findRequiredViewAsType(source, R.id.jingjiaroomtposition, "field 'jingjiaroomtposition'", TextView.class);
    target.yajinTitle = Utils.findRequiredViewAsType(source, R.id.yajinTitle, "field 'yajinTitle'", TextView.class);
    target.jingjiadaytext2 = Utils.findRequiredViewAsType(source, R.id.jingjiadaytext2, "field 'jingjiadaytext2'", TextView.class);
    target.jingjiadaytextnum = Utils.findRequiredViewAsType(source, R.id.jingjiadaytextnum, "field 'jingjiadaytextnum'", TextView.class);
    target.msgNum0 = Utils.findRequiredViewAsType(source, R.id.msgNum0, "field 'msgNum0'", TextView.class);
    // Last lookup; reaching this line means every required view was found with the expected type.
    target.jingjiaroomHotelTypeNum = Utils.findRequiredViewAsType(source, R.id.jingjiaroomHotelTypeNum, "field 'jingjiaroomHotelTypeNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the null check and the clearing below act on one captured value.
    IndexActivity target = this.target;
    // A second unbind() call finds target already null and throws, so callers must invoke it
    // exactly once. One call at the activity's destroy step is the usual pairing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so the binder stops referring to the activity even though its
    // views are still being released below.
    this.target = null;

    // Nulling every view field drops the activity's references to the layout's views. Any activity
    // code that touches these fields after unbind() gets a NullPointerException.
    target.toLeftImg = null;
    target.indexLeftPortrait = null;
    target.indexLeftNickName = null;
    target.leftmenuheader = null;
    target.msgImg = null;
    target.btnMyOrder = null;
    target.btnMsgInfo = null;
    target.btnMyValue = null;
    target.btnMyColect = null;
    target.btnKFService = null;
    target.btnSystemSet = null;
    target.indexLeftPage = null;
    target.indexDrawer = null;
    target.indexLoginedRel = null;
    target.indexButtonTab = null;
    target.infiniteViewpager = null;
    target.bottomLayout = null;
    target.leftLayout = null;
    target.rightLayout = null;
    target.animLayout = null;
    target.wholeDayRoom = null;
    target.tempRoom = null;
    target.woChuJia = null;
    target.btnIndexItemSearch = null;
    target.indexWhole = null;
    target.indexToolBar = null;
    target.indexSelectItem = null;
    target.buttonRelSum = null;
    target.autoViewPager = null;
    target.leftYajingTextView = null;
    target.wholedayloca = null;
    target.btnwholedayLoca = null;
    target.wholedaytext = null;
    target.wholedaytext1 = null;
    target.wholedaytext2 = null;
    target.wholedaytextnum = null;
    target.wholedaytextarrow = null;
    target.wholedayprice = null;
    target.wholedaypricearrow = null;
    target.temdaylocatext = null;
    target.temdayloca = null;
    target.temdaytodaytext = null;
    target.temdaytodaytext1 = null;
    target.temdaytodayarrow = null;
    target.temdayprice = null;
    target.temdaypricearrow = null;
    target.jingjiadaytext = null;
    target.jingjiadaytext1 = null;
    target.jingjiadayarrow = null;
    target.jingjiapriceedit = null;
    target.jingjiaroomtype = null;
    target.jingjiaroomnum = null;
    target.jingjiaroomarrow = null;
    target.btnBackYajing = null;
    target.indexSearchEdit = null;
    target.msgNum = null;
    target.leftmenuheaderRela = null;
    target.leftmenuheaderImg = null;
    target.qdHotelNumLinear = null;
    target.buttonRelSum2 = null;
    target.qdHotelNumTextView = null;
    target.indexButton = null;
    target.bgTextView = null;
    target.jingjiaroomtposition = null;
    target.yajinTitle = null;
    target.jingjiadaytext2 = null;
    target.jingjiadaytextnum = null;
    target.msgNum0 = null;
    target.jingjiaroomHotelTypeNum = null;

    // Each anonymous listener captured the final target parameter, so removing it breaks the link
    // from a view back to the activity. Without this, a view that outlives the binding would still
    // hold the activity through its listener.
    view2131755362.setOnClickListener(null);
    // The binder's own reference is dropped after the listener is cleared, since the view is
    // needed to call setOnClickListener.
    view2131755362 = null;
    view2131755975.setOnClickListener(null);
    view2131755975 = null;
    view2131755982.setOnClickListener(null);
    view2131755982 = null;
    view2131755983.setOnClickListener(null);
    view2131755983 = null;
    view2131755984.setOnClickListener(null);
    view2131755984 = null;
    view2131755985.setOnClickListener(null);
    view2131755985 = null;
    view2131755986.setOnClickListener(null);
    view2131755986 = null;
    view2131755987.setOnClickListener(null);
    view2131755987 = null;
    view2131755988.setOnClickListener(null);
    view2131755988 = null;
    // These detach-then-null pairs follow the same order as the constructor's bindings, one pair
    // for each of the 21 stored views.
    view2131755374.setOnClickListener(null);
    view2131755374 = null;
    view2131755690.setOnClickListener(null);
    view2131755690 = null;
    view2131755694.setOnClickListener(null);
    view2131755694 = null;
    view2131755699.setOnClickListener(null);
    view2131755699 = null;
    view2131755657.setOnClickListener(null);
    view2131755657 = null;
    view2131755659.setOnClickListener(null);
    view2131755659 = null;
    view2131755662.setOnClickListener(null);
    view2131755662 = null;
    view2131755702.setOnClickListener(null);
    view2131755702 = null;
    view2131755708.setOnClickListener(null);
    view2131755708 = null;
    view2131755980.setOnClickListener(null);
    view2131755980 = null;
    view2131755364.setOnClickListener(null);
    view2131755364 = null;
    view2131755974.setOnClickListener(null);
    // After this, the binder holds no views and no activity, and it cannot be rebound.
    view2131755974 = null;
  }
}
