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

    public final CoordinatesProvider stateProvider;
    public final SelectionRegistry callbacks;
    public final long threshold;
    public long offset;
    public long velocity;

    public DragTracker(CoordinatesProvider stateProvider, SelectionRegistry callbacks, long threshold) {
        this.stateProvider = stateProvider;
        this.callbacks = callbacks;
        this.threshold = threshold;
        this.offset = 0L;
        this.velocity = 0L;
    }

    @Override
    public final void onStop() {
        SelectionRegistry registry = this.callbacks;
        // Ending is sent only while the selection is active for this threshold.
        if (SelectionChecks.isActive(registry, this.threshold)) {
            registry.endDrag();
        }
    }

    @Override
    public final void onStart(long position) {
        Coordinates coordinates = (Coordinates) this.stateProvider.invoke();
        SelectionRegistry registry = this.callbacks;
        // A detached layout ignores the start; with no coordinates the drag is not started but
        // velocity may still reset.
        if (coordinates != null) {
            if (!coordinates.isAttached()) {
                return;
            }
            registry.startDrag();
            this.offset = position;
        }
        if (!SelectionChecks.isActive(registry, this.threshold)) {
            return;
        }
        this.velocity = 0L;
    }

    @Override
    public final void onCancel() {
        SelectionRegistry registry = this.callbacks;
        if (SelectionChecks.isActive(registry, this.threshold)) {
            registry.endDrag();
        }
    }

    @Override
    public final void onDrag(long delta) {
        Coordinates coordinates = (Coordinates) this.stateProvider.invoke();
        if (coordinates != null) {
            if (!coordinates.isAttached()) {
                return;
            }
            SelectionRegistry registry = this.callbacks;
            if (!SelectionChecks.isActive(registry, this.threshold)) {
                return;
            }
            // Movement adds up in velocity until updateDrag accepts it; then offset moves and
            // velocity resets to zero.
            this.velocity = Offsets.plus(this.velocity, delta);
            long moved = Offsets.plus(this.offset, this.velocity);
            if (registry.updateDrag()) {
                this.offset = moved;
                this.velocity = 0L;
            }
        }
    }
}
