/*
 * Schedules a one-shot alarm at a wall-clock time that wakes the device and may fire even in idle
 * mode.
 */
package org.talvadex.firewall;

import android.app.AlarmManager;
import android.app.PendingIntent;

public final class AlarmScheduler {
   public static void scheduleIdleAlarm(AlarmManager alarmManager, long triggerAtMillis, PendingIntent pendingIntent) {
      alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
   }
}
