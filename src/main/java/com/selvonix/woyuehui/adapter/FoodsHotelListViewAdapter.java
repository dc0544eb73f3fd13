/*
 * Lists place search results as rows of title and distance in metres, with one row highlighted.
 * selectIndex picks the highlighted row and is read on each getView. A caller moves the highlight
 * by changing it and refreshing the list.
 */
package com.selvonix.woyuehui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.selvonix.woyuehui.R;

import java.util.List;

public class FoodsHotelListViewAdapter extends BaseAdapter {
    /**
     * Defaults to 0, so the first result is highlighted until a caller sets another index.
     */
    public int selectIndex;
    private Context context;
    private List<PoiItem> poiItems;

    public FoodsHotelListViewAdapter(Context context, List<PoiItem> poiItems) {
        this.context = context;
        this.poiItems = poiItems;
    }

    @Override
    public int getCount() {
        return poiItems.size();
    }

    @Override
    public Object getItem(int i) {
        return poiItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        FoodsHotelListViewHolder foodsHotelListViewHolder;
        if (convertView == null) {
            // Inflated without a parent, so layout parameters on the root of the row's XML are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_fodshotellistitem, null, false);
            foodsHotelListViewHolder = new FoodsHotelListViewHolder();
            foodsHotelListViewHolder.fodshotellistitemlinear = (LinearLayout) convertView.findViewById(R.id.fodshotellistitemlinear);
            foodsHotelListViewHolder.fodshotellistitemadress = (TextView) convertView.findViewById(R.id.fodshotellistitemadress);
            foodsHotelListViewHolder.fodshotellistitemdistance = (TextView) convertView.findViewById(R.id.fodshotellistitemdistance);
            convertView.setTag(foodsHotelListViewHolder);
        } else {
            foodsHotelListViewHolder = (FoodsHotelListViewHolder) convertView.getTag();
        }
        foodsHotelListViewHolder.fodshotellistitemadress.setText(poiItems.get(position).getTitle());
        // The distance is shown as is with the 米 suffix, e.g. 350 becomes 350米.
        foodsHotelListViewHolder.fodshotellistitemdistance.setText(poiItems.get(position).getDistance() + "米");
        // The row's PoiItem is stored on the title view so a click handler can get the item back
        // from that view.
        foodsHotelListViewHolder.fodshotellistitemadress.setTag(poiItems.get(position));

        // Both branches set the background, since a recycled row may still show the highlight of
        // another position.
        if (selectIndex == position) {
            convertView.setBackgroundResource(R.drawable.mapselectorgreen);
        } else {
            convertView.setBackgroundResource(R.drawable.mapselector);
        }

        return convertView;
    }
    class FoodsHotelListViewHolder {
        LinearLayout fodshotellistitemlinear;
        TextView fodshotellistitemadress;
        TextView fodshotellistitemdistance;
    }
}
