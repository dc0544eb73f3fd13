/*
 * Binds each view field of a PK-map search row holder to its view in an inflated row, and later
 * clears those fields again. The constructor looks up every id under the given source view and
 * casts it to the field's type. unbind may run only once, because after the first call there is no
 * target left and a second call throws.
 */
package com.selvonix.woyuehui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvonix.woyuehui.R;

public class PKMapItemAdapter$SearchViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private PKMapItemAdapter.SearchViewHolder target;

  @UiThread
  public PKMapItemAdapter$SearchViewHolder_ViewBinding(PKMapItemAdapter.SearchViewHolder target,
      View source) {
    this.target = target;

    // If the id is missing from source or the view has another type, findRequiredViewAsType throws
    // an exception naming the quoted field, so every one of these ids must exist in the row
    // layout.
    target.PKMapHotelImg = Utils.findRequiredViewAsType(source, R.id.PKMapHotelImg, "field 'PKMapHotelImg'", ImageView.class);
    target.PKMaphotelNameText = Utils.findRequiredViewAsType(source, R.id.PKMaphotelNameText, "field 'PKMaphotelNameText'", TextView.class);
    target.PKMapprcieText = Utils.findRequiredViewAsType(source, R.id.PKMapprcieText, "field 'PKMapprcieText'", TextView.class);
    target.PKMapsearchRatingBar = Utils.findRequiredViewAsType(source, R.id.PKMapsearchRatingBar, "field 'PKMapsearchRatingBar'", RatingBar.class);
    target.PKMaphotelDistanceText = Utils.findRequiredViewAsType(source, R.id.PKMaphotelDistanceText, "field 'PKMaphotelDistanceText'", TextView.class);
    target.PKMapCountText = Utils.findRequiredViewAsType(source, R.id.PKMapCountText, "field 'PKMapCountText'", TextView.class);
    target.PKMapFavourableText = Utils.findRequiredViewAsType(source, R.id.PKMapFavourableText, "field 'PKMapFavourableText'", TextView.class);
    target.PKMapbtnPreOrder = Utils.findRequiredViewAsType(source, R.id.PKMapbtnPreOrder, "field 'PKMapbtnPreOrder'", TextView.class);
    target.PKMapActivityItem = Utils.findRequiredViewAsType(source, R.id.PKMapActivityItem, "field 'PKMapActivityItem'", LinearLayout.class);
    target.pkAddImg = Utils.findRequiredViewAsType(source, R.id.pkAddImg, "field 'pkAddImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PKMapItemAdapter.SearchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, through the local copy, so the binding
    // stops referencing the holder either way.
    this.target = null;

    // Nulling each field releases the holder's references to the row's views.
    target.PKMapHotelImg = null;
    target.PKMaphotelNameText = null;
    target.PKMapprcieText = null;
    target.PKMapsearchRatingBar = null;
    target.PKMaphotelDistanceText = null;
    target.PKMapCountText = null;
    target.PKMapFavourableText = null;
    target.PKMapbtnPreOrder = null;
    target.PKMapActivityItem = null;
    target.pkAddImg = null;
  }
}
