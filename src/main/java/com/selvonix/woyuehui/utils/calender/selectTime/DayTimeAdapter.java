/*
 * Renders one grid cell per calendar day for a check-in/check-out picker and lets the user pick
 * either a single day or a start-to-end range. The selection lives in MonthTimeActivity's static
 * startDay and stopDay. Every bind reads them and every click rewrites them; a start year of 0
 * means no start, and a stop year of -1 means no stop. Until the first click, each bind copies a
 * preset selection, parsed from the constructor's dash-separated string, into those statics.
 * Clicks post UpdataCalendar(4) on the default EventBus so listeners can refresh, and range-mode
 * binds before the first click post UpdataCalendar(2).
 */
package com.selvonix.woyuehui.utils.calender.selectTime;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.utils.calender.MonthTimeActivity;
import com.selvonix.woyuehui.utils.calender.entity.DayTimeEntity;
import com.selvonix.woyuehui.utils.calender.entity.UpdataCalendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Selection rules compare dates field by field (year, then month, then day) rather than by
 * timestamp. Past-day styling is applied last in onBindViewHolder so that it wins over the range
 * colours.
 */
public class DayTimeAdapter extends RecyclerView.Adapter<DayTimeViewHolder> {

    /**
     * Cells in display order; a day of 0 marks a blank padding cell, and each entity's month
     * position ties it to a month block.
     */
    private ArrayList<DayTimeEntity> days;
    private Context context;
    /**
     * When true, each click picks one start day; when false, clicks build a start/stop range and
     * timeQ must hold six dash-separated parts.
     */
    private boolean isSingle;
    /**
     * Preset dates as "year-month-day" (single) or "year-month-day-year-month-day" (range), split
     * on "-" in the constructor.
     */
    private String timeQ;
    /**
     * While false, every bind rewrites the static selection from the preset values; the first
     * click clears the selection and sets this true, so later binds keep the user's choice.
     */
    private boolean isSecondtToch;//处理第一次和第二次
    /**
     * Month position and in-month position written into startDay for the preset start; hIndex and
     * hdayPosition play the same role for the preset stop.
     */
    private int qIndex;
    private int qdayPosition;
    private int hIndex;
    private int hdayPosition;
    /**
     * Midnight of today in the default time zone; cells whose timestamp is lower are past days and
     * get disabled.
     */
    private long timeCur;

    /**
     * Preset parts are kept as strings and parsed with Integer.parseInt during bind, so a
     * non-numeric part throws NumberFormatException there, not here.
     */
    private String qyear = "", qmonth = "", qday = "";
    private String hyear = "", hmonth = "", hday = "";
    private int yearTorr = 0, monthTorr = 0, dayTorr = 0;
    /**
     * monthCur comes from Calendar.MONTH and is 0-based, which is why the constructor adds 1
     * before building timeCur.
     */
    private final int yearCur;
    private final int monthCur;
    private final int dayCur;
    /**
     * Midnight of tomorrow; each cell's timestamp is compared with it exactly to show the 明天
     * label.
     */
    private final long torrTime;
    /**
     * Overwritten on every bind with the bound cell's midnight, so it only describes the cell
     * currently being bound.
     */
    private long timeThis;
    /**
     * Midnights of the preset start and stop, or 0 if parsing fails; htime stays 0 in single mode.
     */
    private long qtime;
    private long htime;
    private final long torrNextTime;

    /**
     * The constructor splits timeQ, then fixes today, tomorrow and the day after tomorrow as
     * midnight timestamps. Example: with isSingle false, "2024-03-05-2024-03-08" gives start
     * 2024/03/05 and stop 2024/03/08; with isSingle true only the first three parts are read.
     * Fewer parts than the mode needs throw ArrayIndexOutOfBoundsException.
     */
    public DayTimeAdapter(ArrayList<DayTimeEntity> days, Context context, boolean isSingle, String timeQ, boolean isSecondtToch, int qIndex, int qdayPosition, int hIndex, int hdayPosition, int isFTag) {
        this.days = days;
        this.context = context;
        this.isSingle = isSingle;
        this.timeQ = timeQ;
        this.isSecondtToch = isSecondtToch;
        this.qIndex = qIndex;
        this.qdayPosition = qdayPosition;
        this.hIndex = hIndex;
        this.hdayPosition = hdayPosition;

        // Both branches read the first three parts the same way; only the range branch also reads
        // parts 3 to 5.
        String[] timeQSplit = timeQ.split("-");
        if (isSingle) {
            qyear = timeQSplit[0];
            qmonth = timeQSplit[1];
            qday = timeQSplit[2];
            qtime = getTimePc(qyear+"年"+qmonth+"月"+qday+"日");
        } else if (!isSingle) {
            qyear = timeQSplit[0];
            qmonth = timeQSplit[1];
            qday = timeQSplit[2];
            qtime = getTimePc(qyear+"年"+qmonth+"月"+qday+"日");
            hyear = timeQSplit[3];
            hmonth = timeQSplit[4];
            hday = timeQSplit[5];
            htime = getTimePc(hyear+"年"+hmonth+"月"+hday+"日");
        }
        Calendar cal_c = Calendar.getInstance();
        yearCur = cal_c.get(Calendar.YEAR);
        monthCur = cal_c.get(Calendar.MONTH);
        dayCur = cal_c.get(Calendar.DAY_OF_MONTH);
        // Example: on 5 March 2024, monthCur is 2, so the string is "2024年3月5日" and timeCur is
        // 2024-03-05 00:00 local time.
        timeCur = getTimePc(yearCur + "年" + (monthCur + 1) + "月" + dayCur + "日");// 获取当前天的时间戳

        // Tomorrow and the day after are today's midnight moved forward by one and two calendar
        // days, so a daylight-saving change in between does not shift them off midnight.
        Calendar cal_t = Calendar.getInstance();
        cal_t.setTimeInMillis(timeCur);
        cal_t.add(Calendar.DAY_OF_MONTH, 1);
        torrTime = cal_t.getTimeInMillis();
        // Formats tomorrow as yyyy-MM-dd and splits it into numbers; a non-empty formatted string
        // always splits into at least one element, so the length guard passes for this format.
        String[] split = new SimpleDateFormat("yyyy-MM-dd").format(new Date(torrTime)).split("-");//明天的日期
        if (split.length > 0) {
            yearTorr = Integer.parseInt(split[0]);
            monthTorr = Integer.parseInt(split[1]);
            dayTorr = Integer.parseInt(split[2]);
        }
        // A second day is added to the same calendar, so this value is the midnight two days after
        // today.
        cal_t.add(Calendar.DAY_OF_MONTH, 1);
        torrNextTime = cal_t.getTimeInMillis();//后天的时间戳

    }

    /**
     * Parses a "年/月/日" date into epoch milliseconds at local midnight. The default lenient parser
     * accepts single-digit fields, so "2024年3月5日" works. It returns 0 on a ParseException, and 0
     * is below every real date, so callers treat a bad string as a past day.
     */
    public static long getTimePc(String time) {
        long DateString = 0;
        try {
            DateString = new SimpleDateFormat("yyyy年MM月dd日").parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return DateString;
    }

    @Override
    public DayTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates layout_calitem2 without attaching it, because the RecyclerView attaches the
        // holder's view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_calitem2, parent, false);
        DayTimeViewHolder ret = new DayTimeViewHolder(v);
        return ret;
    }

    @Override
    public void onBindViewHolder(final DayTimeViewHolder holder, final int position) {
        final DayTimeEntity dayTimeEntity = days.get(position);
        final int yearThis = dayTimeEntity.getYear();
        final int monthThis = dayTimeEntity.getMonth();
        final int dayThis = dayTimeEntity.getDay();
        // A padding cell still builds a timestamp here, but the later uses of timeThis are guarded
        // by dayThis != 0.
        timeThis = getTimePc(yearThis + "年" + monthThis + "月" + dayThis + "日");// 获取该天的时间戳

        // Holders are recycled, so each branch sets the text and enabled state again instead of
        // relying on earlier values.
        if (dayThis != 0) {

            // The label branches use exact timestamp equality: 今天, 明天 and 后天 get a green
            // background, later days get white, and padding cells get gray and are disabled.
            if (timeThis < timeCur) {//之前的日期不能入住
                holder.select_txt_day.setText("" + dayThis);
                holder.select_ly_day.setEnabled(false);

                holder.select_txt_day.setTextColor(Color.GRAY);
            }else if (timeThis == timeCur) {
                holder.select_ly_day.setBackgroundColor(Color.GREEN);
                holder.select_txt_day.setText("今天");
                holder.select_ly_day.setEnabled(true);
            } else if (timeThis == torrTime) {
                holder.select_ly_day.setBackgroundColor(Color.GREEN);
                holder.select_txt_day.setText("明天");
                holder.select_ly_day.setEnabled(true);
            }else if(timeThis==torrNextTime){
                holder.select_ly_day.setBackgroundColor(Color.GREEN);
                holder.select_txt_day.setText("后天");
                holder.select_ly_day.setEnabled(true);
            }else{//其他时间
                holder.select_ly_day.setBackgroundColor(Color.WHITE);
                holder.select_txt_day.setText("" + dayThis);
                holder.select_ly_day.setEnabled(true);
            }
        } else {
            holder.select_ly_day.setBackgroundColor(Color.GRAY);
            holder.select_txt_day.setText("");

            holder.select_ly_day.setEnabled(false);
        }
        // Before the first click, every bind re-asserts the preset selection, so scrolling cannot
        // lose it.
        if (!isSecondtToch) {
            if (isSingle) {//一开始的单击事件
                MonthTimeActivity.startDay.setDay(Integer.parseInt(qday));
                MonthTimeActivity.startDay.setMonth(Integer.parseInt(qmonth));
                MonthTimeActivity.startDay.setYear(Integer.parseInt(qyear));
                MonthTimeActivity.startDay.setMonthPosition(qIndex);
                MonthTimeActivity.startDay.setDayPosition(qdayPosition);//第几月的第几个

            } else if (!isSingle) {//双击单击
                MonthTimeActivity.startDay.setDay(Integer.parseInt(qday));
                MonthTimeActivity.startDay.setMonth(Integer.parseInt(qmonth));
                MonthTimeActivity.startDay.setYear(Integer.parseInt(qyear));
                MonthTimeActivity.startDay.setMonthPosition(qIndex);
                MonthTimeActivity.startDay.setDayPosition(qdayPosition);//第几月的第几个

                // This is posted on every such bind, not once.
                EventBus.getDefault().post(new UpdataCalendar(2));
                // Reads the activity's static isFTag, not this adapter's field of the same name.
                // Stop is copied from the preset only when the bound cell's date is on or after
                // the start date. Example: with start 2024/03/05, binding 2024/03/04 leaves stop
                // unset and binding 2024/03/06 sets it. After that, stop's year is no longer -1,
                // so later binds skip this block.
                if (MonthTimeActivity.isFTag == 2 && MonthTimeActivity.startDay.getYear() > 0 && MonthTimeActivity.stopDay.getYear() == -1) {
                    if (yearThis > MonthTimeActivity.startDay.getYear()) {
                        MonthTimeActivity.stopDay.setDay(Integer.parseInt(hday));
                        MonthTimeActivity.stopDay.setMonth(Integer.parseInt(hmonth));
                        MonthTimeActivity.stopDay.setYear(Integer.parseInt(hyear));
                        MonthTimeActivity.stopDay.setMonthPosition(hIndex);
                        MonthTimeActivity.stopDay.setDayPosition(hdayPosition);//第几月的第几个
                    } else if (yearThis == MonthTimeActivity.startDay.getYear()) {
                        if (monthThis > MonthTimeActivity.startDay.getMonth()) {
                            MonthTimeActivity.stopDay.setDay(Integer.parseInt(hday));
                            MonthTimeActivity.stopDay.setMonth(Integer.parseInt(hmonth));
                            MonthTimeActivity.stopDay.setYear(Integer.parseInt(hyear));
                            MonthTimeActivity.stopDay.setMonthPosition(hIndex);
                            MonthTimeActivity.stopDay.setDayPosition(hdayPosition);//第几月的第几个
                        } else if (monthThis == MonthTimeActivity.startDay.getMonth()) {
                            if (dayThis >= MonthTimeActivity.startDay.getDay()) {
                                MonthTimeActivity.stopDay.setDay(Integer.parseInt(hday));
                                MonthTimeActivity.stopDay.setMonth(Integer.parseInt(hmonth));
                                MonthTimeActivity.stopDay.setYear(Integer.parseInt(hyear));
                                MonthTimeActivity.stopDay.setMonthPosition(hIndex);
                                MonthTimeActivity.stopDay.setDayPosition(hdayPosition);//第几月的第几个
                            }
                        }
                    }
                }

            } else if (isSecondtToch) {
            }
        }


        // The listener captures the bound cell's date, entity and adapter position as final values
        // from this bind.
        holder.select_ly_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The first click drops the preset: start goes to the "unset" value 0 and stop to
                // -1, so the branches below treat this click as the first pick.
                if (!isSecondtToch) {

                    MonthTimeActivity.startDay.setDay(0);
                    MonthTimeActivity.startDay.setMonth(0);
                    MonthTimeActivity.startDay.setYear(0);
                    MonthTimeActivity.startDay.setMonthPosition(0);
                    MonthTimeActivity.startDay.setDayPosition(0);//第几月的第几个

                    MonthTimeActivity.stopDay.setDay(-1);
                    MonthTimeActivity.stopDay.setMonth(-1);
                    MonthTimeActivity.stopDay.setYear(-1);
                    MonthTimeActivity.stopDay.setMonthPosition(-1);
                    MonthTimeActivity.stopDay.setDayPosition(-1);//第几月的第几个

                    isSecondtToch = true;
                }
                // Single mode: the clicked day always becomes the start.
                if (isSingle) {//单击
                    if (MonthTimeActivity.startDay.getYear() == 0) {
                        MonthTimeActivity.startDay.setDay(dayThis);
                        MonthTimeActivity.startDay.setMonth(monthThis);
                        MonthTimeActivity.startDay.setYear(yearThis);
                        MonthTimeActivity.startDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                        MonthTimeActivity.startDay.setDayPosition(position);//第几月的第几个

                    } else {

                        MonthTimeActivity.startDay.setDay(dayThis);
                        MonthTimeActivity.startDay.setMonth(monthThis);
                        MonthTimeActivity.startDay.setYear(yearThis);
                        MonthTimeActivity.startDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                        MonthTimeActivity.startDay.setDayPosition(position);//第几月的第几个

                        // If a start already existed, stop is forced back to -1 so that single
                        // mode never shows a stop day.
                        MonthTimeActivity.stopDay.setDay(-1);
                        MonthTimeActivity.stopDay.setMonth(-1);
                        MonthTimeActivity.stopDay.setYear(-1);
                        MonthTimeActivity.stopDay.setMonthPosition(-1);
                        MonthTimeActivity.stopDay.setDayPosition(-1);//第几月的第几个

                    }

                } else {//双击
                    // Range mode works as a small state machine keyed on whether start and stop
                    // are set.
                    if (MonthTimeActivity.startDay.getYear() == 0) {

                        MonthTimeActivity.startDay.setDay(dayThis);
                        MonthTimeActivity.startDay.setMonth(monthThis);
                        MonthTimeActivity.startDay.setYear(yearThis);
                        MonthTimeActivity.startDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                        MonthTimeActivity.startDay.setDayPosition(position);//第几月的第几个
                    } else if (MonthTimeActivity.startDay.getYear() > 0 && MonthTimeActivity.stopDay.getYear() == -1) {
                        if (yearThis > MonthTimeActivity.startDay.getYear()) {
                            MonthTimeActivity.stopDay.setDay(dayThis);
                            MonthTimeActivity.stopDay.setMonth(monthThis);
                            MonthTimeActivity.stopDay.setYear(yearThis);
                            MonthTimeActivity.stopDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                            MonthTimeActivity.stopDay.setDayPosition(position);//第几月的第几个
                        } else if (yearThis == MonthTimeActivity.startDay.getYear()) {
                            if (monthThis > MonthTimeActivity.startDay.getMonth()) {
                                MonthTimeActivity.stopDay.setDay(dayThis);
                                MonthTimeActivity.stopDay.setMonth(monthThis);
                                MonthTimeActivity.stopDay.setYear(yearThis);
                                MonthTimeActivity.stopDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                                MonthTimeActivity.stopDay.setDayPosition(position);//第几月的第几个
                            } else if (monthThis == MonthTimeActivity.startDay.getMonth()) {
                                if (dayThis >= MonthTimeActivity.startDay.getDay()) {
                                    MonthTimeActivity.stopDay.setDay(dayThis);
                                    MonthTimeActivity.stopDay.setMonth(monthThis);
                                    MonthTimeActivity.stopDay.setYear(yearThis);
                                    MonthTimeActivity.stopDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                                    MonthTimeActivity.stopDay.setDayPosition(position);//第几月的第几个
                                } else {

                                    MonthTimeActivity.startDay.setDay(dayThis);
                                    MonthTimeActivity.startDay.setMonth(monthThis);
                                    MonthTimeActivity.startDay.setYear(yearThis);
                                    MonthTimeActivity.startDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                                    MonthTimeActivity.startDay.setDayPosition(position);//第几月的第几个

                                    MonthTimeActivity.stopDay.setDay(-1);
                                    MonthTimeActivity.stopDay.setMonth(-1);
                                    MonthTimeActivity.stopDay.setYear(-1);
                                    MonthTimeActivity.stopDay.setMonthPosition(-1);
                                    MonthTimeActivity.stopDay.setDayPosition(-1);//第几月的第几个
                                }
                            } else {

                                MonthTimeActivity.startDay.setDay(dayThis);
                                MonthTimeActivity.startDay.setMonth(monthThis);
                                MonthTimeActivity.startDay.setYear(yearThis);
                                MonthTimeActivity.startDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                                MonthTimeActivity.startDay.setDayPosition(position);//第几月的第几个

                                MonthTimeActivity.stopDay.setDay(-1);
                                MonthTimeActivity.stopDay.setMonth(-1);
                                MonthTimeActivity.stopDay.setYear(-1);
                                MonthTimeActivity.stopDay.setMonthPosition(-1);
                                MonthTimeActivity.stopDay.setDayPosition(-1);//第几月的第几个
                            }
                        } else {

                            MonthTimeActivity.startDay.setDay(dayThis);
                            MonthTimeActivity.startDay.setMonth(monthThis);
                            MonthTimeActivity.startDay.setYear(yearThis);
                            MonthTimeActivity.startDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                            MonthTimeActivity.startDay.setDayPosition(position);//第几月的第几个

                            MonthTimeActivity.stopDay.setDay(-1);
                            MonthTimeActivity.stopDay.setMonth(-1);
                            MonthTimeActivity.stopDay.setYear(-1);
                            MonthTimeActivity.stopDay.setMonthPosition(-1);
                            MonthTimeActivity.stopDay.setDayPosition(-1);//第几月的第几个
                        }
                    } else if (MonthTimeActivity.startDay.getYear() > 0 && MonthTimeActivity.startDay.getYear() > 1) {

                        MonthTimeActivity.startDay.setDay(dayThis);
                        MonthTimeActivity.startDay.setMonth(monthThis);
                        MonthTimeActivity.startDay.setYear(yearThis);
                        MonthTimeActivity.startDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                        MonthTimeActivity.startDay.setDayPosition(position);//第几月的第几个

                        MonthTimeActivity.stopDay.setDay(-1);
                        MonthTimeActivity.stopDay.setMonth(-1);
                        MonthTimeActivity.stopDay.setYear(-1);
                        MonthTimeActivity.stopDay.setMonthPosition(-1);
                        MonthTimeActivity.stopDay.setDayPosition(-1);//第几月的第几个
                    }


                }

                // Posted after every click in both modes so the calendar can redraw with the new
                // selection.
                EventBus.getDefault().post(new UpdataCalendar(4));
            }
        });


        // 入住/离店日期高亮，两者之间的日期浅色标出
        holder.item2RoomIn.setText("");

        // When start and stop are the same day, the cell shows only the check-in label.
        if ((MonthTimeActivity.startDay.getYear() == yearThis) && (MonthTimeActivity.startDay.getMonth() == monthThis) && (MonthTimeActivity.startDay.getDay() == dayThis) && (MonthTimeActivity.stopDay.getYear() == yearThis) && (MonthTimeActivity.stopDay.getMonth() == monthThis) && (MonthTimeActivity.stopDay.getDay() == dayThis)) {
            holder.select_ly_day.setBackgroundColor(Color.argb(255, 27, 197, 116));
            holder.select_txt_day.setTextColor(Color.WHITE);
            holder.item2RoomIn.setText("入住");
            holder.item2RoomIn.setTextColor(Color.WHITE);
        }else if ((MonthTimeActivity.startDay.getYear() == yearThis) && (MonthTimeActivity.startDay.getMonth() == monthThis) && (MonthTimeActivity.startDay.getDay() == dayThis)) {
            holder.select_ly_day.setBackgroundColor(Color.argb(255, 27, 197, 116));
            holder.select_txt_day.setTextColor(Color.WHITE);
            holder.item2RoomIn.setText("入住");
            holder.item2RoomIn.setTextColor(Color.WHITE);
        } else if ((MonthTimeActivity.stopDay.getYear() == yearThis) && (MonthTimeActivity.stopDay.getMonth() == monthThis) && (MonthTimeActivity.stopDay.getDay() == dayThis)) {
            holder.select_ly_day.setBackgroundColor(Color.argb(255, 27, 197, 116));
            holder.select_txt_day.setTextColor(Color.WHITE);
            holder.item2RoomIn.setText("离店");
            holder.item2RoomIn.setTextColor(Color.WHITE);
        } else if (dayTimeEntity.getMonthPosition() >= MonthTimeActivity.startDay.getMonthPosition() && dayTimeEntity.getMonthPosition() <= MonthTimeActivity.stopDay.getMonthPosition()) {
            // Start and stop are in the same month block, so only days strictly between them are
            // light. Example: start 5 and stop 8 colours days 6 and 7.
            if (dayTimeEntity.getMonthPosition() == MonthTimeActivity.startDay.getMonthPosition() && dayTimeEntity.getMonthPosition() == MonthTimeActivity.stopDay.getMonthPosition()) {
                if ((dayThis > MonthTimeActivity.startDay.getDay()) && (dayThis < MonthTimeActivity.stopDay.getDay())) {
                    holder.select_ly_day.setBackgroundColor(Color.argb(255, 198, 240, 220));
                    holder.select_txt_day.setTextColor(Color.WHITE);
                } else {
                    holder.select_ly_day.setBackgroundColor(Color.WHITE);
                    holder.select_txt_day.setTextColor(Color.BLACK);//黑色
                }
                // Recomputes the colours for the same cell using each entity's month as well as
                // its month position; the outcome here is what remains.
                if (dayTimeEntity.getMonthPosition() == MonthTimeActivity.startDay.getMonthPosition() && dayTimeEntity.getMonthPosition() == MonthTimeActivity.stopDay.getMonthPosition()) {
                    if (dayTimeEntity.getMonth() == MonthTimeActivity.startDay.getMonth() && MonthTimeActivity.startDay.getMonth() == MonthTimeActivity.stopDay.getMonth() && dayThis > MonthTimeActivity.startDay.getDay() && dayThis < MonthTimeActivity.stopDay.getDay()) {
                        holder.select_ly_day.setBackgroundColor(Color.argb(255, 198, 240, 220));
                        holder.select_txt_day.setTextColor(Color.WHITE);
                    } else if ((dayTimeEntity.getMonth() == MonthTimeActivity.stopDay.getMonth() && MonthTimeActivity.startDay.getMonth() != MonthTimeActivity.stopDay.getMonth() && dayThis > MonthTimeActivity.startDay.getDay()) || (dayTimeEntity.getMonth() == MonthTimeActivity.stopDay.getMonth() && MonthTimeActivity.startDay.getMonth() != MonthTimeActivity.stopDay.getMonth() && dayThis < MonthTimeActivity.stopDay.getDay())) {
                        // A day of 0 is a padding cell and stays white.
                        if (dayThis <= 0) {
                            holder.select_ly_day.setBackgroundColor(Color.WHITE);
                            holder.select_txt_day.setTextColor(Color.BLACK);//黑色
                        } else {
                            holder.select_ly_day.setBackgroundColor(Color.argb(255, 198, 240, 220));
                            holder.select_txt_day.setTextColor(Color.WHITE);
                        }
                    } else if ((dayTimeEntity.getMonthPosition() != MonthTimeActivity.startDay.getMonthPosition()) && (dayTimeEntity.getMonthPosition() != MonthTimeActivity.stopDay.getMonthPosition())) {
                        holder.select_ly_day.setBackgroundColor(Color.argb(255, 198, 240, 220));
                        holder.select_txt_day.setTextColor(Color.WHITE);
                    } else {
                        holder.select_ly_day.setBackgroundColor(Color.WHITE);
                        holder.select_txt_day.setTextColor(Color.BLACK);//黑色

                    }


                }


            } else if (MonthTimeActivity.startDay.getMonthPosition() != MonthTimeActivity.stopDay.getMonthPosition()) {
                // In the start's block, only days after the start day are light.
                if (dayTimeEntity.getMonthPosition() == MonthTimeActivity.startDay.getMonthPosition() && (dayThis > MonthTimeActivity.startDay.getDay())) {
                    holder.select_ly_day.setBackgroundColor(Color.argb(255, 198, 240, 220));
                    holder.select_txt_day.setTextColor(Color.WHITE);
                } else if (dayTimeEntity.getMonthPosition() == MonthTimeActivity.stopDay.getMonthPosition() && (dayThis < MonthTimeActivity.stopDay.getDay())) {
                    if (dayThis <= 0) {
                        holder.select_ly_day.setBackgroundColor(Color.WHITE);
                        holder.select_txt_day.setTextColor(Color.BLACK);//黑色
                    } else {
                        holder.select_ly_day.setBackgroundColor(Color.argb(255, 198, 240, 220));
                        holder.select_txt_day.setTextColor(Color.WHITE);

                    }
                } else if ((dayTimeEntity.getMonthPosition() != MonthTimeActivity.startDay.getMonthPosition()) && (dayTimeEntity.getMonthPosition() != MonthTimeActivity.stopDay.getMonthPosition())) {
                    holder.select_ly_day.setBackgroundColor(Color.argb(255, 198, 240, 220));
                    holder.select_txt_day.setTextColor(Color.WHITE);
                } else {
                    holder.select_ly_day.setBackgroundColor(Color.WHITE);
                    holder.select_txt_day.setTextColor(Color.BLACK);//黑色

                }
            }
        } else {
            // Past day cells got no background in the label step, so a recycled holder could still
            // carry a range colour; this resets it to white.
            if (dayThis != 0 && timeThis < timeCur) {
                holder.select_ly_day.setBackgroundColor(Color.WHITE);
            }
            holder.select_txt_day.setTextColor(Color.BLACK);//黑色
        }


        // This runs last because the range branches above overwrite the text colour; it keeps past
        // days gray and unclickable even when they fall inside a selected range.
        if (dayThis != 0 && timeThis < timeCur) {//之前的日期不能入住
            holder.select_txt_day.setText("" + dayThis);
            holder.select_ly_day.setEnabled(false);
            holder.select_txt_day.setTextColor(Color.GRAY);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty grid instead of throwing.
        int ret = 0;
        if (days != null) {
            ret = days.size();
        }
        return ret;
    }

    /**
     * These public fields belong to the adapter instance and are separate from
     * MonthTimeActivity.isFTag, which the bind logic reads.
     */
    public int isFTag = 1;
    public int intTag = 1;

    /**
     * Stores the listener in tagCallBack, replacing any earlier one.
     */
    public void setTagCallBack(TagCallBack tagCallBack) {
        this.tagCallBack = tagCallBack;
    }

    private TagCallBack tagCallBack;

    /**
     * Callback carrying a single int tag through getTagCallBack.
     */
    public interface TagCallBack {
        void getTagCallBack(int tag);
    }

}
