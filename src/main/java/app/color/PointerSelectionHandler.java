package app.color;

import app.layout.Coordinates;
import app.selection.SelectionChecks;
import app.selection.SelectionRegistry;

/**
 * Mouse selection: a press starts a drag, each move updates it, release ends it.
 */
public final class PointerSelectionHandler {
    public final CoordinatesProvider stateProvider;
    public final SelectionRegistry callbacks;
    public final long threshold;

    public PointerSelectionHandler(CoordinatesProvider stateProvider, SelectionRegistry callbacks, long threshold) {
        this.stateProvider = stateProvider;
        this.callbacks = callbacks;
        this.threshold = threshold;
    }

    // A missing or detached layout ignores the press; true when the selection now holds this id.
    public boolean onStart() {
        if (!isAttached()) {
            return false;
        }
        callbacks.startDrag();
        return SelectionChecks.isActive(callbacks, threshold);
    }

    public void onDrag() {
        if (isAttached() && SelectionChecks.isActive(callbacks, threshold)) {
            callbacks.updateDrag();
        }
    }

    public void onDragDone() {
        callbacks.endDrag();
    }

    private boolean isAttached() {
        Coordinates coordinates = (Coordinates) stateProvider.invoke();
        return coordinates != null && coordinates.isAttached();
    }
}
