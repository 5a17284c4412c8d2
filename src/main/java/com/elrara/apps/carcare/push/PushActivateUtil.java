/*
 * Keeps one activation timestamp in the "push_activate_user" preferences and decides from it
 * whether a re-activation push is due. saveLastActivateTime writes the time, and shouldActivate
 * reads it. When a push is due, shouldActivate writes the current time back, so a true result
 * resets the interval.
 */
package com.elrara.apps.carcare.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrara.libs.statistics.DateUtils;

public class PushActivateUtil {

    public static void saveLastActivateTime(Context context, long time) {
        SharedPreferences prefs = context.getSharedPreferences("push_activate_user", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("push_activate_user_last_activate_time", time);
        editor.commit();
    }

    // true once more than 30 days have passed since the last stored activation; the time is then renewed
    public static boolean shouldActivate(Context context) {
        boolean activate = false;
        SharedPreferences prefs = context.getSharedPreferences("push_activate_user", 0);
        long lastActivateTime = prefs.getLong("push_activate_user_last_activate_time", 0L);
        // The default 0 means nothing was saved, so the result is false and nothing is stored;
        // shouldActivate stays false until saveLastActivateTime has run once.
        if (0L != lastActivateTime) {
            final long now = System.currentTimeMillis();
            int daysFromLastActivate = DateUtils.daysBetween(lastActivateTime, now);
            if (daysFromLastActivate > 30) {
                saveLastActivateTime(context, now);
                activate = true;
            }
        }
        return activate;
    }
}
