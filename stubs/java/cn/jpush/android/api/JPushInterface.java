// Stand-in for the JPush SDK: init makes a registration id; deliver() hands a push to the app as JPush's broadcast.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Locale;
import java.util.Random;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";
    private static final String PREFS = "cn.jpush.android", KEY = "registration_id";

    public static void init(Context context) {
        if (getRegistrationID(context).isEmpty()) {
            String id = String.format(Locale.US, "%019x", new Random().nextLong() & Long.MAX_VALUE);
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, id).apply();
        }
    }

    /** The id init made ("" before init). */
    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "");
    }

    /** Delivers a push (one of the ACTION_ constants with its EXTRA_ values) to the app's receivers. */
    public static void deliver(Context context, String action, Bundle extras) {
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        intent.putExtras(extras == null ? new Bundle() : extras);
        context.sendBroadcast(intent);
    }

    /** Delivers a custom message with its extras (a JSON string), as JPush does for a message pushed to this device. */
    public static void deliverMessage(Context context, String message, String extras) {
        Bundle b = new Bundle();
        b.putString(EXTRA_MESSAGE, message);
        b.putString(EXTRA_EXTRA, extras);
        deliver(context, ACTION_MESSAGE_RECEIVED, b);
    }
}
