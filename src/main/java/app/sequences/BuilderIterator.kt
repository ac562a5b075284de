package app.sequences

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Iterator driven by a coroutine: hasNext resumes nextStep until the coroutine yields a value or
 * completes (this iterator is its completion).
 */
class BuilderIterator<T> : Iterator<T>, Continuation<Unit> {
    @JvmField
    var nextStep: Continuation<Unit>? = null
    private var nextValue: Any? = null
    private var ready = false
    private var done = false

    override fun hasNext(): Boolean {
        while (!ready && !done) {
            // nextStep must be set before the first hasNext; after that, yield sets it each time
            // it suspends.
            val step = nextStep!!
            // Cleared before resuming, so one step is never resumed twice.
            nextStep = null
            step.resumeWith(Result.success(Unit))
        }
        return ready
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        // A call after the last element throws rather than returning a stale value.
        if (!hasNext()) throw NoSuchElementException()
        ready = false
        return nextValue as T
    }

    // Hands value to the iterator and suspends until the next hasNext asks for more.
    suspend fun yield(value: T) {
        nextValue = value
        ready = true
        return suspendCoroutineUninterceptedOrReturn { nextStep = it; COROUTINE_SUSPENDED }
    }

    override val context: CoroutineContext get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Unit>) {
        // A failure of the coroutine is rethrown here, out of the hasNext that resumed it, and
        // done stays false.
        result.getOrThrow()
        done = true
    }
}
