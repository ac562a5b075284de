/*
 * Checks that DialogClickListener dismisses, rather than cancels, the dialog passed to onClick.
 */
package org.talvadex.firewall

import android.content.DialogInterface
import org.junit.Assert.assertEquals
import org.junit.Test

class UtilTest {
    @Test
    fun dialogClickListenerDismissesTheDialogClicked() {
        val calls = mutableListOf<String>()
        val dialog = object : DialogInterface {
            override fun cancel() { calls += "cancel" }
            override fun dismiss() { calls += "dismiss" }
        }
        // The negative button is used, and only dismiss is expected.
        DialogClickListener().onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
        assertEquals(listOf("dismiss"), calls)
    }
}
