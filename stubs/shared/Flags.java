package shared;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Stand-in for Compose's change-flag update on restart: hands on to the runtime's
 * updateChangedFlags (parameters known same or static stay so, changed ones count as same).
 */
public final class Flags {

    public static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
