/*
 * A null check for Java callers, done through the Kotlin runtime.
 */
package app.jobs;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {

    // Throws NullPointerException for null.
    public static void verify(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
