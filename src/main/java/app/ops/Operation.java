package app.ops;

/**
 * Operation an Accumulator folds elements with.
 */
public interface Operation {
}
