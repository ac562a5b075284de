/*
 * Checks that ReplaceContent.render, called with the fixed token 7, runs again when a state read
 * by its content lambda changes. Each time it hands the callback the same token with the current
 * content.
 */
package app.render

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import screen.ReplaceContent

@RunWith(RobolectricTestRunner::class)
class ReplaceLambdaTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun recompositionRendersAgainWithTheSameArguments() {
        val text = mutableStateOf("a")
        val seen = mutableListOf<Pair<Long, Any?>>()
        compose.setContent {
            ReplaceContent.render(7L, { text.value }, { token, content -> seen += token to content }, currentComposer, 0)
        }
        // Changing the state read inside the lambda invalidates the composition, so render is
        // called a second time.
        compose.runOnIdle { text.value = "b" }
        compose.waitForIdle()
        assertEquals(listOf(7L to "a", 7L to "b"), seen)
    }
}
