package app.selection;

public final class SelectionChecks {

    // True while the registry's selection includes the selectable with this id.
    public static boolean isActive(SelectionRegistry registry, long id) {
        // A null registry means there is no selection, so nothing is active.
        return registry != null && registry.selectedIds().contains(id);
    }
}
