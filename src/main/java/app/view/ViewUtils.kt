/*
 * Maps a corner family code to a corner treatment and keeps an ElevatedDrawable's parentOffset
 * equal to the summed elevation of its view's ancestors. It also runs a block inside a ScopeTask
 * and turns the block's result or thrown error into that task's completion.
 */
package app.view

import android.view.View
import android.view.ViewGroup
import scope.ScopeTask
import androidx.core.view.ViewCompat
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.RoundedCornerTreatment
import shape.ElevatedDrawable
import shared.FailureState
import shared.JobStates
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

fun createCornerTreatment(cornerFamily: Int): CornerTreatment =
    when (cornerFamily) {
        // Unknown families fall back to RoundedCornerTreatment, the same as 0.
        0 -> RoundedCornerTreatment()
        1 -> CutCornerTreatment()
        else -> RoundedCornerTreatment()
    }

fun updateParentOffset(view: View, drawable: ElevatedDrawable) {
    val overlay = drawable.state.overlay ?: return
    if (!overlay.enabled) return

    // This sums the elevation of each ancestor that is a View and stops at the first non-View
    // parent. For example, parents at 4 and 2 give 6. The drawable is refreshed only when the sum
    // changes.
    var parentOffset = 0f
    var parent = view.parent
    while (parent is View) {
        parentOffset += ViewCompat.getElevation(parent)
        parent = parent.getParent()
    }
    val state = drawable.state
    if (state.parentOffset == parentOffset) return
    state.parentOffset = parentOffset
    drawable.refresh()
}

/**
 * Backgrounds that are not ElevatedDrawable are left untouched.
 */
fun updateBackgroundOffset(group: ViewGroup) {
    val background = group.background
    if (background is ElevatedDrawable) {
        updateParentOffset(group, background)
    }
}

// Runs the block directly and completes this coroutine with its result,
// or returns COROUTINE_SUSPENDED when the block or the completion suspends.
fun ScopeTask.invokeSafely(coroutineScope: ScopeTask, block: (ScopeTask, ScopeTask) -> Any?): Any? =
    runCatching {
        block(coroutineScope, this)
    }.run {
        val suspended = COROUTINE_SUSPENDED
        // A thrown error becomes a FailureState, so it goes through makeCompleting like a normal
        // result.
        getOrElse {
            FailureState(it, false)
        }.let {
            if (it === suspended) return@let suspended
            val state = this@invokeSafely.makeCompleting(it)
            when {
                state === JobStates.WAITING_CHILDREN -> suspended
                // When completion ends in failure, its cause is rethrown to the caller.
                state is FailureState -> throw state.cause
                else -> JobStates.unboxState(state)
            }
        }
    }
