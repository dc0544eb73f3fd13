/*
 * Application subclass that stores itself in a static field when created and then initializes
 * JPush push messaging and JAnalytics.
 */
package com.selvonix.woyuehui.base;

import android.app.Application;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口：保存单例（数据库路径、极光注册 id 都从这里取），启动极光推送和统计。
 */
public class WoYuehuiApplication extends Application {

    /**
     * Null until onCreate runs, so the getter returns null before that point.
     */
    private static WoYuehuiApplication woYuehuiApplication;

    public static WoYuehuiApplication getWoYuehuiApplication() {
        return woYuehuiApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        woYuehuiApplication = this;
        JPushInterface.init(this);
        JAnalyticsInterface.init(this);
    }
}
