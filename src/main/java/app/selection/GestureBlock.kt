package app.selection

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.positionChange
import app.color.DragTracker
import app.color.FloatPacking
import app.color.PointerSelectionHandler
import kotlin.coroutines.Continuation

/**
 * Pointer input of a selectable: a mouse press drags through handler at once, a touch drags
 * through dragTracker after a long press. completion (the caller's coroutine) is not used.
 */
class GestureBlock(
    private val handler: PointerSelectionHandler,
    private val dragTracker: DragTracker,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (PointerInputScope) -> Unit {

    /**
     * awaitEachGesture runs the block again for each new gesture, so an early return only drops
     * the current one.
     */
    override suspend fun invoke(scope: PointerInputScope) = scope.awaitEachGesture {
        val down = awaitFirstDown()
        if (down.type == PointerType.Mouse) {
            // A refused press ends here without onDragDone, because no drag was started.
            if (!handler.onStart()) return@awaitEachGesture
            // Consuming each move keeps enclosing gesture handlers from also acting on it.
            drag(down.id) { handler.onDrag(); it.consume() }
            handler.onDragDone()
        } else {
            // This is null when the pointer lifts or is consumed before the long-press timeout,
            // and then nothing starts.
            val press = awaitLongPressOrCancellation(down.id) ?: return@awaitEachGesture
            dragTracker.onStart(press.position.packed())
            // drag answers false when the gesture is cancelled before every pointer is up.
            val ended = drag(press.id) { dragTracker.onDrag(it.positionChange().packed()); it.consume() }
            if (ended) dragTracker.onStop() else dragTracker.onCancel()
        }
    }

    private fun Offset.packed() = FloatPacking.pack(x, y)
}
