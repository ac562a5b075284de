package app.dispatch;

import app.coroutines.Resumable;

public final class Dispatch {

    // Resumes with value as a successful result; the dispatcher decides where it runs.
    public static void resume(Object value, Resumable resumable) {
        // value is passed as is, so an object from Results.failure resumes the coroutine with that
        // failure instead.
        resumable.continuation.resumeWith(value);
    }
}
