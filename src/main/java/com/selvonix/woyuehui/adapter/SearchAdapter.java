/*
 * Feeds a RecyclerView of hotel search results: one row per HotelEntity.DataBean, plus one extra
 * trailing row that is a list footer when there are hotels and an empty-state row when there are
 * none. onBindViewHolder fills a hotel row from its bean and tags the clickable views with the row
 * position, leaving click handling to the single View.OnClickListener passed in through
 * setOnClickListener. Rows also reflect the shared compareList of hotels picked for comparison.
 * The first time position 0 is bound while isFirstToApp is false, setGuideView runs a three-step
 * highlight tour, and its last step records completion in SharedPreferences and on EventBus.
 */
package com.selvonix.woyuehui.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.entity.HotelEntity;
import com.selvonix.woyuehui.utils.highlight.GuideView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held by reference, not copied, so the owner's edits appear after a notify call; its size
     * decides both the view types and the item count.
     */
    private List<HotelEntity.DataBean> hotelEntities;
    /**
     * Shared handler for every clickable view in a hotel row; bind hands each view the value held
     * at that moment.
     */
    private View.OnClickListener onClickListener;
    private OnItemClickListener onItemClickListener;
    private LinearLayout problemView;
    /**
     * The three tour steps are fields so each step's click callback can reach the next one, which
     * is built later in setGuideView but before the first step is shown.
     */
    private GuideView guideView, guideView2, guideView3;
    /**
     * False means the tour has not run for this adapter; binding row 0 starts it and sets this to
     * true.
     */
    private boolean isFirstToApp;
    /**
     * Views outside the list that the second and third tour steps highlight.
     */
    private ImageView searchFloatButton;
    private TextView FloatDataButton;
    /**
     * Entries are comma-separated strings whose second field is matched against the hotel name;
     * the list is read on every bind, so changes show when rows rebind.
     */
    private ArrayList<String> compareList;
    private String region_name;
    /**
     * When this equals region_name the distance is labelled as from the user, otherwise as from
     * the city centre.
     */
    private String cityLoca;
    /**
     * Offer badges are shown only when this is "full_day_room".
     */
    private String type;
    /**
     * Only stores its arguments; the click handler still has to be set through setOnClickListener.
     */
    public SearchAdapter(Context context, List<HotelEntity.DataBean> hotelEntities, LinearLayout problemView, boolean isFirstToApp, ImageView searchFloatButton, TextView FloatDataButton, ArrayList<String> compareList, String cityLoca, String region_name, String type) {
        this.context = context;
        this.hotelEntities = hotelEntities;
        this.problemView = problemView;
        this.isFirstToApp = isFirstToApp;
        this.searchFloatButton = searchFloatButton;
        this.FloatDataButton = FloatDataButton;
        this.compareList = compareList;
        this.cityLoca = cityLoca;
        this.region_name = region_name;
        this.type = type;
    }

    /**
     * Maps the view type from getItemViewType to a layout: 2 is the empty-state row, 1 the list
     * footer and anything else a hotel row. Inflating with the parent but attachToRoot false gives
     * the row layout params from the RecyclerView without adding it, which RecyclerView does
     * itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_no_item, viewGroup, false);
            NoItemHolder NoItemHolder = new NoItemHolder(view);
            holder = NoItemHolder;
        } else if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_list_bottom, viewGroup, false);
            ListBottomHolder listBottomHolder = new ListBottomHolder(view);
            holder = listBottomHolder;
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_searchactivityitem, viewGroup, false);
            SearchViewHolder searchViewHolder = new SearchViewHolder(view);
            holder = searchViewHolder;
        }
        return holder;
    }


    //根据数据源的长度来确定展示酒店项、列表底部项或无数据项
    @Override
    public int getItemViewType(int position) {
        // With 3 hotels, positions 0 to 2 give 0 and position 3, the extra row from getItemCount,
        // gives 1. With no hotels the only position is 0, which fails the first test because of
        // position != 0 and the second because 0 < 0 is false, so it gives 2.
        if (position == hotelEntities.size() && position != 0) {
            return 1;
        } else if (position < hotelEntities.size()) {
            return 0;
        } else {
            return 2;
        }
    }

    /**
     * Only hotel rows are filled; the footer and empty-state rows keep their inflated content.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder recyclerViewHolder, final int position) {

        if (position < hotelEntities.size()) {

        final SearchViewHolder viewHolder = (SearchViewHolder) recyclerViewHolder;
        final HotelEntity.DataBean dataBean = hotelEntities.get(position);
        HotelEntity.DataBean.ProfileBean profile = hotelEntities.get(position).getProfile();
        if (profile != null) {
            String avatar = profile.getBig_avatar();
            WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display d = m.getDefaultDisplay();
            // The image is requested at full display width and two fifths of that in height, with
            // integer division first: a width of 1080 gives 1080 / 5 * 2 = 432.
            int width = d.getWidth();
            // The hotelimage drawable shows while loading and after a failed load; centerCrop
            // fills the requested size.
            Glide.with(context).load(avatar).override(width, width / 5 * 2).centerCrop().placeholder(R.drawable.hotelimage).error(R.drawable.hotelimage).crossFade().dontAnimate().into(viewHolder.HotelImg);
        }
        if(dataBean.is_voted()){
            viewHolder.is_favorite.setImageResource(R.drawable.favorite);
        }else{
            viewHolder.is_favorite.setImageResource(R.drawable.favorite_no);
        }
        viewHolder.is_favorite.setOnClickListener(onClickListener);
        viewHolder.is_favorite.setTag(position);
        viewHolder.HotelImg.setOnClickListener(onClickListener);
        // The favourite icon above carries a plain position tag, but the picture's position is
        // stored under the key R.id.HotelImg, so the listener must read it with
        // getTag(R.id.HotelImg).
        viewHolder.HotelImg.setTag(R.id.HotelImg, position);
        viewHolder.hotelNameText.setText(hotelEntities.get(position).getName());
        viewHolder.prcieText.setText(hotelEntities.get(position).getPrice() + "");
        // The cast to float means a star value of 4 shows as "4.0分/".
        viewHolder.textRateStar.setText((float) hotelEntities.get(position).getStar() + "分/");
        // Levels 1 to 5 each map to one grade label.
        if (hotelEntities.get(position).getLevel() == 1) {
            viewHolder.textLevel.setText("经济");
        } else if (hotelEntities.get(position).getLevel() == 2) {
            viewHolder.textLevel.setText("舒适");
        } else if (hotelEntities.get(position).getLevel() == 3) {
            viewHolder.textLevel.setText("高档");
        } else if (hotelEntities.get(position).getLevel() == 4) {
            viewHolder.textLevel.setText("豪华");
        } else if (hotelEntities.get(position).getLevel() == 5) {
            viewHolder.textLevel.setText("特色");
        }

            // An is_sale value of 2 shows the sale strip; any other value hides it.
            if (hotelEntities.get(position).getIs_sale() == 2) {
                viewHolder.ll_isSale.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ll_isSale.setVisibility(View.GONE);
            }


            //满房图标
            if (hotelEntities.get(position).getHas_room() == 2) {
                viewHolder.imageFullroom.setVisibility(View.VISIBLE);

            } else {
                viewHolder.imageFullroom.setVisibility(View.GONE);
            }

            viewHolder.textComments.setText(hotelEntities.get(position).getComment() + "条点评");

            // An is_v value of 2 swaps the ordinary pre-order button for the VIP one and shows the
            // VIP badge; both buttons get the same listener and position tag below, so the
            // listener sees the same position either way.
            if (hotelEntities.get(position).getIs_v() == 2) {
                viewHolder.imageVip.setVisibility(View.VISIBLE);
                viewHolder.btnPreOrder.setVisibility(View.GONE);
                viewHolder.btnPreOrderVip.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imageVip.setVisibility(View.GONE);
                viewHolder.btnPreOrder.setVisibility(View.VISIBLE);
                viewHolder.btnPreOrderVip.setVisibility(View.GONE);
            }
            if (cityLoca.equals(region_name)) {
                // Distance is divided by 1000.0 and printed as a double, so 2500 shows as 2.5km
                // and 3000 as 3.0km.
                viewHolder.hotelDistanceText.setText("距我 " + hotelEntities.get(position).getDistance() / 1000.0 + "km");
            } else {
                viewHolder.hotelDistanceText.setText("距市中心 " + hotelEntities.get(position).getDistance() / 1000.0 + "km");
            }


            final HotelEntity.DataBean hotel = hotelEntities.get(position);

            if (hotel != null) {
                List<HotelEntity.DataBean.OffersBean> offers = hotel.getOffers();

            // Badges need both at least one offer and the full_day_room type; otherwise the else
            // branch hides both. Inside the loop the local type shadows the field.
            if (offers.size()>0  && type.equals("full_day_room")) {

                viewHolder.CountText.setVisibility(View.VISIBLE);
                viewHolder.FavourableText.setVisibility(View.VISIBLE);

                for (int i = 0; i < offers.size(); i++) {
                    HotelEntity.DataBean.OffersBean offersBean = offers.get(i);
                    if (offersBean != null) {
                        String type = offersBean.getType();

                        if (type.equals("discount")) {
                            viewHolder.CountText.setText("折");
                            viewHolder.CountText.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.CountText.setVisibility(View.GONE);
                        }
                        if (type.equals("down")) {
                            viewHolder.FavourableText.setVisibility(View.VISIBLE);
                            viewHolder.FavourableText.setText("优惠");
                        } else {
                            viewHolder.FavourableText.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                viewHolder.CountText.setVisibility(View.GONE);
                viewHolder.FavourableText.setVisibility(View.GONE);
            }
        }
        // Tags and listeners are set on every bind because a recycled holder still carries the
        // previous row's position.
        viewHolder.hotelNameText.setTag(position);
        viewHolder.hotelNameText.setOnClickListener(onClickListener);

        viewHolder.btnPreOrder.setTag(position);
        viewHolder.btnPreOrder.setOnClickListener(onClickListener);

        viewHolder.btnPreOrderVip.setTag(position);
        viewHolder.btnPreOrderVip.setOnClickListener(onClickListener);

        //pk
        viewHolder.iv_pk.setOnClickListener(onClickListener);
        viewHolder.iv_pk.setTag(position);


        // Marks the row as picked when any entry's second comma field equals this hotel's name,
        // and the loop stops at the first match. Each entry must contain a comma, or split leaves
        // no second field and the lookup throws.
        if (compareList.size() > 0) {
            Log.i("pk","1");
            for (String bean : compareList) {
                if (bean.split(",")[1].equals(dataBean.getName())) {
                    //已加入pk列表
                    viewHolder.btnPkImg.setBackgroundResource(R.drawable.pk_button_selected);
                    viewHolder.iv_pk.setBackgroundResource(R.drawable.pkl);
                    break;
                } else {
                    //未加入pk列表
                    viewHolder.iv_pk.setBackgroundResource(R.drawable.pkh);
                }
            }
        } else {
            //未加入pk列表
            Log.i("pk","2");
            viewHolder.iv_pk.setBackgroundResource(R.drawable.pkh);
        }
        // The tour is anchored on row 0's pk view; setting the flag at once keeps later binds of
        // row 0 from building a second tour.
        if(position==0&&!isFirstToApp){
            setGuideView(viewHolder.iv_pk);
            isFirstToApp=true;
        }
    }
    }

    /**
     * Builds all three GuideView steps before showing the first, because each step's click
     * callback shows the next one through its field. The three captions share one setup:
     * wrap-content size, white 15sp centred text and a picture as the bottom compound drawable.
     */
    private void setGuideView(TextView viewitemImg) {
        View tv = viewitemImg;


        TextView tvButton1 = new TextView(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Drawable pkImg = context.getResources().getDrawable(R.mipmap.path);
        // setCompoundDrawables draws the picture at its bounds, so the bounds must be set first;
        // here the picture is 100 by 100.
        pkImg.setBounds(0, 0, 100, 100);
        // 设置文本上、下、左、右的图片
        tvButton1.setCompoundDrawables(null, null, null, pkImg);
        tvButton1.setLayoutParams(layoutParams1);
        tvButton1.setText("1、将该酒店加\n入“PK”项");
        tvButton1.setTextColor(context.getResources().getColor(R.color.white));
        tvButton1.setTextSize(15);
        tvButton1.setGravity(Gravity.CENTER);

        TextView tvButton2 = new TextView(context);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Drawable pkImg2 = context.getResources().getDrawable(R.mipmap.path_two);
        pkImg2.setBounds(0, 0, 100, 100);
        // 设置文本上、下、左、右的图片
        tvButton2.setCompoundDrawables(null, null, null, pkImg2);
        tvButton2.setLayoutParams(layoutParams2);
        tvButton2.setText("2、查看加\n入“PK”的酒店");
        tvButton2.setTextColor(context.getResources().getColor(R.color.white));
        tvButton2.setTextSize(15);
        tvButton2.setGravity(Gravity.CENTER);

        TextView tvButton3 = new TextView(context);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Drawable pkImg3 = context.getResources().getDrawable(R.mipmap.path_two);
        pkImg3.setBounds(0, 0, 100, 100);
        // 设置文本上、下、左、右的图片
        tvButton3.setCompoundDrawables(null, null, null, pkImg3);
        tvButton3.setLayoutParams(layoutParams3);
        tvButton3.setText("3、查看“PK”结果");
        tvButton3.setTextColor(context.getResources().getColor(R.color.white));
        tvButton3.setTextSize(15);
        tvButton3.setGravity(Gravity.CENTER);
        // Step one circles the pk view with its caption to the right, moved by the offset;
        // clicking it hides this step and shows step two.
        guideView = GuideView.Builder.newInstance(context)
                .setTargetView(tv)//设置目标
                .setCustomGuideView(tvButton1)
                .setDirction(GuideView.Direction.RIGHT)
                .setOffset(0, -200)
                .setShape(GuideView.MyShape.CIRCULAR)
                .setBgColor(context.getResources().getColor(R.color.shadow))
                .setOnclickListener(new GuideView.OnClickCallback() {
                    @Override
                    public void onClickedGuideView() {
                        guideView.hide();
                        guideView2.show();
                    }
                })
                .build();

        // Step two circles searchFloatButton with the caption to the upper left; clicking it moves
        // on to step three.
        guideView2 = GuideView.Builder.newInstance(context)
                .setTargetView(searchFloatButton)//设置目标
                .setCustomGuideView(tvButton2)
                .setDirction(GuideView.Direction.LEFT_TOP)
                .setShape(GuideView.MyShape.CIRCULAR)
                .setBgColor(context.getResources().getColor(R.color.shadow))
                .setOnclickListener(new GuideView.OnClickCallback() {
                    @Override
                    public void onClickedGuideView() {
                        guideView2.hide();
                        guideView3.show();
                    }
                })
                .build();

        // Step three frames FloatDataButton in a rectangle with radius 80.
        guideView3 = GuideView.Builder.newInstance(context)
                .setTargetView(FloatDataButton)//设置目标
                .setCustomGuideView(tvButton3)
                .setDirction(GuideView.Direction.LEFT_TOP)
                .setShape(GuideView.MyShape.RECTANGULAR)
                .setRadius(80)
                .setBgColor(context.getResources().getColor(R.color.shadow))

                .setOnclickListener(new GuideView.OnClickCallback() {
                    @Override
                    public void onClickedGuideView() {
                        guideView3.hide();

                        // Clicking the last step saves true under "isFirstToApp" in the private
                        // preferences file of the same name, with commit writing synchronously. It
                        // then posts the string "isFirstToAppOk" so EventBus subscribers for
                        // String events can react.
                        SharedPreferences sp2 = context.getSharedPreferences("isFirstToApp", 0);
                        SharedPreferences.Editor edit = sp2.edit();
                        edit.putBoolean("isFirstToApp", true);
                        edit.commit();


                        EventBus.getDefault().post("isFirstToAppOk");
                    }
                })
                .build();
        // Only step one is shown here; the other steps follow from clicks.
        guideView.show();
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer or empty-state row, so an empty list still shows one row.
        return hotelEntities.size() + 1;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Must be called before rows are bound; rows bound earlier keep the listener they got at bind
     * time.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Holds one hotel row's views. ButterKnife.bind fills the annotated fields through
     * SearchAdapter$SearchViewHolder_ViewBinding, which assigns them directly, so they cannot be
     * private.
     */
    class SearchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.HotelImg)
        ImageView HotelImg;
        @BindView(R.id.hotelNameText)
        TextView hotelNameText;
        @BindView(R.id.prcieText)
        TextView prcieText;
        @BindView(R.id.text_search_rate_star)
        TextView textRateStar;
        @BindView(R.id.text_search_level)
        TextView textLevel;
        @BindView(R.id.text_search_comments)
        TextView textComments;
        @BindView(R.id.hotelDistanceText)
        TextView hotelDistanceText;
        @BindView(R.id.CountText)
        TextView CountText;
        @BindView(R.id.FavourableText)
        TextView FavourableText;

        @BindView(R.id.btnPreOrder)
        TextView btnPreOrder;
        @BindView(R.id.btnPreOrderVip)
        TextView btnPreOrderVip;
        @BindView(R.id.searchActivityItem)
        LinearLayout searchActivityItem;
        @BindView(R.id.btnPkImg)
        TextView btnPkImg;
        @BindView(R.id.iv_pk)
        TextView iv_pk;
        @BindView(R.id.image_search_vip)
        ImageView imageVip;
        @BindView(R.id.image_fullroom)
        ImageView imageFullroom;
        @BindView(R.id.text_is_sales)
        TextView textIsSales;
        @BindView(R.id.is_favorite)
        ImageView is_favorite;
        @BindView(R.id.ll_isSale)
        LinearLayout ll_isSale;


        public SearchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Footer and empty-state rows need no bound views, so their holders only wrap the inflated
     * view.
     */
    class ListBottomHolder extends RecyclerView.ViewHolder {

        public ListBottomHolder(View itemView) {
            super(itemView);
        }
    }
    class NoItemHolder extends RecyclerView.ViewHolder {
        public NoItemHolder(View itemView) {
            super(itemView);
        }
    }
    public interface OnItemClickListener {
        void setOnItemClickListener(ImageView view, int position);
    }
}
