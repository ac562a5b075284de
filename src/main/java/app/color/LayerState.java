package app.color;

import app.layout.Coordinates;
import app.nodes.NodeCoordinator;
import app.textlayout.TextLayout;

/**
 * Layout coordinates and text layout used by the selection layer; EMPTY has neither.
 */
public final class LayerState {
    public final Coordinates path;
    public final TextLayout clip;

    public LayerState(Coordinates path, TextLayout clip) {
        this.path = path;
        this.clip = clip;
    }

    public static final LayerState EMPTY = new LayerState(null, null);

    // Bits of mask choose which values are taken over from the given state.
    public static LayerState copyWith(LayerState layerState, NodeCoordinator coordinator, TextLayout textLayout, int mask) {
        // Bit 1 keeps the old path, bit 2 the old clip; e.g. mask 3 keeps both, 0 takes both given
        // values.
        Coordinates path = (mask & 1) != 0 ? layerState.path : coordinator;
        TextLayout clip = (mask & 2) != 0 ? layerState.clip : textLayout;
        return new LayerState(path, clip);
    }
}
