/*
 * Shows a scrollable list of twelve calendar months, beginning with the current month, and returns
 * either one chosen date or a start and end date to the screen that launched it. onCreate reads
 * the launch action, isSingle and timeQ from the intent, then builds the month list and hands it
 * to MonthTimeAdapter. Selections come back through EventBus as UpdataCalendar events. Each event
 * refreshes the list and rebuilds selectedTimeStr from the static startDay and stopDay. Pressing
 * the confirm text sends selectedTimeStr back with a result code that depends on the launch
 * action, then finishes the screen.
 */
package com.selvonix.woyuehui.utils.calender;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.index.search.SearchActivity;
import com.selvonix.woyuehui.index.search.hoteldetail.HotelDetailActivity;
import com.selvonix.woyuehui.newstyle.NewIndexActivity;
import com.selvonix.woyuehui.utils.ToastUtil;
import com.selvonix.woyuehui.utils.calender.entity.DayTimeEntity;
import com.selvonix.woyuehui.utils.calender.entity.MonthTimeEntity;
import com.selvonix.woyuehui.utils.calender.entity.UpdataCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 日历显示控件
 */

public class MonthTimeActivity extends BaseActivity {

    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    @BindView(R.id.toolBar)
    LinearLayout toolBar;

    /**
     * Holds the last tag received in an UpdataCalendar event. Because it is public static, its
     * value outlives any single instance of this screen.
     */
    public static int isFTag = 0;// 上一次

    private RecyclerView reycycler;
    private MonthTimeAdapter adapter;
    private ArrayList<MonthTimeEntity> datas;
    /**
     * Shared selection endpoints, reset on every initData call: startDay to all zeros and stopDay
     * to all -1. A stopDay day of -1 therefore means no end date has been chosen yet. Being public
     * static, they can be read or changed from other classes.
     */
    public static DayTimeEntity startDay;
    public static DayTimeEntity stopDay;

    // 日历要用的
    private String action;
    // 是单日历 还是范围日历
    private boolean isSingle;
    /**
     * Preselected date string from the intent. The adapter splits it on '-', expecting three parts
     * in single mode and six in range mode.
     */
    private String timeQ;
    /**
     * Built only by onEventMainThread. It stays null until the first event arrives, and in that
     * case confirm falls back to timeQ.
     */
    private String selectedTimeStr;

    /**
     * Only the initial value handed to the adapter. Later changes are written straight to
     * adapter.isSecondtToch.
     */
    private boolean isSecondtToch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calender);
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy, so this screen receives UpdataCalendar
        // events until it is destroyed.
        EventBus.getDefault().register(this);

        toolbarCenterText.setText("选择日期");
        toolbarRightText.setVisibility(View.VISIBLE);
        toolbarRightText.setText("确定");

        Intent intent = getIntent();
        action = intent.getAction();
        // Every recognised action reads the same two extras, with isSingle defaulting to false. An
        // unrecognised action leaves isSingle false and timeQ null.
        if (null != action && !TextUtils.isEmpty(action)) {
            if (action.equals("INDEXTEMPTOTIME1ACTIVITYREQUESTCODE")) {
                isSingle = intent.getBooleanExtra("isSingle", false);
                timeQ = intent.getStringExtra("timeQ");
            } else if (action.equals("INDEXJJTOTIME1ACTIVITYREQUESTCODE")) {
                isSingle = intent.getBooleanExtra("isSingle", false);
                timeQ = intent.getStringExtra("timeQ");
            } else if (action.equals("HOTELDETAILTOTIME1ACTIVITYREQUESTCODE")) {
                isSingle = intent.getBooleanExtra("isSingle", false);
                timeQ = intent.getStringExtra("timeQ");
            } else if (action.equals("HOTELDETAILTOCALENDERACTIVITYREQUESTCODE")) {
                isSingle = intent.getBooleanExtra("isSingle", false);
                timeQ = intent.getStringExtra("timeQ");
            } else if (action.equals("INDEXTOCALENDERACTIVITYREQUESTCODE")) {
                isSingle = intent.getBooleanExtra("isSingle", false);
                timeQ = intent.getStringExtra("timeQ");
            } else if (action.equals("SearchActToMo")) {
                isSingle = intent.getBooleanExtra("isSingle", false);
                timeQ = intent.getStringExtra("timeQ");
            }
            Log.i("time_q", "timeQ=" + timeQ + "," + "isSingle=" + isSingle);

        }

        // initView has to run first, because initData sets the adapter on the RecyclerView that
        // initView looks up.
        initView();
        initData();
    }

    private void initData() {
        // Resetting the static endpoints here clears any selection left from a previous visit to
        // this screen.
        startDay = new DayTimeEntity(0, 0, 0, 0);
        stopDay = new DayTimeEntity(-1, -1, -1, -1);

        datas = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        int curY = c.get(Calendar.YEAR);
        int curM = c.get(Calendar.MONTH) + 1;//获取月份，0表示1月份
        c.add(Calendar.MONTH, 1);
        int nextY = c.get(Calendar.YEAR);
        int nextM = c.get(Calendar.MONTH) + 1;//获取月份，0表示1月份
        datas.addAll(getAllTime());
        adapter = new MonthTimeAdapter(datas, MonthTimeActivity.this, isSingle, timeQ, isSecondtToch);
        reycycler.setAdapter(adapter);
    }

    /**
     * Splits the twelve month indexes around the current month. Indexes from the current month
     * onward go to this year and earlier ones to next year, with this year's months listed first.
     * For example, when Calendar.MONTH is 2 the list is months 3 to 12 of this year, then months 1
     * and 2 of next year. Months are stored 1-based, and the result always has twelve entries.
     */
    public static List<MonthTimeEntity> getAllTime() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        List<MonthTimeEntity> alls = new ArrayList<MonthTimeEntity>();
        List<Integer> monthsThis = new ArrayList<Integer>();
        List<Integer> monthsTorr = new ArrayList<Integer>();
        for (int i = 0; i < 12; i++) {
            if (i < month) {
                monthsTorr.add(i);
            } else {
                monthsThis.add(i);
            }
        }
        for (int i = 0; i < monthsThis.size(); i++) {
            alls.add(new MonthTimeEntity(year, (monthsThis.get(i) + 1)));
        }
        for (int i = 0; i < monthsTorr.size(); i++) {
            alls.add(new MonthTimeEntity((year + 1), (monthsTorr.get(i) + 1)));
        }
        return alls;
    }

    private void initView() {
        reycycler = (RecyclerView) findViewById(R.id.outRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        reycycler.setLayoutManager(layoutManager);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdataCalendar event) {
        // The tag is stored in the static isFTag. Tag 4 also switches the adapter's isSecondtToch
        // on, and nothing here switches it back off.
        int tag = event.getTag();
        isFTag = tag;

        if (tag == 4) {
            adapter.isSecondtToch = true;
        }

        // Rebinding every month rebuilds its day grid with the current flags.
        adapter.notifyDataSetChanged();

        // Single mode produces year-month-day from startDay. Range mode appends stopDay's
        // year-month-day, giving six '-' separated parts in the same order the adapter reads from
        // timeQ.
        if (isSingle) {// 单日历
            selectedTimeStr = startDay.getYear() + "-" + startDay.getMonth() + "-" + startDay.getDay();
        } else if (!isSingle) {
            selectedTimeStr = startDay.getYear() + "-" + startDay.getMonth() + "-" + startDay.getDay() + "-" + stopDay.getYear() + "-" + stopDay.getMonth() + "-" + stopDay.getDay();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery that was started in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.toolbarLeftImg, R.id.toolbarRightText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
            case R.id.toolbarRightText:// 确定
                // In range mode the screen stays open until an end day is chosen; until then
                // stopDay's day still holds the -1 reset value.
                if (stopDay.getDay() == -1 && !isSingle) {
                    ToastUtil.show(MonthTimeActivity.this, "请选择离店日期");
                    return;
                }
                // If no selection event ever arrived, the string received as timeQ is returned
                // unchanged.
                if (selectedTimeStr == null || TextUtils.isEmpty(selectedTimeStr)) {
                    selectedTimeStr = timeQ;
                }

                // With no action there is no result to send, so the screen stays open.
                if (null == action || TextUtils.isEmpty(action)) {
                    return;
                }
                // The action selects both the extra key (selectedTimeStr or daSum) and the result
                // code. The result goes to whichever activity started this one for a result,
                // whatever class the Intent names.
                if (action.equals("INDEXTEMPTOTIME1ACTIVITYREQUESTCODE")) {
                    Intent intent = new Intent(MonthTimeActivity.this, NewIndexActivity.class);
                    intent.putExtra("selectedTimeStr", selectedTimeStr);
                    setResult(205, intent);
                    finish();
                } else if (action.equals("INDEXJJTOTIME1ACTIVITYREQUESTCODE")) {
                    Intent intent = new Intent(MonthTimeActivity.this, NewIndexActivity.class);
                    intent.putExtra("selectedTimeStr", selectedTimeStr);
                    setResult(206, intent);
                    finish();
                } else if (action.equals("INDEXTOCALENDERACTIVITYREQUESTCODE")) {
                    Intent intent = new Intent(MonthTimeActivity.this, NewIndexActivity.class);
                    intent.putExtra("selectedTimeStr", selectedTimeStr + "");
                    setResult(209, intent);
                    finish();
                } else if (action.equals("HOTELDETAILTOTIME1ACTIVITYREQUESTCODE")) {
                    Intent intent = new Intent(MonthTimeActivity.this, HotelDetailActivity.class);
                    intent.putExtra("daSum", selectedTimeStr + "");
                    setResult(207, intent);
                    finish();
                } else if (action.equals("HOTELDETAILTOCALENDERACTIVITYREQUESTCODE")) {
                    Intent intent = new Intent(MonthTimeActivity.this, HotelDetailActivity.class);
                    intent.putExtra("daSum", selectedTimeStr);
                    setResult(208, intent);
                    finish();
                } else if (action.equals("SearchActToMo")) {
                    Intent intent = new Intent(MonthTimeActivity.this, SearchActivity.class);
                    intent.putExtra("selectedTimeStr", selectedTimeStr);
                    setResult(207, intent);
                    finish();
                }
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Leaving by back never calls setResult, so the caller receives the default canceled
        // result.
        super.onBackPressed();
        finish();
    }

}
