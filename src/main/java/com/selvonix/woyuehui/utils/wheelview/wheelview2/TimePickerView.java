/*
 * Builds a year, month and day picker from three WheelViews in an inflated layout, and shows it by
 * adding that layout over the activity's content view. Each year or month selection rebuilds the
 * day list, so the day wheel holds the days of the chosen month. Positions map directly to dates:
 * year = 1900 + position, the month position is the 0-based Calendar month, and day = position +
 * 1. Confirming turns the three positions into a Date.
 */
package com.selvonix.woyuehui.utils.wheelview.wheelview2;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.utils.wheelview.adapter.SimpleWheelAdapter;
import com.selvonix.woyuehui.utils.wheelview.common.WheelData;
import com.selvonix.woyuehui.utils.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期选择器：盖在界面上、从底部滑出的年/月/日三个滚轮（1900-2100年）。
 * 点确定回调 OnTimeSelectListener 并关闭，点取消或上方空白处直接关闭
 */
public class TimePickerView {

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final Activity activity;
    private final View rootView;
    private final WheelView<WheelData> yearWheel;
    private final WheelView<WheelData> monthWheel;
    private final WheelView<WheelData> dayWheel;
    private OnTimeSelectListener listener;

    @SuppressWarnings("unchecked")
    public TimePickerView(Activity activity, Type type) {
        this.activity = activity;
        rootView = LayoutInflater.from(activity).inflate(R.layout.pickerview_time, null);
        yearWheel = (WheelView<WheelData>) rootView.findViewById(R.id.timePickerYear);
        monthWheel = (WheelView<WheelData>) rootView.findViewById(R.id.timePickerMonth);
        dayWheel = (WheelView<WheelData>) rootView.findViewById(R.id.timePickerDay);

        List<WheelData> years = new ArrayList<>();
        for (int y = START_YEAR; y <= END_YEAR; y++) {
            years.add(new WheelData(y, y + "年"));
        }
        List<WheelData> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            months.add(new WheelData(m, m + "月"));
        }
        // Shared by the year and month wheels; the day wheel gets no listener.
        WheelView.OnWheelItemSelectedListener<WheelData> onYearOrMonth = new WheelView.OnWheelItemSelectedListener<WheelData>() {
            @Override
            public void onItemSelected(int position, WheelData data) {
                updateDays();
            }
        };
        // Each wheel shows five rows, so two blank rows pad each end; the adapter has to be set
        // before any data is given.
        for (WheelView<WheelData> wheel : new WheelView[]{yearWheel, monthWheel, dayWheel}) {
            wheel.setWheelAdapter(new SimpleWheelAdapter(activity));
            wheel.setWheelSize(5);
        }
        yearWheel.setWheelData(years);
        monthWheel.setWheelData(months);
        yearWheel.setOnWheelItemSelectedListener(onYearOrMonth);
        monthWheel.setOnWheelItemSelectedListener(onYearOrMonth);
        // Both positions start at 0, so the day wheel starts with the 31 days of January 1900.
        updateDays();

        rootView.findViewById(R.id.timePickerOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTimeSelect(selectedDate());
                }
                dismiss();
            }
        });
        View.OnClickListener cancel = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        rootView.findViewById(R.id.timePickerCancel).setOnClickListener(cancel);
        // A click that reaches the root view itself, outside its children, closes the picker just
        // as cancel does.
        rootView.setOnClickListener(cancel);
    }

    /**
     * 日滚轮的天数随所选年月变化（选中的日超出时取该月最后一天）
     */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time, so only the fields set next count.
        calendar.clear();
        // Year position 100 and month position 1 give February 2000, which has 29 days; if day 31
        // was selected, setWheelData clamps it to position 28, which is day 29.
        calendar.set(START_YEAR + yearWheel.getCurrentPosition(), monthWheel.getCurrentPosition(), 1);
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<WheelData> days = new ArrayList<>();
        for (int d = 1; d <= max; d++) {
            days.add(new WheelData(d, d + "日"));
        }
        dayWheel.setWheelData(days);
    }

    private Date selectedDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Because clear() ran first, the result is midnight of the chosen day in the default time
        // zone.
        calendar.set(START_YEAR + yearWheel.getCurrentPosition(), monthWheel.getCurrentPosition(),
                dayWheel.getCurrentPosition() + 1);
        return calendar.getTime();
    }

    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        // A null date means today.
        if (date != null) {
            calendar.setTime(date);
        }
        // Years outside the wheel are clamped to its ends, so 2150 becomes 2100 at position 200.
        int year = Math.max(START_YEAR, Math.min(END_YEAR, calendar.get(Calendar.YEAR)));
        yearWheel.setSelection(year - START_YEAR);
        monthWheel.setSelection(calendar.get(Calendar.MONTH));
        dayWheel.setSelection(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        // Runs last so the day list matches the new year and month, and the day set above is
        // clamped to that list.
        updateDays();
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    private boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void show() {
        // The root view has a parent only while shown, so a second call to show does nothing.
        if (isShowing()) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.findViewById(android.R.id.content);
        decor.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.findViewById(R.id.timePickerContent).startAnimation(AnimationUtils.loadAnimation(activity,
                PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, true)));
    }

    public void dismiss() {
        // Removes the view without an exit animation, and does nothing when the picker is hidden.
        if (isShowing()) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
