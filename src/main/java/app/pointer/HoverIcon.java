package app.pointer;

import androidx.compose.ui.input.pointer.PointerIcon;

/**
 * Icon the mouse pointer shows while hovering an element.
 */
public final class HoverIcon {
    public final PointerIcon pointerIcon;

    /**
     * Wraps the Compose icon so app code passes a single type around.
     */
    public HoverIcon(PointerIcon pointerIcon) {
        this.pointerIcon = pointerIcon;
    }
}
