/*
 * Returns a Boolean that is true exactly when the argument is null.
 */
package app.sequences;

import app.functions.UnaryFunction;

public final class NullCheck implements UnaryFunction {

    @Override
    public final Object apply(Object obj) {
        return obj == null;
    }
}
