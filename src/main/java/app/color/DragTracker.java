package app.color;

import app.geometry.Offsets;
import app.gestures.DragObserver;
import app.layout.Coordinates;
import app.selection.SelectionChecks;
import app.selection.SelectionRegistry;

/**
 * Tracks a selection drag, accumulating movement until the registry accepts an update.
 */
public final class DragTracker implements DragObserver {

    public final CoordinatesProvider coordinatesProvider;
    public final SelectionRegistry registry;
    public final long selectableId;
    public long lastPosition;
    public long dragDistance;

    public DragTracker(CoordinatesProvider coordinatesProvider, SelectionRegistry registry, long selectableId) {
        this.coordinatesProvider = coordinatesProvider;
        this.registry = registry;
        this.selectableId = selectableId;
        this.lastPosition = 0L;
        this.dragDistance = 0L;
    }

    @Override
    public final void onStop() {
        // Ending is sent only while the selection holds this selectable.
        if (SelectionChecks.isActive(registry, this.selectableId)) {
            registry.endDrag();
        }
    }

    @Override
    public final void onStart(long position) {
        Coordinates coordinates = (Coordinates) this.coordinatesProvider.invoke();
        // A detached layout ignores the start; with no coordinates the drag is not started but
        // the drag distance may still reset.
        if (coordinates != null) {
            if (!coordinates.isAttached()) {
                return;
            }
            registry.startDrag();
            this.lastPosition = position;
        }
        if (!SelectionChecks.isActive(registry, this.selectableId)) {
            return;
        }
        this.dragDistance = 0L;
    }

    @Override
    public final void onCancel() {
        if (SelectionChecks.isActive(registry, this.selectableId)) {
            registry.endDrag();
        }
    }

    @Override
    public final void onDrag(long delta) {
        Coordinates coordinates = (Coordinates) this.coordinatesProvider.invoke();
        if (coordinates != null) {
            if (!coordinates.isAttached()) {
                return;
            }
            if (!SelectionChecks.isActive(registry, this.selectableId)) {
                return;
            }
            // Movement adds up in dragDistance until updateDrag accepts it; then lastPosition moves
            // and dragDistance resets to zero.
            this.dragDistance = Offsets.plus(this.dragDistance, delta);
            long moved = Offsets.plus(this.lastPosition, this.dragDistance);
            if (registry.updateDrag()) {
                this.lastPosition = moved;
                this.dragDistance = 0L;
            }
        }
    }
}
