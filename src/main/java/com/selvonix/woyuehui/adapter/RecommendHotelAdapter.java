/*
 * Lists recommended hotels with image, name and price, and reports taps on a whole row to an
 * optional listener. The adapter itself is the click listener of every row view: binding stores
 * the position in the row's tag, and onClick reads it back and passes the view and that position
 * on. If no listener has been set, taps are ignored.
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

import com.bumptech.glide.Glide;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.entity.HotelEntity;

import java.util.List;

public class RecommendHotelAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    private List<HotelEntity.DataBean> hotelEntities;

    public RecommendHotelAdapter(Context context, List<HotelEntity.DataBean> hotelEntities) {
        this.context = context;
        this.hotelEntities = hotelEntities;
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_list_recommend, parent, false);
        RecommendViewHolder recommendViewHolder = new RecommendViewHolder(view);
        // This is set once per created row. The position comes from the tag written on each bind,
        // so a recycled row reports its current position.
        view.setOnClickListener(this);
        return recommendViewHolder;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            //填充数据
        RecommendViewHolder viewHolder = (RecommendViewHolder) holder;
        HotelEntity.DataBean dataBean1 = hotelEntities.get(position);
//酒店图片
        HotelEntity.DataBean.ProfileBean profile = dataBean1.getProfile();
        if (profile!=null) {
            String avatar = profile.getBig_avatar();
            Glide.with(context)//上下文
                    .load(avatar)//加载的路径，可以是uri，url，本地地址等
                    .crossFade()//淡入淡出显示图片
                    .dontAnimate()
                    .into(viewHolder.iv_hotel_pic);
        } else {
            // When the hotel has no profile, this clears any pending load and the image left from
            // a recycled row.
            Glide.clear(viewHolder.iv_hotel_pic);
            viewHolder.iv_hotel_pic.setImageDrawable(null);
        }
        //酒店标题
        viewHolder.tv_hotel_text.setText(dataBean1.getName());
        //酒店价格
        viewHolder.tv_hotel_price.setText(dataBean1.getPrice()+"");
        viewHolder.itemView.setTag(position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    @Override
    public int getItemCount() {

        return hotelEntities.size();
    }
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag is an Integer here because onBindViewHolder writes the position into the tag
            // of every row it binds.
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * A static holder, so it keeps no reference to the adapter.
     */
    static
    class RecommendViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_hotel_pic)
        ImageView iv_hotel_pic;
        @BindView(R.id.tv_hotel_price)
        TextView tv_hotel_price;
        @BindView(R.id.tv_hotel_text)
        TextView tv_hotel_text;
        @BindView(R.id.tv_reservation_num)
        TextView tv_reservation_num;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
