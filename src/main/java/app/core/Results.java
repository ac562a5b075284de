package app.core;

import kotlin.ResultKt;

public final class Results {

    // A failed kotlin.Result, as Continuation.resumeWith takes it.
    public static Object failure(Throwable error) {
        // The result is an opaque wrapper, not a Throwable, so pass it only where a kotlin.Result
        // is expected.
        return ResultKt.createFailure(error);
    }
}
