package org.talvadex.firewall;

import android.content.Context;
import android.content.Intent;

import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.emoji2.text.a_2;
import androidx.emoji2.text.c_2;
import androidx.emoji2.text.d_2;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * One Runnable type serving two jobs chosen by kind; the three Object slots are cast according to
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
               ServiceSinkhole$interactiveStateReceiver$1.handleIntent((Context) this.first, (ServiceSinkhole) this.second, intent);
               return;
            }
         // Any other kind runs the EmojiCompat font load: first is the loader, second the
         // callback, third the executor.
         default:
            {
               EmojiCompatInitializer.c_2 loader = (EmojiCompatInitializer.c_2) this.first;
               c_2.h_2 callback = (c_2.h_2) this.second;
               ThreadPoolExecutor executor = (ThreadPoolExecutor) this.third;
               try {
                  c_2.c_3 config = a_2.a(loader.a);
                  // A missing font provider is raised so the catch block below reports it through
                  // the callback.
                  if (config == null) {
                     throw new RuntimeException("EmojiCompat font provider not available on this device.");
                  }
                  androidx.emoji2.text.e_2.b_2 metadataLoader = (androidx.emoji2.text.e_2.b_2) config.a;
                  // Sets the executor under the loader's lock so it is visible to other threads
                  // before loading starts.
                  synchronized (metadataLoader.d) {
                     metadataLoader.f = executor;
                  }
                  config.a.a(new d_2(callback, executor));
               } catch (Throwable throwable) {
                  // On failure the callback is told and the executor is shut down, so its thread
                  // does not linger.
                  callback.a(throwable);
                  executor.shutdown();
               }
               return;
            }
      }
   }
}
