package app.layout;

/**
 * Position of a laid-out element; only attached coordinates can take part in a selection.
 */
public interface Coordinates {
    /**
     * When this is false, PointerSelectionHandler ignores presses and moves.
     */
    boolean isAttached();
}
