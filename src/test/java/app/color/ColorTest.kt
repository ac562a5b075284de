/*
 * Robolectric tests for colour helpers and for pointer-drag handling against a fake selection
 * registry. The registry records each call by name, holds the ids it counts as selected and
 * answers updateDrag with its accept flag. Tests steer a drag by changing accept or clearing ids.
 * One test drives DragTracker directly with packed float pairs; the other attaches the holder's
 * modifier in Compose and sends real touch input.
 */
package app.color

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import app.color.FloatPacking.pack
import app.nodes.NodeCoordinator
import app.selection.SelectionRegistry
import app.textlayout.TextLayout
import app.textlayout.TextValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ColorTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * ids is the selection the code under test checks. calls keeps the order of calls, which the
     * assertions compare.
     */
    private class Registry(vararg ids: Long) : SelectionRegistry {
        val calls = mutableListOf<String>()
        val ids = ids.toMutableSet()
        var accept = false
        override fun subscribe() { calls += "subscribe" }
        override fun unsubscribe() { calls += "unsubscribe" }
        override fun startDrag() { calls += "start" }
        override fun updateDrag(): Boolean { calls += "update"; return accept }
        override fun endDrag() { calls += "end" }
        override fun selectedIds() = ids
    }

    @Test
    fun srgbCurvePackingAndHash() {
        val srgb = SrgbToLinear()
        // 0.02 falls in the linear part of the sRGB curve and is divided by 12.92. 0.5 follows the
        // power part: ((0.5 + 0.055) / 1.055)^2.4 ≈ 0.21404114. Negative inputs mirror positive
        // ones.
        assertEquals(0.02 / 12.92, srgb.apply(0.02), 1e-12)
        assertEquals(0.21404114, srgb.apply(0.5), 1e-8)
        assertEquals(-srgb.apply(0.5), srgb.apply(-0.5), 0.0)
        assertEquals(9, SrgbToLinear.hashCombine(object : TextValue { override fun hashCode() = 1 }, 2, 3))
        // y = -1f has its sign bit set; it must not spill into x's half.
        assertEquals(0x3F800000BF800000L, pack(1f, -1f))
    }

    @Test
    fun copyWithKeepsOldValuesPerMaskBit() {
        val oldPath = NodeCoordinator { true }
        val newPath = NodeCoordinator { true }
        val oldClip = object : TextLayout {}
        val newClip = object : TextLayout {}
        val old = LayerState(oldPath, oldClip)
        // Mask 1 keeps the old coordinates and takes the new text layout; mask 2 does the reverse,
        // so each bit guards one field.
        LayerState.copyWith(old, newPath, newClip, 1).let { assertSame(oldPath, it.coordinates); assertSame(newClip, it.textLayout) }
        LayerState.copyWith(old, newPath, newClip, 2).let { assertSame(newPath, it.coordinates); assertSame(oldClip, it.textLayout) }
    }

    @Test
    fun dragAddsUpUntilTheRegistryTakesIt() {
        val registry = Registry(5L)
        val holder = PointerModifierHolder(5L, registry, 0L)
        val tracker = DragTracker(CoordinatesProvider(holder), registry, 5L)
        holder.state = LayerState(NodeCoordinator { false }, null)
        // Two onStart calls are made, yet the recorded calls hold a single "start".
        tracker.onStart(pack(9f, 9f))
        holder.state = LayerState(NodeCoordinator { true }, null)
        tracker.onStart(pack(1f, 2f))
        // With accept false the update is refused: lastPosition stays at (1, 2) and the drag adds
        // up to (3, 4).
        tracker.onDrag(pack(3f, 4f))
        assertEquals(pack(1f, 2f), tracker.lastPosition)
        assertEquals(pack(3f, 4f), tracker.dragDistance)
        registry.accept = true
        // The distance grows to (4, 5) and this update is accepted. lastPosition moves to (1 + 4,
        // 2 + 5) = (5, 7) and the distance resets to 0.
        tracker.onDrag(pack(1f, 1f))
        assertEquals(pack(5f, 7f), tracker.lastPosition)
        assertEquals(0L, tracker.dragDistance)
        tracker.onStop()
        // Once the selection no longer holds id 5, drags and ends are not sent.
        registry.ids.clear()
        tracker.onDrag(pack(1f, 1f))
        tracker.onCancel()
        assertEquals(listOf("start", "update", "update", "end"), registry.calls)
    }

    @Test
    fun longPressDragOnTheHoldersModifierReachesTheRegistry() {
        val registry = Registry(5L).apply { accept = true }
        val holder = PointerModifierHolder(5L, registry, 0L)
        holder.state = LayerState(NodeCoordinator { true }, null)
        var shown by mutableStateOf(true)
        compose.setContent {
            if (shown) Box(Modifier.size(100.dp).then(remember { holder }.modifier).testTag("text"))
        }
        compose.onNodeWithTag("text").performTouchInput {
            down(center)
            // Waiting past the long-press timeout before moving makes the gesture a long-press
            // drag.
            advanceEventTime(viewConfiguration.longPressTimeoutMillis + 100)
            moveBy(Offset(30f, 0f))
            up()
        }
        // Removing the Box takes the modifier out of the composition, which gives the final
        // "unsubscribe".
        shown = false
        compose.waitForIdle()
        assertEquals(listOf("subscribe", "start", "update", "end", "unsubscribe"), registry.calls)
    }
}
