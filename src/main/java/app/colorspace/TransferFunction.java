package app.colorspace;

/**
 * Maps one color component value to another (e.g. encoded to linear).
 */
public interface TransferFunction {
    /**
     * Takes and returns one component value; nothing else is passed in.
     */
    double apply(double value);
}
