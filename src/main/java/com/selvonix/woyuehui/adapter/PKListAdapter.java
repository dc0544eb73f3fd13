/*
 * Feeds a list widget with compared hotels, each row showing name, price and a letter label picked
 * by position. getView inflates a row only when no reused view is passed in, caches its three
 * TextViews in a ViewHolder stored as the view's tag, and later fills the cached views straight
 * from the list.
 */
package com.selvonix.woyuehui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.entity.HotelEntity;

import java.util.List;

public class PKListAdapter extends BaseAdapter {

    private Context context;
    private List<HotelEntity.DataBean> pkListHotels ;
    /**
     * Labels by position: row 0 gets A and row 3 gets D; only four labels exist, so the list must
     * hold at most four hotels.
     */
    public String[] num = {"A","B","C","D"};

    public PKListAdapter(Context context, List<HotelEntity.DataBean> pkListHotels) {
        this.context = context;
        this.pkListHotels = pkListHotels;
    }

    @Override
    public int getCount() {
        return pkListHotels.size();
    }

    @Override
    public Object getItem(int position) {
        return pkListHotels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the list order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means no row is available for reuse, so one is inflated and its views
        // are looked up once.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_pklistview,parent,false);
            viewHolder=new ViewHolder();
            viewHolder.pkListViewName = (TextView) convertView.findViewById(R.id.pkListViewName);
            viewHolder.pkListViewPrice= (TextView) convertView.findViewById(R.id.pkListViewPrice);
            viewHolder.pkListViewNameNum = (TextView) convertView.findViewById(R.id.pkListViewNameNum);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }

        viewHolder.pkListViewName.setText(pkListHotels.get(position).getName());
        // The price is turned into its string form with + "" before display.
        viewHolder.pkListViewPrice.setText(pkListHotels.get(position).getPrice() + "");
        viewHolder.pkListViewNameNum.setText(num[position]);
        return convertView;
    }

    /**
     * Caches one row's TextViews so reused rows skip findViewById.
     */
    static class ViewHolder{
        TextView pkListViewName;
        TextView pkListViewPrice;
        TextView pkListViewNameNum;
    }
}
