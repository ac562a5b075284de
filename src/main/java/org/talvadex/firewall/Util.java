package org.talvadex.firewall;

import android.content.DialogInterface;

/**
 * Static helpers shared by the app's listeners.
 */
public final class Util {
   private Util() {
   }

   /**
    * Closes the dialog whose button was clicked; every button ends the dialog.
    */
   public static void onDialogClick(DialogInterface dialog, int which) {
      // which is ignored, because every button just dismisses the dialog.
      dialog.dismiss();
   }
}
