package app.color;

import app.layout.Coordinates;
import app.nodes.NodeCoordinator;
import app.textlayout.TextLayout;

/**
 * Layout coordinates and text layout used by the selection layer; EMPTY has neither.
 */
public final class LayerState {
    public final Coordinates coordinates;
    public final TextLayout textLayout;

    public LayerState(Coordinates coordinates, TextLayout textLayout) {
        this.coordinates = coordinates;
        this.textLayout = textLayout;
    }

    public static final LayerState EMPTY = new LayerState(null, null);

    // Bits of mask choose which values are taken over from the given state.
    public static LayerState copyWith(LayerState layerState, NodeCoordinator coordinator, TextLayout textLayout, int mask) {
        // Bit 1 keeps the old coordinates, bit 2 the old text layout; e.g. mask 3 keeps both, 0 takes both given
        // values.
        Coordinates coordinates = (mask & 1) != 0 ? layerState.coordinates : coordinator;
        TextLayout layout = (mask & 2) != 0 ? layerState.textLayout : textLayout;
        return new LayerState(coordinates, layout);
    }
}
