package app.jobs;

import kotlin.coroutines.Continuation;

/**
 * A coroutine that is the receiver of the block it runs and the completion told its result.
 */
public interface CoroutineTask extends Continuation<Object> {
}
