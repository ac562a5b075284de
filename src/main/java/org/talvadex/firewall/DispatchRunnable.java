package org.talvadex.firewall;

import android.content.Context;
import android.content.Intent;

/**
 * One Runnable type whose job is chosen by kind; the three Object slots are cast according to
 * kind.
 */
public final class DispatchRunnable implements Runnable {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   public DispatchRunnable(Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         // Kind 0 expects first as Context, second as ServiceSinkhole and third as Intent.
         case 0:
            {
               Intent intent = (Intent) this.third;
               InteractiveStateReceiver.handleIntent((Context) this.first, (ServiceSinkhole) this.second, intent);
               return;
            }
      }
   }
}
