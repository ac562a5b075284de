package app.functions;

import kotlin.jvm.functions.Function2;

/**
 * A coroutine body taking (receiver, continuation), the form Kotlin gives a suspend lambda with
 * receiver; it answers its result or COROUTINE_SUSPENDED.
 */
public interface BinaryFunction extends Function2<Object, Object, Object> {
}
