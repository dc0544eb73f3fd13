/*
 * Supplies a ListView-style list with one text row per saved search-history hotel, showing its
 * hotel name. getView reuses rows through a holder object kept in each row's tag, so the TextView
 * is looked up once per inflated row instead of on every bind.
 */
package com.selvonix.woyuehui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.entity.SearchHistoryHotelEntity;

import java.util.List;

public class SearchItemAdapter extends BaseAdapter {
    /**
     * Held by reference, so the owner must call notifyDataSetChanged after changing it.
     */
    private List<SearchHistoryHotelEntity> SearchItemStrCur;

    private Context context;

    public SearchItemAdapter(List<SearchHistoryHotelEntity> searchItemStr, Context context) {
        this.SearchItemStrCur = searchItemStr;
        this.context = context;
    }

    @Override
    public int getCount() {
        return SearchItemStrCur.size();
    }

    @Override
    public Object getItem(int position) {
        return SearchItemStrCur.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the entry, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchItemViewHolder searchItemViewHolder = null;
        if (convertView == null) {
            // Inflating with a null parent drops the root layout params from the XML, so the list
            // gives the row default ones.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_searchitem, null, false);
            searchItemViewHolder = new SearchItemViewHolder();
            searchItemViewHolder.searchItemTextView = (TextView) convertView.findViewById(R.id.searchItemTextView);
            convertView.setTag(searchItemViewHolder);
        } else {
            searchItemViewHolder = (SearchItemViewHolder) convertView.getTag();
        }
        String hotelName = SearchItemStrCur.get(position).getHotelName();
        searchItemViewHolder.searchItemTextView.setText(hotelName);
        return convertView;
    }
    class SearchItemViewHolder {
        TextView searchItemTextView;
    }
}
