/*
 * Shows a list of reviews, one row per DataBean. Each row gets the reviewer's avatar, nickname,
 * star rating, date, text and photo grid, the hotel's name, image and room type, and a stack of
 * reply lines built at bind time. onCreateViewHolder inflates the row and binds its views into a
 * ValueViewHolder, and onBindViewHolder fills them from the list entry at that position. One click
 * listener, supplied through setOnClickListener, is attached to the tappable reply lines and two
 * reply controls, each tagged with the row position so the listener can find the entry. The
 * listener must be set before rows bind, since each bind copies the current field value.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.entity.MyValueEntity;
import com.selvonix.woyuehui.utils.CircleImageView;
import com.selvonix.woyuehui.utils.materialratingbar.MaterialRatingBar;

import java.util.ArrayList;
import java.util.List;

public class MyValueAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held as passed in. getItemCount and onBindViewHolder both read this same list.
     */
    private List<MyValueEntity.DataBean> myValueEntits;
    /**
     * Cleared and refilled on every bind, so it holds only the image paths of the row bound most
     * recently.
     */
    private List<String> imgsPath = new ArrayList<>();
    /**
     * Null until setOnClickListener is called. Rows bound before that keep a null listener until
     * they are bound again.
     */
    private View.OnClickListener onClickListener;

    public MyValueAdapter(Context context, List<MyValueEntity.DataBean> myValueEntits) {
        this.context = context;
        this.myValueEntits = myValueEntits;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. parent is passed
        // only so the root's layout params are resolved.
        View view = LayoutInflater.from(context).inflate(R.layout.valueitem, parent, false);
        return new ValueViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ValueViewHolder instances.
        ValueViewHolder viewHolder = (ValueViewHolder) holder;

        if (myValueEntits.size() > 0) {
            imgsPath.clear();
            MyValueEntity.DataBean dataBean = myValueEntits.get(position);
            if (dataBean != null) {
                viewHolder.myValueRoomType.setText(dataBean.getRoom_type());
                List<MyValueEntity.DataBean.ImagesBean> images = dataBean.getImages();
                // images is read without a null check. Each entry's path is copied into imgsPath
                // in list order.
                if (images.size() > 0) {
                    for (int i = 0; i < images.size(); i++) {
                        String path = images.get(i).getPath();
                        imgsPath.add(path);
                    }
                }
                viewHolder.valueRatingBar.setRating((float) dataBean.getStar());
                // Keeps the first ten characters of created_at. A value shorter than ten
                // characters throws StringIndexOutOfBoundsException.
                viewHolder.valueitemTime.setText(dataBean.getCreated_at().substring(0, 10));
                // A fresh three-column grid and a fresh PhotoAdapter3 over this row's images are
                // set on every bind, so a recycled row never shows another entry's photos.
                viewHolder.photo_recycler.setLayoutManager(new GridLayoutManager(context, 3));
                viewHolder.photo_recycler.setAdapter(new PhotoAdapter3(images, context, 10, 10));
                viewHolder.valueitemContens.setText(dataBean.getContent());

                MyValueEntity.DataBean.HotelBean hotelBean = dataBean.getHotel();
                // With a hotel, the name is shown and its profile avatar is loaded, falling back
                // to the hoteloder drawable while loading or on error.
                if (hotelBean != null) {
                    String hotelBeanName = hotelBean.getName();
                    viewHolder.myValueHotelName.setText(hotelBeanName);
                    MyValueEntity.DataBean.HotelBean.ProfileBean profileBean = hotelBean.getProfile();
                    if (profileBean != null) {
                        String avatar = profileBean.getAvatar();
                        Glide.with(context)
                                .load(avatar)
                                .placeholder(R.drawable.hoteloder)
                                .error(R.drawable.hoteloder)
                                .crossFade()
                                .dontAnimate()
                                .into(viewHolder.myValueHotelImg);
                    }
                } else {
                    viewHolder.myValueHotelName.setText("");
                    // Without a hotel, any pending Glide load on the recycled image view is
                    // cancelled first. Otherwise it could finish later and replace the placeholder
                    // set next.
                    Glide.clear(viewHolder.myValueHotelImg);
                    viewHolder.myValueHotelImg.setImageResource(R.drawable.hoteloder);
                }

                List<MyValueEntity.DataBean.CommentsBean> comments = dataBean.getComments();
                MyValueEntity.DataBean.UserBean userBean = dataBean.getUser();
                // Avatar and nickname are set only when both the user and the user's profile are
                // present.
                if (userBean != null) {
                    MyValueEntity.DataBean.UserBean.ProfileBean profileBean = userBean.getProfile();
                    if (profileBean != null) {
                        Glide.with(context)
                                .load(profileBean.getAvatar())
                                .placeholder(R.mipmap.userimage)
                                .error(R.mipmap.userimage)
                                .crossFade()
                                .dontAnimate()
                                .into(viewHolder.valueitemAvatar);
                        viewHolder.valueitemName.setText(profileBean.getNickname());
                    }
                }
                // Reply lines are rebuilt from scratch on each bind. Without this, a recycled row
                // would keep the previous entry's lines and add new ones below them.
                viewHolder.valueitemlinear4.removeAllViews();
                // The first comment is handled with null checks on the comment and its user. The
                // rest are handled by the loop below without those checks.
                if (comments.size() > 0) {
                    MyValueEntity.DataBean.CommentsBean commentsBean0 = comments.get(0);
                    if (commentsBean0 != null) {
                        MyValueEntity.DataBean.CommentsBean.UserBeanX commentsBean0User = commentsBean0.getUser();
                        if (commentsBean0User != null) {
                            List<MyValueEntity.DataBean.CommentsBean.UserBeanX.MerchantHotelsBean> commentsBean0UserMerchant_hotels = commentsBean0User.getMerchant_hotels();
                            // A commenter tied to at least one merchant hotel is labelled with the
                            // first hotel's name and gets a clickable, position-tagged line with
                            // the selector background. Otherwise the profile nickname labels a
                            // line with a flat grey background and no listener.
                            if (commentsBean0UserMerchant_hotels.size() > 0) {
                                String hotel0Name = commentsBean0UserMerchant_hotels.get(0).getName();
                                SpannableStringBuilder builder = new SpannableStringBuilder();
                                TextView textView = new TextView(context);
                                // Every reply line added here gets this same id.
                                textView.setId(0xffE00000);
                                builder.append(hotel0Name);
                                // The span runs from 0 to the label length, so only the label is
                                // green, and EXCLUSIVE_EXCLUSIVE keeps text appended after it
                                // uncoloured. For a 5-character label, characters 0–4 are green,
                                // while the literal, the colon and the content that follow stay in
                                // the default colour.
                                builder.setSpan(new ForegroundColorSpan(Color.argb(255, 5, 204, 135)), 0, hotel0Name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.append("回复");
                                builder.append(":");
                                builder.append(commentsBean0.getContent());
                                textView.setText(builder);
                                textView.setClickable(true);
                                textView.setBackgroundResource(R.drawable.bg_comment_selector);
                                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so
                                // each line fills the row's width.
                                viewHolder.valueitemlinear4.addView(textView, -1, -2);
                                // The tag is the adapter position, which the shared listener reads
                                // to know which entry's reply was tapped.
                                textView.setTag(position);
                                textView.setOnClickListener(onClickListener);
                            } else {
                                MyValueEntity.DataBean.CommentsBean.UserBeanX.ProfileBeanX profileBeanX = commentsBean0User.getProfile();
                                if (profileBeanX != null) {
                                    String nickname = profileBeanX.getNickname();
                                    SpannableStringBuilder builder = new SpannableStringBuilder();
                                    TextView textView = new TextView(context);
                                    textView.setId(0xffE00000);
                                    builder.append(nickname);
                                    builder.setSpan(new ForegroundColorSpan(Color.argb(255, 5, 204, 135)), 0, nickname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    builder.append("回复");
                                    builder.append(":");
                                    builder.append(commentsBean0.getContent());
                                    textView.setText(builder);
                                    textView.setClickable(true);
                                    textView.setBackgroundColor(Color.argb(255, 242, 242, 242));
                                    viewHolder.valueitemlinear4.addView(textView, -1, -2);
                                }
                            }
                        }
                    }
                    // Always true here, because the enclosing check needs at least one comment.
                    // The loop starts at 1 since index 0 was handled above: 3 comments give
                    // iterations for i = 1 and 2, and a single comment gives none.
                    if (comments.size() >= 1) {
                        for (int i = 1; i < comments.size(); i++) {
                            MyValueEntity.DataBean.CommentsBean commentsBean = comments.get(i);
                            // These entries must have a non-null user and a non-null merchant
                            // list, as no null check is made here.
                            MyValueEntity.DataBean.CommentsBean.UserBeanX userBeanX = commentsBean.getUser();
                            List<MyValueEntity.DataBean.CommentsBean.UserBeanX.MerchantHotelsBean> merchant_hotels = userBeanX.getMerchant_hotels();
                            if (merchant_hotels.size() > 0) {
                                String hotelName = merchant_hotels.get(0).getName();
                                SpannableStringBuilder builder = new SpannableStringBuilder();
                                TextView textView = new TextView(context);
                                textView.setId(0xffE00000);
                                builder.append(hotelName);
                                builder.setSpan(new ForegroundColorSpan(Color.argb(255, 5, 204, 135)), 0, hotelName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.append("回复");
                                builder.append(":");
                                builder.append(commentsBean.getContent());
                                textView.setText(builder);
                                textView.setClickable(true);
                                textView.setBackgroundResource(R.drawable.bg_comment_selector);
                                viewHolder.valueitemlinear4.addView(textView, -1, -2);
                                textView.setTag(position);
                                textView.setOnClickListener(onClickListener);
                            } else {
                                // The profile is read without a null check, so this path requires
                                // every commenter without merchant hotels to have a profile.
                                String nickname = userBeanX.getProfile().getNickname();
                                SpannableStringBuilder builder = new SpannableStringBuilder();
                                TextView textView = new TextView(context);
                                textView.setId(0xffE00000);
                                builder.append(nickname);
                                builder.setSpan(new ForegroundColorSpan(Color.argb(255, 5, 204, 135)), 0, nickname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.append("回复");
                                builder.append(":");
                                builder.append(commentsBean.getContent());
                                textView.setText(builder);
                                textView.setClickable(true);
                                textView.setBackgroundColor(Color.argb(255, 242, 242, 242));
                                viewHolder.valueitemlinear4.addView(textView, -1, -2);
                            }
                        }
                    }
                }
            }
        }
        // These two reply controls get their listener and tag on every bind, regardless of the
        // entry's contents.
        viewHolder.myValuehuifuText.setTag(position);
        viewHolder.myValuehuifuText.setOnClickListener(onClickListener);
        // This view stores the position under the key R.id.myValueHotelImg rather than as its
        // plain tag. The listener must read getTag(R.id.myValueHotelImg) for it and getTag() for
        // the reply text.
        viewHolder.myValueCommentLinear.setTag(R.id.myValueHotelImg, position);
        viewHolder.myValueCommentLinear.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return myValueEntits.size();
    }

    /**
     * ButterKnife.bind fills these fields in the constructor and fails if the row layout lacks any
     * of these ids.
     */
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
        @BindView(R.id.myValueCommentLinear)
        LinearLayout myValueCommentLinear;
        @BindView(R.id.myValuehuifuText)
        TextView myValuehuifuText;
        @BindView(R.id.myValueHotelImg)
        ImageView myValueHotelImg;
        @BindView(R.id.myValueRoomType)
        TextView myValueRoomType;
        @BindView(R.id.myValueHotelName)
        TextView myValueHotelName;

        public ValueViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
