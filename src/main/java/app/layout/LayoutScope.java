package app.layout;

/**
 * Scope a measurement runs in, handed on to arranging and placing.
 */
public interface LayoutScope {
}
