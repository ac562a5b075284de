package app.functions;

/**
 * A function of one argument.
 */
public interface UnaryFunction {
    /**
     * Arguments and results are untyped, so callers cast them to what they expect.
     */
    Object apply(Object arg);
}
