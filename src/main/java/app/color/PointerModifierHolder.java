/*
 * Builds one combined modifier when the holder is constructed. A drag tracker and a pointer
 * selection handler share a single coordinates provider built around this holder, and both get the
 * registry and the selectable id. The gesture block wraps the two, and a default hover icon
 * element is added. The remember callbacks subscribe to the registry and unsubscribe from it.
 */
package app.color;

import androidx.compose.ui.input.pointer.PointerHoverIconModifierElement;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

import app.gestures.Modifiers;
import app.pointer.HoverIcon;
import app.pointer.HoverIcons;
import app.runtime.RememberHook;
import app.selection.GestureBlock;
import app.selection.SelectionRegistry;
import app.ui.UiModifier;

/**
 * Holds selection pointer input and hover icon modifiers built once for a given selectable and registry.
 */
public final class PointerModifierHolder implements RememberHook {

    public final long selectableId;
    public final SelectionRegistry registry;
    /**
     * Starts as LayerState.EMPTY and is not final, so it can be replaced after construction.
     */
    public LayerState state;
    public final UiModifier modifier;

    public PointerModifierHolder(long selectableId, SelectionRegistry registry, long ignored) {
        LayerState layerState = LayerState.EMPTY;
        this.selectableId = selectableId;
        this.registry = registry;
        this.state = layerState;
        // One provider instance is shared by the tracker and the handler, so both read coordinates
        // through the same path.
        CoordinatesProvider provider = new CoordinatesProvider(this);
        DragTracker dragTracker = new DragTracker(provider, registry, selectableId);
        PointerSelectionHandler handler = new PointerSelectionHandler(provider, registry, selectableId);
        GestureBlock block = new GestureBlock(handler, dragTracker, null);
        HoverIcon icon = HoverIcons.DEFAULT;
        this.modifier = Modifiers.combine(new SuspendPointerInputElement(handler, dragTracker, null, block), new PointerHoverIconModifierElement(icon.pointerIcon, false));
    }

    @Override
    public final void onRemembered() {
        this.registry.subscribe();
    }

    @Override
    public final void onForgotten() {
        // Undoes the subscribe made in onRemembered; onAbandoned leaves the registry untouched.
        this.registry.unsubscribe();
    }

    @Override
    public final void onAbandoned() {
    }
}
