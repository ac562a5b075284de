/*
 * Starts coroutines by hand: createUnintercepted builds a coroutine that runs nothing until it is
 * resumed, and intercepted wraps it with its context's dispatcher so that Dispatch.resume starts
 * it there.
 */
package app.util;

import app.coroutines.Resumable;
import app.functions.BinaryFunction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class Coroutines {

    // A not yet started coroutine running block(receiver); completion gets its result.
    public static Continuation<Unit> createUnintercepted(Object receiver, Continuation<?> completion, BinaryFunction block) {
        // The unchecked cast only widens the generic type, so completion must accept any result.
        return IntrinsicsKt.createCoroutineUnintercepted(block, receiver, (Continuation<Object>) completion);
    }

    public static Resumable intercepted(Continuation<?> continuation) {
        return new Resumable(IntrinsicsKt.intercepted((Continuation<Object>) continuation));
    }
}
