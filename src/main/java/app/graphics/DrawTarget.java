package app.graphics;

/**
 * Surface a stroke is drawn on.
 */
public interface DrawTarget {
}
