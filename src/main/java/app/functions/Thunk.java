package app.functions;

import kotlin.jvm.functions.Function0;

/**
 * A deferred value, computed by invoke; usable as a Kotlin () -> Any?.
 */
public interface Thunk extends Function0<Object> {
}
