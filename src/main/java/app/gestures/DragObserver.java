package app.gestures;

/**
 * Receives one drag gesture: start at a packed position, packed deltas, then stop or cancel.
 */
public interface DragObserver {
    void onStart(long position);

    /**
     * delta is the change since the previous event, not the distance from the start position.
     */
    void onDrag(long delta);

    void onStop();

    void onCancel();
}
