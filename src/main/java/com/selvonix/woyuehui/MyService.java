/*
 * Started-only Service: onBind returns null, so binding is refused, and the class adds no work of
 * its own.
 */
package com.selvonix.woyuehui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 旧首页 IndexActivity 启动的后台服务；不传任何数据，也不绑定
 */
public class MyService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
