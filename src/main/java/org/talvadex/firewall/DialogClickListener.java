/*
 * Forwards every dialog button click, with its dialog and button index, to Util.onDialogClick.
 */
package org.talvadex.firewall;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Util.onDialogClick(dialog, which);
   }
}
