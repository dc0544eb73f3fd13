/*
 * Lists fuzzy-search hotel results as rows of name, address and distance, reusing rows through a
 * HotelHolder kept in each view's tag. Counting, lookup and binding read only SearchItemStrCur,
 * which the constructor points at the same list object as SearchItemStrAll.
 */
package com.selvonix.woyuehui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.entity.MoHuSearchEntity;

import java.util.ArrayList;
import java.util.List;

public class HotelAdapter extends BaseAdapter {

    private List<MoHuSearchEntity.DataBean> SearchItemStrCur;
    private List<MoHuSearchEntity.DataBean> SearchItemStrAll;
    private List<MoHuSearchEntity.DataBean> SearchItemStrCotain;
    private Context context;

    public HotelAdapter(List<MoHuSearchEntity.DataBean> searchItemStr, Context context) {
        this.SearchItemStrCur = searchItemStr;
        this.SearchItemStrAll = searchItemStr;
        this.SearchItemStrCotain = new ArrayList<MoHuSearchEntity.DataBean>();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HotelHolder hotelHolder = null;
        if (convertView == null) {
            // Inflating with a null root means the layout's own root layout params are not
            // applied, so the row uses the ListView's defaults.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_hotelitem, null, false);
            hotelHolder = new HotelHolder();
            hotelHolder.hotelName = (TextView) convertView.findViewById(R.id.hotelName);
            hotelHolder.hotelAddress = (TextView) convertView.findViewById(R.id.hotelAddress);
            hotelHolder.hotelDistance = (TextView) convertView.findViewById(R.id.hotelDistance);
            convertView.setTag(hotelHolder);
        } else {
            hotelHolder = (HotelHolder) convertView.getTag();
        }
        hotelHolder.hotelName.setText(SearchItemStrCur.get(position).getName());
        hotelHolder.hotelAddress.setText(SearchItemStrCur.get(position).getAddress());
        // The distance is divided by 1000.0 and printed as a double with "km" appended, so 1500
        // shows as "1.5km" and 2000 as "2.0km".
        hotelHolder.hotelDistance.setText(SearchItemStrCur.get(position).getDistance() / 1000.0 + "km");
        return convertView;
    }

    /**
     * Caches the three text views found once per inflated row.
     */
    class HotelHolder {
        TextView hotelName;
        TextView hotelAddress;
        TextView hotelDistance;
    }
}
