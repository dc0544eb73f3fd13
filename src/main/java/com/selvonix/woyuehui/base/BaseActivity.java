/*
 * Base activity that ties shared behaviour to the lifecycle. onCreate builds the response handler,
 * registers the activity with ActivityStackManager, locks portrait and loads the saved token and
 * user. onDestroy unregisters the activity and unsubscribes pending Rx subscriptions. onStart and
 * onStop wrap each visible period in JAnalytics page events plus a browse event carrying the
 * seconds spent, and a static click throttle is shared by all instances.
 */
package com.selvonix.woyuehui.base;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.jiguang.analytics.android.api.BrowseEvent;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.selvonix.woyuehui.entity.UserEntity;
import com.selvonix.woyuehui.utils.ActivityStackManager;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.SQLUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Vector;

import rx.Subscription;

public class BaseActivity extends AppCompatActivity {
    /**
     * 最小点击时间间隔 单位为ms
     */
    public static final int MIN_CLICK_DELAY_TIME = 2000;
    /**
     * Static, so an accepted click in any activity blocks accepted clicks in every other activity
     * for the same interval. The starting value 0 lets the first check pass.
     */
    private static long lastClickTime = 0;
    private String prefToken;
    /**
     * 用户信息
     */
    private UserEntity userEntity;
    private int status_codemsg;
    /**
     * 浏览页面开始和结束时间
     */
    private long startTime;
    private long stopTime;

    /**
     * Created in onCreate. showToast, showProgress and dismissDialog forward to it, so they must
     * not be called before onCreate.
     */
    protected RespHandler mRespHandler;
    /**
     * 页面销毁时需要取消的订阅
     */
    protected List<Subscription> mSubscriptions = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mRespHandler = new RespHandler(this);
        WeakReference<BaseActivity> weakReference = new WeakReference<>(this);
        ActivityStackManager.add(weakReference.get());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Read once per onCreate, so a later login change is not seen by an activity that already
        // exists.
        prefToken = PreferenceUtils.getString(this, "token");
        userEntity = SQLUtils.listUserByKey("0");

    }


    /**
     * 跳转到相应的页面
     */
    public void goActivity(Class clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * 跳转并等待返回结果
     */
    public void goActivityForResult(Class clazz, int goActivityRequestCode) {
        Intent intent = new Intent(this, clazz);
        startActivityForResult(intent, goActivityRequestCode);
    }

    protected void setTransparentStatusBar() {
    }


    protected void setTransparentStatusBar2() {
        // The check is strictly greater than LOLLIPOP, so API 21 is skipped. From API 22 the
        // layout extends under the status bar, and colour 0 makes the bar fully transparent.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // 设置状态栏沉浸
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(0);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // OR sets the translucent-status bit and AND with its complement clears it; other window
        // flags are kept. The change only applies once the attributes are written back with
        // setAttributes.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    public void showToast(String str) {
        mRespHandler.showToast(str);
    }

    public void showProgress(String msg) {
        mRespHandler.showProgress(msg);
    }

    public void dismissDialog() {
        mRespHandler.dismissDialog();
    }


    @Override
    protected void onDestroy() {
        ActivityStackManager.remove(this);

        // Cancels only live subscriptions, skipping null entries and those already unsubscribed.
        // The list is then emptied so nothing is cancelled twice.
        for (Subscription mSubscription : mSubscriptions) {
            if (mSubscription != null && !mSubscription.isUnsubscribed()) {
                mSubscription.unsubscribe();
            }
        }
        mSubscriptions.clear();
        System.gc();
        super.onDestroy();

    }

    /**
     * 防止频繁点击，用于限制点击的
     */
    public static synchronized boolean isFastClick() {
        boolean flag = false;
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Returns true, and records the time, only when more than MIN_CLICK_DELAY_TIME ms have
        // passed since the last accepted click. Example: after a click accepted at 10000, a call
        // at 11500 returns false and keeps 10000, a call at 12000 also returns false (a gap of
        // exactly 2000 is not enough), and a call at 12001 returns true.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            flag = true;
        }
        return flag;
    }

    @Override
    protected void onResume() {
        super.onResume();

        Vector<BaseActivity> activityStack = ActivityStackManager.activityStack;
        // Adds this activity back if it is missing. Once it is added, contains() stays true, so it
        // is added at most once, also when the stack is empty.
        if (!activityStack.contains(this)) {
            ActivityStackManager.add(this);

        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Stored in whole seconds. Example: a start at 100900 ms gives 100 and a stop at 145200 ms
        // gives 145, so the browse event reports 45, even though 44.3 seconds passed.
        startTime = Calendar.getInstance().getTime().getTime() / 1000;
        JAnalyticsInterface.onPageStart(BaseActivity.this, getClass().getCanonicalName());
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopTime = Calendar.getInstance().getTime().getTime() / 1000;
        JAnalyticsInterface.onPageEnd(BaseActivity.this, getClass().getCanonicalName());

        BrowseEvent bEvent = new BrowseEvent(
                getClass().getName(),
                getClass().getName(),
                "浏览页面秒数为:",
                stopTime - startTime);
        JAnalyticsInterface.onEvent(BaseActivity.this, bEvent);
    }
}
