package app.arrange;

import app.layout.LayoutResult;
import app.layout.LayoutScope;
import app.layout.PlacedItem;

/**
 * Main and cross axis of a line of children (a row or a column) and how they are arranged.
 */
public interface LinePolicy {
    // Packed constraints for a child with these main-axis bounds and cross-axis maximum.
    long constraints(int mainAxisMin, int mainAxisMax, int crossAxisMax, boolean prioritizing);

    /**
     * Size of a measured child along the line; crossSize below gives its size across the line.
     */
    int mainSize(PlacedItem placeable);

    int crossSize(PlacedItem placeable);

    // Fills positions with each child's main-axis position.
    void arrange(int mainSize, int[] sizes, int[] positions, LayoutScope scope);

    /**
     * positions holds what arrange filled in, one entry per placeable and in the same order.
     */
    LayoutResult place(PlacedItem[] placeables, LayoutScope scope, int[] positions, int mainSize, int crossSize);
}
