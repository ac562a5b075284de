package shape

import com.google.android.material.shape.MaterialShapeDrawable

/**
 * Stand-in for Material's MaterialShapeDrawable as ViewUtils reads it: state.overlay is there when
 * the drawable has an elevation overlay, state.parentOffset is the parents' summed elevation, and
 * refresh() hands it to MaterialShapeDrawable.setParentAbsoluteElevation.
 */
class ElevatedDrawable(overlayEnabled: Boolean?) : MaterialShapeDrawable() {
    class Overlay(@JvmField val enabled: Boolean)

    class State(@JvmField val overlay: Overlay?) {
        @JvmField
        var parentOffset = 0f
    }

    @JvmField
    val state = State(overlayEnabled?.let { Overlay(it) })

    fun refresh() = setParentAbsoluteElevation(state.parentOffset)
}
