/*
 * Wraps a Compose Modifier in the app's own type, which Compose accepts wherever it takes a
 * Modifier; every fold and query goes straight to the wrapped chain, so the wrapper behaves
 * exactly like that chain.
 */
package app.ui;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A Compose modifier chain built by the app; usable wherever Compose takes a Modifier.
 */
public final class UiModifier implements Modifier {
    public final Modifier chain;

    public UiModifier(Modifier chain) {
        this.chain = chain;
    }

    /**
     * foldIn visits the chain's elements outermost first and foldOut innermost first, as Compose
     * defines them; neither changes the order.
     */
    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return chain.foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
        return chain.foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1<? super Element, Boolean> predicate) {
        return chain.any(predicate);
    }

    @Override
    public boolean all(Function1<? super Element, Boolean> predicate) {
        return chain.all(predicate);
    }
}
