/*
 * Backs a ListView of cities. allCities holds the list given to the constructor, and cities is the
 * shown copy that queryData filters and resetData restores; every adapter method reads only the
 * shown copy. getView draws a letter header on each row whose first letter differs from the row
 * above, so the input should be sorted by first letter. index marks one row green, and it is reset
 * whenever the shown list changes because a position would no longer point to the same city.
 */
package com.selvonix.woyuehui.index.locacity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.index.locacity.bean.CityEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 按首字母分组的城市列表；每组第一项显示字母标题。index 为选中的行（Integer.MAX_VALUE 表示未选）。
 * queryData 按城市名或拼音首字母过滤，resetData 恢复全部
 */
public class CityListAdapter extends BaseAdapter {

    private final Context context;
    /**
     * This is the caller's list itself, not a copy, so later changes to it appear after the next
     * queryData or resetData.
     */
    private final List<CityEntity> allCities;
    private final List<CityEntity> cities = new ArrayList<>();
    private final int layoutId;
    public int index = Integer.MAX_VALUE;

    public CityListAdapter(Context context, List<CityEntity> cities, int layoutId) {
        this.context = context;
        this.allCities = cities;
        this.cities.addAll(cities);
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public CityEntity getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 第 section 个字母（0 为 A）所在组的第一行；没有该字母时取其后最近的一组，都没有时取最后一行
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < cities.size(); i++) {
            // Example: with groups starting at A at position 0 and C at position 5, section 1 (B)
            // returns 5. An empty list returns -1.
            if (cities.get(i).getFirstLetter() - 'A' >= section) {
                return i;
            }
        }
        return cities.size() - 1;
    }

    public void queryData(String query) {
        // Every string contains the empty string and starts with it, so a blank query keeps every
        // city that has a non-null name or pinyin. Only the pinyin test lowercases the city's
        // side.
        String q = query.trim().toLowerCase(Locale.US);
        cities.clear();
        for (CityEntity city : allCities) {
            String lite = city.getPinyin_lite();
            if ((city.getCityStr() != null && city.getCityStr().contains(q))
                    || (lite != null && lite.toLowerCase(Locale.US).startsWith(q))) {
                cities.add(city);
            }
        }
        index = Integer.MAX_VALUE;
        notifyDataSetChanged();
    }

    public void resetData() {
        cities.clear();
        cities.addAll(allCities);
        index = Integer.MAX_VALUE;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        TextView letter = (TextView) convertView.findViewById(R.id.cityLetter);
        TextView name = (TextView) convertView.findViewById(R.id.cityName);
        CityEntity city = cities.get(position);
        boolean first = position == 0 || cities.get(position - 1).getFirstLetter() != city.getFirstLetter();
        letter.setVisibility(first ? View.VISIBLE : View.GONE);
        letter.setText(String.valueOf(city.getFirstLetter()));
        name.setText(city.getCityStr());
        // Only the row at index turns green, so Integer.MAX_VALUE matches no position.
        name.setTextColor(position == index ? Color.rgb(27, 197, 116) : Color.BLACK);
        return convertView;
    }
}
