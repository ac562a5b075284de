package app.gestures;

import androidx.compose.ui.CombinedModifier;
import androidx.compose.ui.Modifier;

import app.ui.UiModifier;

public final class Modifiers {

    // first applies outside second, as Compose's Modifier.then does.
    public static UiModifier combine(Modifier first, Modifier second) {
        // Wrapped in the app's type; UiModifier forwards every fold and check to this chain.
        return new UiModifier(new CombinedModifier(first, second));
    }
}
