/*
 * Shows hotel reviews in a RecyclerView. Each row gets the reviewer's avatar and nickname, star
 * rating, date, review text, a three-column grid of review photos, and a list of replies built at
 * bind time. Every row uses the hotelvalueitem layout and a ValueViewHolder whose views
 * ButterKnife binds. Replies are TextViews added to valueitemlinear4, and each one gets the click
 * listener stored through setOnClickListener.
 */
package com.selvonix.woyuehui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.entity.HotelValueEntity;
import com.selvonix.woyuehui.utils.CircleImageView;
import com.selvonix.woyuehui.utils.materialratingbar.MaterialRatingBar;

import java.util.ArrayList;
import java.util.List;

public class HotelValueAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The backing list of reviews. getItemCount and onBindViewHolder index it directly, so
     * replacing its contents needs a notify call before rows are redrawn.
     */
    private List<HotelValueEntity.DataBean> myValueEntits;//评价的data
    private List<HotelValueEntity> myValueEntitsCur=new ArrayList<>();
    private static final int TYPE0 = 0;
    private static final int TYPE1 = 1;
    /**
     * One listener object shared by every reply TextView.
     */
    private View.OnClickListener onClickListener;
    private String hotelNameLast;
    /**
     * Cleared and refilled with the current review's image paths on each bind, so it holds only
     * the paths of the most recently bound row.
     */
    private List<String> imgsPath=new ArrayList<>();

    public HotelValueAdapter(Context context, List<HotelValueEntity.DataBean> myValueEntits,String hotelNameLast) {
        this.context = context;
        this.myValueEntits = myValueEntits;
        this.hotelNameLast=hotelNameLast;
    }

    //自定义headerHolder子类
    class headerHolder extends RecyclerView.ViewHolder {
        public headerHolder(View itemView) {
            super(itemView);
        }
    }

    //自定义valueViewHolder子类
    class ValueViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.valueitemAvatar)
        CircleImageView valueitemAvatar;
        @BindView(R.id.valueitemName)
        TextView valueitemName;
        @BindView(R.id.valueRatingBar)
        MaterialRatingBar valueRatingBar;
        @BindView(R.id.valueitemTime)
        TextView valueitemTime;
        @BindView(R.id.valueitemlinear1)
        LinearLayout valueitemlinear1;
        @BindView(R.id.valueitemContens)
        TextView valueitemContens;
        @BindView(R.id.valueitemlinear2)
        LinearLayout valueitemlinear2;
        @BindView(R.id.photo_recycler)
        RecyclerView photo_recycler;
        @BindView(R.id.valueitemlinear3)
        LinearLayout valueitemlinear3;
        @BindView(R.id.valueitemlinear4)
        LinearLayout valueitemlinear4;

        public ValueViewHolder(View itemView) {
            super(itemView);
            // Runs after super so itemView is already set, and fills the annotated fields from
            // that view.
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.hotelvalueitem, parent, false);
        return new ValueViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates ValueViewHolder instances.
        final ValueViewHolder viewHolder = (ValueViewHolder) holder;
        List<HotelValueEntity.DataBean.CommentsBean> commentsBeanList=new ArrayList<>();
        if (myValueEntits.size()>0) {
            imgsPath.clear();
            HotelValueEntity.DataBean dataBean = myValueEntits.get(position);
            if (dataBean != null) {
                List<HotelValueEntity.DataBean.ImagesBean> images = dataBean.getImages();
                if (images.size()>0){
                    for (int i=0;i<images.size();i++){
                        String path = images.get(i).getPath();
                        imgsPath.add(path);
                    }
                }

                // The avatar and name are reset before loading because the holder may be recycled;
                // without this, a review with no user or profile would keep the previous row's
                // avatar and nickname.
                Glide.clear(viewHolder.valueitemAvatar);
                viewHolder.valueitemAvatar.setImageResource(R.mipmap.userimage);
                viewHolder.valueitemName.setText("");
                HotelValueEntity.DataBean.UserBean user = dataBean.getUser();
                if (user!=null){
                    HotelValueEntity.DataBean.UserBean.ProfileBean profile = user.getProfile();
                    if (profile!=null){
                        Glide.with(context).load(profile.getAvatar()).placeholder(R.mipmap.userimage)
                                .error(R.mipmap.userimage)
                                .crossFade()
                                .dontAnimate()
                                .into(viewHolder.valueitemAvatar);
                        viewHolder.valueitemName.setText(profile.getNickname());
                    }

                }
                // The star value is turned into text and parsed as a float, for example 4 becomes
                // "4" and then 4.0f; text that is not a number throws NumberFormatException.
                float star = Float.parseFloat(dataBean.getStar()+"");
                viewHolder.valueRatingBar.setRating(star);
                // Keeps the first ten characters of created_at, so "2018-03-07 08:15:00" becomes
                // "2018-03-07"; a shorter string throws StringIndexOutOfBoundsException.
                viewHolder.valueitemTime.setText(dataBean.getCreated_at().substring(0,10));
                // A fresh grid layout manager and photo adapter are set on every bind, so the
                // nested grid always reflects this review's images rather than a recycled row's.
                viewHolder.photo_recycler.setLayoutManager(new GridLayoutManager(context,3));
                viewHolder.photo_recycler.setAdapter(new PhotoAdapter2(images,context,10,10));
                viewHolder.valueitemContens.setText(dataBean.getContent());
                commentsBeanList = dataBean.getComments();
                // Removes reply views left from an earlier bind of this recycled holder; without
                // it, replies would pile up across rows.
                viewHolder.valueitemlinear4.removeAllViews();
                if (commentsBeanList.size()>0){
                    // The first reply is shown as "name:content" without the 回复 marker. Its name
                    // is the first merchant hotel's name when the replying user has one, otherwise
                    // the profile nickname, and a null reply, user or profile skips it.
                    HotelValueEntity.DataBean.CommentsBean commentsBean1 = commentsBeanList.get(0);
                    if (commentsBean1!=null){
                        HotelValueEntity.DataBean.CommentsBean.UserBeanX user1 = commentsBean1.getUser();
                        if (user1!=null){
                            List<HotelValueEntity.DataBean.CommentsBean.UserBeanX.MerchantHotelsBean> merchant_hotels = user1.getMerchant_hotels();
                            if (merchant_hotels.size()>0){
                                String name1 = merchant_hotels.get(0).getName();
                                SpannableStringBuilder builder = new SpannableStringBuilder();
                                TextView commentsTv=new TextView(context);
                                commentsTv.setId(-2048*1024);
                                builder.append(name1);
                                // Only the name, from index 0 to its length, gets the colour span;
                                // the ":" and content appended afterwards stay plain because the
                                // span is exclusive at both ends.
                                builder.setSpan(new ForegroundColorSpan(Color.argb(0xFF,0x05,0xCC,0x87)),0, name1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.append(":");
                                builder.append(commentsBean1.getContent());
                                commentsTv.setText(builder);
                                commentsTv.setClickable(true);
                                viewHolder.valueitemlinear4.setBackgroundColor(Color.argb(0xFF,0xF2,0xF2,0xF2));
                                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so
                                // each reply spans the full width of the container.
                                viewHolder.valueitemlinear4.addView(commentsTv,-1,-2);
                                commentsTv.setOnClickListener(onClickListener);
                            }else {
                                HotelValueEntity.DataBean.CommentsBean.UserBeanX.ProfileBeanX profile1 = user1.getProfile();
                                if (profile1!=null){
                                    String nickNameList="";
                                    nickNameList = profile1.getNickname();
                                    SpannableStringBuilder builder = new SpannableStringBuilder();
                                    TextView commentsTv=new TextView(context);
                                    commentsTv.setId(-2048*1024);
                                    builder.append(nickNameList);
                                    builder.setSpan(new ForegroundColorSpan(Color.argb(0xFF,0x05,0xCC,0x87)),0, nickNameList.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    builder.append(":");
                                    builder.append(commentsBean1.getContent());
                                    commentsTv.setText(builder);
                                    commentsTv.setClickable(true);
                                    viewHolder.valueitemlinear4.setBackgroundColor(Color.argb(0xFF,0xF2,0xF2,0xF2));
                                    viewHolder.valueitemlinear4.addView(commentsTv,-1,-2);
                                    commentsTv.setOnClickListener(onClickListener);
                                }
                            }
                        }
                    }
                    if (commentsBeanList.size()>= 1) {
                        // Starting at 1 skips the first reply, which is already rendered above.
                        // Later replies read "name回复:content", so name "Hotel A" with content
                        // "Thanks" gives "Hotel A回复:Thanks".
                        for (int i=1 ;i<commentsBeanList.size();i++) {
                            HotelValueEntity.DataBean.CommentsBean commentsBean = commentsBeanList.get(i);
                            HotelValueEntity.DataBean.CommentsBean.UserBeanX userBeanX = commentsBean.getUser();
                            List<HotelValueEntity.DataBean.CommentsBean.UserBeanX.MerchantHotelsBean> merchant_hotels = userBeanX.getMerchant_hotels();
                            if (merchant_hotels.size()>0){
                                String hotelName = merchant_hotels.get(0).getName();
                                SpannableStringBuilder builder = new SpannableStringBuilder();
                                TextView commentsTv=new TextView(context);
                                commentsTv.setId(-2048*1024);
                                builder.append(hotelName);
                                builder.setSpan(new ForegroundColorSpan(Color.argb(0xFF,0x05,0xCC,0x87)),0, hotelName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.append("回复");
                                builder.append(":");
                                builder.append(commentsBean.getContent());
                                commentsTv.setText(builder);
                                commentsTv.setClickable(true);
                                viewHolder.valueitemlinear4.setBackgroundColor(Color.argb(0xFF,0xF2,0xF2,0xF2));
                                if (i==commentsBeanList.size()){
                                    viewHolder.valueitemlinear4.removeAllViews();
                                }
                                viewHolder.valueitemlinear4.addView(commentsTv,-1,-2);
                                commentsTv.setOnClickListener(onClickListener);
                            }else{
                                // With no merchant hotel, the replier's profile nickname is used
                                // as the name instead.
                                String nickname = userBeanX.getProfile().getNickname();
                                SpannableStringBuilder builder = new SpannableStringBuilder();
                                TextView commentsTv=new TextView(context);
                                commentsTv.setId(-2048*1024);
                                builder.append(nickname);
                                builder.setSpan(new ForegroundColorSpan(Color.argb(0xFF,0x05,0xCC,0x87)),0, nickname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.append("回复");
                                builder.append(":");
                                builder.append(commentsBean.getContent());
                                commentsTv.setText(builder);
                                commentsTv.setClickable(true);
                                viewHolder.valueitemlinear4.setBackgroundColor(Color.argb(0xFF,0xF2,0xF2,0xF2));
                                if (i==commentsBeanList.size()){
                                    viewHolder.valueitemlinear4.removeAllViews();
                                }
                                viewHolder.valueitemlinear4.addView(commentsTv,-1,-2);
                                commentsTv.setOnClickListener(onClickListener);
                            }
                        }

                    }

                }
            }

        }
    }

    @Override
    public int getItemCount() {
        // One row per review, so an empty list yields no rows and onBindViewHolder is never
        // called.
        return myValueEntits.size();
    }

    /**
     * The listener is read when replies are created in onBindViewHolder, so it must be set before
     * rows are bound; rows bound earlier keep whatever listener was set then, and null leaves
     * replies clickable but without action.
     */
    public void setOnClickListener(View.OnClickListener onClickListener){
        this.onClickListener=onClickListener;
    }
}
