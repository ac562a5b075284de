package shared

/**
 * Stand-in for kotlinx.coroutines' internal CompletedExceptionally: the state of a job that
 * failed with cause.
 */
class FailureState(@JvmField val cause: Throwable, @JvmField val handled: Boolean)
