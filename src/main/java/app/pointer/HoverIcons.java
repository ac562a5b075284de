/*
 * Holds the hover icon that shows the platform's default pointer.
 */
package app.pointer;

import androidx.compose.ui.input.pointer.PointerIcon;

public final class HoverIcons {
    public static final HoverIcon DEFAULT = new HoverIcon(PointerIcon.Companion.getDefault());
}
