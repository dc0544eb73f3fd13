/*
 * Lists hotel amenities in a RecyclerView from a list of key strings, one row per key. Each bind
 * maps its key to a fixed icon and Chinese label; for example, "wifi" gives the wifi icon and
 * 免费wifi.
 */
package com.selvonix.woyuehui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.entity.HotelEntity;

import java.util.List;

public class InnerHotelServiceAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Amenity keys, held by reference. Entries must be non-null, since binding calls equals on
     * them.
     */
    private List<String> strs;

    public InnerHotelServiceAdapter(Context context, List<String> strs) {
        this.context = context;
        this.strs = strs;
    }

    private List<HotelEntity>hotelEntities;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       View view = LayoutInflater.from(context).inflate(R.layout.layout_innerhotelserviceitem, parent, false);
        return new InnerHotelServiceAdapter.ViewHolder2(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder2 viewHolder2 = (ViewHolder2) holder;
        String s = strs.get(position);
        // Matching is exact and case-sensitive. A key outside the eight handled here sets nothing,
        // so a recycled row keeps the icon and label of the entry it showed before.
        if (s.equals("time")) {
            viewHolder2.InnerHotelServiceImg.setImageResource(R.mipmap.time);
            viewHolder2.InnerHotelServiceTextview.setText("24h客服");
        }else if (s.equals("wifi")) {
            viewHolder2.InnerHotelServiceImg.setImageResource(R.mipmap.wifi);
            viewHolder2.InnerHotelServiceTextview.setText("免费wifi");
        }else if (s.equals("clock")) {
            viewHolder2.InnerHotelServiceImg.setImageResource(R.mipmap.clock);
            viewHolder2.InnerHotelServiceTextview.setText("叫醒服务");
        }else if (s.equals("tv")) {
            viewHolder2.InnerHotelServiceImg.setImageResource(R.mipmap.tv);
            viewHolder2.InnerHotelServiceTextview.setText("电视");
        }else if (s.equals("bathroom")) {
            viewHolder2.InnerHotelServiceImg.setImageResource(R.mipmap.bathroom);
            viewHolder2.InnerHotelServiceTextview.setText("热水");
        }else if (s.equals("hairdrier")) {
            viewHolder2.InnerHotelServiceImg.setImageResource(R.mipmap.hairdrier);
            viewHolder2.InnerHotelServiceTextview.setText("吹风机");
        }else if (s.equals("breakfast")) {
            viewHolder2.InnerHotelServiceImg.setImageResource(R.mipmap.breakfast);
            viewHolder2.InnerHotelServiceTextview.setText("早餐");
        }else if (s.equals("stop")) {
            viewHolder2.InnerHotelServiceImg.setImageResource(R.mipmap.stop);
            viewHolder2.InnerHotelServiceTextview.setText("停车场");
        }
    }

    @Override
    public int getItemCount() {
        // One row per key, including keys that map to nothing.
        return strs.size();
    }

    /**
     * Holder whose two views ButterKnife fills through the generated binding when the holder is
     * constructed.
     */
    class ViewHolder2 extends RecyclerView.ViewHolder {
        @BindView(R.id.InnerHotelServiceImg)
        ImageView InnerHotelServiceImg;
        @BindView(R.id.InnerHotelServiceTextview)
        TextView InnerHotelServiceTextview;

        public ViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
