package app.coroutines;

import kotlin.coroutines.Continuation;

/**
 * A continuation intercepted by its context's dispatcher, ready to be resumed.
 */
public final class Resumable {
    /**
     * Resuming this instead of the raw continuation lets the dispatcher choose where the coroutine
     * runs.
     */
    public final Continuation<Object> continuation;

    public Resumable(Continuation<Object> continuation) {
        this.continuation = continuation;
    }
}
