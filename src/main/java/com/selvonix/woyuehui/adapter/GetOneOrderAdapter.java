/*
 * Shows hotels as RecyclerView rows with image, name, star rating, distance and price. Each row's
 * container carries its position as a tag and shares one click listener. The listener uses that
 * tag to map a tap back to an entry of the list given to the constructor.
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

public class GetOneOrderAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<HotelEntity.DataBean> entities;
    /**
     * Read at bind time, so it must be set before rows are bound for them to respond to taps.
     */
    private View.OnClickListener onClickListener;


    public GetOneOrderAdapter(Context context, List<HotelEntity.DataBean> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.layout_getoneoderholderitem,parent,false);
        return new GetOneOrderHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GetOneOrderHolder getOneOrderHolder= (GetOneOrderHolder) holder;
        HotelEntity.DataBean entity = entities.get(position);
        // A null entry leaves the holder's views as they were from its previous use.
        if (entity!=null){
            HotelEntity.DataBean.ProfileBean profileBean=entity.getProfile();
            if (profileBean!=null){
                String avatar = profileBean.getBig_avatar();
                // hotelimage is shown while loading and on failure. Without a profile, no image
                // request is made.
                Glide.with(context).load(avatar).placeholder(R.drawable.hotelimage).error(R.drawable.hotelimage)
                        .crossFade().dontAnimate().into(getOneOrderHolder.getorderitemimg);
            }
            String hotelEntityName = entity.getName();
            double star = entity.getStar();
            // Rounds half up to whole stars, e.g. 3.5 gives 4 and 3.4 gives 3. The text beside the
            // bar still shows the unrounded star value with 分.
            int i = (int) Math.round(star);
            int distance = entity.getDistance();
            int price = entity.getPrice();
            // setNumStars uses the rounded value too and comes first, so setRating fills the bar
            // in the new star count and it shows exactly i filled stars. A rating of 0 shows an
            // empty bar.
            getOneOrderHolder.getorderitemRatingBar.setNumStars(i);
            getOneOrderHolder.getorderitemRatingBar.setRating(i);
            getOneOrderHolder.getorderitemRatingBarNum.setText(star+"分");
            getOneOrderHolder.getorderitemHotelName.setText(hotelEntityName);
            // Integer division truncates to whole kilometres, e.g. 2500 shows 2km and 999 shows
            // 0km.
            getOneOrderHolder.getorderitemDistance.setText(distance/1000+"km");
            // The int is joined to a String because setText with an int would look up a string
            // resource id.
            getOneOrderHolder.getorderitemPrcie.setText(price+"");
            // The position tag is reset on each bind, so after recycling it points to the row's
            // current entry.
            getOneOrderHolder.getorderitemLinear.setTag(position);
            getOneOrderHolder.getorderitemLinear.setOnClickListener(onClickListener);
        }

    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    class GetOneOrderHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.getorderitemimg)
        ImageView getorderitemimg;
        @BindView(R.id.getorderitemHotelName)
        TextView getorderitemHotelName;
        @BindView(R.id.getorderitemRatingBar)
        RatingBar getorderitemRatingBar;
        @BindView(R.id.getorderitemRatingBarNum)
        TextView getorderitemRatingBarNum;
        @BindView(R.id.getorderitemDistance)
        TextView getorderitemDistance;
        @BindView(R.id.getorderitemPrcie)
        TextView getorderitemPrcie;
        @BindView(R.id.getorderitemLinear)
        LinearLayout getorderitemLinear;

        public GetOneOrderHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this,inflate);
        }
    }
}
