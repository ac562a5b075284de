package org.talvadex.firewall;

import android.app.AlarmManager;
import android.app.PendingIntent;

public final class AlarmScheduler {
   /**
    * Fires even in Doze; the trigger time is wall-clock milliseconds.
    */
   public static void scheduleIdleAlarm(AlarmManager alarmManager, long triggerAtMillis, PendingIntent pendingIntent) {
      // type 0 is AlarmManager.RTC_WAKEUP
      alarmManager.setAndAllowWhileIdle(0, triggerAtMillis, pendingIntent);
   }
}
