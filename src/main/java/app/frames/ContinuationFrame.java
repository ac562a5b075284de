package app.frames;

/**
 * Frame of the coroutine an Accumulator runs in.
 */
public interface ContinuationFrame {
}
