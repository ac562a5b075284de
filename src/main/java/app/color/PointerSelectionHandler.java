package app.color;

import app.layout.Coordinates;
import app.selection.SelectionChecks;
import app.selection.SelectionRegistry;

/**
 * Mouse selection: a press starts a drag, each move updates it, release ends it.
 */
public final class PointerSelectionHandler {
    public final CoordinatesProvider coordinatesProvider;
    public final SelectionRegistry registry;
    public final long selectableId;

    public PointerSelectionHandler(CoordinatesProvider coordinatesProvider, SelectionRegistry registry, long selectableId) {
        this.coordinatesProvider = coordinatesProvider;
        this.registry = registry;
        this.selectableId = selectableId;
    }

    // A missing or detached layout ignores the press; true when the selection now holds this id.
    public boolean onStart() {
        if (!isAttached()) {
            return false;
        }
        registry.startDrag();
        // This is read after startDrag, so it reflects the selection the drag has just begun.
        return SelectionChecks.isActive(registry, selectableId);
    }

    public void onDrag() {
        // Moves made after the selection has left this id, or after the layout has detached, are
        // dropped.
        if (isAttached() && SelectionChecks.isActive(registry, selectableId)) {
            registry.updateDrag();
        }
    }

    public void onDragDone() {
        // This runs without any check, so a drag that began while attached still ends after the
        // layout detaches.
        registry.endDrag();
    }

    private boolean isAttached() {
        Coordinates coordinates = (Coordinates) coordinatesProvider.invoke();
        return coordinates != null && coordinates.isAttached();
    }
}
