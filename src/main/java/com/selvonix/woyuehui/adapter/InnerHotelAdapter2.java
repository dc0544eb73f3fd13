/*
 * Shows hourly rooms in a RecyclerView, one row per entry. Binding a row loads the room picture
 * with Glide and fills the name, description, room-type name and a price-per-hours text. It tags
 * the row and its order button with the index and the label HourlyRoomsBean, so the one listener
 * from setOnClickListener can tell them from full-day rows. A room count of exactly 0 shows a
 * sold-out button and disables the row; otherwise the button gets back the background the holder
 * captured from its layout.
 */
package com.selvonix.woyuehui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.entity.HotelDetailsEntity;

import java.util.List;

public class InnerHotelAdapter2 extends RecyclerView.Adapter {
    private View.OnClickListener onClickListener;
    /**
     * Stored by reference; it is read on every bind and for the item count.
     */
    private List<HotelDetailsEntity.DataBean.HourlyRoomsBean> innerHotels;
    private Context context;
    public InnerHotelAdapter2(Context context , List<HotelDetailsEntity.DataBean.HourlyRoomsBean> innerHotels) {
       this.context = context;
       this.innerHotels = innerHotels;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_innerhotel_hourly, parent, false);
        return new InnerHotelAdapter2.InnerHotelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InnerHotelViewHolder innerHotelViewHolder = (InnerHotelViewHolder)holder;
        HotelDetailsEntity.DataBean.HourlyRoomsBean hourlyRoomsBean = innerHotels.get(position);
        if (hourlyRoomsBean != null) {
            HotelDetailsEntity.DataBean.HourlyRoomsBean.ProfileBeanX profile = hourlyRoomsBean.getProfile();
            // Without a profile, any pending Glide load on this recycled view is cancelled, so it
            // cannot overwrite the placeholder later.
            if (profile!=null) {
                profile.getAvatar();
                Glide.with(context)
                        .load(profile.getAvatar())
                        .placeholder(R.drawable.hoteloder)
                        .error(R.drawable.hoteloder)
                        .crossFade()
                        .dontAnimate()
                        .into(innerHotelViewHolder.InnerHotelRoomImg);
            } else {
                Glide.clear(innerHotelViewHolder.InnerHotelRoomImg);
                innerHotelViewHolder.InnerHotelRoomImg.setImageResource(R.drawable.hoteloder);
            }
        }
        innerHotelViewHolder.InnerHotelRoomType.setText(innerHotels.get(position).getName());
        innerHotelViewHolder.InnerHotelBedType.setText(innerHotels.get(position).getDescription());
        // getRoom_type() must be non-null for every entry.
        innerHotelViewHolder.InnerHotelEvorBedType.setText(innerHotels.get(position).getRoom_type().getName());
        // A price of 68 with times 3 gives ¥68/3小时.
        innerHotelViewHolder.InnerHotelPrice.setText("¥"+innerHotels.get(position).getPrice()+"/"+innerHotels.get(position).getTimes()+"小时");

        // The plain tag holds the index and a keyed tag holds the list label. The item and the
        // button use different keys, and each gets the listener current at bind time.
        innerHotelViewHolder.InnerHotelItem.setTag(position);
        innerHotelViewHolder.InnerHotelItem.setTag(R.id.InnerHotelBedLength,"HourlyRoomsBean");
        innerHotelViewHolder.InnerHotelItem.setOnClickListener(onClickListener);
        innerHotelViewHolder.btnInnerHotelPreOrder.setTag(position);
        innerHotelViewHolder.btnInnerHotelPreOrder.setTag(R.id.InnerHotelBedSize , "HourlyRoomsBean");
        innerHotelViewHolder.btnInnerHotelPreOrder.setOnClickListener(onClickListener);
        // Only 0 counts as sold out; a negative number takes the else branch.
        if (hourlyRoomsBean.getNumber() == 0) {
            innerHotelViewHolder.btnInnerHotelPreOrder.setBackgroundResource(R.drawable.quanrih);
            innerHotelViewHolder.btnInnerHotelPreOrder.setEnabled(false);
            innerHotelViewHolder.InnerHotelItem.setEnabled(false);
        } else {
            // Restoring the captured background undoes the sold-out background that a recycled
            // holder may still carry from an earlier row.
            innerHotelViewHolder.btnInnerHotelPreOrder.setBackgroundDrawable(innerHotelViewHolder.preOrderBackground);
            innerHotelViewHolder.InnerHotelItem.setEnabled(true);
            innerHotelViewHolder.btnInnerHotelPreOrder.setEnabled(true);
        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    @Override
    public int getItemCount() {
        return innerHotels.size();
    }


    class InnerHotelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.InnerHotelRoomImg)
        ImageView InnerHotelRoomImg;
        @BindView(R.id.InnerHotelRoomType)
        TextView InnerHotelRoomType;
        @BindView(R.id.InnerHotelBedSize)
        TextView InnerHotelBedSize;
        @BindView(R.id.InnerHotelBedType)
        TextView InnerHotelBedType;
        @BindView(R.id.InnerHotelBedLength)
        TextView InnerHotelBedLength;
        @BindView(R.id.InnerHotelEvorBedType)
        TextView InnerHotelEvorBedType;
        @BindView(R.id.InnerHotelPrice)
        TextView InnerHotelPrice;
        @BindView(R.id.btnInnerHotelPreOrder)
        TextView btnInnerHotelPreOrder;
        @BindView(R.id.InnerHotelItem)
        LinearLayout InnerHotelItem;
        /**
         * Button background as inflated, read once in the constructor before any binding changes
         * it.
         */
        Drawable preOrderBackground;
        public InnerHotelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must follow ButterKnife.bind, which is what fills btnInnerHotelPreOrder.
            preOrderBackground = btnInnerHotelPreOrder.getBackground();
        }
    }
}
