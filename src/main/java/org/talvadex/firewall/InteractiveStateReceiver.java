package org.talvadex.firewall;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * ServiceSinkhole's screen on/off receiver: each broadcast runs DispatchRunnable kind 0, which
 * hands it to handleIntent.
 */
public final class InteractiveStateReceiver extends BroadcastReceiver {
   public final ServiceSinkhole service;

   public InteractiveStateReceiver(ServiceSinkhole service) {
      this.service = service;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      // run is called directly, so the work finishes inside onReceive.
      new DispatchRunnable(context, this.service, intent, 0).run();
   }

   /**
    * Re-applies the rules for the new screen state at once, or screenDelay minutes later through
    * an idle alarm that reloads the service.
    */
   public static void handleIntent(Context context, ServiceSinkhole service, Intent intent) {
      // Every other action counts as not interactive, and for this receiver's filter that means
      // screen off.
      boolean interactive = Intent.ACTION_SCREEN_ON.equals(intent.getAction());
      String reason = intent.getAction();
      int delay = PreferencesManager.INSTANCE.getScreenDelay();
      if (delay == 0) {
         ServiceSinkhole.Companion.reload(reason, service, interactive);
      } else {
         // Request code 0 with the same component gives the same PendingIntent each time;
         // FLAG_UPDATE_CURRENT gives it the newest reason and screen state.
         PendingIntent pendingIntent = PendingIntent.getService(context, 0, ServiceSinkhole.intent(reason, context, interactive),
               PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
         // delay is in minutes: 5 gives now plus 300000 ms, and the long literal keeps the product
         // from overflowing int.
         AlarmScheduler.scheduleIdleAlarm(context.getSystemService(AlarmManager.class),
               System.currentTimeMillis() + delay * 60_000L, pendingIntent);
      }
   }
}
