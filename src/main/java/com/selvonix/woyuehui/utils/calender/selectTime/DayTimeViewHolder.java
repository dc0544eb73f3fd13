/*
 * Caches the views of one calendar day cell, looking them up by id once when the holder is created
 * so binding does not repeat findViewById.
 */
package com.selvonix.woyuehui.utils.calender.selectTime;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvonix.woyuehui.R;

/**
 * 日历中的一天：日期数字和其下的“入住/离店”标记
 */
public class DayTimeViewHolder extends RecyclerView.ViewHolder {

    public View select_ly_day;
    public TextView select_txt_day;
    public TextView item2RoomIn;

    public DayTimeViewHolder(View itemView) {
        super(itemView);
        // The day container is kept as a plain View, without a cast.
        select_ly_day = itemView.findViewById(R.id.select_ly_day);
        select_txt_day = (TextView) itemView.findViewById(R.id.select_txt_day);
        item2RoomIn = (TextView) itemView.findViewById(R.id.item2RoomIn);
    }
}
