/*
 * Wires each view field of a SearchAdapter.SearchViewHolder to its child view in an inflated
 * search result row, and clears those fields again on unbind. The constructor does all lookups at
 * once from the row's root view, and unbind reverses them field by field. The two must list the
 * same fields, so a field added to the holder needs a line in both places.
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

public class SearchAdapter$SearchViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder between the constructor and unbind; a null value here marks the
   * bindings as already cleared.
   */
  private SearchAdapter.SearchViewHolder target;

  @UiThread
  public SearchAdapter$SearchViewHolder_ViewBinding(SearchAdapter.SearchViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the source view's subtree by id and casts the result to the given
    // class. It throws an exception naming the field if the view is absent or of another type, so
    // a layout change that drops or retypes one of these ids breaks row creation.
    target.HotelImg = Utils.findRequiredViewAsType(source, R.id.HotelImg, "field 'HotelImg'", ImageView.class);
    target.hotelNameText = Utils.findRequiredViewAsType(source, R.id.hotelNameText, "field 'hotelNameText'", TextView.class);
    target.prcieText = Utils.findRequiredViewAsType(source, R.id.prcieText, "field 'prcieText'", TextView.class);
    target.textRateStar = Utils.findRequiredViewAsType(source, R.id.text_search_rate_star, "field 'textRateStar'", TextView.class);
    target.textLevel = Utils.findRequiredViewAsType(source, R.id.text_search_level, "field 'textLevel'", TextView.class);
    target.textComments = Utils.findRequiredViewAsType(source, R.id.text_search_comments, "field 'textComments'", TextView.class);
    target.hotelDistanceText = Utils.findRequiredViewAsType(source, R.id.hotelDistanceText, "field 'hotelDistanceText'", TextView.class);
    target.CountText = Utils.findRequiredViewAsType(source, R.id.CountText, "field 'CountText'", TextView.class);
    target.FavourableText = Utils.findRequiredViewAsType(source, R.id.FavourableText, "field 'FavourableText'", TextView.class);
    target.btnPreOrder = Utils.findRequiredViewAsType(source, R.id.btnPreOrder, "field 'btnPreOrder'", TextView.class);
    target.btnPreOrderVip = Utils.findRequiredViewAsType(source, R.id.btnPreOrderVip, "field 'btnPreOrderVip'", TextView.class);
    target.searchActivityItem = Utils.findRequiredViewAsType(source, R.id.searchActivityItem, "field 'searchActivityItem'", LinearLayout.class);
    target.btnPkImg = Utils.findRequiredViewAsType(source, R.id.btnPkImg, "field 'btnPkImg'", TextView.class);
    target.iv_pk = Utils.findRequiredViewAsType(source, R.id.iv_pk, "field 'iv_pk'", TextView.class);
    target.imageVip = Utils.findRequiredViewAsType(source, R.id.image_search_vip, "field 'imageVip'", ImageView.class);
    target.imageFullroom = Utils.findRequiredViewAsType(source, R.id.image_fullroom, "field 'imageFullroom'", ImageView.class);
    target.textIsSales = Utils.findRequiredViewAsType(source, R.id.text_is_sales, "field 'textIsSales'", TextView.class);
    target.is_favorite = Utils.findRequiredViewAsType(source, R.id.is_favorite, "field 'is_favorite'", ImageView.class);
    target.ll_isSale = Utils.findRequiredViewAsType(source, R.id.ll_isSale, "field 'll_isSale'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.SearchViewHolder target = this.target;
    // A second call finds null here and throws, so the clearing below runs only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder drop its references to the row's views; reading any of
    // them after unbind gives null.
    target.HotelImg = null;
    target.hotelNameText = null;
    target.prcieText = null;
    target.textRateStar = null;
    target.textLevel = null;
    target.textComments = null;
    target.hotelDistanceText = null;
    target.CountText = null;
    target.FavourableText = null;
    target.btnPreOrder = null;
    target.btnPreOrderVip = null;
    target.searchActivityItem = null;
    target.btnPkImg = null;
    target.iv_pk = null;
    target.imageVip = null;
    target.imageFullroom = null;
    target.textIsSales = null;
    target.is_favorite = null;
    target.ll_isSale = null;
  }
}
