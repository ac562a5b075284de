package app.color;

import app.functions.Thunk;

/**
 * Reads the layout coordinates the holder's state has now (null before layout).
 */
public final class CoordinatesProvider implements Thunk {
    public final PointerModifierHolder holder;

    public CoordinatesProvider(PointerModifierHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        // The value is read on each call rather than captured, so it follows the holder's current
        // state.
        return holder.state.coordinates;
    }
}
