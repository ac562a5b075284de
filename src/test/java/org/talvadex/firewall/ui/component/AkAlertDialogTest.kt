/*
 * Tests the AkAlertDialog composable with a Compose test rule under Robolectric. The title,
 * message and button labels must render, and each button as well as a back press must reach its
 * callback. Counters local to the test record every callback call. A second test checks that with
 * no dismiss text the dialog has a single clickable node.
 */
package org.talvadex.firewall.ui.component

import android.content.Context
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.talvadex.firewall.R

@RunWith(RobolectricTestRunner::class)
class AkAlertDialogTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun buttonsAndDismissRequestCallTheirCallbacks() {
        var confirmed = 0
        var dismissed = 0
        compose.setContent {
            AkAlertDialog(message = "Body", title = "Title", dismissButtonText = "No",
                onDismiss = { dismissed++ }, onConfirm = { confirmed++ })
        }
        compose.onNodeWithText("Title").assertExists()
        compose.onNodeWithText("Body").assertExists()
        // The default confirm label is the string pinned at this id.
        val ok = ApplicationProvider.getApplicationContext<Context>().getString(R.string.ok)
        compose.onNodeWithText(ok).performClick()
        // Both counters are checked after every step, so each action is shown to fire exactly one
        // callback.
        assertEquals(1 to 0, confirmed to dismissed)
        compose.onNodeWithText("No").performClick()
        assertEquals(1 to 1, confirmed to dismissed)
        // The back press reaches the dialog's dismiss request, which must also end in onDismiss,
        // giving the second dismiss count.
        Espresso.pressBack()
        // Waiting for idle lets the back press be handled before the counters are read.
        compose.waitForIdle()
        assertEquals(1 to 2, confirmed to dismissed)
    }

    @Test
    fun emptyDismissTextLeavesOnlyTheConfirmButton() {
        compose.setContent { AkAlertDialog(message = "Body", onDismiss = {}, onConfirm = {}) }
        // No dismissButtonText is passed, and a single clickable node shows that only the confirm
        // button is drawn.
        compose.onAllNodes(hasClickAction()).assertCountEquals(1)
    }
}
