/*
 * Shows hotels as rows of a RecyclerView on the PK map screen, one row for each entry of the list
 * passed in. Each bind fills the logo, name, price, star rating, distance and offer labels from
 * the entry. It also hangs the one shared click listener on the logo, name, book button, row and
 * PK button, tagging each with the row position so the listener can tell rows apart. The PK
 * button's image depends on the public fields pkImgIndex and isAddPKCur, which the caller sets and
 * must follow with a refresh for the change to show.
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

/*
 * PK地图的酒店列表适配器
 */
public class PKMapItemAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The list is kept by reference: getItemCount and bind read it directly, so the caller's
     * changes appear once the adapter is notified.
     */
    private List<HotelEntity.DataBean> poiItems0;
    private View.OnClickListener onClickListener;

    public PKMapItemAdapter(Context context, List<HotelEntity.DataBean> poiItems0) {
        this.context = context;
        this.poiItems0 = poiItems0;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot as false lets the RecyclerView add the row itself, while parent
        // still supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pkmapactivityitem, parent, false);
        SearchViewHolder searchViewHolder = new SearchViewHolder(view);
        return searchViewHolder;
    }


    public boolean isAddPKCur;//是否选择了pk酒店
    public int pkImgIndex;//pk酒店的下标
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchViewHolder viewHolder = (SearchViewHolder) holder;
        //酒店logo
        HotelEntity.DataBean.ProfileBean profile = poiItems0.get(position).getProfile();
        if (profile!=null) {
            String avatar = profile.getBig_avatar();
            Glide.with(context)//上下文
                    .load(avatar)//加载的路径，可以是uri，url，本地地址等
                    .into(viewHolder.PKMapHotelImg);
        } else {
            // Loading null replaces any logo left from a recycled row, so a hotel without a
            // profile does not show the previous hotel's image.
            Glide.with(context).load((String) null).into(viewHolder.PKMapHotelImg);
        }
        viewHolder.PKMapHotelImg.setOnClickListener(onClickListener);
        // The logo keeps its position under the key R.id.PKMapHotelImg, unlike the other views,
        // which use the plain tag, so the listener must read it back with that key.
        viewHolder.PKMapHotelImg.setTag(R.id.PKMapHotelImg, position);

        //酒店名称
        viewHolder.PKMaphotelNameText.setText(poiItems0.get(position).getName());
        // The plain tag is read back by the shared listener to find which hotel was tapped.
        viewHolder.PKMaphotelNameText.setTag(position);
        viewHolder.PKMaphotelNameText.setOnClickListener(onClickListener);
        //酒店价钱
        viewHolder.PKMapprcieText.setText(poiItems0.get(position).getPrice() + "");
        //酒店星数
        viewHolder.PKMapsearchRatingBar.setNumStars((int) poiItems0.get(position).getStar());
        // The star count is the truncated value while the rating keeps the fraction; for example,
        // 3.5 gives 3 stars with a rating of 3.5.
        viewHolder.PKMapsearchRatingBar.setRating((float) poiItems0.get(position).getStar());
        //酒店距离
        viewHolder.PKMaphotelDistanceText.setText((poiItems0.get(position).getDistance()/1000)+"km");

        // Both offer labels start hidden, and each offer of type discount or down turns its own
        // label on. For example, offers [down, other] show only the favourable label, and a
        // repeated type just sets the same label again.
        List<HotelEntity.DataBean.OffersBean> offers = poiItems0.get(position).getOffers();
        if (offers.size()>0) {
            viewHolder.PKMapCountText.setVisibility(View.GONE);
            viewHolder.PKMapFavourableText.setVisibility(View.GONE);
            for (int i = 0; i < offers.size(); i++) {
                HotelEntity.DataBean.OffersBean offersBean = offers.get(i);
                if (offersBean!=null) {
                    String type = offersBean.getType();
                    // Each non-null offer must carry a non-null type, because equals is called on
                    // it.
                    if (type.equals("discount")) {
                        viewHolder.PKMapCountText.setText("折扣");
                        viewHolder.PKMapCountText.setVisibility(View.VISIBLE);
                    }
                    if (type.equals("down")) {
                        viewHolder.PKMapFavourableText.setText("优惠");
                        viewHolder.PKMapFavourableText.setVisibility(View.VISIBLE);
                    }
                }
            }
        }else{//没活动就都隐藏
            viewHolder.PKMapCountText.setVisibility(View.GONE);
            viewHolder.PKMapFavourableText.setVisibility(View.GONE);
        }
        //预定按钮
        viewHolder.PKMapbtnPreOrder.setTag(position);
        // The book button, row and PK button all share the one listener, so it has to tell them
        // apart by the view it receives.
        viewHolder.PKMapbtnPreOrder.setOnClickListener(onClickListener);

//        点击item事件
        viewHolder.PKMapActivityItem.setOnClickListener(onClickListener);
        viewHolder.PKMapActivityItem.setTag(position);

        viewHolder.pkAddImg.setTag(position);
        viewHolder.pkAddImg.setOnClickListener(onClickListener);
        // The row at pkImgIndex shows "compare" when a PK hotel is chosen, "noclickcompare"
        // otherwise. Every other row shows "noclickcompare".
        if (pkImgIndex==position) {
            if (!isAddPKCur) {
                viewHolder.pkAddImg.setBackgroundResource(R.mipmap.noclickcompare);
            }else if (isAddPKCur) {
                viewHolder.pkAddImg.setBackgroundResource(R.mipmap.compare);
            }
        } else {
            viewHolder.pkAddImg.setBackgroundResource(R.mipmap.noclickcompare);
        }
    }

    @Override
    public int getItemCount() {

        // The row count is read from the list each time RecyclerView asks.
        return poiItems0.size();
    }

    /**
     * This is an inner holder; ButterKnife.bind fills the annotated fields in its constructor
     * through the matching binding class.
     */
    class SearchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.PKMapHotelImg)
        ImageView PKMapHotelImg;
        @BindView(R.id.PKMaphotelNameText)
        TextView PKMaphotelNameText;
        @BindView(R.id.PKMapprcieText)
        TextView PKMapprcieText;
        @BindView(R.id.PKMapsearchRatingBar)
        RatingBar PKMapsearchRatingBar;
        @BindView(R.id.PKMaphotelDistanceText)
        TextView PKMaphotelDistanceText;
        @BindView(R.id.PKMapCountText)
        TextView PKMapCountText;
        @BindView(R.id.PKMapFavourableText)
        TextView PKMapFavourableText;
        @BindView(R.id.PKMapbtnPreOrder)
        TextView PKMapbtnPreOrder;
        @BindView(R.id.PKMapActivityItem)
        LinearLayout PKMapActivityItem;
        @BindView(R.id.pkAddImg)
        ImageView pkAddImg;//pk按钮

        public SearchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only rows bound after this call get the new listener; rows already shown keep the old one
     * until they are rebound.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
