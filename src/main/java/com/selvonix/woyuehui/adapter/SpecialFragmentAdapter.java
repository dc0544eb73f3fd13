/*
 * Shows a list of hotels in a RecyclerView, with one extra row after the data: a bottom marker
 * when there are hotels, or an empty-state view when there are none. getItemCount and
 * getItemViewType pick the row kind from the list size, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder fills only hotel rows, with name, picture, price, distance,
 * level and score. The list is kept by reference, so the caller changes it and notifies the
 * adapter. A listener given to setOnItemClickListener receives the row view and its current
 * position when a row is tapped.
 */
package com.selvonix.woyuehui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.entity.HotelEntity;

import java.util.List;

public class SpecialFragmentAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Shared with the caller. Its size decides both the row count and the kind of each row.
     */
    private List<HotelEntity.DataBean> hotelEntities;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SpecialFragmentAdapter(Context context, List<HotelEntity.DataBean> hotelEntities) {
        this.context = context;
        this.hotelEntities = hotelEntities;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // These values match getItemViewType: 2 is the empty-state row, 1 is the bottom row after
        // the last hotel, and any other value is a hotel row.
        if (viewType == 2) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_no_item, parent, false);
            viewHolder = new NoItemHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_list_bottom, parent, false);
            viewHolder = new ListBottomHolder(view);
        } else {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_special_fragment, parent, false);
            viewHolder = new SpecialViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Positions at or past the list size are the extra bottom or empty row, which have no data
        // to bind. The cast below is valid only inside this guard.
        if (position < hotelEntities.size()) {
            final SpecialViewHolder viewHolder = (SpecialViewHolder) holder;
            HotelEntity.DataBean.ProfileBean profile = hotelEntities.get(position).getProfile();
            viewHolder.hotel_name.setText(hotelEntities.get(position).getName());
            // When profile is null the default picture is shown instead of a loaded one.
            if (profile != null) {
                String avatar = profile.getBig_avatar();
                Glide.with(context).load(avatar)
                        .centerCrop()
                        .placeholder(R.drawable.hotelimage)
                        .error(R.drawable.hotelimage)
                        .crossFade()
                        .dontAnimate()
                        .into(viewHolder.iv_hotel_pic);
            } else {
                // Cancels any load still pending for this recycled view, so a picture for an
                // earlier hotel cannot arrive later and replace the default.
                Glide.clear(viewHolder.iv_hotel_pic);
                viewHolder.iv_hotel_pic.setImageResource(R.drawable.hotelimage);
            }
            viewHolder.hotel_price_start.setText(hotelEntities.get(position).getPrice() + "");
            // Dividing by 1000.0 gives kilometres as a decimal, e.g. 2500 becomes "2.5km" and 800
            // becomes "0.8km".
            String distance = hotelEntities.get(position).getDistance() / 1000.0 + "km";
            // The region name is added after a dot separator only when it is non-empty. Rows
            // without a region end right after the distance.
            if (!TextUtils.isEmpty(hotelEntities.get(position).getRegion_name())) {
                viewHolder.hotel_distance.setText("距市中心" + distance + " · " + hotelEntities.get(position).getRegion_name());
            } else {
                viewHolder.hotel_distance.setText("距市中心" + distance);
            }
            // Only levels 1 to 5 have a label. Any other value clears the text.
            if (hotelEntities.get(position).getLevel() == 1) {
                viewHolder.text_hotel_level.setText("经济");
            } else if (hotelEntities.get(position).getLevel() == 2) {
                viewHolder.text_hotel_level.setText("舒适");
            } else if (hotelEntities.get(position).getLevel() == 3) {
                viewHolder.text_hotel_level.setText("高档");
            } else if (hotelEntities.get(position).getLevel() == 4) {
                viewHolder.text_hotel_level.setText("豪华");
            } else if (hotelEntities.get(position).getLevel() == 5) {
                viewHolder.text_hotel_level.setText("特色");
            } else {
                viewHolder.text_hotel_level.setText("");
            }
            // The star value is cast to float, so a whole number such as 4 shows as "4.0" before
            // the score unit. The comment count follows it.
            viewHolder.hotel_score_value_num.setText((float)hotelEntities.get(position).getStar() + "分/"
                   + hotelEntities.get(position).getComment() + "条点评");

            // The listener is read when the row is bound. One set after rows are already shown
            // reaches those rows only when they are bound again.
            if (onItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not captured at bind time, so it
                        // stays correct if rows have moved since this row was bound.
                        int position = viewHolder.getLayoutPosition();
                        onItemClickListener.onItemClick(viewHolder.itemView, position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 hotels, positions 0 to 2 return 0 and position 3 returns 1. With no hotels, the
        // only position, 0, fails both tests and returns 2.
        if (position == hotelEntities.size() && position != 0) {
            return 1;
        } else if (position < hotelEntities.size()) {
            return 0;
        } else {
            return 2;
        }
    }

    @Override
    public int getItemCount() {
        // One more than the data, for the bottom or empty row, so the count is never zero.
        return hotelEntities.size() + 1;
    }

    class SpecialViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_hotel_pic)
        ImageView iv_hotel_pic;
        @BindView(R.id.hotel_name)
        TextView hotel_name;
        @BindView(R.id.hotel_score_value_num)
        TextView hotel_score_value_num;
        @BindView(R.id.hotel_distance)
        TextView hotel_distance;
        @BindView(R.id.text_hotel_level)
        TextView text_hotel_level;
        @BindView(R.id.hotel_price_start)
        TextView hotel_price_start;

        public SpecialViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class NoItemHolder extends RecyclerView.ViewHolder {
        public NoItemHolder(View itemView) {
            super(itemView);
        }
    }

    class ListBottomHolder extends RecyclerView.ViewHolder {
        public ListBottomHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
