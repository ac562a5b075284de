package app.selection;

import java.util.Set;

/**
 * Where selectables report their selection drags.
 */
public interface SelectionRegistry {
    void subscribe();

    void unsubscribe();

    /**
     * startDrag, updateDrag and endDrag come in that order for one drag, as
     * PointerSelectionHandler calls them.
     */
    void startDrag();

    // True when the registry took the update.
    boolean updateDrag();

    void endDrag();

    // Ids of the selectables that hold part of the current selection.
    Set<Long> selectedIds();
}
