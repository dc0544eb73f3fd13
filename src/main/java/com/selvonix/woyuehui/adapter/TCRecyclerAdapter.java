/*
 * Shows a list of hotel service keys as rows, each with an icon and a label. In onBindViewHolder
 * each string is matched against fixed keys such as time, wifi or breakfast, and the matching
 * mipmap icon and Chinese label are set. The row count is the list size, and a single layout and
 * holder type serve every row.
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

import java.util.List;

public class TCRecyclerAdapter extends RecyclerView.Adapter {
    private List<String> strings;
    private Context context;

    public TCRecyclerAdapter(Context context, List<String> strings) {
        this.context = context;
        this.strings = strings;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One row layout serves every position, because the adapter has only one view type.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_innerhotelserviceitem, parent, false);
        return new ViewHolder2(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder2 viewHolder = (ViewHolder2) holder;
        //插入数据
        if (strings.size()>0) {
            // Keys are matched case-sensitively with equals. A string that matches none of the
            // eight keys sets nothing, so the row keeps the icon and text it last showed, or the
            // layout default.
            String typeStr = strings.get(position);
            if (typeStr.equals("time")) {
                viewHolder.InnerHotelServiceImg.setImageResource(R.mipmap.time);
                viewHolder.InnerHotelServiceTextview.setText("24h客服");
            }else if (typeStr.equals("wifi")) {
                viewHolder.InnerHotelServiceImg.setImageResource(R.mipmap.wifi);
                viewHolder.InnerHotelServiceTextview.setText("免费wifi");
            }else if (typeStr.equals("clock")) {
                viewHolder.InnerHotelServiceImg.setImageResource(R.mipmap.clock);
                viewHolder.InnerHotelServiceTextview.setText("叫醒服务");
            }else if (typeStr.equals("tv")) {
                viewHolder.InnerHotelServiceImg.setImageResource(R.mipmap.tv);
                viewHolder.InnerHotelServiceTextview.setText("电视");
            }else if (typeStr.equals("bathroom")) {
                viewHolder.InnerHotelServiceImg.setImageResource(R.mipmap.bathroom);
                viewHolder.InnerHotelServiceTextview.setText("热水");
            }else if (typeStr.equals("hairdrier")) {
                viewHolder.InnerHotelServiceImg.setImageResource(R.mipmap.hairdrier);
                viewHolder.InnerHotelServiceTextview.setText("吹风机");
            }else if (typeStr.equals("breakfast")) {
                viewHolder.InnerHotelServiceImg.setImageResource(R.mipmap.breakfast);
                viewHolder.InnerHotelServiceTextview.setText("早餐");
            }else if (typeStr.equals("stop")) {
                viewHolder.InnerHotelServiceImg.setImageResource(R.mipmap.stop);
                viewHolder.InnerHotelServiceTextview.setText("停车场");
            }
        }
    }

    @Override
    public int getItemCount() {
        // Each string gives one row, including strings that match no known key.
        return strings.size();
    }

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
