/*
 * Fills a ListView with discounted-hotel activity rows from a list of
 * HotelIsDiscountEntity.DataBean items. getCount and getItem read that list directly. getView
 * inflates layout_activeitem only when no row can be reused, and caches its four child views in an
 * ActiveHolder stored as the row's tag. Each bind writes the item's name, description and end date
 * (cut to its date part) and loads the item's image through Glide, falling back to a bundled
 * drawable when the item has no image.
 */
package com.selvonix.woyuehui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.entity.HotelIsDiscountEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HotelActiveAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference as passed in, so changes the caller makes to this list show up after
     * notifyDataSetChanged.
     */
    private List<HotelIsDiscountEntity.DataBean> hotelsBeanLists;

    public HotelActiveAdapter(Context context, List<HotelIsDiscountEntity.DataBean> hotelsBeanLists) {
        this.context = context;
        this.hotelsBeanLists = hotelsBeanLists;
    }

    @Override
    public int getCount() {
        return hotelsBeanLists.size();
    }

    @Override
    public Object getItem(int position) {
        return hotelsBeanLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the index, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ActiveHolder activeHolder;
        // A null convertView means no row is available for reuse, so the layout is inflated
        // against parent without attaching, which keeps its layout params. The looked-up views are
        // stored as the tag, and a reused row gets its holder back from the tag without more
        // findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_activeitem, parent, false);
            activeHolder = new ActiveHolder();
            activeHolder.hotelActiveImg = (ImageView) convertView.findViewById(R.id.hotelActiveImg);
            activeHolder.hotelActiveTittle = (TextView) convertView.findViewById(R.id.hotelActiveTittle);
            activeHolder.hotelActiveDeadlineTextView = (TextView) convertView.findViewById(R.id.hotelActiveDeadlineTextView);
            activeHolder.hotelActiveSugesstionTextView = (TextView) convertView.findViewById(R.id.hotelActiveSugesstionTextView);
            convertView.setTag(activeHolder);
        } else {
            activeHolder = (ActiveHolder) convertView.getTag();
        }
        // Every field below is overwritten on each bind, because a reused row still shows the
        // previous item's text and image until they are replaced; a null item leaves that old
        // content in place.
        if (hotelsBeanLists.size()>0){
            HotelIsDiscountEntity.DataBean dataBean = hotelsBeanLists.get(position);
            if (dataBean!=null){
                String name = dataBean.getName();
                String end_date = dataBean.getEnd_date();
                try {
                    // end_date is parsed and re-printed with the same pattern, so only the date
                    // part survives. For example, "2017-05-20 10:00:00" shows as "2017-05-20". On
                    // ParseException the raw end_date is shown.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");   //解析
                    long s = sdf.parse(end_date).getTime();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String startStr = simpleDateFormat.format(new Date(s));
                    activeHolder.hotelActiveDeadlineTextView.setText(startStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                    activeHolder.hotelActiveDeadlineTextView.setText(end_date);
                }
                String description = dataBean.getDescription();
                HotelIsDiscountEntity.DataBean.ImageBean image = dataBean.getImage();
                activeHolder.hotelActiveTittle.setText(name);
                activeHolder.hotelActiveSugesstionTextView.setText(description);
                if (image!=null){
                    String path = image.getPath();
                    Glide.with(context).load(path).placeholder(R.drawable.hotelimage)
                            .error(R.drawable.hotelimage)
                            .crossFade()
                            .dontAnimate()
                            .into(activeHolder.hotelActiveImg);
                } else {
                    // Clearing the view's pending Glide request stops an earlier load started for
                    // this recycled row from landing after the placeholder is set.
                    Glide.clear(activeHolder.hotelActiveImg);
                    activeHolder.hotelActiveImg.setImageResource(R.drawable.hotelimage);
                }
            }
        }
        return convertView;
    }

    /**
     * Per-row cache of the inflated views, kept in the row's tag.
     */
    class ActiveHolder {
        ImageView hotelActiveImg;
        TextView hotelActiveTittle;
        TextView hotelActiveDeadlineTextView;
        TextView hotelActiveSugesstionTextView;
    }
}
