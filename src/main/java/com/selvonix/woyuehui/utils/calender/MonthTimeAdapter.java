/*
 * Renders one row per month entity, each with its own grid of days. onBindViewHolder lays out the
 * month's days after some leading blank cells, then parses timeQ to find where the preselected
 * start day, and the end day in range mode, sits in that grid. It passes those positions, the mode
 * and the flags to a new DayTimeAdapter for the row. Found positions are kept in fields, so a
 * month containing neither day reuses the values from the previously bound month.
 * MonthTimeActivity changes isSecondtToch and calls notifyDataSetChanged to rebuild every row.
 */
package com.selvonix.woyuehui.utils.calender;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.utils.calender.entity.DayTimeEntity;
import com.selvonix.woyuehui.utils.calender.entity.MonthTimeEntity;
import com.selvonix.woyuehui.utils.calender.selectTime.DayTimeAdapter;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * @desc 日历逻辑处理
 */

public class MonthTimeAdapter extends RecyclerView.Adapter<MonthTimeViewHolder> {

    private ArrayList<MonthTimeEntity> datas;
    private Context context;

    // 是否是单日历
    private boolean isSingle;
    private String timeQ;
    // 是第几月日
    private String qyear;
    private String qmonth;
    private String qday;
    private long qtime;
    /**
     * qIndex is the adapter position of the month holding the start day, and qdayPosition is that
     * day's index in the month's day list, counting blank cells. hIndex and hdayPosition do the
     * same for the end day.
     */
    private int qIndex;
    private int qdayPosition;
    private String hyear;
    private String hmonth;
    private String hday;
    private long htime;
    private int hIndex;
    private int hdayPosition;

    /**
     * Copied into each new DayTimeAdapter. Values other than 1 and 4 are also assigned to that
     * adapter after creation.
     */
    public int isFTag = 1;// 上一次

    public boolean isSecondtToch;


    public MonthTimeAdapter(ArrayList<MonthTimeEntity> datas, Context context, boolean isSingle, String timeQ, boolean isSecondtToch) {
        super();
        this.datas = datas;
        this.context = context;
        this.isSingle = isSingle;
        this.timeQ = timeQ;
        this.isSecondtToch = isSecondtToch;

    }

    @Override
    public MonthTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_calitem1, parent, false);
        MonthTimeViewHolder ret = new MonthTimeViewHolder(v, context);
        return ret;
    }

    @Override
    public void onBindViewHolder(MonthTimeViewHolder holder, int position) {
        MonthTimeEntity monthTimeEntity = datas.get(position);
        holder.plan_time_txt_month.setText(monthTimeEntity.getYear() + "年" + monthTimeEntity.getMonth() + "月");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, monthTimeEntity.getYear());
        calendar.set(Calendar.MONTH, monthTimeEntity.getMonth() - 1);
        // All three fields are set before any get, so today's day of month cannot roll the target
        // month over.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        ArrayList<DayTimeEntity> days = new ArrayList<>();
        // DAY_OF_WEEK counts Sunday as 1. A month whose first day is a Wednesday (4) therefore
        // gets three blank cells with day 0 before day 1.
        for (int i = 0; i < dayOfWeek - 1; i++) {
            days.add(new DayTimeEntity(0, monthTimeEntity.getMonth(), monthTimeEntity.getYear(), position));
        }
        // Moving to the first of the next month and back one day lands on this month's last day,
        // which bounds the loop.
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        for (int i = 1; i <= calendar.get(Calendar.DAY_OF_MONTH); i++) {
            days.add(new DayTimeEntity(i, monthTimeEntity.getMonth(), monthTimeEntity.getYear(), position));
        }

        // timeQ must contain at least three '-' separated parts, or six in range mode; a shorter
        // string throws here, as does a null one.
        String[] timeQSplit = timeQ.split("-");
        if (isSingle) {
            qyear = timeQSplit[0];
            qmonth = timeQSplit[1];
            qday = timeQSplit[2];
            qtime = DayTimeAdapter.getTimePc(qyear + "年" + qmonth + "月" + qday + "日");
        } else if (!isSingle) {
            qyear = timeQSplit[0];
            qmonth = timeQSplit[1];
            qday = timeQSplit[2];
            qtime = DayTimeAdapter.getTimePc(qyear + "年" + qmonth + "月" + qday + "日");

            hyear = timeQSplit[3];
            hmonth = timeQSplit[4];
            hday = timeQSplit[5];
            htime = DayTimeAdapter.getTimePc(hyear + "年" + hmonth + "月" + hday + "日");
        }

        // Blank cells have day 0 and never match. For example, with three blank cells, day 5 sits
        // at index 7, so qdayPosition becomes 7 and qIndex becomes this row's position.
        for (int i = 0; i < days.size(); i++) {

            if (TextUtils.isEmpty(qyear) || TextUtils.isEmpty(qmonth) || TextUtils.isEmpty(qday)) {
                continue;
            }
            int xYear = Integer.parseInt(qyear);
            int xMonth = Integer.parseInt(qmonth);
            int xDay = Integer.parseInt(qday);
            if (days.get(i).getYear() == xYear && days.get(i).getMonth() == xMonth && days.get(i).getDay() == xDay) {
                qIndex = days.get(i).getMonthPosition();
                qdayPosition = i;// 是哪一个
            }
        }
        for (int i = 0; i < days.size(); i++) {

            // In single mode hyear, hmonth and hday are never set. Since TextUtils.isEmpty(null)
            // is true, every cell is skipped.
            if (TextUtils.isEmpty(hyear) || TextUtils.isEmpty(hmonth) || TextUtils.isEmpty(hday)) {
                continue;
            }
            int xYear = Integer.parseInt(hyear);
            int xMonth = Integer.parseInt(hmonth);
            int xDay = Integer.parseInt(hday);
            if (days.get(i).getYear() == xYear && days.get(i).getMonth() == xMonth && days.get(i).getDay() == xDay) {
                hIndex = days.get(i).getMonthPosition();
                hdayPosition = i;// 是哪一个
            }
        }

        // A fresh day adapter is created on each bind, so changed flags take effect whenever the
        // row is rebound.
        DayTimeAdapter adapter = new DayTimeAdapter(days, context, isSingle, timeQ, isSecondtToch, qIndex, qdayPosition, hIndex, hdayPosition, isFTag);
        holder.plan_time_recycler_content.setAdapter(adapter);

        if (isFTag != 1 && isFTag != 4) {
            adapter.isFTag = isFTag;
            adapter.notifyDataSetChanged();
        }


    }

    @Override
    public int getItemCount() {
        // A null month list shows no rows.
        return datas != null ? datas.size() : 0;
    }
}
