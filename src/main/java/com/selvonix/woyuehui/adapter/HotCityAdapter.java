/*
 * Lists hot city names as cells and draws one of them as selected, in white text on a green
 * background. The selected cell comes from the static index, which is shared by every instance of
 * this adapter.
 */
package com.selvonix.woyuehui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvonix.woyuehui.R;

import java.util.List;

public class HotCityAdapter extends BaseAdapter {
    private Context context;
    private List<String> hotCitys;
    /**
     * Static, so setting it from any instance moves the highlight in all of them. Its start value
     * matches no position, so no cell is highlighted at first.
     */
    public static int index =Integer.MAX_VALUE;
    public HotCityAdapter(Context context, List<String> hotCitys) {
        this.context = context;
        this.hotCitys = hotCitys;
    }
    @Override
    public int getCount() {
        return hotCitys.size();
    }

    @Override
    public Object getItem(int i) {
        return hotCitys.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        HotCityHolder hotCityHolder;
        if (convertView == null) {
            // Inflated with no parent, so layout parameters on the root of the cell layout are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_hotcityitem, null);
            hotCityHolder = new HotCityHolder();
            hotCityHolder.hotCityText = (TextView) convertView.findViewById(R.id.hotCityText);
            convertView.setTag(hotCityHolder);
        } else {
            hotCityHolder = (HotCityHolder) convertView.getTag();
        }
        hotCityHolder.hotCityText.setText(hotCitys.get(position));

        // Both branches set background and text color, since a recycled cell may still be styled
        // for another position.
        if (index==position){
            hotCityHolder.hotCityText.setBackgroundResource(R.drawable.loginselectorlocagreen);
            hotCityHolder.hotCityText.setTextColor(Color.WHITE);
        }else {
            hotCityHolder.hotCityText.setBackgroundResource(R.drawable.loginselectorlocawhite);
            hotCityHolder.hotCityText.setTextColor(Color.BLACK);
        }

        return convertView;
    }

    class HotCityHolder {
        TextView hotCityText;
    }
}
