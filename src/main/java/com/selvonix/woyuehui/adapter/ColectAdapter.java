/*
 * Shows a RecyclerView of saved hotels, one row per entry in the given hotel list, with image,
 * name, star score and price. The delete icon and the image of every row share one click listener,
 * set through setOnClickListener. The listener tells rows apart by the position stored in each
 * view's tag.
 */
package com.selvonix.woyuehui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.entity.HotelEntity;

import java.util.List;

public class ColectAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<HotelEntity.DataBean> hotels;
    /**
     * Shared by every row. Set it before rows are bound, since onBindViewHolder copies the current
     * value into each row's views.
     */
    private View.OnClickListener onClickListener;

    public ColectAdapter(Context context, List<HotelEntity.DataBean> hotels) {
        this.context = context;
        this.hotels = hotels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_colectitem, parent, false);
        return new ColectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColectViewHolder colectViewHolder = (ColectViewHolder) holder;
        HotelEntity.DataBean dataBean = hotels.get(position);
        // Holders are reused, so these three views are made visible again on every bind. A null
        // entry skips the block below and leaves the other fields as they were.
        colectViewHolder.colectHotelRatingBar.setVisibility(View.VISIBLE);
        colectViewHolder.yuan.setVisibility(View.VISIBLE);
        colectViewHolder.colectHotelDeletImg.setVisibility(View.VISIBLE);
        if (dataBean!=null) {
            HotelEntity.DataBean.ProfileBean profileBean = dataBean.getProfile();
            if (profileBean!=null) {
                String big_avatar = profileBean.getBig_avatar();
                // The same drawable is shown while the image loads and if loading fails. With no
                // profile, no load is started.
                Glide.with(context).load(big_avatar).placeholder(R.drawable.hoteloder).error(R.drawable.hoteloder)
                        .crossFade().dontAnimate().into(colectViewHolder.colectHotelImg);
            }
            colectViewHolder.colectHotelName.setText(dataBean.getName());

            // The star value fills the rating bar as a float and is also printed with the 分
            // suffix, e.g. 4.5 gives the text 4.5分.
            colectViewHolder.colectHotelRatingBar.setRating((float) dataBean.getStar());
            colectViewHolder.colectHotelValueNum.setText(dataBean.getStar()+"分");
            // Appending "" passes a String, because setText with a bare int would be taken as a
            // string resource id.
            colectViewHolder.colectHotelPrice.setText(dataBean.getPrice()+"");
            colectViewHolder.colectHotelDeletImg.setOnClickListener(onClickListener);
            // The delete icon stores the position as its plain tag, while the image stores it
            // under the key R.id.colectHotelImg. The shared listener must read each view's tag the
            // matching way.
            colectViewHolder.colectHotelDeletImg.setTag(position);
            colectViewHolder.colectHotelImg.setOnClickListener(onClickListener);
            colectViewHolder.colectHotelImg.setTag(R.id.colectHotelImg,position);
        }
    }

    @Override
    public int getItemCount() {
        return hotels.size();
    }
    class ColectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.colectHotelImg)
        ImageView colectHotelImg;
        @BindView(R.id.colectHotelName)
        TextView colectHotelName;
        @BindView(R.id.colectHotelRatingBar)
        RatingBar colectHotelRatingBar;
        @BindView(R.id.colectHotelValueNum)
        TextView colectHotelValueNum;
        @BindView(R.id.colectHotelPrice)
        TextView colectHotelPrice;
        @BindView(R.id.yuan)
        TextView yuan;
        @BindView(R.id.colectHotelDeletImg)
        ImageView colectHotelDeletImg;
        @BindView(R.id.colectHotelLinear)
        LinearLayout colectHotelLinear;

        public ColectViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
