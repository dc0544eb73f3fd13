/*
 * Holds one month's views in a calendar list: the title text and an inner grid of days.
 */
package com.selvonix.woyuehui.utils.calender;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvonix.woyuehui.R;

/**
 * 日历中的一个月：标题（某年某月）和按星期排成7列的日期表
 */
public class MonthTimeViewHolder extends RecyclerView.ViewHolder {

    public TextView plan_time_txt_month;
    public RecyclerView plan_time_recycler_content;

    public MonthTimeViewHolder(View itemView, Context context) {
        super(itemView);
        plan_time_txt_month = (TextView) itemView.findViewById(R.id.plan_time_txt_month);
        plan_time_recycler_content = (RecyclerView) itemView.findViewById(R.id.plan_time_recycler_content);
        // Seven columns make each grid row one week.
        plan_time_recycler_content.setLayoutManager(new GridLayoutManager(context, 7));
        // With nested scrolling off, the inner grid does not scroll on its own, so drags go to the
        // outer month list.
        plan_time_recycler_content.setNestedScrollingEnabled(false);
    }
}
