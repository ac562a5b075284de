package shared

/**
 * Stand-in for kotlinx.coroutines' internal job-state helpers: the answer of a completion that
 * waits for children, and the box a completed value is kept in so that it never reads as a state.
 */
object JobStates {
    @JvmField
    val WAITING_CHILDREN = Any()

    class Box(@JvmField val value: Any?)

    @JvmStatic
    fun unboxState(state: Any?): Any? = if (state is Box) state.value else state
}
