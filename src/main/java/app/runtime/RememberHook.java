package app.runtime;

import androidx.compose.runtime.RememberObserver;

/**
 * Object told by Compose when a composition remembers, forgets or abandons it.
 */
public interface RememberHook extends RememberObserver {
}
