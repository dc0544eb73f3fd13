/*
 * Plays the device's default notification sound once, using a static helper that needs only a
 * Context.
 */
package com.selvonix.woyuehui.utils;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

public class SystemSoundUtils {
    public static void startAlarm(Context context) {
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // getDefaultUri can return null, and then nothing plays.
        if (notification != null) {
            Ringtone r = RingtoneManager.getRingtone(context, notification);
            r.play();
        }
    }
}
