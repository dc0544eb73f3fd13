/*
 * Shows full-day rooms in a RecyclerView, one inflated row per entry. Binding a row loads the room
 * picture with Glide and fills the name, description, room-type name and price. It picks the order
 * button background from is_v, sets the sale mark and discount line, and disables the row when the
 * first schedule has no rooms. The row and its button each get the index as plain tag and a list
 * label under a keyed tag, plus the single listener from setOnClickListener, so that listener must
 * be set before rows are bound.
 */
package com.selvonix.woyuehui.adapter;

import android.content.Context;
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

public class InnerHotelAdapter extends RecyclerView.Adapter {
    private View.OnClickListener onClickListener;
    private Context context;
    /**
     * Stored by reference, not copied. Binding and getItemCount read it directly, so after
     * changing it the caller must notify the adapter.
     */
    private List<HotelDetailsEntity.DataBean.FullDayRoomsBean> innerHotels;
    /**
     * Only the value 2 selects the VIP button background; any other value gives the standard one.
     */
    private int is_v;
    /**
     * Amount shown in the discount line; 0 means the line is not written.
     */
    private int rate = 0 ;

    public InnerHotelAdapter(Context context , List<HotelDetailsEntity.DataBean.FullDayRoomsBean> innerHotels , int is_v,int rate) {
        this.context = context;
        this.innerHotels = innerHotels;
        this.is_v = is_v;
        this.rate = rate;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_innerhotel, parent, false);
        return new InnerHotelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InnerHotelViewHolder innerHotelViewHolder = (InnerHotelViewHolder)holder;
        HotelDetailsEntity.DataBean.FullDayRoomsBean fullDayRoomsBean = innerHotels.get(position);
        if (fullDayRoomsBean != null) {
           HotelDetailsEntity.DataBean.FullDayRoomsBean.ProfileBeanXX profile = fullDayRoomsBean.getProfile();
            // Without a profile, any Glide load still pending on this recycled ImageView is
            // cancelled first, so it cannot later replace the placeholder with an earlier row's
            // picture.
            if (profile!=null) {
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
        } else {
            // A null entry leaves the row's views, tags and listeners exactly as an earlier
            // binding set them.
            return;
        }
        innerHotelViewHolder.InnerHotelRoomType.setText(fullDayRoomsBean.getName());
        innerHotelViewHolder.InnerHotelBedType.setText(fullDayRoomsBean.getDescription());
        // getRoom_type() must not be null for any entry, or binding throws.
        innerHotelViewHolder.InnerHotelEvorBedType.setText(fullDayRoomsBean.getRoom_type().getName());
        // If getPrice() yields 198, the text reads ¥198.
        innerHotelViewHolder.InnerHotelPrice.setText("¥"+fullDayRoomsBean.getPrice());
        if (is_v == 2) {
            innerHotelViewHolder.btnInnerHotelPreOrder.setBackgroundResource(R.drawable.vip_d_btn);
        }else {
            innerHotelViewHolder.btnInnerHotelPreOrder.setBackgroundResource(R.drawable.d_btn);
        }

        if (innerHotels.get(position).getIs_sale() == 1){
            innerHotelViewHolder.imageIsSales.setVisibility(View.VISIBLE);
        }else {
            innerHotelViewHolder.imageIsSales.setVisibility(View.GONE);
        }
        // With rate 20 the line reads 下单立减20元. With rate 0 the view keeps whatever text it already
        // had.
        if (rate != 0){
            innerHotelViewHolder.tv_preferential.setText("下单立减"+rate+"元");
        }



        // The plain tag holds the position and the keyed tag holds the label FullDayRoomsBean, so
        // the shared listener can tell both the row and the room list. The item uses a different
        // key from the button.
        innerHotelViewHolder.btnInnerHotelPreOrder.setTag(position);
        innerHotelViewHolder.btnInnerHotelPreOrder.setTag(R.id.InnerHotelBedSize , "FullDayRoomsBean");

        innerHotelViewHolder.InnerHotelItem.setTag(position);
        // Attaches the listener current at bind time; a later setOnClickListener call only reaches
        // rows bound afterwards.
        innerHotelViewHolder.InnerHotelItem.setOnClickListener(onClickListener);
        innerHotelViewHolder.InnerHotelItem.setTag(R.id.InnerHotelBedLength,"FullDayRoomsBean");
        innerHotelViewHolder.btnInnerHotelPreOrder.setOnClickListener(onClickListener);

        // Schedules must hold at least one entry. When the first schedule's number is 0 or below,
        // the sold-out background replaces the one chosen from is_v above and both views are
        // disabled. Otherwise both are re-enabled, which a recycled row needs after showing a
        // sold-out room.
        if (innerHotels.get(position).
                getSchedules().get(0).getNumber() < 1) {
            innerHotelViewHolder.btnInnerHotelPreOrder.setBackgroundResource(R.drawable.quanrih);
            innerHotelViewHolder.btnInnerHotelPreOrder.setEnabled(false);
            innerHotelViewHolder.InnerHotelItem.setEnabled(false);
        } else {
            innerHotelViewHolder.btnInnerHotelPreOrder.setEnabled(true);
            innerHotelViewHolder.InnerHotelItem.setEnabled(true);
        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        return innerHotels.size();
    }

    /**
     * Holds one row's views; ButterKnife fills them through the matching generated binding when
     * the holder is created.
     */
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
        @BindView(R.id.image_is_sales)
        ImageView imageIsSales;
        @BindView(R.id.tv_preferential)
        TextView tv_preferential;

        public InnerHotelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
