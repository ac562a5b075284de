package scope

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import shared.FailureState
import shared.JobStates

/**
 * Stand-in for kotlinx.coroutines' internal ScopeCoroutine as ViewUtils.invokeSafely uses it: a
 * job (kotlinx's own, with children) that makeCompleting completes.
 */
class ScopeTask(parent: Job? = null) {
    @JvmField
    val job = CompletableDeferred<Any?>(parent)

    // A FailureState fails the job. Answers WAITING_CHILDREN while children still run, else the
    // final state: a FailureState or the boxed value.
    @OptIn(ExperimentalCoroutinesApi::class)
    fun makeCompleting(proposed: Any?): Any? {
        if (proposed is FailureState) job.completeExceptionally(proposed.cause) else job.complete(proposed)
        if (!job.isCompleted) return JobStates.WAITING_CHILDREN
        val failure = job.getCompletionExceptionOrNull() ?: return JobStates.Box(job.getCompleted())
        return FailureState(failure, false)
    }
}
