/*
 * Receives broadcasts and dispatches on the intent action. Depending on the action it posts a
 * notification built from a custom RemoteViews layout, forwards the JPush extra string as an
 * in-process local broadcast, or opens SystemMsgActivity. onReceive reads every extra before
 * branching and stores the NotificationManager in a field. initNotify1 and initNotify2 use that
 * field, so they must run only after onReceive has set it. The two notify methods build the same
 * layout and differ only in notification id, 2 versus 3, so each replaces only its own earlier
 * notification.
 */
package com.selvonix.woyuehui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import cn.jpush.android.api.JPushInterface;

import com.selvonix.woyuehui.systemmsg.SystemMsgActivity;

import java.text.SimpleDateFormat;

public class MyReciver extends BroadcastReceiver
{
    private NotificationManager mNotifycationManager;


    @Override
    public void onReceive(Context context, Intent intent) {


        // Only the Constants.ACTION branch uses these three plain extras.
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        String tixin = intent.getStringExtra("tixin");
        // Precondition: the intent must carry extras, because the getString calls below run on
        // this bundle before any action is checked.
        Bundle bundle = intent.getExtras();

        String titleRec = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        String contentCur = bundle.getString(JPushInterface.EXTRA_ALERT);
        String msgCur = bundle.getString(JPushInterface.EXTRA_MESSAGE);

        String msgEXTRA = bundle.getString(JPushInterface.EXTRA_EXTRA);

        //获取通知管理器
        mNotifycationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Precondition: the action must be non-null, since equals is called on it before any other
        // comparison.
        String action = intent.getAction();
        if(action.equals(Constants.ACTION))
        {
            initNotify1(context, title, content, tixin);
        }else if (action.equals(JPushInterface.ACTION_MESSAGE_RECEIVED)) {
            // A custom message is relayed only when its extra payload is non-empty.
            // LocalBroadcastManager keeps the broadcast inside this process, so only receivers
            // registered there for JIGUANGSELFCONTENT see it.
            if (msgEXTRA != null && !TextUtils.isEmpty(msgEXTRA)) {
                Intent intentCur = new Intent();
                intentCur.putExtra("msgEXTRA", msgEXTRA);
                intentCur.setAction("JIGUANGSELFCONTENT");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intentCur);
            }

        } else if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            // Posts under id 3 with the alert as content and the message as ticker. It then sends
            // JIGUANGSELFCONTENTINTOINDEX even when msgEXTRA is null, unlike the custom-message
            // branch.
            initNotify2(context, titleRec, contentCur, msgCur);
            Intent intentCur = new Intent();
            intentCur.setAction("JIGUANGSELFCONTENTINTOINDEX");
            intentCur.putExtra("msgEXTRA", msgEXTRA);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intentCur);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Intent mIntent = new Intent(context, SystemMsgActivity.class);
            mIntent.putExtras(bundle);
            // NEW_TASK is required because the activity is started from a receiver Context, not an
            // Activity. CLEAR_TOP finishes any activities above an existing SystemMsgActivity. The
            // copied bundle hands the activity all JPush extras.
            mIntent.setFlags(mIntent.FLAG_ACTIVITY_CLEAR_TOP|mIntent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
        }

    }


    /**
     * Fills the layout's image, title, content and time views, where time is the current moment
     * formatted with the SimpleDateFormat pattern. A tap opens SystemMsgActivity and auto-cancels
     * the notification. The fixed id 2 means a new call replaces the previous one.
     */
    public void initNotify1(Context context, String title, String content, String tixin) {
        //点击的意图ACTION是跳转到Intent

        Intent intentCur = new Intent(context, SystemMsgActivity.class);
        // Request code 0 and an extras-free intent for the same activity make this the same
        // PendingIntent that initNotify2 gets, so both notifications share one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intentCur, 0);
        SimpleDateFormat    formatter    =   new SimpleDateFormat("");
        String    date   =    formatter.format(System.currentTimeMillis());
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_itemview);
        views.setImageViewResource(R.id.img, R.drawable.logo_216);
        views.setTextViewText(R.id.title, title);
        views.setTextViewText(R.id.content, content);
        views.setTextViewText(R.id.time, date);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContent(views)
                //设置状态栏中显示文字
                .setTicker(tixin)
                //点击后取消通知
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                //设置跳转的意图
                .setContentIntent(pendingIntent)
                .setOngoing(false)
                //设置通知的小图标
                .setSmallIcon(R.drawable.logo_216);
        //创建通知
        Notification notification = builder.build();
        //发送通知
        mNotifycationManager.notify(2, notification);
    }

    /**
     * Same as initNotify1 except for id 3. onReceive calls it for JPush notifications, passing the
     * notification title, the alert text, and the message text as the ticker.
     */
    public void initNotify2(Context context, String title, String content, String tixin) {
        //点击的意图ACTION是跳转到Intent

        Intent intentCur2 = new Intent(context, SystemMsgActivity.class);

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intentCur2, 0);
        SimpleDateFormat    formatter    =   new SimpleDateFormat("");
        String    date   =    formatter.format(System.currentTimeMillis());
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_itemview);
        views.setImageViewResource(R.id.img, R.drawable.logo_216);
        views.setTextViewText(R.id.title, title);
        views.setTextViewText(R.id.content, content);
        views.setTextViewText(R.id.time, date);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContent(views)
                //设置状态栏中显示文字
                .setTicker(tixin)
                //点击后取消通知
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                //设置跳转的意图
                .setContentIntent(pendingIntent)
                .setOngoing(false)
                //设置通知的小图标
                .setSmallIcon(R.drawable.logo_216);
        //创建通知
        Notification notification2 = builder.build();
        //发送通知
        mNotifycationManager.notify(3, notification2);
    }
}
